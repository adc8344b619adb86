/*
 * Binds the seven child views of the dialog_refund layout, under a RelativeLayout root, to typed
 * final fields. The views include a button, a plain ImageView, a CircleImageView and four text
 * views. inflate builds the tree and forwards it to bind. bind resolves each ID in order and
 * returns a binding only when all seven exist. Otherwise it throws a NullPointerException with the
 * first missing ID's resource name.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogRefundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btBottom;

  @NonNull
  public final ImageView imgFace;

  @NonNull
  public final CircleImageView imgWhite;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  /**
   * Private, so construction is reachable only through bind after every view has been checked.
   */
  private DialogRefundBinding(@NonNull RelativeLayout rootView, @NonNull Button btBottom,
      @NonNull ImageView imgFace, @NonNull CircleImageView imgWhite, @NonNull TextView tvClose,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.imgFace = imgFace;
    this.imgWhite = imgWhite;
    this.tvClose = tvClose;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the root take the parent's LayoutParams,
    // while the returned view is still the root itself.
    View root = inflater.inflate(R.layout.dialog_refund, parent, false);
    // parent is only dereferenced here, so a null parent is fine unless attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRefundBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and its ID is reported.
    int id;
    // Each step first stores its ID in id, so the value left at a break is the lookup that just
    // returned null. If tv_title2 is missing, the message names tv_title2 even when tv_title3 is
    // also absent.
    missingId: {
      id = R.id.bt_bottom;
      Button btBottom = rootView.findViewById(id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.img_face;
      ImageView imgFace = rootView.findViewById(id);
      if (imgFace == null) {
        break missingId;
      }

      id = R.id.img_white;
      // The generic findViewById casts to CircleImageView at this assignment, so a different view
      // class under img_white throws ClassCastException.
      CircleImageView imgWhite = rootView.findViewById(id);
      if (imgWhite == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      TextView tvTitle3 = rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and another root type fails here after all child
      // checks have passed.
      return new DialogRefundBinding((RelativeLayout) rootView, btBottom, imgFace, imgWhite,
          tvClose, tvTitle, tvTitle2, tvTitle3);
    }
    // Produces a name of the form package:id/entry for the failing ID, for example one ending in
    // id/bt_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
