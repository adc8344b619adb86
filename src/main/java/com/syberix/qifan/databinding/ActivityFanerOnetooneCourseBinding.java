/*
 * Binds the forty-one child views of the activity_faner_onetoone_course layout to final fields.
 * They include seven box_state containers, five holder views, a CircleImageView, a
 * SmartRefreshLayout and a NestedScrollView. Both inflate overloads inflate the layout and
 * delegate to bind, which resolves every ID in a fixed order, then builds the binding or throws on
 * the first missing ID. getRoot returns the RelativeLayout root that bind was given.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Only bind and the inflate overloads construct this class; binding fails as a whole if any one of
 * the forty-one IDs is absent, so a layout lacking any of these views cannot be bound with it.
 */
public final class ActivityFanerOnetooneCourseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxState0;

  @NonNull
  public final RelativeLayout boxState1;

  /**
   * Field names drop every underscore, so boxState11 comes from box_state1_1 and boxState13 from
   * box_state1_3, not from IDs spelled box_state11 or box_state13.
   */
  @NonNull
  public final RelativeLayout boxState11;

  @NonNull
  public final RelativeLayout boxState13;

  @NonNull
  public final RelativeLayout boxState2;

  @NonNull
  public final RelativeLayout boxState3;

  @NonNull
  public final RelativeLayout boxState4;

  @NonNull
  public final RelativeLayout boxhead;

  /**
   * The holder fields and jin are typed as plain View, so their lookups accept a view of any
   * class, and callers get only View methods unless they cast.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final View holder111;

  @NonNull
  public final View holder13;

  @NonNull
  public final View holder3;

  @NonNull
  public final View holder33;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgDaojishi;

  @NonNull
  public final ImageView imgDaojishi13;

  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgKu;

  @NonNull
  public final View jin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBoxState111;

  @NonNull
  public final TextView tvBoxState112;

  @NonNull
  public final TextView tvBoxState133;

  /**
   * tvBoxState1333 maps to tv_box_state1_333 and tvBoxState133 to tv_box_state1_33, so the field
   * name alone does not show where the ID's underscores fall.
   */
  @NonNull
  public final TextView tvBoxState1333;

  @NonNull
  public final TextView tvBoxState311;

  @NonNull
  public final TextView tvBoxState312;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvKaike;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvStarttimeTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutor;

  @NonNull
  public final TextView tvTutorTag;

  @NonNull
  public final TextView tvXuzhiTag;

  @NonNull
  public final TextView tvYiyuyue;

  /**
   * Bound as a LinearLayout; changing the web element to another ViewGroup type means changing
   * this field, the constructor parameter and the lookup together.
   */
  @NonNull
  public final LinearLayout web;

  @NonNull
  public final TextView yiyuyue;

  /**
   * Takes the views in the same order that bind looks them up. Many neighbouring parameters share
   * a type, so a swapped argument in the call from bind would still compile and bind the wrong
   * view.
   */
  private ActivityFanerOnetooneCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout boxState0,
      @NonNull RelativeLayout boxState1, @NonNull RelativeLayout boxState11,
      @NonNull RelativeLayout boxState13, @NonNull RelativeLayout boxState2,
      @NonNull RelativeLayout boxState3, @NonNull RelativeLayout boxState4,
      @NonNull RelativeLayout boxhead, @NonNull View holder, @NonNull View holder111,
      @NonNull View holder13, @NonNull View holder3, @NonNull View holder33,
      @NonNull ImageView imgBackground, @NonNull ImageView imgDaojishi,
      @NonNull ImageView imgDaojishi13, @NonNull CircleImageView imgHead, @NonNull ImageView imgKu,
      @NonNull View jin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBoxState111,
      @NonNull TextView tvBoxState112, @NonNull TextView tvBoxState133,
      @NonNull TextView tvBoxState1333, @NonNull TextView tvBoxState311,
      @NonNull TextView tvBoxState312, @NonNull TextView tvIntro, @NonNull TextView tvKaike,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceTag, @NonNull TextView tvStarttime,
      @NonNull TextView tvStarttimeTag, @NonNull TextView tvTitle, @NonNull TextView tvTutor,
      @NonNull TextView tvTutorTag, @NonNull TextView tvXuzhiTag, @NonNull TextView tvYiyuyue,
      @NonNull LinearLayout web, @NonNull TextView yiyuyue) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxState0 = boxState0;
    this.boxState1 = boxState1;
    this.boxState11 = boxState11;
    this.boxState13 = boxState13;
    this.boxState2 = boxState2;
    this.boxState3 = boxState3;
    this.boxState4 = boxState4;
    this.boxhead = boxhead;
    this.holder = holder;
    this.holder111 = holder111;
    this.holder13 = holder13;
    this.holder3 = holder3;
    this.holder33 = holder33;
    this.imgBackground = imgBackground;
    this.imgDaojishi = imgDaojishi;
    this.imgDaojishi13 = imgDaojishi13;
    this.imgHead = imgHead;
    this.imgKu = imgKu;
    this.jin = jin;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvBoxState111 = tvBoxState111;
    this.tvBoxState112 = tvBoxState112;
    this.tvBoxState133 = tvBoxState133;
    this.tvBoxState1333 = tvBoxState1333;
    this.tvBoxState311 = tvBoxState311;
    this.tvBoxState312 = tvBoxState312;
    this.tvIntro = tvIntro;
    this.tvKaike = tvKaike;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvStarttime = tvStarttime;
    this.tvStarttimeTag = tvStarttimeTag;
    this.tvTitle = tvTitle;
    this.tvTutor = tvTutor;
    this.tvTutorTag = tvTutorTag;
    this.tvXuzhiTag = tvXuzhiTag;
    this.tvYiyuyue = tvYiyuyue;
    this.web = web;
    this.yiyuyue = yiyuyue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFanerOnetooneCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanerOnetooneCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root,
    // which bind requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_faner_onetoone_course, parent, false);
    // A true flag with a null parent throws NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanerOnetooneCourseBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error after the block reports exactly the view that
    // failed.
    int id;
    // Lookups run in order, and the first null result breaks out; for example, a layout without
    // holder1_3 stops at the twelfth lookup, leaving id as R.id.holder1_3 and skipping the
    // remaining twenty-nine.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box_state0;
      RelativeLayout boxState0 = rootView.findViewById(id);
      if (boxState0 == null) {
        break missingId;
      }

      id = R.id.box_state1;
      RelativeLayout boxState1 = rootView.findViewById(id);
      if (boxState1 == null) {
        break missingId;
      }

      id = R.id.box_state1_1;
      RelativeLayout boxState11 = rootView.findViewById(id);
      if (boxState11 == null) {
        break missingId;
      }

      id = R.id.box_state1_3;
      RelativeLayout boxState13 = rootView.findViewById(id);
      if (boxState13 == null) {
        break missingId;
      }

      id = R.id.box_state2;
      RelativeLayout boxState2 = rootView.findViewById(id);
      if (boxState2 == null) {
        break missingId;
      }

      id = R.id.box_state3;
      RelativeLayout boxState3 = rootView.findViewById(id);
      if (boxState3 == null) {
        break missingId;
      }

      id = R.id.box_state4;
      RelativeLayout boxState4 = rootView.findViewById(id);
      if (boxState4 == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.holder;
      View holder = rootView.findViewById(id);
      if (holder == null) {
        break missingId;
      }

      id = R.id.holder111;
      View holder111 = rootView.findViewById(id);
      if (holder111 == null) {
        break missingId;
      }

      // holder1_3 and holder3_3 fill holder13 and holder33, while holder111 keeps the ID's own
      // spelling.
      id = R.id.holder1_3;
      View holder13 = rootView.findViewById(id);
      if (holder13 == null) {
        break missingId;
      }

      id = R.id.holder3;
      View holder3 = rootView.findViewById(id);
      if (holder3 == null) {
        break missingId;
      }

      id = R.id.holder3_3;
      View holder33 = rootView.findViewById(id);
      if (holder33 == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = rootView.findViewById(id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_daojishi;
      ImageView imgDaojishi = rootView.findViewById(id);
      if (imgDaojishi == null) {
        break missingId;
      }

      // img_daojishi1_3 follows the same pattern and binds to imgDaojishi13.
      id = R.id.img_daojishi1_3;
      ImageView imgDaojishi13 = rootView.findViewById(id);
      if (imgDaojishi13 == null) {
        break missingId;
      }

      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // CircleImageView throws ClassCastException before the null check.
      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_ku;
      ImageView imgKu = rootView.findViewById(id);
      if (imgKu == null) {
        break missingId;
      }

      id = R.id.jin;
      View jin = rootView.findViewById(id);
      if (jin == null) {
        break missingId;
      }

      // These two IDs are written in camel case, unlike the rest, so the layout must declare them
      // with that exact spelling.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The six tv_box_state lookups carry a second numeric suffix, so tv_box_state1_1_1 binds to
      // tvBoxState111 and tv_box_state3_1_2 to tvBoxState312.
      id = R.id.tv_box_state1_1_1;
      TextView tvBoxState111 = rootView.findViewById(id);
      if (tvBoxState111 == null) {
        break missingId;
      }

      id = R.id.tv_box_state1_1_2;
      TextView tvBoxState112 = rootView.findViewById(id);
      if (tvBoxState112 == null) {
        break missingId;
      }

      id = R.id.tv_box_state1_33;
      TextView tvBoxState133 = rootView.findViewById(id);
      if (tvBoxState133 == null) {
        break missingId;
      }

      id = R.id.tv_box_state1_333;
      TextView tvBoxState1333 = rootView.findViewById(id);
      if (tvBoxState1333 == null) {
        break missingId;
      }

      id = R.id.tv_box_state3_1_1;
      TextView tvBoxState311 = rootView.findViewById(id);
      if (tvBoxState311 == null) {
        break missingId;
      }

      id = R.id.tv_box_state3_1_2;
      TextView tvBoxState312 = rootView.findViewById(id);
      if (tvBoxState312 == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_kaike;
      TextView tvKaike = rootView.findViewById(id);
      if (tvKaike == null) {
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

      id = R.id.tv_starttime;
      TextView tvStarttime = rootView.findViewById(id);
      if (tvStarttime == null) {
        break missingId;
      }

      id = R.id.tv_starttime_tag;
      TextView tvStarttimeTag = rootView.findViewById(id);
      if (tvStarttimeTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutor;
      TextView tvTutor = rootView.findViewById(id);
      if (tvTutor == null) {
        break missingId;
      }

      id = R.id.tv_tutor_tag;
      TextView tvTutorTag = rootView.findViewById(id);
      if (tvTutorTag == null) {
        break missingId;
      }

      id = R.id.tv_xuzhi_tag;
      TextView tvXuzhiTag = rootView.findViewById(id);
      if (tvXuzhiTag == null) {
        break missingId;
      }

      // tv_yiyuyue and yiyuyue are separate IDs bound to separate TextViews, and the tv_ prefix is
      // the only difference between them.
      id = R.id.tv_yiyuyue;
      TextView tvYiyuyue = rootView.findViewById(id);
      if (tvYiyuyue == null) {
        break missingId;
      }

      id = R.id.web;
      LinearLayout web = rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      id = R.id.yiyuyue;
      TextView yiyuyue = rootView.findViewById(id);
      if (yiyuyue == null) {
        break missingId;
      }

      // Reached only after all forty-one lookups returned views; the cast requires the layout root
      // to be a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityFanerOnetooneCourseBinding((RelativeLayout) rootView, backUp, boxState0,
          boxState1, boxState11, boxState13, boxState2, boxState3, boxState4, boxhead, holder,
          holder111, holder13, holder3, holder33, imgBackground, imgDaojishi, imgDaojishi13, imgHead,
          imgKu, jin, refreshLayout, scrollView, tvBoxState111, tvBoxState112, tvBoxState133,
          tvBoxState1333, tvBoxState311, tvBoxState312, tvIntro, tvKaike, tvPrice, tvPriceTag,
          tvStarttime, tvStarttimeTag, tvTitle, tvTutor, tvTutorTag, tvXuzhiTag, tvYiyuyue, web,
          yiyuyue);
    }
    // Runs only after a break, so id holds the first missing ID in lookup order, not every ID that
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource in package:id/entry form, e.g.
    // com.syberix.qifan:id/back_up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
