/*
 * Binds the trtc_item_setting_radio_button layout, which has no child fields here. It inflates the
 * layout straight into parent and uses parent as the root.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcItemSettingRadioButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private TrtcItemSettingRadioButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcItemSettingRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected explicitly before
    // inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate overload attaches to parent, so parent, not a new view, is what bind wraps.
    inflater.inflate(R.layout.trtc_item_setting_radio_button, parent);
    return bind(parent);
  }

  @NonNull
  public static TrtcItemSettingRadioButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TrtcItemSettingRadioButtonBinding(rootView);
  }
}
