/*
 * Gives typed access to the activity_course_module layout: a RelativeLayout root with a back
 * image, header box, floating image, view pager, tab layout and two text views. inflate creates
 * the tree and passes it to bind, which resolves every id in order and either returns a binding
 * holding all seven views or throws naming the first missing one. The binding keeps only these
 * final references.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syberix.qifan.R;

public final class ActivityCourseModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgMycourseFloat;

  @NonNull
  public final ViewPager pager;

  /**
   * A Material TabLayout; bind throws ClassCastException if the tab_layout id belongs to another
   * view type.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMineCourse;

  @NonNull
  public final TextView tvTitle;

  private ActivityCourseModuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgMycourseFloat,
      @NonNull ViewPager pager, @NonNull TabLayout tabLayout, @NonNull TextView tvMineCourse,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.imgMycourseFloat = imgMycourseFloat;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.tvMineCourse = tvMineCourse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseModuleBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The first lookup whose result is null ends the block, leaving id set to that view's id for
      // the message.
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_mycourse_float;
      ImageView imgMycourseFloat = rootView.findViewById(id);
      if (imgMycourseFloat == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_mine_course;
      TextView tvMineCourse = rootView.findViewById(id);
      if (tvMineCourse == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityCourseModuleBinding((RelativeLayout) rootView, backUp, boxhead,
          imgMycourseFloat, pager, tabLayout, tvMineCourse, tvTitle);
    }
    // Example: with pager missing, the message names pager, and tab_layout, tv_mine_course and
    // tv_title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
