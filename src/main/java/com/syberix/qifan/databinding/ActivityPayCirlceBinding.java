/*
 * Wraps the activity_pay_cirlce layout. It inflates that layout or takes an already inflated view,
 * finds each required child view by id, and exposes the children as final fields next to the root.
 * Both inflate overloads end in bind, and bind is the only caller of the private constructor, so
 * an instance exists only when every lookup succeeded. A missing child ends binding with a
 * NullPointerException that names the id. A root that is not a RelativeLayout fails the cast in
 * bind. The object only holds view references and does no work with them.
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
import com.syberix.qifan.util.myview.item_card;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding so that code holding any binding can reach the layout root through
 * getRoot without knowing this concrete type.
 */
public final class ActivityPayCirlceBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot. bind casts the incoming view to
   * RelativeLayout before it lands here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final LinearLayout box4;

  @NonNull
  public final LinearLayout box44;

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
   * Declared as plain View, so bind accepts whatever widget class carries this id.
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
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgrule2;

  /**
   * oneMonth, twoMonth and threeMonth go through the same null check as the platform widgets.
   * Because findViewById is bounded by View, item_card has to be a View subtype for these lookups
   * to compile.
   */
  @NonNull
  public final item_card oneMonth;

  @NonNull
  public final RelativeLayout onetooneCourse;

  @NonNull
  public final item_card threeMonth;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final TextView tvBuyinfo;

  @NonNull
  public final TextView tvInboxTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvYouxiaoqi;

  @NonNull
  public final item_card twoMonth;

  @NonNull
  public final RelativeLayout view11;

  @NonNull
  public final RelativeLayout viewBalance;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final RelativeLayout viewYue;

  @NonNull
  public final RelativeLayout viewZhifubao;

  /**
   * Reached only from bind, which passes each argument after its null check, so every public field
   * stays non-null for the life of the instance. Many parameters share a type, so a reordering
   * that did not also change the call in bind would still compile and wire the wrong view into a
   * field.
   */
  private ActivityPayCirlceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull LinearLayout box4, @NonNull LinearLayout box44,
      @NonNull RelativeLayout boxGoodsInfo, @NonNull RelativeLayout boxGoodsPrice,
      @NonNull RelativeLayout boxhead, @NonNull Button btPay,
      @NonNull SmoothCheckBox checkAccountYue, @NonNull SmoothCheckBox checkWeixin,
      @NonNull SmoothCheckBox checkZhifubao, @NonNull View holder1, @NonNull View holder2,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgrule2, @NonNull item_card oneMonth,
      @NonNull RelativeLayout onetooneCourse, @NonNull item_card threeMonth, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvBalance, @NonNull TextView tvBalancePay,
      @NonNull TextView tvBuyinfo, @NonNull TextView tvInboxTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRecharge, @NonNull TextView tvYouxiaoqi, @NonNull item_card twoMonth,
      @NonNull RelativeLayout view11, @NonNull RelativeLayout viewBalance,
      @NonNull RelativeLayout viewWx, @NonNull RelativeLayout viewYue,
      @NonNull RelativeLayout viewZhifubao) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box4 = box4;
    this.box44 = box44;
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
    this.imgHead = imgHead;
    this.imgrule2 = imgrule2;
    this.oneMonth = oneMonth;
    this.onetooneCourse = onetooneCourse;
    this.threeMonth = threeMonth;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBalance = tvBalance;
    this.tvBalancePay = tvBalancePay;
    this.tvBuyinfo = tvBuyinfo;
    this.tvInboxTitle = tvInboxTitle;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.twoMonth = twoMonth;
    this.view11 = view11;
    this.viewBalance = viewBalance;
    this.viewWx = viewWx;
    this.viewYue = viewYue;
    this.viewZhifubao = viewZhifubao;
  }

  /**
   * Returns the exact view that bind received, typed as RelativeLayout to match the cast made
   * there.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to turn the root element's layout attributes
   * into LayoutParams, and nothing is attached, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityPayCirlceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and adds the root by hand when asked. LayoutInflater returns
   * the parent instead of the new view when attaching, and bind needs the layout's own root. A
   * non-null parent still supplies LayoutParams.
   */
  @NonNull
  public static ActivityPayCirlceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_cirlce, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, the NullPointerException is thrown here,
      // before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds this layout's ids, because findViewById searches the
   * view and its descendants. Example: if both tv1 and tv_balance are absent, the error names tv1,
   * since its check comes earlier in the sequence.
   */
  @NonNull
  public static ActivityPayCirlceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first; the first missing view breaks out and is reported below.
    int id;
    // The labelled block gives a single failure exit. Success returns from inside the block, and
    // every break skips the constructor, so the code after the block runs only when a view was not
    // found.
    missingId: {
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box4;
      LinearLayout box4 = rootView.findViewById(id);
      if (box4 == null) {
        break missingId;
      }

      id = R.id.box44;
      LinearLayout box44 = rootView.findViewById(id);
      if (box44 == null) {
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

      // findViewById casts through its generic type, so a view of another class under
      // check_account_yue would fail here with ClassCastException, not with the missing-view
      // message. The same holds for every typed lookup below.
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

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgrule2;
      ImageView imgrule2 = rootView.findViewById(id);
      if (imgrule2 == null) {
        break missingId;
      }

      id = R.id.one_month;
      item_card oneMonth = rootView.findViewById(id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.onetoone_course;
      RelativeLayout onetooneCourse = rootView.findViewById(id);
      if (onetooneCourse == null) {
        break missingId;
      }

      id = R.id.three_month;
      item_card threeMonth = rootView.findViewById(id);
      if (threeMonth == null) {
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

      id = R.id.tv_youxiaoqi;
      TextView tvYouxiaoqi = rootView.findViewById(id);
      if (tvYouxiaoqi == null) {
        break missingId;
      }

      id = R.id.two_month;
      item_card twoMonth = rootView.findViewById(id);
      if (twoMonth == null) {
        break missingId;
      }

      id = R.id.view_11;
      RelativeLayout view11 = rootView.findViewById(id);
      if (view11 == null) {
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

      // The cast requires the layout's root element to be a RelativeLayout. A different root that
      // still contained every id would throw ClassCastException at this point.
      return new ActivityPayCirlceBinding((RelativeLayout) rootView, backUp, box4, box44,
          boxGoodsInfo, boxGoodsPrice, boxhead, btPay, checkAccountYue, checkWeixin, checkZhifubao,
          holder1, holder2, img1, img2, img3, imgHead, imgrule2, oneMonth, onetooneCourse,
          threeMonth, tv1, tv2, tvBalance, tvBalancePay, tvBuyinfo, tvInboxTitle, tvPrice, tvRecharge,
          tvYouxiaoqi, twoMonth, view11, viewBalance, viewWx, viewYue, viewZhifubao);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, for example ending
    // in id/back_up if the first check failed. It throws Resources.NotFoundException for an id
    // these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null, which keeps its @NonNull contract. Callers that want to recover
    // from a wrong layout must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
