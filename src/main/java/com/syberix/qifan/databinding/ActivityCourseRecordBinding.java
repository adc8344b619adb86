/*
 * Gives typed access to the views of the activity_course_record layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up each required child by ID, stops at
 * the first one that is absent, and only then calls the private constructor. Callers holding an
 * already inflated view can call bind directly. All fields are final, so an instance stays tied to
 * the one tree it was bound to, and getRoot returns that tree's top RelativeLayout.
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

public final class ActivityCourseRecordBinding implements ViewBinding {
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
  public final LinearLayout wodequanzi;

  private ActivityCourseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack,
      @NonNull TextView noHint, @NonNull RecyclerView recycleMine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayout wodequanzi) {
    this.rootView = rootView;
    this.box1 = box1;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.noHint = noHint;
    this.recycleMine = recycleMine;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.wodequanzi = wodequanzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // the parent rather than the layout's own root, and bind needs the root; the parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_course_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it holding the first
    // missing view's ID for the error below; lookups run in field order and stop at that view.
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

      id = R.id.wodequanzi;
      LinearLayout wodequanzi = (LinearLayout) rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // Reached only if all eight views were found; the root must be a RelativeLayout or this cast
      // throws ClassCastException.
      return new ActivityCourseRecordBinding((RelativeLayout) rootView, box1, boxhead, imgBack,
          noHint, recycleMine, refreshLayout, scrollView, wodequanzi);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
