/*
 * Binds the course_button layout: a RelativeLayout root whose image, circular tag image, inner
 * RelativeLayout and text view are exposed as final fields. Inflation always goes through bind,
 * which looks each child up by id in a fixed order and either returns a complete binding or
 * throws. A constructed instance therefore never holds a missing view.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class CourseButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CircleImageView imgTag;

  @NonNull
  public final RelativeLayout reFather;

  @NonNull
  public final TextView tvContent;

  private CourseButtonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgRight,
      @NonNull CircleImageView imgTag, @NonNull RelativeLayout reFather,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.imgTag = imgTag;
    this.reFather = reFather;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseButtonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the id
    // that just failed, so the message names the first missing view. For example, if img_tag is
    // absent the checks stop there and re_father is never searched.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_tag;
      // The generic findViewById result is cast to CircleImageView on assignment, so a view of
      // another class under img_tag throws ClassCastException rather than breaking out to the
      // missing-view message.
      CircleImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.re_father;
      RelativeLayout reFather = rootView.findViewById(id);
      if (reFather == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      return new CourseButtonBinding((RelativeLayout) rootView, imgRight, imgTag, reFather,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
