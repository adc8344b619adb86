/*
 * Wraps an inflated item_course_record view tree with final references to one image view and three
 * text views. The inflate overloads build the tree and pass it to bind. bind searches each child
 * by id, throws on the first missing one with its resource name, and otherwise calls the private
 * constructor with the root cast to RelativeLayout.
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

public final class ItemCourseRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackplay;

  @NonNull
  public final TextView tvGenerateRecord;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances exist only after bind has confirmed all four children are present.
   */
  private ItemCourseRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackplay, @NonNull TextView tvGenerateRecord, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imgBackplay = imgBackplay;
    this.tvGenerateRecord = tvGenerateRecord;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fixed false defers attachment to the addView below, so attachToParent true demands a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_course_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the searches decides which id is reported. With img_backplay and tv_time both
    // absent, only img_backplay is named, because the block exits at the first null.
    missingId: {
      id = R.id.img_backplay;
      ImageView imgBackplay = rootView.findViewById(id);
      if (imgBackplay == null) {
        break missingId;
      }

      id = R.id.tv_generate_record;
      TextView tvGenerateRecord = rootView.findViewById(id);
      if (tvGenerateRecord == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemCourseRecordBinding((RelativeLayout) rootView, imgBackplay, tvGenerateRecord,
          tvName, tvTime);
    }
    // id still holds the failed lookup, since every step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
