/*
 * Binds the bad_net_layout layout: an image, a text view and a nested RelativeLayout, all under a
 * RelativeLayout root. The inflate overloads build the layout and delegate to bind. bind checks
 * the three ids in turn and either builds the binding or throws with the first missing id's
 * resource name. All references are final once built.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class BadNetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadnet;

  /**
   * findViewById also checks the root itself, so this can be the same object as rootView if the
   * root carries the re_bad_net id.
   */
  @NonNull
  public final RelativeLayout reBadNet;

  @NonNull
  public final TextView tvBadnet;

  private BadNetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadnet,
      @NonNull RelativeLayout reBadNet, @NonNull TextView tvBadnet) {
    this.rootView = rootView;
    this.imgBadnet = imgBadnet;
    this.reBadNet = reBadNet;
    this.tvBadnet = tvBadnet;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadNetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params; when attachToParent is true the root is added
   * to it afterwards, which needs the parent to be non-null.
   */
  @NonNull
  public static BadNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bad_net_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is img_badnet, re_bad_net, then tv_badnet, and the first one not found is the one
   * named in the exception.
   */
  @NonNull
  public static BadNetLayoutBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_badnet;
      ImageView imgBadnet = rootView.findViewById(id);
      if (imgBadnet == null) {
        break missingId;
      }

      id = R.id.re_bad_net;
      RelativeLayout reBadNet = rootView.findViewById(id);
      if (reBadNet == null) {
        break missingId;
      }

      id = R.id.tv_badnet;
      TextView tvBadnet = rootView.findViewById(id);
      if (tvBadnet == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; it is checked only after all
      // three lookups pass.
      return new BadNetLayoutBinding((RelativeLayout) rootView, imgBadnet, reBadNet, tvBadnet);
    }
    // Resolves the failing id to its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
