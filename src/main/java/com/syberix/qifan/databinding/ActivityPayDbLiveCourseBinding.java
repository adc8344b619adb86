/*
 * Wraps the activity_pay_db_live_course layout. It inflates the layout or accepts an existing
 * view, finds every required child by id, and stores each child in a final public field beside the
 * private root. Both inflate overloads funnel into bind, and bind alone calls the private
 * constructor, so an instance is built only after all lookups succeed. A missing child stops
 * binding with a NullPointerException naming its id. A root of any class other than RelativeLayout
 * fails the cast in bind.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.checkbox.SmoothCheckBox;

/**
 * Implementing ViewBinding lets generic code fetch the root via getRoot without depending on this
 * class.
 */
public final class ActivityPayDbLiveCourseBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reachable only through getRoot. It was cast to RelativeLayout
   * in bind before reaching the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout box333;

  @NonNull
  public final LinearLayout box4;

  @NonNull
  public final RelativeLayout boxGoodsInfo;

  @NonNull
  public final RelativeLayout boxGoodsPrice;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final Button btPay;

  @NonNull
  public final SmoothCheckBox checkAccountYue;

  @NonNull
  public final SmoothCheckBox checkWeixin;

  @NonNull
  public final SmoothCheckBox checkZhifubao;

  /**
   * holder1 and holder2 are typed as plain View, so their lookups accept any widget class under
   * those ids.
   */
  @NonNull
  public final View holder1;

  @NonNull
  public final View holder2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgCourseCover;

  @NonNull
  public final ImageView imgrule2;

  @NonNull
  public final RelativeLayout onetooneCourse;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final TextView tvBoxinChangduan;

  @NonNull
  public final TextView tvBuyinfo;

  @NonNull
  public final TextView tvInboxTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final RelativeLayout viewBalance;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final RelativeLayout viewYue;

  @NonNull
  public final RelativeLayout viewZhifubao;

  /**
   * Only bind calls this constructor, and it passes values that have already passed their null
   * checks, so no public field can be null. Several neighbouring parameters share a type, such as
   * the TextViews tv1 through tvRecharge, so a reordering that bind does not also follow would
   * compile and silently swap views.
   */
  private ActivityPayDbLiveCourseBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout box333, @NonNull LinearLayout box4,
      @NonNull RelativeLayout boxGoodsInfo, @NonNull RelativeLayout boxGoodsPrice,
      @NonNull RelativeLayout boxhead, @NonNull Button btPay,
      @NonNull SmoothCheckBox checkAccountYue, @NonNull SmoothCheckBox checkWeixin,
      @NonNull SmoothCheckBox checkZhifubao, @NonNull View holder1, @NonNull View holder2,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgCourseCover, @NonNull ImageView imgrule2,
      @NonNull RelativeLayout onetooneCourse, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvBalance, @NonNull TextView tvBalancePay,
      @NonNull TextView tvBoxinChangduan, @NonNull TextView tvBuyinfo,
      @NonNull TextView tvInboxTitle, @NonNull TextView tvPrice, @NonNull TextView tvRecharge,
      @NonNull RelativeLayout viewBalance, @NonNull RelativeLayout viewWx,
      @NonNull RelativeLayout viewYue, @NonNull RelativeLayout viewZhifubao) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box333 = box333;
    this.box4 = box4;
    this.boxGoodsInfo = boxGoodsInfo;
    this.boxGoodsPrice = boxGoodsPrice;
    this.boxhead = boxhead;
    this.btPay = btPay;
    this.checkAccountYue = checkAccountYue;
    this.checkWeixin = checkWeixin;
    this.checkZhifubao = checkZhifubao;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgCourseCover = imgCourseCover;
    this.imgrule2 = imgrule2;
    this.onetooneCourse = onetooneCourse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBalance = tvBalance;
    this.tvBalancePay = tvBalancePay;
    this.tvBoxinChangduan = tvBoxinChangduan;
    this.tvBuyinfo = tvBuyinfo;
    this.tvInboxTitle = tvInboxTitle;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.viewBalance = viewBalance;
    this.viewWx = viewWx;
    this.viewYue = viewYue;
    this.viewZhifubao = viewZhifubao;
  }

  /**
   * Gives back the same view that bind received, typed to match the RelativeLayout cast done
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root element's layout attributes are not converted into
   * LayoutParams and the tree is not attached, so the caller is responsible for placing getRoot().
   */
  @NonNull
  public static ActivityPayDbLiveCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, then adds the root manually on request. With
   * attaching enabled, LayoutInflater would return the parent, and bind must receive the layout's
   * own root. A non-null parent still supplies LayoutParams.
   */
  @NonNull
  public static ActivityPayDbLiveCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_db_live_course, parent, false);
    if (attachToParent) {
      // When attachToParent is true but parent is null, this call throws a NullPointerException
      // before binding starts.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view whose subtree contains these ids can be bound, since findViewById also searches
   * descendants. Example: when img_course_cover and tv_boxin_changduan are both absent, the error
   * reports img_course_cover, whose check runs first.
   */
  @NonNull
  public static ActivityPayDbLiveCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out and is reported below.
    int id;
    // Leaving this block by break is the only way to reach the throw below, because the success
    // path returns from inside it.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box333;
      RelativeLayout box333 = rootView.findViewById(id);
      if (box333 == null) {
        break missingId;
      }

      id = R.id.box4;
      LinearLayout box4 = rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.box_goods_info;
      RelativeLayout boxGoodsInfo = rootView.findViewById(id);
      if (boxGoodsInfo == null) {
        break missingId;
      }

      id = R.id.box_goods_price;
      RelativeLayout boxGoodsPrice = rootView.findViewById(id);
      if (boxGoodsPrice == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.bt_pay;
      Button btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      // The generic findViewById result is cast at this assignment, so a view of another class
      // under this id fails with ClassCastException, not with the missing-view error. Every typed
      // lookup in the block behaves the same way.
      id = R.id.check_account_yue;
      SmoothCheckBox checkAccountYue = rootView.findViewById(id);
      if (checkAccountYue == null) {
        break missingId;
      }

      id = R.id.check_weixin;
      SmoothCheckBox checkWeixin = rootView.findViewById(id);
      if (checkWeixin == null) {
        break missingId;
      }

      id = R.id.check_zhifubao;
      SmoothCheckBox checkZhifubao = rootView.findViewById(id);
      if (checkZhifubao == null) {
        break missingId;
      }

      id = R.id.holder1;
      View holder1 = rootView.findViewById(id);
      if (holder1 == null) {
        break missingId;
      }

      id = R.id.holder2;
      View holder2 = rootView.findViewById(id);
      if (holder2 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = rootView.findViewById(id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_course_cover;
      ImageView imgCourseCover = rootView.findViewById(id);
      if (imgCourseCover == null) {
        break missingId;
      }

      id = R.id.imgrule2;
      ImageView imgrule2 = rootView.findViewById(id);
      if (imgrule2 == null) {
        break missingId;
      }

      id = R.id.onetoone_course;
      RelativeLayout onetooneCourse = rootView.findViewById(id);
      if (onetooneCourse == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_pay;
      TextView tvBalancePay = rootView.findViewById(id);
      if (tvBalancePay == null) {
        break missingId;
      }

      id = R.id.tv_boxin_changduan;
      TextView tvBoxinChangduan = rootView.findViewById(id);
      if (tvBoxinChangduan == null) {
        break missingId;
      }

      id = R.id.tv_buyinfo;
      TextView tvBuyinfo = rootView.findViewById(id);
      if (tvBuyinfo == null) {
        break missingId;
      }

      id = R.id.tv_inbox_title;
      TextView tvInboxTitle = rootView.findViewById(id);
      if (tvInboxTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.view_balance;
      RelativeLayout viewBalance = rootView.findViewById(id);
      if (viewBalance == null) {
        break missingId;
      }

      id = R.id.view_wx;
      RelativeLayout viewWx = rootView.findViewById(id);
      if (viewWx == null) {
        break missingId;
      }

      id = R.id.view_yue;
      RelativeLayout viewYue = rootView.findViewById(id);
      if (viewYue == null) {
        break missingId;
      }

      id = R.id.view_zhifubao;
      RelativeLayout viewZhifubao = rootView.findViewById(id);
      if (viewZhifubao == null) {
        break missingId;
      }

      // The cast assumes the inflated root element is a RelativeLayout. A tree with every id but a
      // different root class would throw ClassCastException here.
      return new ActivityPayDbLiveCourseBinding((RelativeLayout) rootView, backUp, box333, box4,
          boxGoodsInfo, boxGoodsPrice, boxhead, btPay, checkAccountYue, checkWeixin, checkZhifubao,
          holder1, holder2, img1, img2, img3, imgCourseCover, imgrule2, onetooneCourse, tv1, tv2,
          tvBalance, tvBalancePay, tvBoxinChangduan, tvBuyinfo, tvInboxTitle, tvPrice, tvRecharge,
          viewBalance, viewWx, viewYue, viewZhifubao);
    }
    // getResourceName converts the failing numeric id into its package:id/entry form, for example
    // ending in id/box333 if the second check failed. An id unknown to these resources throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, so callers that must tolerate a mismatched layout have to catch
    // this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
