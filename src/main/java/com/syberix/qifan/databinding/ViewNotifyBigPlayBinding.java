/*
 * Gives typed access to the view_notify_big_play layout, whose root is a LinearLayout rather than
 * a RelativeLayout. It holds close, icon and play-or-pause images, a nested LinearLayout, and text
 * views for the artist and song names. inflate builds the tree and passes it to bind. bind checks
 * six ids in order and throws on the first missing one, or else returns a binding of them all.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewNotifyBigPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgNotifyClose;

  @NonNull
  public final ImageView imgNotifyIcon;

  @NonNull
  public final ImageView imgNotifyPlayOrPause;

  @NonNull
  public final LinearLayout llCustomButton2;

  @NonNull
  public final TextView txtNotifyArtistName;

  @NonNull
  public final TextView txtNotifySongName;

  /**
   * No field aliases the root; every public field is a child found by id.
   */
  private ViewNotifyBigPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgNotifyClose, @NonNull ImageView imgNotifyIcon,
      @NonNull ImageView imgNotifyPlayOrPause, @NonNull LinearLayout llCustomButton2,
      @NonNull TextView txtNotifyArtistName, @NonNull TextView txtNotifySongName) {
    this.rootView = rootView;
    this.imgNotifyClose = imgNotifyClose;
    this.imgNotifyIcon = imgNotifyIcon;
    this.imgNotifyPlayOrPause = imgNotifyPlayOrPause;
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
  public static ViewNotifyBigPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNotifyBigPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so a true attachToParent with a null parent throws at the addView
    // below.
    View root = inflater.inflate(R.layout.view_notify_big_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNotifyBigPlayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // No root cast runs before the lookups, so a missing id is reported even when the root is of
      // the wrong type.
      id = R.id.img_notifyClose;
      ImageView imgNotifyClose = rootView.findViewById(id);
      if (imgNotifyClose == null) {
        break missingId;
      }

      id = R.id.img_notifyIcon;
      ImageView imgNotifyIcon = rootView.findViewById(id);
      if (imgNotifyIcon == null) {
        break missingId;
      }

      id = R.id.img_notifyPlayOrPause;
      ImageView imgNotifyPlayOrPause = rootView.findViewById(id);
      if (imgNotifyPlayOrPause == null) {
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

      // The LinearLayout cast comes last, so a root of another type that still has all six ids
      // fails here with ClassCastException.
      return new ViewNotifyBigPlayBinding((LinearLayout) rootView, imgNotifyClose, imgNotifyIcon,
          imgNotifyPlayOrPause, llCustomButton2, txtNotifyArtistName, txtNotifySongName);
    }
    // id holds the last id tried; for example, a missing ll_custom_button2 stops the search there,
    // and the two text views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
