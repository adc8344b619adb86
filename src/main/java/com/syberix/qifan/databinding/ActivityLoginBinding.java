/*
 * Gives the activity_login layout a typed holder with its RelativeLayout root and twenty-three
 * child views: RelativeLayouts, FrameLayouts and LinearLayouts, two EditText fields, three images,
 * six text views, two plain Views and a CountryCodePicker from the com.hbb20 library. inflate
 * expands the layout and forwards the root to bind, which performs the twenty-three lookups in the
 * same order as the fields and stops at the first null. Only when all are found does the private
 * constructor run, so a returned holder has no null view; otherwise a NullPointerException names
 * the first missing ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hbb20.CountryCodePicker;
import com.syberix.qifan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final FrameLayout box11;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final FrameLayout box22;

  @NonNull
  public final LinearLayout box33;

  /**
   * Typed as the com.hbb20 CountryCodePicker, so bind's cast demands that class or a subclass
   * under R.id.ccp.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgAllow;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView ivTitleLeft;

  /**
   * Typed RelativeLayout, unlike llQq and llWechat which are LinearLayout; bind's cast must match
   * whatever class the layout uses under this ID.
   */
  @NonNull
  public final RelativeLayout llAgreement;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final RelativeLayout reInbox;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassLogin;

  @NonNull
  public final TextView tvTiaokuan;

  /**
   * Kept as plain View, so any widget class under R.id.view1 and R.id.view11 is accepted without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  /**
   * Takes the root and the twenty-three children in field order; private so only bind, after its
   * null checks, creates instances.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull FrameLayout box11, @NonNull RelativeLayout box2, @NonNull FrameLayout box22,
      @NonNull LinearLayout box33, @NonNull CountryCodePicker ccp, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView imgAllow, @NonNull ImageView imgLogo,
      @NonNull ImageView ivTitleLeft, @NonNull RelativeLayout llAgreement,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat,
      @NonNull RelativeLayout reInbox, @NonNull TextView tv31, @NonNull TextView tvAgreement,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPassLogin,
      @NonNull TextView tvTiaokuan, @NonNull View view1, @NonNull View view11) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box11 = box11;
    this.box2 = box2;
    this.box22 = box22;
    this.box33 = box33;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imgAllow = imgAllow;
    this.imgLogo = imgLogo;
    this.ivTitleLeft = ivTitleLeft;
    this.llAgreement = llAgreement;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.reInbox = reInbox;
    this.tv31 = tv31;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPassLogin = tvPassLogin;
    this.tvTiaokuan = tvTiaokuan;
    this.view1 = view1;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so it has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the inflater never attaches, and the manual
    // addView below dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after any break it holds exactly the ID that was not found.
    int id;
    // Each break jumps past the return to the throw; the lookups run in field order and stop at
    // the first null, so later IDs are never checked.
    missingId: {
      // findViewById searches rootView and its descendants; if an ID occurs more than once, only
      // the single view it returns is bound.
      id = R.id.box1;
      RelativeLayout box1 = (RelativeLayout) rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box11;
      FrameLayout box11 = (FrameLayout) rootView.findViewById(id);
      if (box11 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = (RelativeLayout) rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box22;
      FrameLayout box22 = (FrameLayout) rootView.findViewById(id);
      if (box22 == null) {
        break missingId;
      }

      id = R.id.box33;
      LinearLayout box33 = (LinearLayout) rootView.findViewById(id);
      if (box33 == null) {
        break missingId;
      }

      id = R.id.ccp;
      // A view under this ID of another class throws ClassCastException here, not the missing-view
      // error.
      CountryCodePicker ccp = (CountryCodePicker) rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = (EditText) rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = (EditText) rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.img_allow;
      ImageView imgAllow = (ImageView) rootView.findViewById(id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = (ImageView) rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      RelativeLayout llAgreement = (RelativeLayout) rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = (LinearLayout) rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = (LinearLayout) rootView.findViewById(id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.re_inbox;
      RelativeLayout reInbox = (RelativeLayout) rootView.findViewById(id);
      if (reInbox == null) {
        break missingId;
      }

      id = R.id.tv_31;
      TextView tv31 = (TextView) rootView.findViewById(id);
      if (tv31 == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = (TextView) rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = (TextView) rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = (TextView) rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pass_login;
      TextView tvPassLogin = (TextView) rootView.findViewById(id);
      if (tvPassLogin == null) {
        break missingId;
      }

      id = R.id.tv_tiaokuan;
      TextView tvTiaokuan = (TextView) rootView.findViewById(id);
      if (tvTiaokuan == null) {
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

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException
      // even after all twenty-three lookups succeeded.
      return new ActivityLoginBinding((RelativeLayout) rootView, box1, box11, box2, box22, box33,
          ccp, etPhone, etPwd, imgAllow, imgLogo, ivTitleLeft, llAgreement, llQq, llWechat,
          reInbox, tv31, tvAgreement, tvGetCode, tvLogin, tvPassLogin, tvTiaokuan, view1, view11);
    }
    // Example: if both et_pwd and tv_login are absent, the block exits at the eighth lookup with
    // id equal to R.id.et_pwd, so only et_pwd's resource name appears and tv_login surfaces only
    // once et_pwd is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
