/*
 * Wraps the thirteen child views of the item_mine123_course layout under a RelativeLayout root:
 * three Buttons, the btEnter TextView, a CardView, three ImageViews, two RelativeLayout rows and
 * three more TextViews. Either inflate overload loads the layout and hands the result to bind, and
 * bind may also be called directly on an existing view. bind resolves the children one id at a
 * time and calls the private constructor only when all thirteen are found, so every public field
 * is non-null for the life of the instance.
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

public final class ItemMine123CourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCourseApply;

  /**
   * Typed as TextView, not Button, so the layout element with this id may be any TextView
   * subclass.
   */
  @NonNull
  public final TextView btEnter;

  @NonNull
  public final Button btEnterCourseRecorde;

  @NonNull
  public final Button btShare;

  /**
   * Held as a CardView, not an ImageView; any image inside it is not bound by this class.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final ImageView imgModify;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView imgTick;

  @NonNull
  public final RelativeLayout reLine1;

  @NonNull
  public final RelativeLayout reLine2;

  @NonNull
  public final TextView tvCourseSchedule;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvTag;

  private ItemMine123CourseBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btCourseApply, @NonNull TextView btEnter,
      @NonNull Button btEnterCourseRecorde, @NonNull Button btShare,
      @NonNull CardView imgFengmian111, @NonNull ImageView imgModify, @NonNull ImageView imgState,
      @NonNull ImageView imgTick, @NonNull RelativeLayout reLine1, @NonNull RelativeLayout reLine2,
      @NonNull TextView tvCourseSchedule, @NonNull TextView tvIntro, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btCourseApply = btCourseApply;
    this.btEnter = btEnter;
    this.btEnterCourseRecorde = btEnterCourseRecorde;
    this.btShare = btShare;
    this.imgFengmian111 = imgFengmian111;
    this.imgModify = imgModify;
    this.imgState = imgState;
    this.imgTick = imgTick;
    this.reLine1 = reLine1;
    this.reLine2 = reLine2;
    this.tvCourseSchedule = tvCourseSchedule;
    this.tvIntro = tvIntro;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMine123CourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to produce layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMine123CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a parent, if given, only supplies layout params, and the
    // returned view is the row root rather than the parent.
    View root = inflater.inflate(R.layout.item_mine123_course, parent, false);
    // Needs a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMine123CourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of the id names, so if both img_state and tv_tag are
    // absent, id stops at img_state and only that one is reported.
    missingId: {
      id = R.id.bt_course_apply;
      // findViewById casts to the declared type, so a view with this id but an unrelated class
      // throws ClassCastException here instead of reaching the missing-id path.
      Button btCourseApply = rootView.findViewById(id);
      if (btCourseApply == null) {
        break missingId;
      }

      id = R.id.bt_enter;
      TextView btEnter = rootView.findViewById(id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.bt_enter_course_recorde;
      Button btEnterCourseRecorde = rootView.findViewById(id);
      if (btEnterCourseRecorde == null) {
        break missingId;
      }

      id = R.id.bt_share;
      Button btShare = rootView.findViewById(id);
      if (btShare == null) {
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

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_tick;
      ImageView imgTick = rootView.findViewById(id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.re_line1;
      RelativeLayout reLine1 = rootView.findViewById(id);
      if (reLine1 == null) {
        break missingId;
      }

      id = R.id.re_line2;
      RelativeLayout reLine2 = rootView.findViewById(id);
      if (reLine2 == null) {
        break missingId;
      }

      id = R.id.tv_course_schedule;
      TextView tvCourseSchedule = rootView.findViewById(id);
      if (tvCourseSchedule == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new ItemMine123CourseBinding((RelativeLayout) rootView, btCourseApply, btEnter,
          btEnterCourseRecorde, btShare, imgFengmian111, imgModify, imgState, imgTick, reLine1,
          reLine2, tvCourseSchedule, tvIntro, tvTag);
    }
    // The id left by the last lookup is the missing one; getResourceName gives it in
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
