/*
 * Collects the activity_music_situation layout's root and seventeen required child views into one
 * immutable object: containers, a CardView, four images and six TextViews. Callers create it with
 * an inflate overload or, for a tree they already have, with bind. bind resolves every view by id
 * in a fixed sequence; only when all seventeen are present does it call the private constructor,
 * so every public field is non-null afterwards. If any lookup returns null, bind stops there and
 * throws a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class ActivityMusicSituationBinding implements ViewBinding {
  /**
   * Private root, handed back by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  /**
   * box1, box3, boxhead, fatherbox and tvbox2 are all RelativeLayouts found inside the root. Each
   * is required by bind, even if a caller never uses it.
   */
  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box3;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * Typed as CardView, so the view with id card2 must be a CardView or a subclass for the field to
   * hold it.
   */
  @NonNull
  public final CardView card2;

  @NonNull
  public final RelativeLayout fatherbox;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView pic1;

  @NonNull
  public final ImageView pic2;

  @NonNull
  public final ImageView pic3;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvMusicJianjie;

  @NonNull
  public final TextView tvSing;

  @NonNull
  public final TextView tvSinged;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout tvbox2;

  /**
   * Takes the root plus seventeen views in the same order bind finds them; only bind calls it,
   * once every view is confirmed present.
   */
  private ActivityMusicSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout box1, @NonNull RelativeLayout box3,
      @NonNull RelativeLayout boxhead, @NonNull CardView card2, @NonNull RelativeLayout fatherbox,
      @NonNull ImageView imgCollect, @NonNull ImageView pic1, @NonNull ImageView pic2,
      @NonNull ImageView pic3, @NonNull TextView tvContent, @NonNull TextView tvIntro,
      @NonNull TextView tvMusicJianjie, @NonNull TextView tvSing, @NonNull TextView tvSinged,
      @NonNull TextView tvTitle, @NonNull RelativeLayout tvbox2) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box1 = box1;
    this.box3 = box3;
    this.boxhead = boxhead;
    this.card2 = card2;
    this.fatherbox = fatherbox;
    this.imgCollect = imgCollect;
    this.pic1 = pic1;
    this.pic2 = pic2;
    this.pic3 = pic3;
    this.tvContent = tvContent;
    this.tvIntro = tvIntro;
    this.tvMusicJianjie = tvMusicJianjie;
    this.tvSing = tvSing;
    this.tvSinged = tvSinged;
    this.tvTitle = tvTitle;
    this.tvbox2 = tvbox2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given parent-built layout params.
   */
  @NonNull
  public static ActivityMusicSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately. A true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_music_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicSituationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Seventeen lookups run in the order below, and each overwrites id first. If pic2 is the first
    // view not found, the nine lookups after it never run, id holds R.id.pic2, and that is the
    // name reported.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box3;
      RelativeLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.card2;
      CardView card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.fatherbox;
      RelativeLayout fatherbox = rootView.findViewById(id);
      if (fatherbox == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = rootView.findViewById(id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.pic1;
      ImageView pic1 = rootView.findViewById(id);
      if (pic1 == null) {
        break missingId;
      }

      id = R.id.pic2;
      ImageView pic2 = rootView.findViewById(id);
      if (pic2 == null) {
        break missingId;
      }

      id = R.id.pic3;
      ImageView pic3 = rootView.findViewById(id);
      if (pic3 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_music_jianjie;
      TextView tvMusicJianjie = rootView.findViewById(id);
      if (tvMusicJianjie == null) {
        break missingId;
      }

      id = R.id.tv_sing;
      TextView tvSing = rootView.findViewById(id);
      if (tvSing == null) {
        break missingId;
      }

      id = R.id.tv_singed;
      TextView tvSinged = rootView.findViewById(id);
      if (tvSinged == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvbox2;
      RelativeLayout tvbox2 = rootView.findViewById(id);
      if (tvbox2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return views. A root that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      return new ActivityMusicSituationBinding((RelativeLayout) rootView, backUp, box1, box3,
          boxhead, card2, fatherbox, imgCollect, pic1, pic2, pic3, tvContent, tvIntro,
          tvMusicJianjie, tvSing, tvSinged, tvTitle, tvbox2);
    }
    // Converts the last id assigned, which is the failing one, into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
