/*
 * Holds typed references to the root and four children of the R.layout.item_homepage_music view
 * tree, so callers avoid repeated lookups. Both inflate methods create the tree and pass it to
 * bind, and a caller with an existing tree can call bind directly. bind checks each required child
 * and either builds the instance or throws. The RelativeLayout root also fills the box field, so
 * box and getRoot() return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemHomepageMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgFengmian;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every reference has been found non-null.
   */
  private ItemHomepageMusicBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull CardView card, @NonNull ImageView imgFengmian, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.card = card;
    this.imgFengmian = imgFengmian;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the returned tree is unattached and its root
    // gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching and uses parent only for the root's layout
    // params. Attaching is done separately below. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_homepage_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageMusicBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root itself fills box. If the root is not a RelativeLayout, this cast throws
      // ClassCastException before any lookup runs.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_fengmian;
      ImageView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemHomepageMusicBinding((RelativeLayout) rootView, box, card, imgFengmian, tvGo,
          tvTitle);
    }
    // If card and img_fengmian are found but tv_go is missing, id still holds R.id.tv_go, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
