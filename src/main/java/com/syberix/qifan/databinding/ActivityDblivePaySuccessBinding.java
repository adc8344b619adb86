/*
 * Binds the seven views of the activity_dblive_pay_success layout to final fields. The inflate
 * methods build the tree and pass its root to bind, and bind can also be called directly on an
 * existing tree. bind finds each view by ID in a fixed order, then either builds the instance or
 * throws NullPointerException naming the first ID it could not find.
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
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityDblivePaySuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final ImageView imgQrcpde;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTag1;

  /**
   * Held only as View, so callers cast it themselves for any subtype-specific use.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityDblivePaySuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull FunButton funbtEnter, @NonNull ImageView imgHolder, @NonNull ImageView imgQrcpde,
      @NonNull TextView tvHint, @NonNull TextView tvTag, @NonNull TextView tvTag1,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.funbtEnter = funbtEnter;
    this.imgHolder = imgHolder;
    this.imgQrcpde = imgQrcpde;
    this.tvHint = tvHint;
    this.tvTag = tvTag;
    this.tvTag1 = tvTag1;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDblivePaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDblivePaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot stays false so that the layout root is
    // what reaches bind.
    View root = inflater.inflate(R.layout.activity_dblive_pay_success, parent, false);
    // A null parent with attachToParent true fails at addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDblivePaySuccessBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Set before each lookup so that, after a break, it names the ID that was not found.
      id = R.id.funbt_enter;
      // The result is cast to FunButton at this assignment, so a view of another type under
      // funbt_enter throws ClassCastException.
      FunButton funbtEnter = rootView.findViewById(R.id.funbt_enter);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.img_holder;
      ImageView imgHolder = rootView.findViewById(R.id.img_holder);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.img_qrcpde;
      ImageView imgQrcpde = rootView.findViewById(R.id.img_qrcpde);
      if (imgQrcpde == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = rootView.findViewById(R.id.tv_tag);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(R.id.tv_tag1);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      View xcommonHeadLayout = rootView.findViewById(R.id.xcommon_head_layout);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all seven views have been found.
      return new ActivityDblivePaySuccessBinding((RelativeLayout) rootView, funbtEnter, imgHolder,
          imgQrcpde, tvHint, tvTag, tvTag1, xcommonHeadLayout);
    }
    // Turns the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
