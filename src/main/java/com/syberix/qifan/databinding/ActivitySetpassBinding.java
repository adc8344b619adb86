/*
 * Gives typed access to the views of the activity_setpass layout, so callers don't look them up by
 * id. A caller either inflates the layout with one of the inflate methods, which then hand the new
 * root to bind, or passes an existing root to bind directly. bind looks up each required id in a
 * fixed order. It then either builds an instance through the private constructor or throws, naming
 * the first id it could not find. The stored references are final and never change after
 * construction.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.syberix.qifan.R;

public final class ActivitySetpassBinding implements ViewBinding {
  /**
   * Holds the root that was passed to bind, cast to RelativeLayout, and getRoot returns it.
   * activityGuide refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not looked up by id: bind takes the root view itself for this field, so it is always the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final RelativeLayout activityGuide;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final ImageView imgOpeneye;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvGetCode;

  /**
   * The constructor is private, so bind is the only way to get an instance. Every reference it
   * stores has already passed bind's null checks.
   */
  private ActivitySetpassBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityGuide, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull CountryCodePicker ccp, @NonNull EditText etPass,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView imgClear,
      @NonNull ImageView imgOpeneye, @NonNull TextView tvBack, @NonNull TextView tvComplete,
      @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.activityGuide = activityGuide;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.ccp = ccp;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imgClear = imgClear;
    this.imgOpeneye = imgOpeneye;
    this.tvBack = tvBack;
    this.tvComplete = tvComplete;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetpassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetpassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards, so the returned root is the
    // layout's own top view and not the parent. A non-null parent still supplies layout params.
    // attachToParent true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_setpass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetpassBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The root is cast before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before any id is checked.
    missingId: {
      RelativeLayout activityGuide = (RelativeLayout) rootView;

      // findViewById searches rootView and all its descendants, so each id only has to occur
      // somewhere in the hierarchy. Lookups run in field order, which decides the one id reported
      // when several are missing.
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

      id = R.id.ccp;
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_pass;
      EditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = rootView.findViewById(id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_openeye;
      ImageView imgOpeneye = rootView.findViewById(id);
      if (imgOpeneye == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivitySetpassBinding((RelativeLayout) rootView, activityGuide, backUp, boxhead,
          ccp, etPass, etPhone, etPwd, imgClear, imgOpeneye, tvBack, tvComplete, tvGetCode);
    }
    // getResourceName turns the numeric id back into a qualified name of the form
    // package:id/back_up, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
