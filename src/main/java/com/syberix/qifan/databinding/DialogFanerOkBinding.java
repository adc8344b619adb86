/*
 * Binds the dialog_faner_ok layout, a RelativeLayout root with the text views tv_intro and tv_ok,
 * exposed as two public final fields. inflate always inflates detached, optionally adds the root
 * to the parent, then hands the root to bind. bind checks both IDs in order before building the
 * binding.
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

public final class DialogFanerOkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOk;

  private DialogFanerOkBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIntro,
      @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanerOkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanerOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, not the parent. Attaching by hand
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_faner_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanerOkBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id set to the ID that failed. For example, if tv_intro is
    // found but tv_ok is not, tv_ok is reported.
    missingId: {
      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      return new DialogFanerOkBinding((RelativeLayout) rootView, tvIntro, tvOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
