/*
 * Gives typed access to the trtc_fragment_remote_user_setting layout: a LinearLayout root with the
 * FrameLayout fl_back, the LinearLayout item_content and the TextView title_tv. The inflate
 * methods lead to bind, which looks up those three ids in that order. It returns an instance
 * holding all of them, or throws naming the first id not found. The fields are final once built.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcFragmentRemoteUserSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBack;

  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final TextView titleTv;

  private TrtcFragmentRemoteUserSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBack, @NonNull LinearLayout itemContent,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.flBack = flBack;
    this.itemContent = itemContent;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcFragmentRemoteUserSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcFragmentRemoteUserSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated layout root, not parent, because attachToParent is passed to the
    // inflater as false; addView below performs any attaching.
    View root = inflater.inflate(R.layout.trtc_fragment_remote_user_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcFragmentRemoteUserSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_back;
      FrameLayout flBack = (FrameLayout) rootView.findViewById(id);
      if (flBack == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = (LinearLayout) rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = (TextView) rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new TrtcFragmentRemoteUserSettingBinding((LinearLayout) rootView, flBack, itemContent,
          titleTv);
    }
    // Only reached by a break from the block above, so id is always the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
