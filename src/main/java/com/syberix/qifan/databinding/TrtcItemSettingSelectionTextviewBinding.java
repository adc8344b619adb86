/*
 * Binds the trtc_item_setting_selection_textview layout, whose root is itself a TextView with no
 * looked-up children, so bind only checks and casts the root.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcItemSettingSelectionTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TrtcItemSettingSelectionTextviewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcItemSettingSelectionTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcItemSettingSelectionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the returned view is the TextView itself; a true flag is applied
    // by addView below.
    View root = inflater.inflate(R.layout.trtc_item_setting_selection_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcItemSettingSelectionTextviewBinding bind(@NonNull View rootView) {
    // Guards explicitly because @NonNull does not stop a null at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new TrtcItemSettingSelectionTextviewBinding((TextView) rootView);
  }
}
