/*
 * Gives typed access to the trtc_fragment_mix_setting layout: a LinearLayout root holding an
 * ImageView img_qr, the LinearLayout item_content and a Button share. Inflation goes through bind,
 * which looks up img_qr, item_content and share in that order and builds the instance only when
 * all three are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcFragmentMixSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgQr;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final Button share;

  private TrtcFragmentMixSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgQr,
      @NonNull LinearLayout itemContent, @NonNull Button share) {
    this.rootView = rootView;
    this.imgQr = imgQr;
    this.itemContent = itemContent;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentMixSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentMixSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the call returns the layout root itself. It is
    // then added to parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.trtc_fragment_mix_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentMixSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_qr;
      ImageView imgQr = (ImageView) rootView.findViewById(id);
      if (imgQr == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = (LinearLayout) rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.share;
      Button share = (Button) rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      return new TrtcFragmentMixSettingBinding((LinearLayout) rootView, imgQr, itemContent, share);
    }
    // id still holds the lookup that failed; for example, if img_qr exists but item_content does
    // not, the name of item_content is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
