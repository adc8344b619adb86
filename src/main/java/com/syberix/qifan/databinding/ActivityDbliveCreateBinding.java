/*
 * Binds the views of the activity_dblive_create layout to typed, final fields so calling code can
 * use them without its own id lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up thirty-four views by id in a fixed order and hands them, with the root, to the private
 * constructor. The first id it cannot find stops the lookups and is reported by its resource name
 * in a NullPointerException, so a binding object exists only when every view was found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

/**
 * Holds one reference per required view of the layout; every field is final and marked non-null
 * because bind returns an instance only after each lookup succeeded.
 */
public final class ActivityDbliveCreateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a RelativeLayout, so callers can
   * set it as the content view or add it to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxCover;

  @NonNull
  public final EditText etCourseDes;

  @NonNull
  public final EditText etCourseNmemberLimit;

  @NonNull
  public final EditText etCourseNumber;

  @NonNull
  public final EditText etCoursePrice;

  @NonNull
  public final FunButton funbtCreateCourseLive;

  @NonNull
  public final ImageView imgAllow;

  @NonNull
  public final ImageView imgRealCover;

  @NonNull
  public final LinearLayout linearBox;

  @NonNull
  public final RelativeLayout llAgreement;

  @NonNull
  public final RelativeLayout reInbox;

  @NonNull
  public final RelativeLayout rePerTime;

  @NonNull
  public final RelativeLayout reSelectCover;

  @NonNull
  public final RelativeLayout reTimeScheme;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCourseLastTime;

  @NonNull
  public final TextView tvCourseLastTimeTag;

  @NonNull
  public final TextView tvCourseMemberTag;

  @NonNull
  public final TextView tvCourseMemberTag2;

  @NonNull
  public final TextView tvCourseNumberTag;

  @NonNull
  public final TextView tvCourseNumberTag2;

  @NonNull
  public final TextView tvCoursePriceTag;

  @NonNull
  public final TextView tvCoursePriceTag2;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTimeScheme;

  @NonNull
  public final TextView tvCourseTimeSchemeTag;

  @NonNull
  public final TextView tvCourseTimeTag;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvIntroTag;

  @NonNull
  public final TextView tvSuggest;

  /**
   * Typed as plain View, so callers that need a more specific type must cast it themselves.
   */
  @NonNull
  public final View viewPlace;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Like viewPlace, declared as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View xcommonHeadLayout;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null promise on
   * every field.
   */
  private ActivityDbliveCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxCover, @NonNull EditText etCourseDes,
      @NonNull EditText etCourseNmemberLimit, @NonNull EditText etCourseNumber,
      @NonNull EditText etCoursePrice, @NonNull FunButton funbtCreateCourseLive,
      @NonNull ImageView imgAllow, @NonNull ImageView imgRealCover, @NonNull LinearLayout linearBox,
      @NonNull RelativeLayout llAgreement, @NonNull RelativeLayout reInbox,
      @NonNull RelativeLayout rePerTime, @NonNull RelativeLayout reSelectCover,
      @NonNull RelativeLayout reTimeScheme, @NonNull TextView tv31, @NonNull TextView tvAgreement,
      @NonNull TextView tvCourseLastTime, @NonNull TextView tvCourseLastTimeTag,
      @NonNull TextView tvCourseMemberTag, @NonNull TextView tvCourseMemberTag2,
      @NonNull TextView tvCourseNumberTag, @NonNull TextView tvCourseNumberTag2,
      @NonNull TextView tvCoursePriceTag, @NonNull TextView tvCoursePriceTag2,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTimeScheme,
      @NonNull TextView tvCourseTimeSchemeTag, @NonNull TextView tvCourseTimeTag,
      @NonNull TextView tvCover, @NonNull TextView tvIntroTag, @NonNull TextView tvSuggest,
      @NonNull View viewPlace, @NonNull RelativeLayout webContainer,
      @NonNull View xcommonHeadLayout) {
    // Plain field assignments with no checks; the null checks were already done in bind before
    // this runs.
    this.rootView = rootView;
    this.boxCover = boxCover;
    this.etCourseDes = etCourseDes;
    this.etCourseNmemberLimit = etCourseNmemberLimit;
    this.etCourseNumber = etCourseNumber;
    this.etCoursePrice = etCoursePrice;
    this.funbtCreateCourseLive = funbtCreateCourseLive;
    this.imgAllow = imgAllow;
    this.imgRealCover = imgRealCover;
    this.linearBox = linearBox;
    this.llAgreement = llAgreement;
    this.reInbox = reInbox;
    this.rePerTime = rePerTime;
    this.reSelectCover = reSelectCover;
    this.reTimeScheme = reTimeScheme;
    this.tv31 = tv31;
    this.tvAgreement = tvAgreement;
    this.tvCourseLastTime = tvCourseLastTime;
    this.tvCourseLastTimeTag = tvCourseLastTimeTag;
    this.tvCourseMemberTag = tvCourseMemberTag;
    this.tvCourseMemberTag2 = tvCourseMemberTag2;
    this.tvCourseNumberTag = tvCourseNumberTag;
    this.tvCourseNumberTag2 = tvCourseNumberTag2;
    this.tvCoursePriceTag = tvCoursePriceTag;
    this.tvCoursePriceTag2 = tvCoursePriceTag2;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeScheme = tvCourseTimeScheme;
    this.tvCourseTimeSchemeTag = tvCourseTimeSchemeTag;
    this.tvCourseTimeTag = tvCourseTimeTag;
    this.tvCover = tvCover;
    this.tvIntroTag = tvIntroTag;
    this.tvSuggest = tvSuggest;
    this.viewPlace = viewPlace;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  /**
   * Returns the same root that was passed to bind, not a copy, so changes made through the fields
   * show up under this view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent; the result is detached and the caller must attach
   * getRoot() somewhere to show it.
   */
  @NonNull
  public static ActivityDbliveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to parent, then delegates all view lookups to bind.
   */
  @NonNull
  public static ActivityDbliveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the returned view is the layout root itself rather than the parent,
    // which bind needs to search and cast.
    View root = inflater.inflate(R.layout.activity_dblive_create, parent, false);
    // With attachToParent true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a layout and this class that disagree fail here rather
    // than later at use.
    return bind(root);
  }

  /**
   * Finds each required view under rootView and builds the binding; throws NullPointerException
   * naming the first id that findViewById returns null for.
   */
  @NonNull
  public static ActivityDbliveCreateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error can name the missing view.
    int id;
    // Labeled block: every failed lookup breaks out of it, skipping the return and falling through
    // to the error below.
    missingId: {
      // Lookups run in this fixed order, so with two views missing only the earlier one, such as
      // box_cover before tv_suggest, is named.
      id = R.id.box_cover;
      // The generic findViewById result is cast to the local's type here, so a view with this id
      // but of another class throws ClassCastException instead of reaching the null check.
      RelativeLayout boxCover = rootView.findViewById(id);
      if (boxCover == null) {
        break missingId;
      }

      id = R.id.et_course_des;
      EditText etCourseDes = rootView.findViewById(id);
      if (etCourseDes == null) {
        break missingId;
      }

      id = R.id.et_course_nmember_limit;
      EditText etCourseNmemberLimit = rootView.findViewById(id);
      if (etCourseNmemberLimit == null) {
        break missingId;
      }

      id = R.id.et_course_number;
      EditText etCourseNumber = rootView.findViewById(id);
      if (etCourseNumber == null) {
        break missingId;
      }

      id = R.id.et_course_price;
      EditText etCoursePrice = rootView.findViewById(id);
      if (etCoursePrice == null) {
        break missingId;
      }

      // FunButton comes from the app's own view package; the lookup and null check work the same
      // as for the platform widgets.
      id = R.id.funbt_create_course_live;
      FunButton funbtCreateCourseLive = rootView.findViewById(id);
      if (funbtCreateCourseLive == null) {
        break missingId;
      }

      id = R.id.img_allow;
      ImageView imgAllow = rootView.findViewById(id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.img_real_cover;
      ImageView imgRealCover = rootView.findViewById(id);
      if (imgRealCover == null) {
        break missingId;
      }

      id = R.id.linear_box;
      LinearLayout linearBox = rootView.findViewById(id);
      if (linearBox == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      RelativeLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.re_inbox;
      RelativeLayout reInbox = rootView.findViewById(id);
      if (reInbox == null) {
        break missingId;
      }

      id = R.id.re_per_time;
      RelativeLayout rePerTime = rootView.findViewById(id);
      if (rePerTime == null) {
        break missingId;
      }

      id = R.id.re_select_cover;
      RelativeLayout reSelectCover = rootView.findViewById(id);
      if (reSelectCover == null) {
        break missingId;
      }

      id = R.id.re_time_scheme;
      RelativeLayout reTimeScheme = rootView.findViewById(id);
      if (reTimeScheme == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_course_last_time;
      TextView tvCourseLastTime = rootView.findViewById(id);
      if (tvCourseLastTime == null) {
        break missingId;
      }

      id = R.id.tv_course_last_time_tag;
      TextView tvCourseLastTimeTag = rootView.findViewById(id);
      if (tvCourseLastTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_course_member_tag;
      TextView tvCourseMemberTag = rootView.findViewById(id);
      if (tvCourseMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_course_member_tag2;
      TextView tvCourseMemberTag2 = rootView.findViewById(id);
      if (tvCourseMemberTag2 == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag;
      TextView tvCourseNumberTag = rootView.findViewById(id);
      if (tvCourseNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_course_number_tag2;
      TextView tvCourseNumberTag2 = rootView.findViewById(id);
      if (tvCourseNumberTag2 == null) {
        break missingId;
      }

      id = R.id.tv_course_price_tag;
      TextView tvCoursePriceTag = rootView.findViewById(id);
      if (tvCoursePriceTag == null) {
        break missingId;
      }

      id = R.id.tv_course_price_tag2;
      TextView tvCoursePriceTag2 = rootView.findViewById(id);
      if (tvCoursePriceTag2 == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
        break missingId;
      }

      id = R.id.tv_course_time_scheme;
      TextView tvCourseTimeScheme = rootView.findViewById(id);
      if (tvCourseTimeScheme == null) {
        break missingId;
      }

      id = R.id.tv_course_time_scheme_tag;
      TextView tvCourseTimeSchemeTag = rootView.findViewById(id);
      if (tvCourseTimeSchemeTag == null) {
        break missingId;
      }

      id = R.id.tv_course_time_tag;
      TextView tvCourseTimeTag = rootView.findViewById(id);
      if (tvCourseTimeTag == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      TextView tvCover = rootView.findViewById(id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_intro_tag;
      TextView tvIntroTag = rootView.findViewById(id);
      if (tvIntroTag == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = rootView.findViewById(id);
      if (tvSuggest == null) {
        break missingId;
      }

      // This id constant is named R.id.viewPlace, unlike the snake_case ids around it, so renaming
      // it in the layout means changing it here too.
      id = R.id.viewPlace;
      View viewPlace = rootView.findViewById(id);
      if (viewPlace == null) {
        break missingId;
      }

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local is non-null and the constructor can run.
      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose root is another type throws
      // ClassCastException after all lookups passed.
      return new ActivityDbliveCreateBinding((RelativeLayout) rootView, boxCover, etCourseDes,
          etCourseNmemberLimit, etCourseNumber, etCoursePrice, funbtCreateCourseLive, imgAllow,
          imgRealCover, linearBox, llAgreement, reInbox, rePerTime, reSelectCover, reTimeScheme,
          tv31, tvAgreement, tvCourseLastTime, tvCourseLastTimeTag, tvCourseMemberTag,
          tvCourseMemberTag2, tvCourseNumberTag, tvCourseNumberTag2, tvCoursePriceTag,
          tvCoursePriceTag2, tvCourseTime, tvCourseTimeScheme, tvCourseTimeSchemeTag,
          tvCourseTimeTag, tvCover, tvIntroTag, tvSuggest, viewPlace, webContainer,
          xcommonHeadLayout);
    }
    // Reached only through a break, when id still holds the value of the lookup that returned
    // null; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that the bound layout lacks a view this class treats as
    // required.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
