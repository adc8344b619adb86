/*
 * Binds the fragment_kj layout in the same way: inflate inflates it and passes the root to bind.
 * bind finds each required child by id and passes them to the private constructor, which stores
 * them in final fields. The root must be a RelativeLayout and is exposed both through getRoot and
 * as reFanerRootRelative. The first id found missing ends binding with an exception that names it.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;
import com.syberix.qifan.R;

public final class FragmentKjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final LinearLayout dynamicBox;

  @NonNull
  public final RelativeLayout reFanerRootRelative;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final XBanner xbanner;

  /**
   * Held as plain View, so a view of any class under this id passes bind, and callers get only the
   * View API.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private FragmentKjBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout box,
      @NonNull LinearLayout dynamicBox, @NonNull RelativeLayout reFanerRootRelative,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull XBanner xbanner, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.box = box;
    this.dynamicBox = dynamicBox;
    this.reFanerRootRelative = reFanerRootRelative;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.xbanner = xbanner;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. Parent only supplies layout params, and addView below
    // attaches the root when asked to, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_kj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.box;
      ConstraintLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.dynamic_box;
      LinearLayout dynamicBox = rootView.findViewById(id);
      if (dynamicBox == null) {
        break missingId;
      }

      // This is the root itself, cast without updating id, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view message.
      RelativeLayout reFanerRootRelative = (RelativeLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      return new FragmentKjBinding((RelativeLayout) rootView, box, dynamicBox, reFanerRootRelative,
          refreshLayout, scrollView, xbanner, xcommonHeadLayout);
    }
    // id holds the first lookup that failed. For example, with dynamic_box absent, refreshLayout
    // and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
