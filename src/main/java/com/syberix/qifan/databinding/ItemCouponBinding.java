/*
 * Provides typed, non-null references to twelve views of the item_coupon layout under a
 * RelativeLayout root: a CheckBox, two CircleImageViews, a RelativeLayout, an ImageView and seven
 * TextViews. Callers create it through inflate, which inflates item_coupon and hands the root to
 * bind, or they call bind directly on a root they already have. bind checks each id in a fixed
 * sequence and throws on the first missing one, so a returned object never has a null field.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCouponBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkBoxSelect;

  @NonNull
  public final CircleImageView imgCircleHolder1;

  @NonNull
  public final CircleImageView imgCircleHolder2;

  /**
   * Typed as RelativeLayout. bind assigns the findViewById result to this type, so a view of
   * another class with this id throws ClassCastException during binding.
   */
  @NonNull
  public final RelativeLayout imgFengmian111;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvHolder1;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseDiscount;

  /**
   * Private. bind is its only caller and passes views it has already checked for null.
   */
  private ItemCouponBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkBoxSelect, @NonNull CircleImageView imgCircleHolder1,
      @NonNull CircleImageView imgCircleHolder2, @NonNull RelativeLayout imgFengmian111,
      @NonNull ImageView imgStatus, @NonNull TextView tvDes, @NonNull TextView tvHolder1,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvUseDiscount) {
    this.rootView = rootView;
    this.checkBoxSelect = checkBoxSelect;
    this.imgCircleHolder1 = imgCircleHolder1;
    this.imgCircleHolder2 = imgCircleHolder2;
    this.imgFengmian111 = imgFengmian111;
    this.imgStatus = imgStatus;
    this.tvDes = tvDes;
    this.tvHolder1 = tvHolder1;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUseDiscount = tvUseDiscount;
  }

  /**
   * Returns the same RelativeLayout that bind received, with a narrower type than ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and its root-level layout attributes
    // get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the item root. When
    // attachToParent is true the root is added below, and a null parent there throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCouponBinding bind(@NonNull View rootView) {
    // Records the id of the lookup in progress, so the failure path after the block can name it.
    int id;
    // Twelve lookups run from check_box_select to tv_use_discount. The first null result breaks
    // out, so later ids are never looked up and only that one is reported.
    missingId: {
      id = R.id.check_box_select;
      CheckBox checkBoxSelect = rootView.findViewById(id);
      if (checkBoxSelect == null) {
        break missingId;
      }

      id = R.id.img_circle_holder1;
      CircleImageView imgCircleHolder1 = rootView.findViewById(id);
      if (imgCircleHolder1 == null) {
        break missingId;
      }

      id = R.id.img_circle_holder2;
      CircleImageView imgCircleHolder2 = rootView.findViewById(id);
      if (imgCircleHolder2 == null) {
        break missingId;
      }

      id = R.id.img_fengmian111;
      RelativeLayout imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.img_status;
      ImageView imgStatus = rootView.findViewById(id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = rootView.findViewById(id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_holder1;
      TextView tvHolder1 = rootView.findViewById(id);
      if (tvHolder1 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_tag;
      TextView tvPriceTag = rootView.findViewById(id);
      if (tvPriceTag == null) {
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

      id = R.id.tv_use_discount;
      TextView tvUseDiscount = rootView.findViewById(id);
      if (tvUseDiscount == null) {
        break missingId;
      }

      // All twelve views exist at this point. The root cast happens only now, so a root that is
      // not a RelativeLayout fails here with ClassCastException.
      return new ItemCouponBinding((RelativeLayout) rootView, checkBoxSelect, imgCircleHolder1,
          imgCircleHolder2, imgFengmian111, imgStatus, tvDes, tvHolder1, tvPrice, tvPriceTag, tvTime,
          tvTitle, tvUseDiscount);
    }
    // Reached only by a break; the numeric id becomes a resource name, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
