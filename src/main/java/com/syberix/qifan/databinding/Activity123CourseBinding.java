/*
 * Binds the views of the activity_123_course layout, whose tree includes a refresh layout, a
 * nested scroll view, text and image views and several plain View fields. inflate builds the view
 * tree and passes its root to bind. bind resolves every required ID in a fixed order and either
 * constructs the binding or throws a NullPointerException naming the first ID it could not find.
 * Callers then read the public final fields and use getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and built only through bind, so a binding never exists with one of its views
 * missing.
 */
public final class Activity123CourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout box4;

  @NonNull
  public final RelativeLayout box5;

  @NonNull
  public final ConstraintLayout constraintLayoutBox;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final CircleImageView imgInsLogo;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RelativeLayout reboxIn1;

  /**
   * Typed as a library class; if the view at this ID is of another class, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCourseMember;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvCourseNumberTotal;

  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvRecordMember;

  @NonNull
  public final TextView tvStartTime;

  /**
   * These fields are typed as plain View, so any widget class at their IDs satisfies bind; callers
   * that need a specific API must cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewPlace;

  @NonNull
  public final View viewPlace2;

  /**
   * Also a plain View: bind checks only that some view carries this ID, not what kind of view it
   * is.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Only bind calls this, and only with views it has already checked are non-null, which is what
   * makes the NonNull annotations on the fields hold.
   */
  private Activity123CourseBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box2,
      @NonNull RelativeLayout box4, @NonNull RelativeLayout box5,
      @NonNull ConstraintLayout constraintLayoutBox, @NonNull ImageView imgCover,
      @NonNull CircleImageView imgInsLogo, @NonNull RelativeLayout reConSubFather,
      @NonNull RelativeLayout reboxIn1, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCourseMember,
      @NonNull TextView tvCourseName, @NonNull TextView tvCourseNumberTotal,
      @NonNull TextView tvInsName, @NonNull TextView tvIntro, @NonNull TextView tvPrice,
      @NonNull TextView tvRecord, @NonNull TextView tvRecordMember, @NonNull TextView tvStartTime,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View viewPlace,
      @NonNull View viewPlace2, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.box2 = box2;
    this.box4 = box4;
    this.box5 = box5;
    this.constraintLayoutBox = constraintLayoutBox;
    this.imgCover = imgCover;
    this.imgInsLogo = imgInsLogo;
    this.reConSubFather = reConSubFather;
    this.reboxIn1 = reboxIn1;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvCourseMember = tvCourseMember;
    this.tvCourseName = tvCourseName;
    this.tvCourseNumberTotal = tvCourseNumberTotal;
    this.tvInsName = tvInsName;
    this.tvIntro = tvIntro;
    this.tvPrice = tvPrice;
    this.tvRecord = tvRecord;
    this.tvRecordMember = tvRecordMember;
    this.tvStartTime = tvStartTime;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewPlace = viewPlace;
    this.viewPlace2 = viewPlace2;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  /**
   * Returns the same root view that bind received, already cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is not attached anywhere until the caller
   * attaches getRoot.
   */
  @NonNull
  public static Activity123CourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity123CourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root; a parent, if given,
    // supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_123_course, parent, false);
    // Attaching by hand keeps the returned root the layout's own, and needs a non-null parent
    // whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can also be called directly on a root inflated elsewhere, as long as that root carries
    // every required ID.
    return bind(root);
  }

  @NonNull
  public static Activity123CourseBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that it identifies the failing view when the block is left
    // early.
    int id;
    // Each null check breaks out of this block and skips the constructor call; reaching the end of
    // the block means every view was found.
    missingId: {
      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box4;
      RelativeLayout box4 = rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      // Resource IDs and field names differ in spelling, e.g. box_5 becomes box5 and
      // constraintLayout_box becomes constraintLayoutBox, so trace a field to the layout by its
      // ID.
      id = R.id.box_5;
      RelativeLayout box5 = rootView.findViewById(id);
      if (box5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout_box;
      ConstraintLayout constraintLayoutBox = rootView.findViewById(id);
      if (constraintLayoutBox == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_ins_logo;
      CircleImageView imgInsLogo = rootView.findViewById(id);
      if (imgInsLogo == null) {
        break missingId;
      }

      id = R.id.re_con_sub_father;
      RelativeLayout reConSubFather = rootView.findViewById(id);
      if (reConSubFather == null) {
        break missingId;
      }

      id = R.id.rebox_in_1;
      RelativeLayout reboxIn1 = rootView.findViewById(id);
      if (reboxIn1 == null) {
        break missingId;
      }

      // Lookups follow this sequence, not the screen layout; if both refreshLayout and scrollView
      // were missing, only refreshLayout would be reported.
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

      id = R.id.tv_course_member;
      TextView tvCourseMember = rootView.findViewById(id);
      if (tvCourseMember == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = rootView.findViewById(id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_course_number_total;
      TextView tvCourseNumberTotal = rootView.findViewById(id);
      if (tvCourseNumberTotal == null) {
        break missingId;
      }

      id = R.id.tv_ins_name;
      TextView tvInsName = rootView.findViewById(id);
      if (tvInsName == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_record_member;
      TextView tvRecordMember = rootView.findViewById(id);
      if (tvRecordMember == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // view_1 to view_3 and the two place views are required like the rest; removing any of them
      // from the layout makes bind throw.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_place;
      View viewPlace = rootView.findViewById(id);
      if (viewPlace == null) {
        break missingId;
      }

      id = R.id.view_place2;
      View viewPlace2 = rootView.findViewById(id);
      if (viewPlace2 == null) {
        break missingId;
      }

      // Last check in the sequence; its failure is reported only if all earlier IDs were found.
      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout throws ClassCastException if the layout's root element
      // is of another class, even when every ID resolved.
      return new Activity123CourseBinding((RelativeLayout) rootView, box2, box4, box5,
          constraintLayoutBox, imgCover, imgInsLogo, reConSubFather, reboxIn1, refreshLayout,
          scrollView, tvCourseMember, tvCourseName, tvCourseNumberTotal, tvInsName, tvIntro,
          tvPrice, tvRecord, tvRecordMember, tvStartTime, view1, view2, view3, viewPlace,
          viewPlace2, xcommonHeadLayout);
    }
    // Example: if tv_price is absent, id holds R.id.tv_price and the message ends with its full
    // resource name, in the form package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
