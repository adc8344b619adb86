/*
 * Binds the views of the activity_faner_live_create layout to typed, final fields, so callers can
 * reach them without looking them up themselves. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required ID in a fixed order and builds the binding
 * only when every lookup finds a view; otherwise it throws, naming the first ID it could not find.
 * The layout's root must be a RelativeLayout, because bind casts it, and getRoot returns that same
 * instance.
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
 * The constructor is private, so instances come only from bind or inflate, and each public field
 * holds the non-null view found for one ID.
 */
public final class ActivityFanerLiveCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout boxCover;

  @NonNull
  public final EditText etCourseNumber;

  @NonNull
  public final FunButton funbtEnterLive;

  @NonNull
  public final ImageView imgAllow;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgRealCover;

  @NonNull
  public final LinearLayout linearBox;

  @NonNull
  public final RelativeLayout llAgreement;

  @NonNull
  public final RelativeLayout reInbox;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCourseNumberTag;

  @NonNull
  public final TextView tvCourseTime;

  @NonNull
  public final TextView tvCourseTimeTag;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final RelativeLayout webContainer;

  /**
   * Declared as a plain View, so a view of any class that carries the xcommon_head_layout ID
   * satisfies the lookup.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityFanerLiveCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout boxCover, @NonNull EditText etCourseNumber,
      @NonNull FunButton funbtEnterLive, @NonNull ImageView imgAllow, @NonNull ImageView imgCover,
      @NonNull ImageView imgRealCover, @NonNull LinearLayout linearBox,
      @NonNull RelativeLayout llAgreement, @NonNull RelativeLayout reInbox, @NonNull TextView tv31,
      @NonNull TextView tvAgreement, @NonNull TextView tvCourseNumberTag,
      @NonNull TextView tvCourseTime, @NonNull TextView tvCourseTimeTag, @NonNull TextView tvCover,
      @NonNull RelativeLayout webContainer, @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.boxCover = boxCover;
    this.etCourseNumber = etCourseNumber;
    this.funbtEnterLive = funbtEnterLive;
    this.imgAllow = imgAllow;
    this.imgCover = imgCover;
    this.imgRealCover = imgRealCover;
    this.linearBox = linearBox;
    this.llAgreement = llAgreement;
    this.reInbox = reInbox;
    this.tv31 = tv31;
    this.tvAgreement = tvAgreement;
    this.tvCourseNumberTag = tvCourseNumberTag;
    this.tvCourseTime = tvCourseTime;
    this.tvCourseTimeTag = tvCourseTimeTag;
    this.tvCover = tvCover;
    this.webContainer = webContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanerLiveCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanerLiveCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build matching layout params
    // while leaving attachment to the next step, so bind gets the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_faner_live_create, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanerLiveCreateBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup leaves this labeled block early and skips the constructor; for example,
    // if et_course_number is absent, id stays R.id.et_course_number and the later lookups never
    // run.
    missingId: {
      id = R.id.box_cover;
      RelativeLayout boxCover = rootView.findViewById(id);
      if (boxCover == null) {
        break missingId;
      }

      id = R.id.et_course_number;
      EditText etCourseNumber = rootView.findViewById(id);
      if (etCourseNumber == null) {
        break missingId;
      }

      id = R.id.funbt_enter_live;
      // findViewById casts through its generic return type, so a view with this ID that is not a
      // FunButton throws ClassCastException here instead of reaching the null check.
      FunButton funbtEnterLive = rootView.findViewById(id);
      if (funbtEnterLive == null) {
        break missingId;
      }

      id = R.id.img_allow;
      ImageView imgAllow = rootView.findViewById(id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      // The resource ID has a double underscore, img__real_cover, while the field name drops every
      // underscore and becomes imgRealCover.
      id = R.id.img__real_cover;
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

      id = R.id.tv_course_number_tag;
      TextView tvCourseNumberTag = rootView.findViewById(id);
      if (tvCourseNumberTag == null) {
        break missingId;
      }

      id = R.id.tv_course_time;
      TextView tvCourseTime = rootView.findViewById(id);
      if (tvCourseTime == null) {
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

      id = R.id.web_container;
      RelativeLayout webContainer = rootView.findViewById(id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the root passed in is not a RelativeLayout.
      return new ActivityFanerLiveCreateBinding((RelativeLayout) rootView, boxCover, etCourseNumber,
          funbtEnterLive, imgAllow, imgCover, imgRealCover, linearBox, llAgreement, reInbox, tv31,
          tvAgreement, tvCourseNumberTag, tvCourseTime, tvCourseTimeTag, tvCover, webContainer,
          xcommonHeadLayout);
    }
    // This line runs only after a break, so id is the first ID, in lookup order, that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.syberix.qifan:id/box_cover".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
