/*
 * Gives typed access to the views of the item_faner_videotutor_master layout, so callers read them
 * as fields instead of searching by ID. The inflate overloads build the view tree from the layout
 * and hand its root to bind. bind finds each child by ID and creates the instance through the
 * private constructor. Because bind is public, it can also be called on a tree that was inflated
 * elsewhere.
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

public final class ItemFanerVideotutorMasterBinding implements ViewBinding {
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
  public final TextView tvJieshao;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Private, so instances only come from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemFanerVideotutorMasterBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout box, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout box2Jishu, @NonNull CardView card, @NonNull RelativeLayout inbox1,
      @NonNull ImageView ivClinicAvatar, @NonNull TextView tvJieshao, @NonNull TextView tvJishu,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle, @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.box = box;
    this.box1 = box1;
    this.box2Jishu = box2Jishu;
    this.card = card;
    this.inbox1 = inbox1;
    this.ivClinicAvatar = ivClinicAvatar;
    this.tvJieshao = tvJieshao;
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
  public static ItemFanerVideotutorMasterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFanerVideotutorMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, then adds the view with addView below. The
    // parent is still used to build layout params for the root. When attachToParent is true,
    // parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_faner_videotutor_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFanerVideotutorMasterBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the ID whose lookup returned null. For example, if tv_price is absent, id
    // equals R.id.tv_price and the message ends with its resource name, in the package:id/tv_price
    // form.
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

      id = R.id.tv_jieshao;
      TextView tvJieshao = rootView.findViewById(id);
      if (tvJieshao == null) {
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

      // No lookup is needed here, because viewfather is the root itself cast to RelativeLayout,
      // the same object the constructor also receives as rootView. A root of any other type fails
      // with ClassCastException rather than the missing-view error.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemFanerVideotutorMasterBinding((RelativeLayout) rootView, box, box1, box2Jishu,
          card, inbox1, ivClinicAvatar, tvJieshao, tvJishu, tvPrice, tvTitle, viewfather);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
