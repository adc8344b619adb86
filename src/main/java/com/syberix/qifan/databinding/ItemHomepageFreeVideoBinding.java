/*
 * Binds the item_homepage_free_video layout. inflate creates the tree, and bind fetches an
 * ImageView, a CardView and four TextViews by ID before it builds the binding. No field refers to
 * the root, which is reachable only through getRoot.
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

public final class ItemHomepageFreeVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFengmian;

  /**
   * Typed as CardView, so the view with ID img_fengmian111 must be a CardView or a subclass of it.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final TextView tvPriceNow;

  @NonNull
  public final TextView tvPriceOld;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  private ItemHomepageFreeVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgFengmian, @NonNull CardView imgFengmian111,
      @NonNull TextView tvPriceNow, @NonNull TextView tvPriceOld, @NonNull TextView tvSpeaker,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFengmian = imgFengmian;
    this.imgFengmian111 = imgFengmian111;
    this.tvPriceNow = tvPriceNow;
    this.tvPriceOld = tvPriceOld;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomepageFreeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching. The returned root is detached and
    // carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomepageFreeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the optional parent so the root gets matching layout params, but never lets the
    // inflater attach it. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_homepage_free_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomepageFreeVideoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Every lookup reassigns id first, so after a break it names the view that was not found. For
    // example, with tv_price_old absent, the message ends with id/tv_price_old.
    missingId: {
      id = R.id.img_fengmian;
      ImageView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.img_fengmian111;
      CardView imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.tv_price_now;
      TextView tvPriceNow = rootView.findViewById(id);
      if (tvPriceNow == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      TextView tvPriceOld = rootView.findViewById(id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_speaker;
      TextView tvSpeaker = rootView.findViewById(id);
      if (tvSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups succeed, so a missing
      // view is reported before a wrong root type.
      return new ItemHomepageFreeVideoBinding((RelativeLayout) rootView, imgFengmian, imgFengmian111,
          tvPriceNow, tvPriceOld, tvSpeaker, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
