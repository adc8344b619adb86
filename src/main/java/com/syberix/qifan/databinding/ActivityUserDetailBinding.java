/*
 * Binds the RelativeLayout root of the activity_user_detail layout and eleven child views,
 * including an EditText and a CircleImageView, to public final fields. Both inflate overloads lead
 * to bind. bind must find all eleven IDs before the private constructor runs, and a single absent
 * ID stops it with an exception that names that ID. Because every field is final and checked in
 * bind, a caller holding an instance can use any field without a null check.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityUserDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changeLogo;

  /**
   * Typed as EditText, so the user can edit its text and callers can read it back through getText.
   */
  @NonNull
  public final EditText detaiName;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final RelativeLayout main03login;

  @NonNull
  public final TextView tvTitleCenter;

  @NonNull
  public final LinearLayout userFocuntionAddweixin;

  @NonNull
  public final LinearLayout usercenterDetailHeadInfo;

  @NonNull
  public final ScrollView usercenterScrollviewMainshow;

  /**
   * Declared as a plain View, so bind accepts any view class at xcommon_head_layout; callers that
   * need a specific type must cast it themselves.
   */
  @NonNull
  public final View xcommonHeadLayout;

  @NonNull
  public final ImageView youjiantou;

  @NonNull
  public final ImageView youjiantou2;

  /**
   * Receives only references that bind has already found, in the same order as the lookups.
   */
  private ActivityUserDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changeLogo, @NonNull EditText detaiName,
      @NonNull CircleImageView imgAvator, @NonNull RelativeLayout main03login,
      @NonNull TextView tvTitleCenter, @NonNull LinearLayout userFocuntionAddweixin,
      @NonNull LinearLayout usercenterDetailHeadInfo,
      @NonNull ScrollView usercenterScrollviewMainshow, @NonNull View xcommonHeadLayout,
      @NonNull ImageView youjiantou, @NonNull ImageView youjiantou2) {
    this.rootView = rootView;
    this.changeLogo = changeLogo;
    this.detaiName = detaiName;
    this.imgAvator = imgAvator;
    this.main03login = main03login;
    this.tvTitleCenter = tvTitleCenter;
    this.userFocuntionAddweixin = userFocuntionAddweixin;
    this.usercenterDetailHeadInfo = usercenterDetailHeadInfo;
    this.usercenterScrollviewMainshow = usercenterScrollviewMainshow;
    this.xcommonHeadLayout = xcommonHeadLayout;
    this.youjiantou = youjiantou;
    this.youjiantou2 = youjiantou2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, attachToParent has to be false, as it is here, because the attach path
    // calls addView on the parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so that the inflater returns the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_user_detail, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // For example, if change_logo is found but detai_name is not, the break leaves id equal to
    // R.id.detai_name, and the nine lookups after it are skipped.
    missingId: {
      id = R.id.change_logo;
      TextView changeLogo = rootView.findViewById(id);
      if (changeLogo == null) {
        break missingId;
      }

      id = R.id.detai_name;
      EditText detaiName = rootView.findViewById(id);
      if (detaiName == null) {
        break missingId;
      }

      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.main03login;
      RelativeLayout main03login = rootView.findViewById(id);
      if (main03login == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = rootView.findViewById(id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      id = R.id.user_focuntion_addweixin;
      LinearLayout userFocuntionAddweixin = rootView.findViewById(id);
      if (userFocuntionAddweixin == null) {
        break missingId;
      }

      id = R.id.usercenter_detail_head_info;
      LinearLayout usercenterDetailHeadInfo = rootView.findViewById(id);
      if (usercenterDetailHeadInfo == null) {
        break missingId;
      }

      id = R.id.usercenter_scrollview_mainshow;
      ScrollView usercenterScrollviewMainshow = rootView.findViewById(id);
      if (usercenterScrollviewMainshow == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      id = R.id.youjiantou;
      ImageView youjiantou = rootView.findViewById(id);
      if (youjiantou == null) {
        break missingId;
      }

      id = R.id.youjiantou2;
      ImageView youjiantou2 = rootView.findViewById(id);
      if (youjiantou2 == null) {
        break missingId;
      }

      // The cast requires the root of activity_user_detail to be a RelativeLayout; if it is not, a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityUserDetailBinding((RelativeLayout) rootView, changeLogo, detaiName,
          imgAvator, main03login, tvTitleCenter, userFocuntionAddweixin, usercenterDetailHeadInfo,
          usercenterScrollviewMainshow, xcommonHeadLayout, youjiantou, youjiantou2);
    }
    // The full resource name, in package:id/entry form, becomes the message of the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
