/*
 * Binds the dialog_binary_title_must layout: a RelativeLayout root with three TextViews and a View
 * named fengexian, with no cancelTv field. Every path ends in bind, which resolves
 * dialog_title_title, dialog_title_tv, fengexian and ok_tv in that order and returns the binding
 * only when all four exist.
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

public final class DialogBinaryTitleMustBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogTitleTitle;

  @NonNull
  public final TextView dialogTitleTv;

  /**
   * Typed as plain View, so the lookup accepts whatever widget class has this id.
   */
  @NonNull
  public final View fengexian;

  @NonNull
  public final TextView okTv;

  private DialogBinaryTitleMustBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogTitleTitle, @NonNull TextView dialogTitleTv,
      @NonNull View fengexian, @NonNull TextView okTv) {
    this.rootView = rootView;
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
  public static DialogBinaryTitleMustBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinaryTitleMustBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; the view is added below only on request, and a
    // null parent with a true flag throws at addView.
    View root = inflater.inflate(R.layout.dialog_binary_title_must, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinaryTitleMustBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so the exception below names the lookup that returned
    // null; if only ok_tv is absent, three views are found first and ok_tv is reported.
    missingId: {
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

      // The RelativeLayout cast runs last, only when all four children exist.
      return new DialogBinaryTitleMustBinding((RelativeLayout) rootView, dialogTitleTitle,
          dialogTitleTv, fengexian, okTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
