/*
 * Binds the views of the item_newest_video layout to typed fields. inflate builds the tree and
 * hands its root to bind, which runs ten child lookups in a fixed order and throws on the first
 * miss. The root is exposed twice, through getRoot and as the viewfather field, both as the same
 * RelativeLayout. Instances exist only after every lookup has succeeded, so no public field is
 * null.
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

public final class ItemNewestVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * box is found as a ConstraintLayout. findViewById is generic, so a view of another class under
   * that ID throws ClassCastException at the assignment rather than counting as missing.
   */
  @NonNull
  public final ConstraintLayout box;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2Jishu;

  @NonNull
  public final RelativeLayout boxRecyVideoTitle;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivClinicAvatar;

  @NonNull
  public final TextView recyVideoDuan;

  @NonNull
  public final TextView recyVideoTitle;

  @NonNull
  public final TextView tvJishu;

  @NonNull
  public final TextView tvTimeFree;

  /**
   * Not looked up by ID: bind fills this with the root view cast to RelativeLayout, so it is the
   * same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout viewfather;

  private ItemNewestVideoBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout box,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout box2Jishu,
      @NonNull RelativeLayout boxRecyVideoTitle, @NonNull CardView card,
      @NonNull ImageView ivClinicAvatar, @NonNull TextView recyVideoDuan,
      @NonNull TextView recyVideoTitle, @NonNull TextView tvJishu, @NonNull TextView tvTimeFree,
      @NonNull RelativeLayout viewfather) {
    this.rootView = rootView;
    this.box = box;
    this.box1 = box1;
    this.box2Jishu = box2Jishu;
    this.boxRecyVideoTitle = boxRecyVideoTitle;
    this.card = card;
    this.ivClinicAvatar = ivClinicAvatar;
    this.recyVideoDuan = recyVideoDuan;
    this.recyVideoTitle = recyVideoTitle;
    this.tvJishu = tvJishu;
    this.tvTimeFree = tvTimeFree;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with no parent and attachToParent false. The
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater returns the layout root. With true it would
    // return the parent, and bind would then search the parent's tree.
    View root = inflater.inflate(R.layout.item_newest_video, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewestVideoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each findViewById, so when a break exits this labeled block the
    // value left in id is the ID that failed. For example, a layout lacking tv_jishu reports that
    // ID even though box through recy_video_title were found.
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

      id = R.id.box_recy_video_title;
      RelativeLayout boxRecyVideoTitle = rootView.findViewById(id);
      if (boxRecyVideoTitle == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_clinic_avatar;
      ImageView ivClinicAvatar = rootView.findViewById(id);
      if (ivClinicAvatar == null) {
        break missingId;
      }

      id = R.id.recy_video_duan;
      TextView recyVideoDuan = rootView.findViewById(id);
      if (recyVideoDuan == null) {
        break missingId;
      }

      id = R.id.recy_video_title;
      TextView recyVideoTitle = rootView.findViewById(id);
      if (recyVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_jishu;
      TextView tvJishu = rootView.findViewById(id);
      if (tvJishu == null) {
        break missingId;
      }

      id = R.id.tv_time_free;
      TextView tvTimeFree = rootView.findViewById(id);
      if (tvTimeFree == null) {
        break missingId;
      }

      // Cast only after all ten lookups pass. A root that is not a RelativeLayout throws
      // ClassCastException here instead of reaching the missing-ID path.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemNewestVideoBinding((RelativeLayout) rootView, box, box1, box2Jishu,
          boxRecyVideoTitle, card, ivClinicAvatar, recyVideoDuan, recyVideoTitle, tvJishu,
          tvTimeFree, viewfather);
    }
    // Only reached through a break. getResourceName maps the stored ID back to its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
