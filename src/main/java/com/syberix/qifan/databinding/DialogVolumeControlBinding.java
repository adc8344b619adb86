/*
 * Binds the dialog_volume_control layout's SeekBar and cancel TextView, under a LinearLayout root,
 * to typed final fields. inflate builds the tree and hands it to bind. bind looks up both IDs in
 * order and returns a binding only when both exist. Otherwise it throws a NullPointerException
 * naming the first absent ID.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogVolumeControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar sbVolume;

  @NonNull
  public final TextView tvCancel;

  /**
   * Private, so only bind creates instances, after both views are confirmed non-null.
   */
  private DialogVolumeControlBinding(@NonNull LinearLayout rootView, @NonNull SeekBar sbVolume,
      @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.sbVolume = sbVolume;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned. attachToParent true then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_volume_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVolumeControlBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // The IDs here are camelCase, sbVolume and tvCancel, so the reported name ends in id/sbVolume
    // or id/tvCancel. sbVolume wins when both are absent.
    missingId: {
      id = R.id.sbVolume;
      SeekBar sbVolume = rootView.findViewById(id);
      if (sbVolume == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and any other root type throws ClassCastException.
      return new DialogVolumeControlBinding((LinearLayout) rootView, sbVolume, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
