/*
 * Binds the dialog_binary_title layout, a RelativeLayout root with four TextViews and a plain View
 * named fengexian. Callers inflate it, optionally attaching it to a parent, or bind an existing
 * root. bind looks up cancel_tv, dialog_title_title, dialog_title_tv, fengexian and ok_tv in that
 * order and either returns the binding or throws naming the first missing id.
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

public final class DialogBinaryTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView dialogTitleTitle;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * Typed as plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView okTv;

  private DialogBinaryTitleBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView dialogTitleTitle, @NonNull TextView dialogTitleTv,
      @NonNull View fengexian, @NonNull TextView okTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.dialogTitleTitle = dialogTitleTitle;
    this.dialogTitleTv = dialogTitleTv;
    this.fengexian = fengexian;
    this.okTv = okTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinaryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinaryTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_binary_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinaryTitleBinding bind(@NonNull View rootView) {
    // Set before each search, so its value at a break is the id that came back null.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(R.id.cancel_tv);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_title;
      TextView dialogTitleTitle = rootView.findViewById(R.id.dialog_title_title);
      if (dialogTitleTitle == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(R.id.dialog_title_tv);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.fengexian;
      View fengexian = rootView.findViewById(R.id.fengexian);
      if (fengexian == null) {
        break missingId;
      }

      id = R.id.ok_tv;
      TextView okTv = rootView.findViewById(R.id.ok_tv);
      if (okTv == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all five children are found.
      return new DialogBinaryTitleBinding((RelativeLayout) rootView, cancelTv, dialogTitleTitle,
          dialogTitleTv, fengexian, okTv);
    }
    // For example, a layout lacking dialog_title_title stops right after cancel_tv is found, and
    // the message carries the resource name for dialog_title_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
