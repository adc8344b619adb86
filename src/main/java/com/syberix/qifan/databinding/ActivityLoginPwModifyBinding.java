/*
 * Binds the activity_login_pw_modify layout to typed fields. inflate builds the view tree and
 * passes its root to bind. bind looks up twenty-eight child views by id, in the order they are
 * declared, and passes them with the root to the private constructor. Lookup stops at the first
 * absent id and throws a NullPointerException naming that resource, so a constructed binding never
 * holds a null field. The root itself is cast to RelativeLayout, which fixes the type getRoot
 * returns.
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

public final class ActivityLoginPwModifyBinding implements ViewBinding {
  /**
   * The tree's root, kept private and returned by getRoot; its type is fixed by the cast in bind.
   */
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
  public final RelativeLayout box3;

  @NonNull
  public final LinearLayout box33;

  /**
   * Typed as CountryCodePicker from com.hbb20, so the view with the ccp id in the layout must be
   * of that class for bind to succeed.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgAllow;

  @NonNull
  public final ImageView imgShowOrHide;

  @NonNull
  public final ImageView ivTitleLeft;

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
  public final TextView tvContact;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPassLogin;

  @NonNull
  public final TextView tvPassLoginTag;

  @NonNull
  public final TextView tvTiaokuan;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  @NonNull
  public final View view112;

  private ActivityLoginPwModifyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box1, @NonNull FrameLayout box11, @NonNull RelativeLayout box2,
      @NonNull FrameLayout box22, @NonNull RelativeLayout box3, @NonNull LinearLayout box33,
      @NonNull CountryCodePicker ccp, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView imgAllow, @NonNull ImageView imgShowOrHide,
      @NonNull ImageView ivTitleLeft, @NonNull RelativeLayout llAgreement,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat, @NonNull RelativeLayout reInbox,
      @NonNull TextView tv31, @NonNull TextView tvAgreement, @NonNull TextView tvContact,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvPassLogin,
      @NonNull TextView tvPassLoginTag, @NonNull TextView tvTiaokuan, @NonNull View view1,
      @NonNull View view11, @NonNull View view112) {
    // Each field is final and set once from bind's lookups; a new layout inflation yields a new
    // binding rather than updating this one.
    this.rootView = rootView;
    this.box1 = box1;
    this.box11 = box11;
    this.box2 = box2;
    this.box22 = box22;
    this.box3 = box3;
    this.box33 = box33;
    this.ccp = ccp;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.imgAllow = imgAllow;
    this.imgShowOrHide = imgShowOrHide;
    this.ivTitleLeft = ivTitleLeft;
    this.llAgreement = llAgreement;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.reInbox = reInbox;
    this.tv31 = tv31;
    this.tvAgreement = tvAgreement;
    this.tvContact = tvContact;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvPassLogin = tvPassLogin;
    this.tvPassLoginTag = tvPassLoginTag;
    this.tvTiaokuan = tvTiaokuan;
    this.view1 = view1;
    this.view11 = view11;
    this.view112 = view112;
  }

  /**
   * Returns the root exactly as bind received it, with no lookup or copying.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and attachToParent false; the caller adds the returned root
    // to a window or view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params for the root, while the false
    // argument makes it return the root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_login_pw_modify, parent, false);
    // Only this branch attaches the root, and it calls addView on parent without a null check, so
    // attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure to find a child is thrown with the root already
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwModifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block for early exit: any failed lookup breaks to the throw below the block. Because
    // id is set before each search, it always names the view that was missing. For example, if
    // tv_get_code is absent, twenty lookups succeed, the twenty-first breaks, and the message
    // names tv_get_code.
    missingId: {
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

      id = R.id.box22;
      FrameLayout box22 = rootView.findViewById(id);
      if (box22 == null) {
        break missingId;
      }

      id = R.id.box3;
      RelativeLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box33;
      LinearLayout box33 = rootView.findViewById(id);
      if (box33 == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findViewById is generic, so the local's declared type becomes a cast at this call; a view
      // under ccp that is not a CountryCodePicker throws ClassCastException here instead of being
      // treated as missing.
      CountryCodePicker ccp = rootView.findViewById(id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.et_code;
      // findViewById also searches descendants, not only direct children, so this edit field can
      // sit at any depth under the root; if the layout repeats an id, only one of those views is
      // bound.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.img_allow;
      ImageView imgAllow = rootView.findViewById(id);
      if (imgAllow == null) {
        break missingId;
      }

      id = R.id.img_show_or_hide;
      ImageView imgShowOrHide = rootView.findViewById(id);
      if (imgShowOrHide == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      RelativeLayout llAgreement = rootView.findViewById(id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = rootView.findViewById(id);
      if (llWechat == null) {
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

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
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

      id = R.id.tv_pass_login;
      TextView tvPassLogin = rootView.findViewById(id);
      if (tvPassLogin == null) {
        break missingId;
      }

      id = R.id.tv_pass_login_tag;
      TextView tvPassLoginTag = rootView.findViewById(id);
      if (tvPassLoginTag == null) {
        break missingId;
      }

      id = R.id.tv_tiaokuan;
      TextView tvTiaokuan = rootView.findViewById(id);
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

      // Last lookup; if it succeeds, the code falls through to construction instead of breaking.
      id = R.id.view112;
      View view112 = rootView.findViewById(id);
      if (view112 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups found a view; the cast throws
      // ClassCastException if the root passed to bind is not a RelativeLayout.
      return new ActivityLoginPwModifyBinding((RelativeLayout) rootView, box1, box11, box2, box22,
          box3, box33, ccp, etCode, etPhone, etPwd, imgAllow, imgShowOrHide, ivTitleLeft, llAgreement,
          llQq, llWechat, reInbox, tv31, tvAgreement, tvContact, tvGetCode, tvLogin, tvPassLogin,
          tvPassLoginTag, tvTiaokuan, view1, view11, view112);
    }
    // Converts the id left by the failing lookup into its full package:type/entry name, so the
    // exception text names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
