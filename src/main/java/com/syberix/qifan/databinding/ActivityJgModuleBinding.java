/*
 * Wraps the view tree of the activity_jg_module layout, whose root is a RelativeLayout, and
 * exposes seven of its children as typed fields. Both inflate overloads build the tree and hand it
 * to bind. bind looks each child up by id and either returns a binding or throws, so a binding
 * never exists with a null field. getRoot returns the same RelativeLayout that bind received.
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

public final class ActivityJgModuleBinding implements ViewBinding {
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

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvMineCourse;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and its null checks always run first.
   */
  private ActivityJgModuleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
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
  public static ActivityJgModuleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root unattached and without layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJgModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root, which bind
    // needs. The parent, when given, still shapes the layout params, and attaching happens only
    // through addView.
    View root = inflater.inflate(R.layout.activity_jg_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJgModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in alphabetical order of their names, and each is stored in id before its
    // lookup, so a break leaves id holding the first missing one. With pager and tv_title both
    // absent, pager is reported and tv_title is never searched.
    missingId: {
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

      return new ActivityJgModuleBinding((RelativeLayout) rootView, backUp, boxhead,
          imgMycourseFloat, pager, tabLayout, tvMineCourse, tvTitle);
    }
    // If tab_layout were missing, the message would name "com.syberix.qifan:id/tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
