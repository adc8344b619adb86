/*
 * Gives typed access to the view_live layout, a RelativeLayout root holding a header, a CardView,
 * three images, a RecyclerView and four text views. inflate builds the tree and passes it to bind.
 * bind checks ten child ids one after another and either throws on the first absent one or returns
 * a binding that holds every view found. Callers reach the views through the public final fields
 * and reach the root through getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ViewLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind assigns the cast root here, so this field and rootView are the same
   * view.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final CardView cardSingle;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBg2;

  @NonNull
  public final ImageView imgPlayPaly;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvTitle;

  private ViewLiveBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull CardView cardSingle, @NonNull RelativeLayout head, @NonNull ImageView imgBg,
      @NonNull ImageView imgBg2, @NonNull ImageView imgPlayPaly, @NonNull RecyclerView recycler,
      @NonNull TextView tvAuthor, @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.cardSingle = cardSingle;
    this.head = head;
    this.imgBg = imgBg;
    this.imgBg2 = imgBg2;
    this.imgPlayPaly = imgPlayPaly;
    this.recycler = recycler;
    this.tvAuthor = tvAuthor;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveTitle = tvLiveTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is not attached and its layout params come only
    // from the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; it is handled below by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // ClassCastException is thrown here, ahead of every lookup, when the root is not a
      // RelativeLayout.
      RelativeLayout box = (RelativeLayout) rootView;

      // The lookup order matches the constructor argument order. If card_single is missing,
      // nothing after it is searched and the message names card_single.
      id = R.id.card_single;
      CardView cardSingle = rootView.findViewById(id);
      if (cardSingle == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = rootView.findViewById(id);
      if (head == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      // img_bg and img_bg2 are separate ids, so each must exist on its own; finding one does not
      // satisfy the other.
      id = R.id.img_bg2;
      ImageView imgBg2 = rootView.findViewById(id);
      if (imgBg2 == null) {
        break missingId;
      }

      id = R.id.img_play_paly;
      ImageView imgPlayPaly = rootView.findViewById(id);
      if (imgPlayPaly == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = rootView.findViewById(id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_title;
      TextView tvLiveTitle = rootView.findViewById(id);
      if (tvLiveTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewLiveBinding((RelativeLayout) rootView, box, cardSingle, head, imgBg, imgBg2,
          imgPlayPaly, recycler, tvAuthor, tvLiveStatus, tvLiveTitle, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the id that failed. It runs only
    // after a break, since on success the block returns first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
