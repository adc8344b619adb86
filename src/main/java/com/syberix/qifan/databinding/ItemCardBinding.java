/*
 * Binds the item_card layout: a CardView root containing a RelativeLayout and three TextViews.
 * inflate delegates to bind, which finds the four children by id and builds the holder only when
 * none is missing; otherwise it throws naming the first absent id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A child of the CardView root, found by the box id; it is not the root itself.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShichang;

  @NonNull
  public final TextView tvYinzi;

  private ItemCardBinding(@NonNull CardView rootView, @NonNull RelativeLayout box,
      @NonNull TextView tvPrice, @NonNull TextView tvShichang, @NonNull TextView tvYinzi) {
    this.rootView = rootView;
    this.box = box;
    this.tvPrice = tvPrice;
    this.tvShichang = tvShichang;
    this.tvYinzi = tvYinzi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup that returns null ends the block with id still naming it, and the code
      // after the block throws NullPointerException with that resource name; later ids are not
      // checked.
      id = R.id.box;
      RelativeLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shichang;
      TextView tvShichang = rootView.findViewById(id);
      if (tvShichang == null) {
        break missingId;
      }

      id = R.id.tv_yinzi;
      TextView tvYinzi = rootView.findViewById(id);
      if (tvYinzi == null) {
        break missingId;
      }

      // The CardView cast comes after the lookups, so a root of another type that has all four ids
      // throws ClassCastException here.
      return new ItemCardBinding((CardView) rootView, box, tvPrice, tvShichang, tvYinzi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
