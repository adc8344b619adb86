/*
 * Binds the activity_add_task layout. inflate inflates it and passes the root to bind, which looks
 * up seven required children by id in a fixed order and returns them as public final fields next
 * to the root. The constructor is private, and bind only calls it after every lookup has
 * succeeded, so no field of an instance is ever null. Two of the children are RowItemView
 * instances, and webContainer is typed here as a LinearLayout. If a view's real class differs from
 * its field type, the cast in bind throws ClassCastException.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;

public final class ActivityAddTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RowItemView itemRelatedCourse;

  @NonNull
  public final RowItemView itemTaskName;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout webContainer;

  private ActivityAddTaskBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout boxhead,
      @NonNull ImageView imgBack, @NonNull RowItemView itemRelatedCourse,
      @NonNull RowItemView itemTaskName, @NonNull TextView tvDone, @NonNull TextView tvTitle,
      @NonNull LinearLayout webContainer) {
    this.rootView = rootView;
    this.boxhead = boxhead;
    this.imgBack = imgBack;
    this.itemRelatedCourse = itemRelatedCourse;
    this.itemTaskName = itemTaskName;
    this.tvDone = tvDone;
    this.tvTitle = tvTitle;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths use bind, and it can also be called on a view inflated elsewhere, so its
    // checks apply in every case.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.boxhead;
      // findViewById searches rootView and its descendants, so each id must resolve somewhere in
      // that tree. The first id that resolves to nothing breaks out with id still set to it.
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.item_related_course;
      RowItemView itemRelatedCourse = (RowItemView) rootView.findViewById(id);
      if (itemRelatedCourse == null) {
        break missingId;
      }

      id = R.id.item_task_name;
      RowItemView itemTaskName = (RowItemView) rootView.findViewById(id);
      if (itemTaskName == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = (TextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.web_container;
      LinearLayout webContainer = (LinearLayout) rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // rootView is cast, not looked up, so the layout's top element must be a RelativeLayout.
      return new ActivityAddTaskBinding((RelativeLayout) rootView, boxhead, imgBack,
          itemRelatedCourse, itemTaskName, tvDone, tvTitle, webContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
