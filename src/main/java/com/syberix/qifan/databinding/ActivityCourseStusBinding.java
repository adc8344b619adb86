/*
 * Binds the activity_course_stus layout to final, typed view fields, including a title TextView
 * alongside the RecyclerView, SmartRefreshLayout and NestedScrollView. An instance comes either
 * from inflate, which inflates the layout and delegates to bind, or from bind alone for a view
 * inflated elsewhere. bind finds every required child under the root and throws before any
 * instance exists if one is absent. getRoot returns the same RelativeLayout that bind searched, so
 * that is the view a caller sets as content or adds to a container.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityCourseStusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView noHint;

  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wodequanzi;

  private ActivityCourseStusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack, @NonNull TextView noHint,
      @NonNull RecyclerView recycleMine, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvTitle,
      @NonNull LinearLayout wodequanzi) {
    this.rootView = rootView;
    this.box1 = box1;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.noHint = noHint;
    this.recycleMine = recycleMine;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvTitle = tvTitle;
    this.wodequanzi = wodequanzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseStusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseStusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's root instead of the parent, which is what
    // bind and getRoot expect; attaching is then done by hand just below.
    View root = inflater.inflate(R.layout.activity_course_stus, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseStusBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block rather than nested ifs: every failed check breaks to the same throw, with id
    // naming whichever view was missing first.
    missingId: {
      id = R.id.box1;
      RelativeLayout box1 = (RelativeLayout) rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = (TextView) rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = (RecyclerView) rootView.findViewById(id);
      if (recycleMine == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // If the view under an ID is of the wrong class, the cast throws ClassCastException here
      // rather than the missing-view error.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wodequanzi;
      LinearLayout wodequanzi = (LinearLayout) rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // All nine lookups succeeded; casting rootView assumes the layout's top element is a
      // RelativeLayout.
      return new ActivityCourseStusBinding((RelativeLayout) rootView, box1, boxhead, imgBack,
          noHint, recycleMine, refreshLayout, scrollView, tvTitle, wodequanzi);
    }
    // Converts the int ID to its full resource name, so the message reads like package:id/tv_title
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
