/*
 * Binds the three child views of the item_pick_music layout to typed fields, with a LinearLayout
 * as the root. inflate builds the tree and passes the root to bind, which looks up card, then
 * ivClinicAvatar, then musicName. The first one not found is reported by ID in a
 * NullPointerException.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemPickMusicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivClinicAvatar;

  @NonNull
  public final TextView musicName;

  private ItemPickMusicBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView ivClinicAvatar, @NonNull TextView musicName) {
    this.rootView = rootView;
    this.card = card;
    this.ivClinicAvatar = ivClinicAvatar;
    this.musicName = musicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_* attributes are dropped, and the caller is
    // responsible for adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams here. Attachment happens on the next
    // lines so the inflater still returns the item root that bind casts.
    View root = inflater.inflate(R.layout.item_pick_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is exited early by any failed lookup, carrying the failing ID in id to the
    // throw below. Lookups after the first miss are skipped.
    missingId: {
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_clinic_avatar;
      ImageView ivClinicAvatar = rootView.findViewById(id);
      if (ivClinicAvatar == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = rootView.findViewById(id);
      if (musicName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after the children are found. A different root
      // class throws ClassCastException rather than the missing-ID error.
      return new ItemPickMusicBinding((LinearLayout) rootView, card, ivClinicAvatar, musicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
