/*
 * Wraps the view tree of the activity_kj_examinee_manager layout and exposes eight children as
 * typed fields, among them a RecyclerView, a SmartRefreshLayout, a NestedScrollView and a
 * GridLayout. inflate builds the tree and passes it to bind. bind looks up each child by id and
 * returns a binding only when all eight exist; otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityKjExamineeManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dynamicBox2;

  @NonNull
  public final GridLayout gridBox;

  @NonNull
  public final RelativeLayout reBox1;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View viewHolder;

  /**
   * Typed as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * viewHolder and xcommonHeadLayout are both View, so swapping them here would compile yet bind
   * each field to the other's widget.
   */
  private ActivityKjExamineeManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dynamicBox2, @NonNull GridLayout gridBox,
      @NonNull RelativeLayout reBox1, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull View viewHolder, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.dynamicBox2 = dynamicBox2;
    this.gridBox = gridBox;
    this.reBox1 = reBox1;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.viewHolder = viewHolder;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKjExamineeManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKjExamineeManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind expects. The
    // parent only supplies layout params, and addView attaches the root when requested.
    View root = inflater.inflate(R.layout.activity_kj_examinee_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKjExamineeManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, in alphabetical order of the names, so a break leaves
    // id on the first missing view. If grid_box is absent, dynamic_box2 was found and the six ids
    // after it are never searched.
    missingId: {
      id = R.id.dynamic_box2;
      LinearLayout dynamicBox2 = rootView.findViewById(id);
      if (dynamicBox2 == null) {
        break missingId;
      }

      id = R.id.grid_box;
      GridLayout gridBox = rootView.findViewById(id);
      if (gridBox == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so re_box1, which other layouts
      // here also use, resolves within this tree alone.
      id = R.id.re_box1;
      RelativeLayout reBox1 = rootView.findViewById(id);
      if (reBox1 == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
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

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout; another root type throws ClassCastException here after
      // all eight lookups succeeded.
      return new ActivityKjExamineeManagerBinding((RelativeLayout) rootView, dynamicBox2, gridBox,
          reBox1, recycle, refreshLayout, scrollView, viewHolder, xcommonHeadLayout);
    }
    // If recycle were missing, the message names "com.syberix.qifan:id/recycle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
