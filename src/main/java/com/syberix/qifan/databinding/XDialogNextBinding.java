/*
 * Binds the x_dialog_next layout: a RelativeLayout root holding one image, one LinearLayout and
 * fifteen text views. Five ids appear both plain and with a _tag suffix. Inflate creates the tree
 * and calls bind, which resolves seventeen ids in a fixed order and returns a binding only when
 * every one is found. The lookups stop at the first miss, so a layout lacking several views
 * reports only the earliest in this order, and adding that one may reveal the next.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class XDialogNextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final LinearLayout re1;

  @NonNull
  public final TextView tvJumu;

  @NonNull
  public final TextView tvJumuTag;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTag2;

  @NonNull
  public final TextView tvTag3;

  @NonNull
  public final TextView tvZhuanye;

  @NonNull
  public final TextView tvZhuanyeTag;

  @NonNull
  public final TextView tvZhunkaozheng;

  @NonNull
  public final TextView tvZhunkaozhengTag;

  /**
   * The parameters follow the field declarations and the lookup order in bind; fifteen of them
   * share the TextView type, so swapping two would still compile and bind the wrong views.
   */
  private XDialogNextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgNext,
      @NonNull LinearLayout re1, @NonNull TextView tvJumu, @NonNull TextView tvJumuTag,
      @NonNull TextView tvLeft, @NonNull TextView tvLevel, @NonNull TextView tvLevelTag,
      @NonNull TextView tvName, @NonNull TextView tvNameTag, @NonNull TextView tvRight,
      @NonNull TextView tvTag1, @NonNull TextView tvTag2, @NonNull TextView tvTag3,
      @NonNull TextView tvZhuanye, @NonNull TextView tvZhuanyeTag, @NonNull TextView tvZhunkaozheng,
      @NonNull TextView tvZhunkaozhengTag) {
    this.rootView = rootView;
    this.imgNext = imgNext;
    this.re1 = re1;
    this.tvJumu = tvJumu;
    this.tvJumuTag = tvJumuTag;
    this.tvLeft = tvLeft;
    this.tvLevel = tvLevel;
    this.tvLevelTag = tvLevelTag;
    this.tvName = tvName;
    this.tvNameTag = tvNameTag;
    this.tvRight = tvRight;
    this.tvTag1 = tvTag1;
    this.tvTag2 = tvTag2;
    this.tvTag3 = tvTag3;
    this.tvZhuanye = tvZhuanye;
    this.tvZhuanyeTag = tvZhuanyeTag;
    this.tvZhunkaozheng = tvZhunkaozheng;
    this.tvZhunkaozhengTag = tvZhunkaozhengTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XDialogNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XDialogNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; attaching is left to the addView
    // call below.
    View root = inflater.inflate(R.layout.x_dialog_next, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XDialogNextBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.re_1;
      LinearLayout re1 = rootView.findViewById(id);
      if (re1 == null) {
        break missingId;
      }

      // tv_jumu and tv_jumu_tag are separate ids, each checked on its own, so a layout with only
      // one of them fails at the other.
      id = R.id.tv_jumu;
      TextView tvJumu = rootView.findViewById(id);
      if (tvJumu == null) {
        break missingId;
      }

      id = R.id.tv_jumu_tag;
      TextView tvJumuTag = rootView.findViewById(id);
      if (tvJumuTag == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_tag;
      TextView tvLevelTag = rootView.findViewById(id);
      if (tvLevelTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tag1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_tag2;
      TextView tvTag2 = rootView.findViewById(id);
      if (tvTag2 == null) {
        break missingId;
      }

      id = R.id.tv_tag3;
      TextView tvTag3 = rootView.findViewById(id);
      if (tvTag3 == null) {
        break missingId;
      }

      id = R.id.tv_zhuanye;
      TextView tvZhuanye = rootView.findViewById(id);
      if (tvZhuanye == null) {
        break missingId;
      }

      id = R.id.tv_zhuanye_tag;
      TextView tvZhuanyeTag = rootView.findViewById(id);
      if (tvZhuanyeTag == null) {
        break missingId;
      }

      id = R.id.tv_zhunkaozheng;
      TextView tvZhunkaozheng = rootView.findViewById(id);
      if (tvZhunkaozheng == null) {
        break missingId;
      }

      id = R.id.tv_zhunkaozheng_tag;
      TextView tvZhunkaozhengTag = rootView.findViewById(id);
      if (tvZhunkaozhengTag == null) {
        break missingId;
      }

      // The arguments match the constructor's order exactly; the root cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new XDialogNextBinding((RelativeLayout) rootView, imgNext, re1, tvJumu, tvJumuTag,
          tvLeft, tvLevel, tvLevelTag, tvName, tvNameTag, tvRight, tvTag1, tvTag2, tvTag3, tvZhuanye,
          tvZhuanyeTag, tvZhunkaozheng, tvZhunkaozhengTag);
    }
    // E.g. if every view through tv_right exists but tv_tag1 does not, id was last set to
    // R.id.tv_tag1 before the break, so that name appears in the message even if tv_tag2 and
    // tv_tag3 are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
