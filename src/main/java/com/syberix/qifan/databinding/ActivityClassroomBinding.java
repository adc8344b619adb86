/*
 * Binds the activity_classroom layout: inflate builds the tree and bind resolves eight child views
 * by id, in field order, into final fields next to the RelativeLayout root. The first id with no
 * matching view stops bind with a NullPointerException giving its resource name, so every field of
 * a returned binding is set.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityClassroomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the FunButton class, so the funbt_enter id must name a FunButton or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The SmartRefreshLayout, the NestedScrollView and the RecyclerView are three separate fields;
   * bind only finds them and sets up nothing about scrolling or refreshing.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTag;

  /**
   * Typed as RelativeLayout here, so the web_container id in this layout must name a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Held as plain View, so callers need their own cast or a findViewById on it to reach anything
   * inside.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityClassroomBinding(@NonNull RelativeLayout rootView,
      @NonNull FunButton funbtEnter, @NonNull RelativeLayout reFather,
      @NonNull RecyclerView recycler, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTag,
      @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.funbtEnter = funbtEnter;
    this.reFather = reFather;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvTag = tvTag;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params during inflation; attaching happens through
    // addView, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_classroom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks here, bypassing the return; id then names that view, for example
    // re_father when funbt_enter was found but re_father was not.
    missingId: {
      id = R.id.funbt_enter;
      FunButton funbtEnter = rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.re_father;
      RelativeLayout reFather = rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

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

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; casting rootView throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityClassroomBinding((RelativeLayout) rootView, funbtEnter, reFather, recycler,
          refreshLayout, scrollView, tvTag, webContainer, xcommonHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
