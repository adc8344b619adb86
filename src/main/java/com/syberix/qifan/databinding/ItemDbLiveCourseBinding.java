/*
 * Holds typed references to the twelve child views of the item_db_live_course layout and to its
 * root, so callers look each view up only once. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds the views by id in a fixed order and throws a
 * NullPointerException naming the first absent one. Only a bind that finds all twelve reaches the
 * private constructor, so every field of an instance is set.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemDbLiveCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btEnterCourse;

  @NonNull
  public final Button btEnterCourseRecorde;

  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final ImageView imgModify;

  @NonNull
  public final RelativeLayout reApplyNumber;

  @NonNull
  public final RelativeLayout reSpeaker;

  @NonNull
  public final TextView tvApplyNumber;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNumber;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTvApplyNumberTag;

  @NonNull
  public final TextView tvZhujiangren;

  /**
   * Private so that bind is its only caller; it stores its arguments without checks because bind
   * has already found each one.
   */
  private ItemDbLiveCourseBinding(@NonNull RelativeLayout rootView, @NonNull Button btEnterCourse,
      @NonNull Button btEnterCourseRecorde, @NonNull CardView imgFengmian111,
      @NonNull ImageView imgModify, @NonNull RelativeLayout reApplyNumber,
      @NonNull RelativeLayout reSpeaker, @NonNull TextView tvApplyNumber,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseNumber, @NonNull TextView tvSpeaker,
      @NonNull TextView tvTvApplyNumberTag, @NonNull TextView tvZhujiangren) {
    this.rootView = rootView;
    this.btEnterCourse = btEnterCourse;
    this.btEnterCourseRecorde = btEnterCourseRecorde;
    this.imgFengmian111 = imgFengmian111;
    this.imgModify = imgModify;
    this.reApplyNumber = reApplyNumber;
    this.reSpeaker = reSpeaker;
    this.tvApplyNumber = tvApplyNumber;
    this.tvCourseName = tvCourseName;
    this.tvCourseNumber = tvCourseNumber;
    this.tvSpeaker = tvSpeaker;
    this.tvTvApplyNumberTag = tvTvApplyNumberTag;
    this.tvZhujiangren = tvZhujiangren;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDbLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDbLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the item root instead of the parent;
    // the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.item_db_live_course, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so rootView should be this layout's root
   * for every id to resolve.
   */
  @NonNull
  public static ItemDbLiveCourseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // When several views are absent, only the first one in this lookup order is reported.
    missingId: {
      id = R.id.bt_enter_course;
      Button btEnterCourse = rootView.findViewById(id);
      if (btEnterCourse == null) {
        break missingId;
      }

      id = R.id.bt_enter_course_recorde;
      Button btEnterCourseRecorde = rootView.findViewById(id);
      if (btEnterCourseRecorde == null) {
        break missingId;
      }

      id = R.id.img_fengmian111;
      CardView imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.img_modify;
      ImageView imgModify = rootView.findViewById(id);
      if (imgModify == null) {
        break missingId;
      }

      id = R.id.re_apply_number;
      RelativeLayout reApplyNumber = rootView.findViewById(id);
      if (reApplyNumber == null) {
        break missingId;
      }

      id = R.id.re_speaker;
      RelativeLayout reSpeaker = rootView.findViewById(id);
      if (reSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_apply_number;
      TextView tvApplyNumber = rootView.findViewById(id);
      if (tvApplyNumber == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_number;
      TextView tvCourseNumber = rootView.findViewById(id);
      if (tvCourseNumber == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_tv_apply_number_tag;
      TextView tvTvApplyNumberTag = rootView.findViewById(id);
      if (tvTvApplyNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_zhujiangren;
      TextView tvZhujiangren = rootView.findViewById(id);
      if (tvZhujiangren == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a missing id is reported before a
      // root that is not a RelativeLayout raises ClassCastException.
      return new ItemDbLiveCourseBinding((RelativeLayout) rootView, btEnterCourse,
          btEnterCourseRecorde, imgFengmian111, imgModify, reApplyNumber, reSpeaker, tvApplyNumber,
          tvCourseName, tvCourseNumber, tvSpeaker, tvTvApplyNumberTag, tvZhujiangren);
    }
    // Example: with bt_enter_course and bt_enter_course_recorde present but img_fengmian111
    // absent, id still equals R.id.img_fengmian111, and the message ends with its full resource
    // name, of the form package:id/img_fengmian111.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
