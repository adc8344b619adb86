/*
 * Gives typed, non-null access to the eleven child views of the activity_classroom_teacher layout:
 * a header box, an enter button, two images, a list inside a refreshable scroll view, three text
 * views and a web container. Callers either inflate a new tree, optionally adding it to a parent,
 * or bind an existing one. Both paths end in bind, which checks every id in declaration order and
 * either returns a fully populated binding or throws naming the first id it could not find.
 * Nothing else is stored, so each binding reflects exactly one view tree.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ActivityClassroomTeacherBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * Declared as the app's FunButton, so the lookup in bind throws ClassCastException if this id
   * names a different view type in the layout.
   */
  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgClassManager;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddTask;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout webContainer;

  private ActivityClassroomTeacherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxhead, @NonNull FunButton funbtEnter, @NonNull ImageView imgBack,
      @NonNull ImageView imgClassManager, @NonNull RecyclerView recycler,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddTask, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull RelativeLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.funbtEnter = funbtEnter;
    this.imgBack = imgBack;
    this.imgClassManager = imgClassManager;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAddTask = tvAddTask;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent-generated layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassroomTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here; attaching is done by addView below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_classroom_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassroomTeacherBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups go in the field order; findViewById searches the root and its descendants, and the
      // first null stops the search.
      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.funbt_enter;
      FunButton funbtEnter = rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_class_manager;
      ImageView imgClassManager = rootView.findViewById(id);
      if (imgClassManager == null) {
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

      id = R.id.tv_add_task;
      TextView tvAddTask = rootView.findViewById(id);
      if (tvAddTask == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast fails with
      // ClassCastException if the given root is not a RelativeLayout.
      return new ActivityClassroomTeacherBinding((RelativeLayout) rootView, boxhead, funbtEnter,
          imgBack, imgClassManager, recycler, refreshLayout, scrollView, tvAddTask, tvTag, tvTitle,
          webContainer);
    }
    // The message names the one id that failed, e.g. with img_back missing the later views such as
    // recycler are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
