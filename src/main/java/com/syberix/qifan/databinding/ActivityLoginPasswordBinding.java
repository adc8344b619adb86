/*
 * Binds the activity_login_password layout to typed fields. inflate builds the view tree from that
 * layout and hands its root to bind. bind looks up eleven child views by id and passes them, with
 * the root, to the private constructor. Since the constructor is private, every instance comes
 * from bind, so each field holds a view that was found under the root at bind time. A missing
 * child stops binding with a NullPointerException naming its resource; a root that is not a
 * RelativeLayout fails at the cast.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityLoginPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot, which returns it with the
   * RelativeLayout type that the cast in bind guarantees.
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
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final Button tvBack;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvPassLoginTag;

  @NonNull
  public final View view1;

  @NonNull
  public final View view11;

  private ActivityLoginPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box1, @NonNull FrameLayout box11, @NonNull RelativeLayout box2,
      @NonNull EditText etPhone, @NonNull EditText etPwd, @NonNull ImageView ivTitleLeft,
      @NonNull Button tvBack, @NonNull Button tvLogin, @NonNull TextView tvPassLoginTag,
      @NonNull View view1, @NonNull View view11) {
    // Every field is final and set once here, so a binding keeps pointing at the same views for
    // its whole life; inflating again produces a separate binding with separate views.
    this.rootView = rootView;
    this.box1 = box1;
    this.box11 = box11;
    this.box2 = box2;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ivTitleLeft = ivTitleLeft;
    this.tvBack = tvBack;
    this.tvLogin = tvLogin;
    this.tvPassLoginTag = tvPassLoginTag;
    this.view1 = view1;
    this.view11 = view11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a parent and the
    // caller must place it in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout params for the root;
    // attaching is always left to the step below (false), so the inflater returns the root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found. For example, if et_pwd is absent, the first
    // four lookups succeed, the fifth breaks, and the message names et_pwd.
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

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = rootView.findViewById(id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.tv_back;
      Button tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_login;
      Button tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pass_login_tag;
      TextView tvPassLoginTag = rootView.findViewById(id);
      if (tvPassLoginTag == null) {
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

      // Reached only when all eleven lookups found a view; the cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityLoginPasswordBinding((RelativeLayout) rootView, box1, box11, box2, etPhone,
          etPwd, ivTitleLeft, tvBack, tvLogin, tvPassLoginTag, view1, view11);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the exception
    // message shows which id was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
