/*
 * Gives typed access to the FunButton and the TimePicker in the jin_dialog_select_time layout,
 * whose root is a LinearLayout. inflate creates the layout and passes its root to bind. bind looks
 * up both children by id and throws on the first that is missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class JinDialogSelectTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FunButton funbt;

  @NonNull
  public final TimePicker timepicker;

  private JinDialogSelectTimeBinding(@NonNull LinearLayout rootView, @NonNull FunButton funbt,
      @NonNull TimePicker timepicker) {
    this.rootView = rootView;
    this.funbt = funbt;
    this.timepicker = timepicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JinDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JinDialogSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The addView below attaches the root when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.jin_dialog_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JinDialogSelectTimeBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // funbt is looked up before timepicker, so if both are absent the message names funbt.
    missingId: {
      id = R.id.funbt;
      FunButton funbt = rootView.findViewById(id);
      if (funbt == null) {
        break missingId;
      }

      id = R.id.timepicker;
      TimePicker timepicker = rootView.findViewById(id);
      if (timepicker == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException after
      // both lookups succeed.
      return new JinDialogSelectTimeBinding((LinearLayout) rootView, funbt, timepicker);
    }
    // id still holds the failing lookup's id, which getResourceName turns into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
