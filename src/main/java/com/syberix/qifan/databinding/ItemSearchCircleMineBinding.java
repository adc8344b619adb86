/*
 * Wraps one inflated item_search_circle_mine layout and keeps typed references to its child views,
 * so callers reach them without repeated lookups. Both inflate overloads expand the layout and
 * pass its root to bind. bind looks up each required child and either builds the binding or
 * throws, naming the first ID it could not find. The root must be a RelativeLayout, and the box
 * field is that same root object.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchCircleMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same instance as rootView and getRoot(). It is taken from the root cast in bind, not found by
   * a child lookup.
   */
  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final CircleImageView imgFengmian;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchCircleMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box,
      @NonNull CircleImageView imgFengmian, @NonNull ImageView imgMore, @NonNull TextView tvIntro,
      @NonNull TextView tvOwner, @NonNull TextView tvPoint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box = box;
    this.imgFengmian = imgFengmian;
    this.imgMore = imgMore;
    this.tvIntro = tvIntro;
    this.tvOwner = tvOwner;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCircleMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCircleMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. Here the parent only
    // supplies layout params for the root, the addView below does the attaching, and bind always
    // gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_search_circle_mine, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCircleMineBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the ID that was not found. Lookups
    // run in field order, and the first null stops the search.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before a missing child can be reported.
      RelativeLayout box = (RelativeLayout) rootView;

      id = R.id.img_fengmian;
      CircleImageView imgFengmian = rootView.findViewById(id);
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

      id = R.id.tv_owner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchCircleMineBinding((RelativeLayout) rootView, box, imgFengmian, imgMore,
          tvIntro, tvOwner, tvPoint, tvTitle);
    }
    // getResourceName turns the int ID into its full resource name, so a missing tv_owner ends the
    // message with "id/tv_owner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
