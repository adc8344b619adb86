/*
 * Binds three child views of the dialog_url layout, a header, a close image and a linear
 * container, under a RelativeLayout root. inflate builds the tree and passes the root to bind.
 * bind checks each ID in order and either returns a complete binding or throws a
 * NullPointerException naming the first ID not found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final LinearLayout ll;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private DialogUrlBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout head,
      @NonNull ImageView imgClose, @NonNull LinearLayout ll) {
    this.rootView = rootView;
    this.head = head;
    this.imgClose = imgClose;
    this.ll = ll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create matching LayoutParams. Attachment happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUrlBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // id is set before each lookup, so with img_close and ll both absent, only img_close is
    // reported.
    missingId: {
      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout and throws ClassCastException otherwise.
      return new DialogUrlBinding((RelativeLayout) rootView, head, imgClose, ll);
    }
    // Resolves the failing ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
