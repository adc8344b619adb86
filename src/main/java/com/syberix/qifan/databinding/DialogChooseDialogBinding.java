/*
 * Binds the dialog_choose_dialog layout, a RelativeLayout root with the TextViews tvIntro, tvLeft
 * and tvRight. inflate builds and optionally attaches the tree. bind then resolves tv_intro,
 * tv_left and tv_right in that order and throws naming the first one not found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogChooseDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private DialogChooseDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIntro,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root receives no parent-derived layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the parent for layout parameters only; attaching happens below when asked and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_choose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDialogBinding bind(@NonNull View rootView) {
    int id;
    // If tv_left is absent, tv_intro is found, tv_right is never searched, and the message names
    // tv_left.
    missingId: {
      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(R.id.tv_intro);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children are found.
      return new DialogChooseDialogBinding((RelativeLayout) rootView, tvIntro, tvLeft, tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
