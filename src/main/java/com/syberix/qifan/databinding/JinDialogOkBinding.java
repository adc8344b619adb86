/*
 * Wraps the jin_dialog_ok layout, whose root is a LinearLayout, exposing its title text, its ok
 * text and a tag view as typed fields. inflate creates the layout and passes its root to bind.
 * bind finds each child by id and builds the binding only when all three are present.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class JinDialogOkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final TextView tvOk;

  /**
   * viewTag is typed as plain View, so any widget with id view_tag satisfies the lookup.
   */
  @NonNull
  public final View viewTag;

  private JinDialogOkBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitleTv,
      @NonNull TextView tvOk, @NonNull View viewTag) {
    this.rootView = rootView;
    this.dialogTitleTv = dialogTitleTv;
    this.tvOk = tvOk;
    this.viewTag = viewTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JinDialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JinDialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the explicit addView below decides attaching, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.jin_dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JinDialogOkBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // The lookups run title, ok text, then tag, and only the first missing id is reported.
    missingId: {
      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = rootView.findViewById(id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.view_tag;
      View viewTag = rootView.findViewById(id);
      if (viewTag == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the other
      // bindings; any other root type throws ClassCastException.
      return new JinDialogOkBinding((LinearLayout) rootView, dialogTitleTv, tvOk, viewTag);
    }
    // id names the lookup that returned null, so the message identifies that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
