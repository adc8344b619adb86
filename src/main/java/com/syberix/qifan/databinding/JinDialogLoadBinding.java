/*
 * Gives typed access to a card, a cartoon image, and progress and tag texts in the jin_dialog_load
 * layout. inflate creates the layout, optionally adds it to a parent, and passes the root to bind.
 * bind finds the four children by id, in order, and builds the binding only if none is missing. On
 * the first missing child it throws a NullPointerException naming that id.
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

public final class JinDialogLoadBinding implements ViewBinding {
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

  private JinDialogLoadBinding(@NonNull RelativeLayout rootView, @NonNull CardView card,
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
  public static JinDialogLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JinDialogLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the explicit addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.jin_dialog_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JinDialogLoadBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // The card is checked first, so a layout lacking both card and tv_tag fails naming card.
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

      // The cast requires a RelativeLayout root; a different root type throws ClassCastException
      // rather than the missing-view error.
      return new JinDialogLoadBinding((RelativeLayout) rootView, card, imgCartoon, tvProgress,
          tvTag);
    }
    // id is still the id whose lookup failed, since each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
