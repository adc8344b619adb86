/*
 * Holds typed references to the views of the item_121_course layout, so callers can reach them
 * without their own lookups. A caller either inflates the layout through an inflate overload or
 * passes an existing root to bind. Both paths end in bind, which looks up each required id under
 * the root and builds the holder. If any id is absent, bind throws before an instance exists, so
 * every public field of a returned object is non-null.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.CourseButton;

public final class Item121CourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts the root to RelativeLayout and stores it here as well as
   * in rootView, rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final Button btBackplay;

  @NonNull
  public final Button btCourseEnter;

  @NonNull
  public final Button btCourseList;

  @NonNull
  public final Button btEditCancel;

  @NonNull
  public final Button btEditCourse;

  @NonNull
  public final CourseButton courseButton;

  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final RelativeLayout reLine1;

  @NonNull
  public final RelativeLayout reTutor;

  @NonNull
  public final RelativeLayout reUserinfo;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextCourse;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStateTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewHolder;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private Item121CourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull Button btBackplay, @NonNull Button btCourseEnter, @NonNull Button btCourseList,
      @NonNull Button btEditCancel, @NonNull Button btEditCourse, @NonNull CourseButton courseButton,
      @NonNull CardView imgFengmian111, @NonNull RelativeLayout reLine1,
      @NonNull RelativeLayout reTutor, @NonNull RelativeLayout reUserinfo,
      @NonNull TextView tvLastTime, @NonNull TextView tvName, @NonNull TextView tvNextCourse,
      @NonNull TextView tvNumber, @NonNull TextView tvStateTag, @NonNull TextView tvTime,
      @NonNull View viewHolder) {
    this.rootView = rootView;
    this.box = box;
    this.btBackplay = btBackplay;
    this.btCourseEnter = btCourseEnter;
    this.btCourseList = btCourseList;
    this.btEditCancel = btEditCancel;
    this.btEditCourse = btEditCourse;
    this.courseButton = courseButton;
    this.imgFengmian111 = imgFengmian111;
    this.reLine1 = reLine1;
    this.reTutor = reTutor;
    this.reUserinfo = reUserinfo;
    this.tvLastTime = tvLastTime;
    this.tvName = tvName;
    this.tvNextCourse = tvNextCourse;
    this.tvNumber = tvNumber;
    this.tvStateTag = tvStateTag;
    this.tvTime = tvTime;
    this.viewHolder = viewHolder;
  }

  /**
   * Returns the RelativeLayout that bind received, with a narrower type than ViewBinding declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root comes back unattached and its root-level layout attributes get
   * no LayoutParams from a parent.
   */
  @NonNull
  public static Item121CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item121CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams of the parent's
    // type without adding the view, so the return value is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_121_course, parent, false);
    // With attachToParent true and a null parent, this throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item121CourseBinding bind(@NonNull View rootView) {
    // Runs before any lookup, so a root that is not a RelativeLayout fails here with
    // ClassCastException instead of reaching the missing-id path.
    RelativeLayout box = (RelativeLayout) rootView;

    // Reassigned before each lookup, so after an early exit it names the view that was not found.
    int id;
    // Lookups run in this fixed order and break out on the first null, so only the first missing
    // view is reported. findViewById takes its type from the variable, so a view with the right id
    // but another class throws ClassCastException instead.
    missingId: {
      id = R.id.bt_backplay;
      Button btBackplay = rootView.findViewById(id);
      if (btBackplay == null) {
        break missingId;
      }

      id = R.id.bt_course_enter;
      Button btCourseEnter = rootView.findViewById(id);
      if (btCourseEnter == null) {
        break missingId;
      }

      id = R.id.bt_course_list;
      Button btCourseList = rootView.findViewById(id);
      if (btCourseList == null) {
        break missingId;
      }

      id = R.id.bt_edit_cancel;
      Button btEditCancel = rootView.findViewById(id);
      if (btEditCancel == null) {
        break missingId;
      }

      id = R.id.bt_edit_course;
      Button btEditCourse = rootView.findViewById(id);
      if (btEditCourse == null) {
        break missingId;
      }

      id = R.id.course_button;
      CourseButton courseButton = rootView.findViewById(id);
      if (courseButton == null) {
        break missingId;
      }

      id = R.id.img_fengmian111;
      CardView imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.re_line1;
      RelativeLayout reLine1 = rootView.findViewById(id);
      if (reLine1 == null) {
        break missingId;
      }

      id = R.id.re_tutor;
      RelativeLayout reTutor = rootView.findViewById(id);
      if (reTutor == null) {
        break missingId;
      }

      id = R.id.re_userinfo;
      RelativeLayout reUserinfo = rootView.findViewById(id);
      if (reUserinfo == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = rootView.findViewById(id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_next_course;
      TextView tvNextCourse = rootView.findViewById(id);
      if (tvNextCourse == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state_tag;
      TextView tvStateTag = rootView.findViewById(id);
      if (tvStateTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root is passed twice, as rootView
      // and as box.
      return new Item121CourseBinding((RelativeLayout) rootView, box, btBackplay, btCourseEnter,
          btCourseList, btEditCancel, btEditCourse, courseButton, imgFengmian111, reLine1, reTutor,
          reUserinfo, tvLastTime, tvName, tvNextCourse, tvNumber, tvStateTag, tvTime, viewHolder);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into a name of
    // the form package:id/name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
