/*
 * Holds typed references to the views of an inflated item_search_video layout: an image, a
 * CardView, two text views and the RelativeLayout root. The inflate overloads end in bind, which
 * resolves the four children in order, builds the binding once all are present, and otherwise
 * throws naming the first missing ID.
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

public final class ItemSearchVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFengmian;

  /**
   * Typed as CardView, so the view under img_fengmian111 must be a CardView or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFengmian,
      @NonNull CardView imgFengmian111, @NonNull TextView tvSpeaker, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFengmian = imgFengmian;
    this.imgFengmian111 = imgFengmian111;
    this.tvSpeaker = tvSpeaker;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so the returned view is the layout's own root. The optional parent only
    // supplies layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.item_search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before looking it up. A break leaves id pointing at the view
    // that was not found.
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

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new ItemSearchVideoBinding((RelativeLayout) rootView, imgFengmian, imgFengmian111,
          tvSpeaker, tvTitle);
    }
    // If img_fengmian is absent, the search stops at the first step, and the message ends with
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
