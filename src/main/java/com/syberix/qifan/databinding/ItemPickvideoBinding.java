/*
 * Binds the views of the item_pickvideo layout to typed fields. It has the same shape as the
 * newest-video item binding plus one extra text view, tvRecom. inflate builds the tree, and bind
 * resolves eleven child IDs in a fixed order, stopping at the first one absent. The root
 * RelativeLayout is also stored as viewfather, so getRoot and viewfather return one object. Every
 * public field is non-null once an instance exists.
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

public final class ItemPickvideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Looked up between tv_jishu and tv_time_free. When several views are absent, the one reported
   * is whichever comes first in that order.
   */
  @NonNull
  public final TextView tvRecom;

  @NonNull
  public final TextView tvTimeFree;

  /**
   * Holds the root itself rather than a found child, so changes made through viewfather apply to
   * getRoot as well.
   */
  @NonNull
  public final RelativeLayout viewfather;

  /**
   * Reachable only from bind, which passes the root twice: once as rootView and once as
   * viewfather.
   */
  private ItemPickvideoBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout box,
      @NonNull RelativeLayout box1, @NonNull RelativeLayout box2Jishu,
      @NonNull RelativeLayout boxRecyVideoTitle, @NonNull CardView card,
      @NonNull ImageView ivClinicAvatar, @NonNull TextView recyVideoDuan,
      @NonNull TextView recyVideoTitle, @NonNull TextView tvJishu, @NonNull TextView tvRecom,
      @NonNull TextView tvTimeFree, @NonNull RelativeLayout viewfather) {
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
    this.tvRecom = tvRecom;
    this.tvTimeFree = tvTimeFree;
    this.viewfather = viewfather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickvideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's XML layout params are ignored, so adapters normally use the
    // three-argument form with their RecyclerView or ListView as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root. Optional attachment
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pickvideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickvideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before the search, so a break carries the ID of the view just found
    // missing to the throw below. On success the block returns and the throw is never reached.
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

      // A view with this ID that is not a TextView throws ClassCastException at the assignment,
      // because the generic findViewById casts to the declared type.
      id = R.id.tv_recom;
      TextView tvRecom = rootView.findViewById(id);
      if (tvRecom == null) {
        break missingId;
      }

      id = R.id.tv_time_free;
      TextView tvTimeFree = rootView.findViewById(id);
      if (tvTimeFree == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root must be a RelativeLayout, or this
      // cast and the one in the constructor call fail.
      RelativeLayout viewfather = (RelativeLayout) rootView;

      return new ItemPickvideoBinding((RelativeLayout) rootView, box, box1, box2Jishu,
          boxRecyVideoTitle, card, ivClinicAvatar, recyVideoDuan, recyVideoTitle, tvJishu, tvRecom,
          tvTimeFree, viewfather);
    }
    // Converts the last ID stored in id into its resource name so the message identifies the
    // missing view, for example one ending in ":id/tv_recom".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
