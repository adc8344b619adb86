/*
 * Binds the root of the activity_tutor_shengduan_teach layout and five of its child views to typed
 * fields, one of them a SmartRefreshLayout from the scwang library. Each inflate overload ends in
 * bind. bind checks each ID in a fixed order and either builds the binding or throws for the first
 * ID it cannot find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityTutorShengduanTeachBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgHint;

  @NonNull
  public final RelativeLayout noHint;

  @NonNull
  public final RecyclerView reList;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must declare that class, or a
   * subclass, at refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityTutorShengduanTeachBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgHint, @NonNull RelativeLayout noHint, @NonNull RecyclerView reList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.imgHint = imgHint;
    this.noHint = noHint;
    this.reList = reList;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTutorShengduanTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTutorShengduanTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only and is not attached by the inflater, so root stays
    // the layout's own top view when it reaches bind.
    View root = inflater.inflate(R.layout.activity_tutor_shengduan_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTutorShengduanTeachBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in the order written. If both img_hint and reList were absent, only img_hint
    // would be named in the exception, because the first break ends the search.
    missingId: {
      id = R.id.img_hint;
      ImageView imgHint = rootView.findViewById(id);
      if (imgHint == null) {
        break missingId;
      }

      id = R.id.no_hint;
      RelativeLayout noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.reList;
      RecyclerView reList = rootView.findViewById(id);
      if (reList == null) {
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

      return new ActivityTutorShengduanTeachBinding((RelativeLayout) rootView, imgHint, noHint,
          reList, refreshLayout, scrollView);
    }
    // A layout edit that removes or renames one of these IDs therefore fails at binding time with
    // the name of that ID, not later when the field is first used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
