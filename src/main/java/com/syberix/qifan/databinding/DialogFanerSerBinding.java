/*
 * Binds the dialog_faner_ser layout, whose RelativeLayout root holds the text views tv_intro,
 * tv_ok and tv_title. Callers inflate it through either overload or pass an existing root to bind.
 * bind checks the three IDs in that order and throws for the first one it cannot find, so it never
 * returns a partly filled binding.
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

public final class DialogFanerSerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DialogFanerSerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvIntro,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIntro = tvIntro;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFanerSerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFanerSerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root rather than the parent. Attaching
    // afterwards by hand requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_faner_ser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFanerSerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.tv_intro;
      // If the view under this ID is not a TextView, the assignment throws ClassCastException
      // rather than reporting a missing view.
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFanerSerBinding((RelativeLayout) rootView, tvIntro, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the ID's resource name, not its number. For example, when only the title
    // is absent, it ends in id/tv_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
