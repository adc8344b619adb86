/*
 * Gives typed access to the activity_course layout: a RelativeLayout root with a back image,
 * header box, floating image, scroll indicator, view pager and two text views. inflate creates the
 * tree and passes it to bind, which resolves each id in a fixed order and either returns a binding
 * with all seven views or throws naming the first missing one. The binding stores only these final
 * references, so it stays tied to the tree it was built from.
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

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.my_fragement_viewpager.shizhefei.view.indicator.ScrollIndicatorView;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgMycourseFloat;

  /**
   * Declared as the app's ScrollIndicatorView type, so bind throws ClassCastException if this id
   * refers to any other view type.
   */
  @NonNull
  public final ScrollIndicatorView moretabIndicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvMineCourse;

  @NonNull
  public final TextView tvTitle;

  private ActivityCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgMycourseFloat,
      @NonNull ScrollIndicatorView moretabIndicator, @NonNull ViewPager pager,
      @NonNull TextView tvMineCourse, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.imgMycourseFloat = imgMycourseFloat;
    this.moretabIndicator = moretabIndicator;
    this.pager = pager;
    this.tvMineCourse = tvMineCourse;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; addView below does it, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // findViewById searches the root and its descendants; the first null breaks out of the block
      // with id still set to that view.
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

      id = R.id.moretab_indicator;
      ScrollIndicatorView moretabIndicator = rootView.findViewById(id);
      if (moretabIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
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

      // Reached only after all seven lookups succeed; the cast throws ClassCastException for a
      // root that is not a RelativeLayout.
      return new ActivityCourseBinding((RelativeLayout) rootView, backUp, boxhead, imgMycourseFloat,
          moretabIndicator, pager, tvMineCourse, tvTitle);
    }
    // Example: with back_up present but img_mycourse_float absent, the message names
    // img_mycourse_float and moretab_indicator is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
