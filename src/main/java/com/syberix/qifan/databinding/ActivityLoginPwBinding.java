/*
 * Binds the activity_login_pw layout to typed fields. inflate builds the tree and passes its root
 * to bind. bind resolves twenty-three child views by id, in declaration order, and hands them with
 * the root to the private constructor. The first id that cannot be found aborts binding with a
 * NullPointerException carrying that id's resource name, so no instance ever holds a null field.
 * The root must be a RelativeLayout, since bind casts it before construction.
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

public final class ActivityLoginPwBinding implements ViewBinding {
  /**
   * Private root of the tree; getRoot is the only way out, typed as RelativeLayout because bind
   * casts to that type before construction.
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
  public final LinearLayout box33;

  /**
   * Declared with the CountryCodePicker type from com.hbb20, so the layout must use that class for
   * the ccp id; bind's typed lookup would otherwise fail with a cast error rather than a
   * missing-view error.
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

  private ActivityLoginPwBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull FrameLayout box11, @NonNull RelativeLayout box2, @NonNull FrameLayout box22,
      @NonNull LinearLayout box33, @NonNull CountryCodePicker ccp, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageView imgAllow, @NonNull ImageView imgShowOrHide,
      @NonNull ImageView ivTitleLeft, @NonNull RelativeLayout llAgreement,
      @NonNull LinearLayout llQq, @NonNull LinearLayout llWechat, @NonNull RelativeLayout reInbox,
      @NonNull TextView tv31, @NonNull TextView tvAgreement, @NonNull TextView tvLogin,
      @NonNull TextView tvPassLogin, @NonNull TextView tvPassLoginTag, @NonNull TextView tvTiaokuan,
      @NonNull View view1, @NonNull View view11) {
    // Assigned once from bind's results; all fields are final, so the binding cannot be repointed
    // at other views after construction.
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
    this.imgShowOrHide = imgShowOrHide;
    this.ivTitleLeft = ivTitleLeft;
    this.llAgreement = llAgreement;
    this.llQq = llQq;
    this.llWechat = llWechat;
    this.reInbox = reInbox;
    this.tv31 = tv31;
    this.tvAgreement = tvAgreement;
    this.tvLogin = tvLogin;
    this.tvPassLogin = tvPassLogin;
    this.tvPassLoginTag = tvPassLoginTag;
    this.tvTiaokuan = tvTiaokuan;
    this.view1 = view1;
    this.view11 = view11;
  }

  /**
   * Returns the same instance on every call, the one bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPwBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is inflated without parent layout params and is not added
    // anywhere, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; the false argument keeps the inflater
    // from attaching, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_login_pw, parent, false);
    // Attaching happens in this step only, and it needs a non-null parent because addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPwBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labeled block used as an early exit: each failed check breaks to the code after the block.
    // The id variable is written before every lookup, so after a break it still holds the id of
    // the view that was absent.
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

      id = R.id.box33;
      LinearLayout box33 = rootView.findViewById(id);
      if (box33 == null) {
        break missingId;
      }

      id = R.id.ccp;
      // findViewById is generic, so the declared local type becomes a checked cast at this call; a
      // view of the wrong class under this id throws ClassCastException here instead of being
      // reported as missing.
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

      // Reached only after all twenty-three lookups returned a view; the RelativeLayout cast
      // throws ClassCastException for a root of any other type.
      return new ActivityLoginPwBinding((RelativeLayout) rootView, box1, box11, box2, box22, box33,
          ccp, etPhone, etPwd, imgAllow, imgShowOrHide, ivTitleLeft, llAgreement, llQq, llWechat,
          reInbox, tv31, tvAgreement, tvLogin, tvPassLogin, tvPassLoginTag, tvTiaokuan, view1,
          view11);
    }
    // The id left from the failing lookup is turned into its full package:type/entry name, so the
    // message identifies the absent view, e.g. the tv_login entry when that lookup was the one
    // that broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
