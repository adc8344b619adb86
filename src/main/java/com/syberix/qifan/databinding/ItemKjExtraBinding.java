/*
 * Binds R.layout.item_kj_extra: a RelativeLayout root holding an ImageView, three TextViews and a
 * plain View, all required. Callers inflate the tree or pass an existing one, and either way bind
 * looks up the five children in declared order. bind returns the binding only when all five are
 * found, and otherwise throws a NullPointerException naming the first missing id.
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

public final class ItemKjExtraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView tvPay;

  /**
   * Typed as View, so the lookup accepts any widget kind with id view_bottom.
   */
  @NonNull
  public final View viewBottom;

  private ItemKjExtraBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull TextView itemTime, @NonNull TextView itemTitle, @NonNull TextView tvPay,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.tvPay = tvPay;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKjExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no parent to shape the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKjExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching needs both attachToParent
    // true and a non-null parent.
    View root = inflater.inflate(R.layout.item_kj_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKjExtraBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is reassigned before every lookup, and this is what lets the code after the block
      // report the child that broke out.
      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = rootView.findViewById(id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all five children are found. A root of
      // another type throws ClassCastException.
      return new ItemKjExtraBinding((RelativeLayout) rootView, imgBack, itemTime, itemTitle, tvPay,
          viewBottom);
    }
    // If item_title is missing, id is R.id.item_title, and the message ends in id/item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
