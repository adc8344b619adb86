/*
 * Gives typed, non-null access to the activity_course_catalog layout: two RelativeLayout boxes, a
 * back image, a hint text, a list within a refreshable scroll view, a title and a LinearLayout.
 * inflate builds the tree and hands it to bind, which looks up all nine ids in field order. bind
 * either returns a binding holding every view or throws, naming the first id it failed to find.
 * Apart from those final references the binding keeps no state.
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

public final class ActivityCourseCatalogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  /**
   * Part of the layout like every other field, so bind requires it to exist even though it is a
   * plain text view.
   */
  @NonNull
  public final TextView noHint;

  /**
   * Found through findViewById like the rest; if this id refers to something other than a
   * RecyclerView, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleMine;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be a LinearLayout under the root, or bind fails on it.
   */
  @NonNull
  public final LinearLayout wodequanzi;

  private ActivityCourseCatalogBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout boxhead, @NonNull ImageView imgBack,
      @NonNull TextView noHint, @NonNull RecyclerView recycleMine,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvTitle, @NonNull LinearLayout wodequanzi) {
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
  public static ActivityCourseCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params come from a parent and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to generate layout params; the addView call attaches, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseCatalogBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null; with box1 missing, id stays R.id.box1 and none of the
      // eight later views are searched.
      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.no_hint;
      TextView noHint = rootView.findViewById(id);
      if (noHint == null) {
        break missingId;
      }

      id = R.id.recycle_mine;
      RecyclerView recycleMine = rootView.findViewById(id);
      if (recycleMine == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wodequanzi;
      LinearLayout wodequanzi = rootView.findViewById(id);
      if (wodequanzi == null) {
        break missingId;
      }

      // All nine references are non-null here; the cast still throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCourseCatalogBinding((RelativeLayout) rootView, box1, boxhead, imgBack,
          noHint, recycleMine, refreshLayout, scrollView, tvTitle, wodequanzi);
    }
    // getResourceName turns the failed id into package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
