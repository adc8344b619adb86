/*
 * Binds the views of the activity_dblive_create_time_select layout to typed, final fields, so
 * callers can reach each view without looking it up themselves. A caller either uses an inflate
 * method, which builds the view tree from that layout and passes its root to bind, or calls bind
 * on a tree it already holds. bind looks up 32 views by ID in a fixed order and creates an
 * instance only when all of them are found. Otherwise it throws, naming the first ID it could not
 * find. An instance holds no other state, and none of its fields change after construction.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

/**
 * Instances come only from bind, because the constructor is private. Every public field holds a
 * view from the single tree whose root is rootView.
 */
public final class ActivityDbliveCreateTimeSelectBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed back by getRoot. bind casts it to RelativeLayout, so a root of
   * any other type fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * checkbox1 through checkbox7 are bound from IDs checkbox_1 through checkbox_7, and each field
   * number matches its ID number.
   */
  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final CheckBox checkbox5;

  @NonNull
  public final CheckBox checkbox6;

  @NonNull
  public final CheckBox checkbox7;

  /**
   * Declared as FunButton, so the view found under funbt_create_course_live must be that type or
   * bind fails at the assignment.
   */
  @NonNull
  public final FunButton funbtCreateCourseLive;

  @NonNull
  public final LinearLayout linearBox;

  /**
   * re1 through re7 are bound from IDs re1 through re7, which have the same spelling as the
   * fields.
   */
  @NonNull
  public final RelativeLayout re1;

  @NonNull
  public final RelativeLayout re2;

  @NonNull
  public final RelativeLayout re3;

  @NonNull
  public final RelativeLayout re4;

  @NonNull
  public final RelativeLayout re5;

  @NonNull
  public final RelativeLayout re6;

  @NonNull
  public final RelativeLayout re7;

  /**
   * The first of these seven fields has no numeral, matching ID tv_course_number_tag; the rest run
   * from 2 to 7 with IDs tv_course_number_tag2 to tv_course_number_tag7.
   */
  @NonNull
  public final TextView tvCourseNumberTag;

  @NonNull
  public final TextView tvCourseNumberTag2;

  @NonNull
  public final TextView tvCourseNumberTag3;

  @NonNull
  public final TextView tvCourseNumberTag4;

  @NonNull
  public final TextView tvCourseNumberTag5;

  @NonNull
  public final TextView tvCourseNumberTag6;

  @NonNull
  public final TextView tvCourseNumberTag7;

  /**
   * tvTime1 through tvTime7 are bound from IDs tv_time_1 through tv_time_7.
   */
  @NonNull
  public final TextView tvTime1;

  @NonNull
  public final TextView tvTime2;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  @NonNull
  public final TextView tvTime5;

  @NonNull
  public final TextView tvTime6;

  @NonNull
  public final TextView tvTime7;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Held only as View, so code that needs anything beyond View's own methods must cast it itself.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Only stores the references and runs no null checks; bind passes views only after each of its
   * lookups has returned non-null.
   */
  private ActivityDbliveCreateTimeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkbox1, @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3,
      @NonNull CheckBox checkbox4, @NonNull CheckBox checkbox5, @NonNull CheckBox checkbox6,
      @NonNull CheckBox checkbox7, @NonNull FunButton funbtCreateCourseLive,
      @NonNull LinearLayout linearBox, @NonNull RelativeLayout re1, @NonNull RelativeLayout re2,
      @NonNull RelativeLayout re3, @NonNull RelativeLayout re4, @NonNull RelativeLayout re5,
      @NonNull RelativeLayout re6, @NonNull RelativeLayout re7, @NonNull TextView tvCourseNumberTag,
      @NonNull TextView tvCourseNumberTag2, @NonNull TextView tvCourseNumberTag3,
      @NonNull TextView tvCourseNumberTag4, @NonNull TextView tvCourseNumberTag5,
      @NonNull TextView tvCourseNumberTag6, @NonNull TextView tvCourseNumberTag7,
      @NonNull TextView tvTime1, @NonNull TextView tvTime2, @NonNull TextView tvTime3,
      @NonNull TextView tvTime4, @NonNull TextView tvTime5, @NonNull TextView tvTime6,
      @NonNull TextView tvTime7, @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.checkbox5 = checkbox5;
    this.checkbox6 = checkbox6;
    this.checkbox7 = checkbox7;
    this.funbtCreateCourseLive = funbtCreateCourseLive;
    this.linearBox = linearBox;
    this.re1 = re1;
    this.re2 = re2;
    this.re3 = re3;
    this.re4 = re4;
    this.re5 = re5;
    this.re6 = re6;
    this.re7 = re7;
    this.tvCourseNumberTag = tvCourseNumberTag;
    this.tvCourseNumberTag2 = tvCourseNumberTag2;
    this.tvCourseNumberTag3 = tvCourseNumberTag3;
    this.tvCourseNumberTag4 = tvCourseNumberTag4;
    this.tvCourseNumberTag5 = tvCourseNumberTag5;
    this.tvCourseNumberTag6 = tvCourseNumberTag6;
    this.tvCourseNumberTag7 = tvCourseNumberTag7;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
    this.tvTime5 = tvTime5;
    this.tvTime6 = tvTime6;
    this.tvTime7 = tvTime7;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was passed to bind, so changes made through it show in the
    // bound tree.
    return rootView;
  }

  @NonNull
  public static ActivityDbliveCreateTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container, and the tree stays detached until the caller attaches it, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDbliveCreateTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params for the root, and
    // the manual add below keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dblive_create_time_select, parent, false);
    // When attachToParent is true, parent must be non-null; with null, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the tree
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDbliveCreateTimeSelectBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this labelled block, skips the return and falls through to the error code
    // below, so reaching the return means every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the failing ID. For
      // example, if checkbox_1 and checkbox_2 are found but checkbox_3 is not, id is
      // R.id.checkbox_3 at the break.
      id = R.id.checkbox_1;
      // findViewById checks rootView itself and then its descendants, returning the first match.
      // Its generic result is cast to CheckBox at this assignment, so a view of another type under
      // this ID throws ClassCastException instead of reaching the null check.
      CheckBox checkbox1 = rootView.findViewById(R.id.checkbox_1);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox_2;
      CheckBox checkbox2 = rootView.findViewById(R.id.checkbox_2);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox_3;
      CheckBox checkbox3 = rootView.findViewById(R.id.checkbox_3);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox_4;
      CheckBox checkbox4 = rootView.findViewById(R.id.checkbox_4);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.checkbox_5;
      CheckBox checkbox5 = rootView.findViewById(R.id.checkbox_5);
      if (checkbox5 == null) {
        break missingId;
      }

      id = R.id.checkbox_6;
      CheckBox checkbox6 = rootView.findViewById(R.id.checkbox_6);
      if (checkbox6 == null) {
        break missingId;
      }

      id = R.id.checkbox_7;
      CheckBox checkbox7 = rootView.findViewById(R.id.checkbox_7);
      if (checkbox7 == null) {
        break missingId;
      }

      id = R.id.funbt_create_course_live;
      FunButton funbtCreateCourseLive = rootView.findViewById(R.id.funbt_create_course_live);
      if (funbtCreateCourseLive == null) {
        break missingId;
      }

      id = R.id.linear_box;
      LinearLayout linearBox = rootView.findViewById(R.id.linear_box);
      if (linearBox == null) {
        break missingId;
      }

      id = R.id.re1;
      RelativeLayout re1 = rootView.findViewById(R.id.re1);
      if (re1 == null) {
        break missingId;
      }

      id = R.id.re2;
      RelativeLayout re2 = rootView.findViewById(R.id.re2);
      if (re2 == null) {
        break missingId;
      }

      id = R.id.re3;
      RelativeLayout re3 = rootView.findViewById(R.id.re3);
      if (re3 == null) {
        break missingId;
      }

      id = R.id.re4;
      RelativeLayout re4 = rootView.findViewById(R.id.re4);
      if (re4 == null) {
        break missingId;
      }

      id = R.id.re5;
      RelativeLayout re5 = rootView.findViewById(R.id.re5);
      if (re5 == null) {
        break missingId;
      }

      id = R.id.re6;
      RelativeLayout re6 = rootView.findViewById(R.id.re6);
      if (re6 == null) {
        break missingId;
      }

      id = R.id.re7;
      RelativeLayout re7 = rootView.findViewById(R.id.re7);
      if (re7 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag;
      TextView tvCourseNumberTag = rootView.findViewById(R.id.tv_course_number_tag);
      if (tvCourseNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag2;
      TextView tvCourseNumberTag2 = rootView.findViewById(R.id.tv_course_number_tag2);
      if (tvCourseNumberTag2 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag3;
      TextView tvCourseNumberTag3 = rootView.findViewById(R.id.tv_course_number_tag3);
      if (tvCourseNumberTag3 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag4;
      TextView tvCourseNumberTag4 = rootView.findViewById(R.id.tv_course_number_tag4);
      if (tvCourseNumberTag4 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag5;
      TextView tvCourseNumberTag5 = rootView.findViewById(R.id.tv_course_number_tag5);
      if (tvCourseNumberTag5 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag6;
      TextView tvCourseNumberTag6 = rootView.findViewById(R.id.tv_course_number_tag6);
      if (tvCourseNumberTag6 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag7;
      TextView tvCourseNumberTag7 = rootView.findViewById(R.id.tv_course_number_tag7);
      if (tvCourseNumberTag7 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      TextView tvTime1 = rootView.findViewById(R.id.tv_time_1);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      TextView tvTime2 = rootView.findViewById(R.id.tv_time_2);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = rootView.findViewById(R.id.tv_time_3);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_4;
      TextView tvTime4 = rootView.findViewById(R.id.tv_time_4);
      if (tvTime4 == null) {
        break missingId;
      }

      id = R.id.tv_time_5;
      TextView tvTime5 = rootView.findViewById(R.id.tv_time_5);
      if (tvTime5 == null) {
        break missingId;
      }

      id = R.id.tv_time_6;
      TextView tvTime6 = rootView.findViewById(R.id.tv_time_6);
      if (tvTime6 == null) {
        break missingId;
      }

      id = R.id.tv_time_7;
      TextView tvTime7 = rootView.findViewById(R.id.tv_time_7);
      if (tvTime7 == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(R.id.web_container);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      // Taken as a plain View, so a view of any type under this ID is accepted.
      View xcommonHeadLayout = rootView.findViewById(R.id.xcommon_head_layout);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups have succeeded, so a root that is not a
      // RelativeLayout shows up as ClassCastException only once every view has been found.
      return new ActivityDbliveCreateTimeSelectBinding((RelativeLayout) rootView, checkbox1,
          checkbox2, checkbox3, checkbox4, checkbox5, checkbox6, checkbox7, funbtCreateCourseLive,
          linearBox, re1, re2, re3, re4, re5, re6, re7, tvCourseNumberTag, tvCourseNumberTag2,
          tvCourseNumberTag3, tvCourseNumberTag4, tvCourseNumberTag5, tvCourseNumberTag6,
          tvCourseNumberTag7, tvTime1, tvTime2, tvTime3, tvTime4, tvTime5, tvTime6, tvTime7,
          webContainer, xcommonHeadLayout);
    }
    // getResourceName gives the package:type/entry form, which ends in id/checkbox_3 in the
    // example above. This local variable may share the label's name because labels and variables
    // are kept in separate namespaces in Java.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
