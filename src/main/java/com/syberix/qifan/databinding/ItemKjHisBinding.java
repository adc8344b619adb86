/*
 * Binds R.layout.item_kj_his: a CardView root, also exposed as box, holding an ImageView, a
 * CircleImageView and a TextView. Both inflate methods pass the new tree to bind, which checks the
 * three children in order. bind builds the binding when all three are present, and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemKjHisBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The root CardView itself, so box and getRoot() are the same object.
   */
  @NonNull
  public final CardView box;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgShow;

  @NonNull
  public final TextView tvTitle;

  private ItemKjHisBinding(@NonNull CardView rootView, @NonNull CardView box,
      @NonNull ImageView imgBack, @NonNull CircleImageView imgShow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.imgBack = imgBack;
    this.imgShow = imgShow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjHisBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned tree has no parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root matching layout params, while adding to it happens below. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjHisBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a CardView throws
      // ClassCastException instead of reporting a missing child.
      CardView box = (CardView) rootView;

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_show;
      CircleImageView imgShow = rootView.findViewById(id);
      if (imgShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when img_back, img_show and tv_title are all found.
      return new ItemKjHisBinding((CardView) rootView, box, imgBack, imgShow, tvTitle);
    }
    // With img_show missing, id holds R.id.img_show, and its package:id/entry name is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
