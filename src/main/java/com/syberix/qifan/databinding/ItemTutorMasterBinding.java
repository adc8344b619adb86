/*
 * Holds the views of the item_tutor_master layout as typed fields: a card with an image, and
 * title, class, price and jishu texts inside several container layouts. inflate creates the layout
 * and hands its root to bind. bind looks up ten children by id in a fixed order, stops at the
 * first one that is absent, and otherwise passes the root and every view it found to the private
 * constructor. The root is kept twice, as rootView for getRoot and as the public viewfather field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ItemTutorMasterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2Jishu;

  @NonNull
  public final CardView card;

  @NonNull
  public final RelativeLayout inbox1;

  @NonNull
  public final ImageView ivClinicAvatar;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  /**
   * No lookup fills this field: bind sets it to the root itself, so viewfather and getRoot()
   * return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so no field is ever
   * null.
   */
  private ItemTutorMasterBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout box,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout box2Jishu, @NonNull CardView card,
      @NonNull RelativeLayout inbox1, @NonNull ImageView ivClinicAvatar, @NonNull TextView tvClass,
      @NonNull TextView tvJishu, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
      @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.box = box;
    this.box1 = box1;
    this.box2Jishu = box2Jishu;
    this.card = card;
    this.inbox1 = inbox1;
    this.ivClinicAvatar = ivClinicAvatar;
    this.tvClass = tvClass;
    this.tvJishu = tvJishu;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTutorMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params, and it is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTutorMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the explicit addView below does the
    // attaching, so the parent still provides layout params in both cases.
    View root = inflater.inflate(R.layout.item_tutor_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTutorMasterBinding bind(@NonNull View rootView) {
    // Resolve each required child view; on the first missing one, break out with its id.
    int id;
    // Lookups run from box through tv_title. If both box1 and tv_price were missing, only box1
    // would be named, because the block is left at the first null.
    missingId: {
      id = R.id.box;
      ConstraintLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2_jishu;
      RelativeLayout box2Jishu = rootView.findViewById(id);
      if (box2Jishu == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.inbox1;
      RelativeLayout inbox1 = rootView.findViewById(id);
      if (inbox1 == null) {
        break missingId;
      }

      id = R.id.iv_clinic_avatar;
      ImageView ivClinicAvatar = rootView.findViewById(id);
      if (ivClinicAvatar == null) {
        break missingId;
      }

      id = R.id.tv_class;
      TextView tvClass = rootView.findViewById(id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_jishu;
      TextView tvJishu = rootView.findViewById(id);
      if (tvJishu == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Because viewfather is the cast root rather than a searched child, the layout needs no
      // child with that id. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemTutorMasterBinding((RelativeLayout) rootView, box, box1, box2Jishu, card,
          inbox1, ivClinicAvatar, tvClass, tvJishu, tvPrice, tvTitle, viewfather);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
