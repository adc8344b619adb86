/*
 * Wraps the item_live_my layout, a RelativeLayout root with a Button, a clickable TextView, a
 * CardView, two images, a nested RelativeLayout and two text views, in typed fields. Both inflate
 * overloads end in bind. bind looks up the eight children in a fixed order and throws a
 * NullPointerException naming the first ID that returns null. Field types follow the view classes
 * the bind method casts to, so callers must use the declared types below.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemLiveMyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btCancel;

  /**
   * This field is typed TextView, not Button. Only TextView methods are available through it, and
   * bind casts the bt_enter view to TextView.
   */
  @NonNull
  public final TextView btEnter;

  /**
   * This field is typed CardView. bind therefore requires the img_fengmian111 view to be a
   * CardView or a subclass, otherwise the lookup throws ClassCastException.
   */
  @NonNull
  public final CardView imgFengmian111;

  @NonNull
  public final ImageView imgHolder;

  @NonNull
  public final ImageView imgTag;

  /**
   * This is a nested RelativeLayout inside the root, distinct from rootView, found by the re_enter
   * ID.
   */
  @NonNull
  public final RelativeLayout reEnter;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemLiveMyBinding(@NonNull RelativeLayout rootView, @NonNull Button btCancel,
      @NonNull TextView btEnter, @NonNull CardView imgFengmian111, @NonNull ImageView imgHolder,
      @NonNull ImageView imgTag, @NonNull RelativeLayout reEnter, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btEnter = btEnter;
    this.imgFengmian111 = imgFengmian111;
    this.imgHolder = imgHolder;
    this.imgTag = imgTag;
    this.reEnter = reEnter;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params. A true attachToParent adds
    // the root explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_live_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups, so a break always reports the view that
    // was just searched for.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = rootView.findViewById(id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_enter;
      TextView btEnter = rootView.findViewById(id);
      if (btEnter == null) {
        break missingId;
      }

      id = R.id.img_fengmian111;
      CardView imgFengmian111 = rootView.findViewById(id);
      if (imgFengmian111 == null) {
        break missingId;
      }

      id = R.id.img_holder;
      ImageView imgHolder = rootView.findViewById(id);
      if (imgHolder == null) {
        break missingId;
      }

      id = R.id.img_tag;
      ImageView imgTag = rootView.findViewById(id);
      if (imgTag == null) {
        break missingId;
      }

      id = R.id.re_enter;
      RelativeLayout reEnter = rootView.findViewById(id);
      if (reEnter == null) {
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

      // All eight children have been found by this point. The remaining failure is a
      // ClassCastException if the root is not a RelativeLayout.
      return new ItemLiveMyBinding((RelativeLayout) rootView, btCancel, btEnter, imgFengmian111,
          imgHolder, imgTag, reEnter, tvTime, tvTitle);
    }
    // For example, if only tv_title is absent, seven lookups succeed and the message names
    // tv_title in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
