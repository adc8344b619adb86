/*
 * Gives typed references to twenty-seven views of the activity_huifang layout, including a
 * FanerVideo, a SmartRefreshLayout, a NestedScrollView and a RecyclerView. The inflate methods
 * create the view tree and pass its root to bind, which finds each view by ID in the fixed order
 * of the checks below and hands them with the root to the private constructor. Every field is
 * final and set once, and an instance exists only if each lookup succeeded; otherwise bind throws
 * a NullPointerException naming the first ID it could not find.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.video.FanerVideo;

public final class ActivityHuifangBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout boox;

  @NonNull
  public final ConstraintLayout boox22;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final LinearLayout box2;

  /**
   * Typed as plain View, like viewCenter, so any view type carrying the box3 ID is accepted
   * without a cast failure.
   */
  @NonNull
  public final View box3;

  @NonNull
  public final TextView detailPageDoComment;

  /**
   * FanerVideo is a type of this app; bind requires the view with ID fanervideo to be an instance
   * of it or a subclass.
   */
  @NonNull
  public final FanerVideo fanervideo;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgImg;

  @NonNull
  public final ImageView imgMoreIntro;

  @NonNull
  public final ImageView imgTheater;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RecyclerView recycle;

  /**
   * SmartRefreshLayout comes from the com.scwang.smartrefresh library; as with the other fields,
   * bind only finds it and configures nothing on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relativelayoutComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Switch switchBtn;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCollege;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedBuyTag;

  @NonNull
  public final TextView tvNoComment;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final TextView tvZhuyan;

  @NonNull
  public final View viewCenter;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; that is what keeps the annotations true for every field.
   */
  private ActivityHuifangBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout boox, @NonNull ConstraintLayout boox22, @NonNull RelativeLayout box,
      @NonNull RelativeLayout box1, @NonNull LinearLayout box2, @NonNull View box3,
      @NonNull TextView detailPageDoComment, @NonNull FanerVideo fanervideo,
      @NonNull ImageView imgBack, @NonNull ImageView imgImg, @NonNull ImageView imgMoreIntro,
      @NonNull ImageView imgTheater, @NonNull RelativeLayout reConSubFather,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout relativelayoutComment, @NonNull NestedScrollView scrollView,
      @NonNull Switch switchBtn, @NonNull TextView tvBuy, @NonNull TextView tvCollege,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvNeedBuyTag,
      @NonNull TextView tvNoComment, @NonNull TextView tvTheater, @NonNull TextView tvZhuyan,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.boox = boox;
    this.boox22 = boox22;
    this.box = box;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.detailPageDoComment = detailPageDoComment;
    this.fanervideo = fanervideo;
    this.imgBack = imgBack;
    this.imgImg = imgImg;
    this.imgMoreIntro = imgMoreIntro;
    this.imgTheater = imgTheater;
    this.reConSubFather = reConSubFather;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.relativelayoutComment = relativelayoutComment;
    this.scrollView = scrollView;
    this.switchBtn = switchBtn;
    this.tvBuy = tvBuy;
    this.tvCollege = tvCollege;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvNeedBuyTag = tvNeedBuyTag;
    this.tvNoComment = tvNoComment;
    this.tvTheater = tvTheater;
    this.tvZhuyan = tvZhuyan;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuifangBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container supplies the root's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuifangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, because inflating attached
    // would return the parent, not the layout root that bind needs; the parent still shapes the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.activity_huifang, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuifangBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so on a break out of this labelled block it names the
    // view that was missing; later checks do not run, so at most one missing ID is reported.
    missingId: {
      id = R.id.boox;
      // findViewById looks through rootView and its descendants, and assignment casts the match to
      // the variable's type, so a view with this ID but a different class throws
      // ClassCastException instead of taking the missing-ID path.
      ConstraintLayout boox = rootView.findViewById(id);
      if (boox == null) {
        break missingId;
      }

      id = R.id.boox22;
      ConstraintLayout boox22 = rootView.findViewById(id);
      if (boox22 == null) {
        break missingId;
      }

      id = R.id.box;
      RelativeLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box1;
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      LinearLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      View box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.detail_page_do_comment;
      TextView detailPageDoComment = rootView.findViewById(id);
      if (detailPageDoComment == null) {
        break missingId;
      }

      id = R.id.fanervideo;
      FanerVideo fanervideo = rootView.findViewById(id);
      if (fanervideo == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_img;
      ImageView imgImg = rootView.findViewById(id);
      if (imgImg == null) {
        break missingId;
      }

      id = R.id.img_more_intro;
      ImageView imgMoreIntro = rootView.findViewById(id);
      if (imgMoreIntro == null) {
        break missingId;
      }

      id = R.id.img_theater;
      ImageView imgTheater = rootView.findViewById(id);
      if (imgTheater == null) {
        break missingId;
      }

      id = R.id.re_con_sub_father;
      RelativeLayout reConSubFather = rootView.findViewById(id);
      if (reConSubFather == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Same rule here: a view with ID refreshLayout that is not a SmartRefreshLayout fails the
      // cast, not the null check.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relativelayout_comment;
      RelativeLayout relativelayoutComment = rootView.findViewById(id);
      if (relativelayoutComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      Switch switchBtn = rootView.findViewById(id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_college;
      TextView tvCollege = rootView.findViewById(id);
      if (tvCollege == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = rootView.findViewById(id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_buy_tag;
      TextView tvNeedBuyTag = rootView.findViewById(id);
      if (tvNeedBuyTag == null) {
        break missingId;
      }

      id = R.id.tv_no_comment;
      TextView tvNoComment = rootView.findViewById(id);
      if (tvNoComment == null) {
        break missingId;
      }

      id = R.id.tv_theater;
      TextView tvTheater = rootView.findViewById(id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.tv_zhuyan;
      TextView tvZhuyan = rootView.findViewById(id);
      if (tvZhuyan == null) {
        break missingId;
      }

      // viewCenter is the last lookup, so a miss here means every earlier ID was found.
      id = R.id.viewCenter;
      View viewCenter = rootView.findViewById(id);
      if (viewCenter == null) {
        break missingId;
      }

      // Reached only after all twenty-seven checks pass; the cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout, after every lookup has already
      // run.
      return new ActivityHuifangBinding((RelativeLayout) rootView, boox, boox22, box, box1, box2,
          box3, detailPageDoComment, fanervideo, imgBack, imgImg, imgMoreIntro, imgTheater,
          reConSubFather, recycle, refreshLayout, relativelayoutComment, scrollView, switchBtn,
          tvBuy, tvCollege, tvIntro, tvName, tvNeedBuyTag, tvNoComment, tvTheater, tvZhuyan,
          viewCenter);
    }
    // Example: if boox and boox22 are found but box is absent, the third check breaks with id
    // equal to R.id.box, and getResourceName turns it into a name of the form package:id/box for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
