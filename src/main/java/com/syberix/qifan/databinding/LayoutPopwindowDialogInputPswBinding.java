/*
 * Binds the layout_popwindow_dialog_input_psw layout, keeping its root RelativeLayout and five
 * children: two TextViews, a GridView, a LinearLayout and a PswView. Every child, popLayout
 * included, is found by id under the root, not taken from the root itself. inflate routes through
 * bind, which throws a NullPointerException naming the first id it cannot find, checking
 * forget_pass, gridView, pop_layout, pswView and tv_title in that order.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.setpass.view.PswView;

public final class LayoutPopwindowDialogInputPswBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final PswView pswView;

  @NonNull
  public final TextView tvTitle;

  private LayoutPopwindowDialogInputPswBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView forgetPass, @NonNull GridView gridView, @NonNull LinearLayout popLayout,
      @NonNull PswView pswView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.forgetPass = forgetPass;
    this.gridView = gridView;
    this.popLayout = popLayout;
    this.pswView = pswView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopwindowDialogInputPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopwindowDialogInputPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's own root. The parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.layout_popwindow_dialog_input_psw, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopwindowDialogInputPswBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.forget_pass;
      TextView forgetPass = rootView.findViewById(id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      // Resolved like the other children, not taken from the root. A view with this id that is not
      // a LinearLayout throws ClassCastException on assignment.
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.pswView;
      // PswView is a class from the app's own package. The layout must declare that class for
      // pswView, or this assignment throws ClassCastException.
      PswView pswView = rootView.findViewById(id);
      if (pswView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. So a root that is not a RelativeLayout
      // is reported only when all five children exist.
      return new LayoutPopwindowDialogInputPswBinding((RelativeLayout) rootView, forgetPass,
          gridView, popLayout, pswView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
