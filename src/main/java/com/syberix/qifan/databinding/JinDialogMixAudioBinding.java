/*
 * Exposes the same four views as JinDialogLoadBinding (card, cartoon image, progress text and tag
 * text), but for the jin_dialog_mix_audio layout. inflate creates that layout and hands its root
 * to bind. bind looks up each child by id in order and constructs the binding once all are found.
 * If any is absent, it throws naming the first missing id.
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

public final class JinDialogMixAudioBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView imgCartoon;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTag;

  private JinDialogMixAudioBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
      @NonNull ImageView imgCartoon, @NonNull TextView tvProgress, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.card = card;
    this.imgCartoon = imgCartoon;
    this.tvProgress = tvProgress;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JinDialogMixAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JinDialogMixAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params. The
    // addView below attaches it only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.jin_dialog_mix_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JinDialogMixAudioBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // The checks run card, img_cartoon, tv_progress, then tv_tag, and stop at the first null
    // result.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.img_cartoon;
      ImageView imgCartoon = rootView.findViewById(id);
      if (imgCartoon == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new JinDialogMixAudioBinding((RelativeLayout) rootView, card, imgCartoon, tvProgress,
          tvTag);
    }
    // getResourceName converts the failing id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
