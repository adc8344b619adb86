/*
 * Binds the views of the item_search_circle layout to typed fields: one CircleImageView from the
 * hdodenhof circleimageview library and five TextViews under a RelativeLayout root. inflate builds
 * the tree and passes the root to bind. bind finds the six children in a fixed order and throws a
 * NullPointerException naming the first missing ID. An instance exists only when all six were
 * found.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSearchCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as CircleImageView, so the view under img_fengmian must be that class. A plain
   * ImageView would throw ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView imgFengmian;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOwner;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchCircleBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgFengmian, @NonNull TextView tvDay, @NonNull TextView tvIntro,
      @NonNull TextView tvMoney, @NonNull TextView tvOwner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFengmian = imgFengmian;
    this.tvDay = tvDay;
    this.tvIntro = tvIntro;
    this.tvMoney = tvMoney;
    this.tvOwner = tvOwner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent. The root's own layout params from XML are not kept, and
    // the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes LayoutParams because attachToRoot is false. This keeps the
    // returned view the item root that bind expects.
    View root = inflater.inflate(R.layout.item_search_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCircleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. The ID stored in id just before the
    // failing search is what the throw below reports.
    missingId: {
      id = R.id.img_fengmian;
      CircleImageView imgFengmian = rootView.findViewById(id);
      if (imgFengmian == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_owner;
      TextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Cast after all six lookups pass, so a missing child is reported before a wrong root type
      // would be detected.
      return new ItemSearchCircleBinding((RelativeLayout) rootView, imgFengmian, tvDay, tvIntro,
          tvMoney, tvOwner, tvTitle);
    }
    // Only reached via break. The stored ID is turned into its resource name, such as one ending
    // in ":id/tv_money", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
