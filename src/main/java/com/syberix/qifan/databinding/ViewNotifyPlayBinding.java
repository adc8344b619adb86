/*
 * Holds typed references to the views of the view_notify_play layout, so callers reach them as
 * fields instead of repeating lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up eight child views by id in a fixed order and builds the binding only
 * when every one is found. The root must be a LinearLayout, and all references are final and set
 * once, at bind time.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewNotifyPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotifyIcon;

  @NonNull
  public final ImageView imgNotifyNext;

  @NonNull
  public final ImageView imgNotifyPlayOrPause;

  @NonNull
  public final ImageView imgNotifyPre;

  @NonNull
  public final RelativeLayout llCustomButton;

  @NonNull
  public final LinearLayout llCustomButton2;

  @NonNull
  public final TextView txtNotifyArtistName;

  @NonNull
  public final TextView txtNotifySongName;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private ViewNotifyPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgNotifyIcon,
      @NonNull ImageView imgNotifyNext, @NonNull ImageView imgNotifyPlayOrPause,
      @NonNull ImageView imgNotifyPre, @NonNull RelativeLayout llCustomButton,
      @NonNull LinearLayout llCustomButton2, @NonNull TextView txtNotifyArtistName,
      @NonNull TextView txtNotifySongName) {
    this.rootView = rootView;
    this.imgNotifyIcon = imgNotifyIcon;
    this.imgNotifyNext = imgNotifyNext;
    this.imgNotifyPlayOrPause = imgNotifyPlayOrPause;
    this.imgNotifyPre = imgNotifyPre;
    this.llCustomButton = llCustomButton;
    this.llCustomButton2 = llCustomButton2;
    this.txtNotifyArtistName = txtNotifyArtistName;
    this.txtNotifySongName = txtNotifySongName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotifyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without attaching it; attaching, when asked for, is done separately by
    // addView just below.
    View root = inflater.inflate(R.layout.view_notify_play, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyPlayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img_notifyIcon;
      ImageView imgNotifyIcon = rootView.findViewById(id);
      if (imgNotifyIcon == null) {
        break missingId;
      }

      id = R.id.img_notifyNext;
      ImageView imgNotifyNext = rootView.findViewById(id);
      if (imgNotifyNext == null) {
        break missingId;
      }

      id = R.id.img_notifyPlayOrPause;
      ImageView imgNotifyPlayOrPause = rootView.findViewById(id);
      if (imgNotifyPlayOrPause == null) {
        break missingId;
      }

      id = R.id.img_notifyPre;
      ImageView imgNotifyPre = rootView.findViewById(id);
      if (imgNotifyPre == null) {
        break missingId;
      }

      id = R.id.ll_custom_button;
      RelativeLayout llCustomButton = rootView.findViewById(id);
      if (llCustomButton == null) {
        break missingId;
      }

      id = R.id.ll_custom_button2;
      LinearLayout llCustomButton2 = rootView.findViewById(id);
      if (llCustomButton2 == null) {
        break missingId;
      }

      id = R.id.txt_notifyArtistName;
      TextView txtNotifyArtistName = rootView.findViewById(id);
      if (txtNotifyArtistName == null) {
        break missingId;
      }

      id = R.id.txt_notifySongName;
      TextView txtNotifySongName = rootView.findViewById(id);
      if (txtNotifySongName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all eight lookups succeeded.
      return new ViewNotifyPlayBinding((LinearLayout) rootView, imgNotifyIcon, imgNotifyNext,
          imgNotifyPlayOrPause, imgNotifyPre, llCustomButton, llCustomButton2, txtNotifyArtistName,
          txtNotifySongName);
    }
    // Turns the numeric id of the first missing view into its resource name; e.g. a tree lacking
    // only img_notifyPre reports that name, because the three lookups before it succeeded and id
    // was last set to R.id.img_notifyPre before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
