/*
 * Holds typed references to the seventeen required views of the activity_create_circle layout:
 * four EditText fields, several TextViews and ImageViews, a LinearLayout and a CircleImageView.
 * inflate produces the tree and hands its root to bind. bind resolves each ID in turn and throws
 * on the first one that is absent, so only a complete set reaches the private constructor. Every
 * field is final and checked against null, so code holding an instance can use any of them without
 * its own null checks.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fields point into the one tree passed to bind; binding a different tree means creating a new
 * instance.
 */
public final class ActivityCreateCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final EditText etFullnumber;

  @NonNull
  public final EditText etIntro;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final TextView jk;

  @NonNull
  public final ImageView left1;

  @NonNull
  public final ImageView left2;

  @NonNull
  public final ImageView left3;

  @NonNull
  public final ImageView left4;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final CircleImageView takePhoto;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvtag;

  @NonNull
  public final TextView yinzi;

  /**
   * Parameters follow the order of the lookups in bind; many share a type, so swapping two
   * ImageView or TextView arguments would still compile but wire the wrong views.
   */
  private ActivityCreateCircleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull EditText etFullnumber, @NonNull EditText etIntro,
      @NonNull EditText etName, @NonNull EditText etPrice, @NonNull TextView jk,
      @NonNull ImageView left1, @NonNull ImageView left2, @NonNull ImageView left3,
      @NonNull ImageView left4, @NonNull LinearLayout ll, @NonNull CircleImageView takePhoto,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull TextView tvtag,
      @NonNull TextView yinzi) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.etFullnumber = etFullnumber;
    this.etIntro = etIntro;
    this.etName = etName;
    this.etPrice = etPrice;
    this.jk = jk;
    this.left1 = left1;
    this.left2 = left2;
    this.left3 = left3;
    this.left4 = left4;
    this.ll = ll;
    this.takePhoto = takePhoto;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.tvtag = tvtag;
    this.yinzi = yinzi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent to supply layout params and nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout's own RelativeLayout root rather than parent;
    // attaching happens just after, so bind always searches the newly inflated tree.
    View root = inflater.inflate(R.layout.activity_create_circle, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCircleBinding bind(@NonNull View rootView) {
    int id;
    // Every check below follows one pattern: write the ID to id, look it up, and break on null. A
    // break leaves id set to the missing view for the message after the block. For example, if
    // et_name were absent, back_up through et_intro would succeed, id would end as R.id.et_name,
    // and the later IDs would never be looked up.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = (ImageView) rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = (RelativeLayout) rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.et_fullnumber;
      EditText etFullnumber = (EditText) rootView.findViewById(id);
      if (etFullnumber == null) {
        break missingId;
      }

      id = R.id.et_intro;
      EditText etIntro = (EditText) rootView.findViewById(id);
      if (etIntro == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = (EditText) rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = (EditText) rootView.findViewById(id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.jk;
      TextView jk = (TextView) rootView.findViewById(id);
      if (jk == null) {
        break missingId;
      }

      id = R.id.left1;
      ImageView left1 = (ImageView) rootView.findViewById(id);
      if (left1 == null) {
        break missingId;
      }

      id = R.id.left2;
      ImageView left2 = (ImageView) rootView.findViewById(id);
      if (left2 == null) {
        break missingId;
      }

      id = R.id.left3;
      ImageView left3 = (ImageView) rootView.findViewById(id);
      if (left3 == null) {
        break missingId;
      }

      id = R.id.left4;
      ImageView left4 = (ImageView) rootView.findViewById(id);
      if (left4 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = (LinearLayout) rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.take_photo;
      // CircleImageView comes from the hdodenhof library; a take_photo view of another class would
      // fail this cast with ClassCastException.
      CircleImageView takePhoto = (CircleImageView) rootView.findViewById(id);
      if (takePhoto == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvtag;
      TextView tvtag = (TextView) rootView.findViewById(id);
      if (tvtag == null) {
        break missingId;
      }

      id = R.id.yinzi;
      TextView yinzi = (TextView) rootView.findViewById(id);
      if (yinzi == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityCreateCircleBinding((RelativeLayout) rootView, backUp, boxhead,
          etFullnumber, etIntro, etName, etPrice, jk, left1, left2, left3, left4, ll, takePhoto,
          tvSave, tvTitle, tvtag, yinzi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, such as package:id/et_name,
    // rather than the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
