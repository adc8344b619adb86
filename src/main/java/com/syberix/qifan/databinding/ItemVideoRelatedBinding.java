/*
 * Exposes the cover image, its card, and the speaker and title texts of the item_video_related
 * layout as typed fields. The inflate overloads build the layout and pass the root to bind. bind
 * looks up each child by id, returns a binding when all four exist, and throws naming the first
 * absent id otherwise.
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

public final class ItemVideoRelatedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgFengmian;

  /**
   * The CardView and the ImageView are separate required views with ids img_fengmian111 and
   * img_fengmian, so a layout with only one of them fails to bind.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final TextView tvSpeaker;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoRelatedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFengmian,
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
  public static ItemVideoRelatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoRelatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching is decided only by attachToParent below, while the
    // parent still shapes the layout params.
    View root = inflater.inflate(R.layout.item_video_related, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoRelatedBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // The order is image, card, speaker, then title, so the first of these that is absent is the
    // one reported.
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

      // The root must be a RelativeLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new ItemVideoRelatedBinding((RelativeLayout) rootView, imgFengmian, imgFengmian111,
          tvSpeaker, tvTitle);
    }
    // The message uses the resource name of id, which is the last id tried and the one that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
