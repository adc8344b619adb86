/*
 * Binds the item_db_live_course_record layout. inflate creates the view tree, and bind resolves
 * five children by id into public final fields, throwing a NullPointerException that names the
 * first absent id. The root is kept as a RelativeLayout, so bind fails with a ClassCastException
 * when every id is found but the root is some other view type.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemDbLiveCourseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackplay;

  @NonNull
  public final TextView tvCourseCurrent;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseTime;

  /**
   * Declared as a plain View, so the lookup accepts a view of any type at view_holder.
   */
  @NonNull
  public final View viewHolder;

  private ItemDbLiveCourseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackplay, @NonNull TextView tvCourseCurrent,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseTime, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.imgBackplay = imgBackplay;
    this.tvCourseCurrent = tvCourseCurrent;
    this.tvCourseName = tvCourseName;
    this.tvCourseTime = tvCourseTime;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDbLiveCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDbLiveCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and passes parent only for layout params, so the returned root is
    // the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_db_live_course_record, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDbLiveCourseRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.img_backplay;
      ImageView imgBackplay = rootView.findViewById(id);
      if (imgBackplay == null) {
        break missingId;
      }

      id = R.id.tv_course_current;
      TextView tvCourseCurrent = rootView.findViewById(id);
      if (tvCourseCurrent == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new ItemDbLiveCourseRecordBinding((RelativeLayout) rootView, imgBackplay,
          tvCourseCurrent, tvCourseName, tvCourseTime, viewHolder);
    }
    // id holds whichever lookup failed. For example, a layout that has the first three views but
    // lacks tv_course_time reports tv_course_time, and view_holder is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
