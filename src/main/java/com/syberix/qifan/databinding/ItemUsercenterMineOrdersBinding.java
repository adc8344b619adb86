/*
 * Gives typed access to the views of the item_usercenter_mine_orders layout: a card, three row
 * layouts, and texts for title, time, two prices, pay status and the pay and cancel actions.
 * inflate creates the layout and forwards its root to bind. bind resolves eleven children by id
 * and constructs the binding only when all of them exist; otherwise it throws, naming the first
 * missing id. All fields are public and final, fixed once bind returns.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemUsercenterMineOrdersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the img prefix, this field is typed CardView, so the view under img_fengmian111 must
   * be a CardView or one of its subclasses.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final RelativeLayout reLine2;

  @NonNull
  public final RelativeLayout reLine3;

  @NonNull
  public final RelativeLayout reLine4;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvPayOrder;

  @NonNull
  public final TextView tvPayStatus;

  /**
   * tvPrice and tvRealPrice come from the separate ids tv_price and tv_real_price, so a layout
   * must define both.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind reaches this constructor, after every lookup returned non-null, so every field it
   * stores is non-null.
   */
  private ItemUsercenterMineOrdersBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView imgFengmian111, @NonNull RelativeLayout reLine2,
      @NonNull RelativeLayout reLine3, @NonNull RelativeLayout reLine4,
      @NonNull TextView tvCancelOrder, @NonNull TextView tvPayOrder, @NonNull TextView tvPayStatus,
      @NonNull TextView tvPrice, @NonNull TextView tvRealPrice, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgFengmian111 = imgFengmian111;
    this.reLine2 = reLine2;
    this.reLine3 = reLine3;
    this.reLine4 = reLine4;
    this.tvCancelOrder = tvCancelOrder;
    this.tvPayOrder = tvPayOrder;
    this.tvPayStatus = tvPayStatus;
    this.tvPrice = tvPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsercenterMineOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsercenterMineOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_usercenter_mine_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsercenterMineOrdersBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // Children are checked in declaration order, from img_fengmian111 to tv_title. A missing
    // tv_time therefore fails only after the ten earlier lookups succeeded.
    missingId: {
      id = R.id.img_fengmian111;
      CardView imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.re_line2;
      RelativeLayout reLine2 = rootView.findViewById(id);
      if (reLine2 == null) {
        break missingId;
      }

      id = R.id.re_line3;
      RelativeLayout reLine3 = rootView.findViewById(id);
      if (reLine3 == null) {
        break missingId;
      }

      id = R.id.re_line4;
      RelativeLayout reLine4 = rootView.findViewById(id);
      if (reLine4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      TextView tvPayOrder = rootView.findViewById(id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_pay_status;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      // findViewById searches only below rootView, so tv_price matches this layout's view even if
      // other layouts reuse that id.
      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast requires the inflated root to be a RelativeLayout; a different root type fails
      // here with ClassCastException.
      return new ItemUsercenterMineOrdersBinding((RelativeLayout) rootView, imgFengmian111, reLine2,
          reLine3, reLine4, tvCancelOrder, tvPayOrder, tvPayStatus, tvPrice, tvRealPrice, tvTime,
          tvTitle);
    }
    // id holds the last id tried, which is the one whose lookup returned null, so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
