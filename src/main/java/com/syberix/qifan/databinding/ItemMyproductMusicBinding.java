/*
 * Binds the views of the item_myproduct_music layout to typed fields. Either inflate overload
 * builds the view tree and passes its root to bind, and bind can also wrap a tree inflated
 * elsewhere. bind finds each child by ID and builds an immutable binding. The root also serves as
 * the box field, so box and getRoot return the same RelativeLayout.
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

public final class ItemMyproductMusicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final ImageView imgFengmian;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvTitle;

  private ItemMyproductMusicBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout box, @NonNull ImageView imgFengmian, @NonNull ImageView imgMore,
      @NonNull TextView tvIntro, @NonNull TextView tvReview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.imgFengmian = imgFengmian;
    this.imgMore = imgMore;
    this.tvIntro = tvIntro;
    this.tvReview = tvReview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyproductMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root produce no LayoutParams, so
    // a container this view is added to later applies its own defaults.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyproductMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which bind needs to cast. Attaching is done by hand below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_myproduct_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyproductMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this labeled block leaves
    // the first missing view's ID for the message below. Lookups stop at the first miss.
    missingId: {
      // box needs no lookup because it is the root itself. This cast throws ClassCastException
      // before any child is checked if the bound view is not a RelativeLayout.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.img_fengmian;
      ImageView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.img_more;
      ImageView imgMore = rootView.findViewById(id);
      if (imgMore == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemMyproductMusicBinding((RelativeLayout) rootView, box, imgFengmian, imgMore,
          tvIntro, tvReview, tvTitle);
    }
    // The ID is turned back into its package:type/entry name, for example ending in ":id/img_more"
    // when that view was the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
