/*
 * Binds the views of the activity_bind_phone layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds each required child by id in declaration order and
 * hands them all to the private constructor. Lookup stops at the first null result and throws a
 * NullPointerException naming that id, so a binding exists only when every listed view is present.
 * Fields are assigned once and never refreshed, so they keep referring to the views found at bind
 * time.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.syberix.qifan.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final FrameLayout box11;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * Declared as the CountryCodePicker widget type, so if the view under this id were of another
   * class, the assignment in bind would fail with ClassCastException rather than return null.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  private ActivityBindPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout box1, @NonNull FrameLayout box11, @NonNull RelativeLayout box2,
      @NonNull RelativeLayout boxhead, @NonNull CountryCodePicker ccp, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull TextView tvGetCode, @NonNull TextView tvLogin,
      @NonNull TextView tvTitle, @NonNull View view1, @NonNull View view11) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box1 = box1;
    this.box11 = box11;
    this.box2 = box2;
    this.boxhead = boxhead;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that was passed to bind, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned detached, and the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attachment is left to the check below, so the root
    // can take layout params from the parent either way; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving the block by break skips the return and reaches the exception with id still holding
    // the lookup that failed; if back_up is found but box1 is not, the message names box1.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box11;
      FrameLayout box11 = rootView.findViewById(id);
      if (box11 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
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

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a view of another class
      // holding all thirteen ids would throw ClassCastException here.
      return new ActivityBindPhoneBinding((RelativeLayout) rootView, backUp, box1, box11, box2,
          boxhead, ccp, etPhone, etPwd, tvGetCode, tvLogin, tvTitle, view1, view11);
    }
    // The numeric id is turned into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
