/*
 * Gives typed references to the views of the activity_pay layout, so callers get them without
 * repeated lookups. The inflate overloads build the view tree from the layout resource, optionally
 * add it to a parent, and hand the root to bind. bind looks up each required view by ID and stops
 * at the first one that is absent. It either builds the binding through the private constructor or
 * throws, naming the missing ID. Once built, a binding holds fixed references into one view tree,
 * and getRoot returns the top RelativeLayout to be displayed.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every field is final
 * and set once in the constructor, so a binding always points at the single tree it was bound from
 * and never rebinds.
 */
public final class ActivityPayBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the interface's View return type
   * to RelativeLayout; the cast in bind makes that type a requirement on the layout's root
   * element.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final LinearLayout box4;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final Button btPay;

  /**
   * The three CheckBox fields are independent widgets; nothing in this class links their checked
   * states, so any rule about which may be checked together must be kept by the code using the
   * binding.
   */
  @NonNull
  public final CheckBox checkAccountYue;

  @NonNull
  public final CheckBox checkWeixin;

  @NonNull
  public final CheckBox checkZhifubao;

  @NonNull
  public final RelativeLayout customRecharge;

  /**
   * Only the widget reference is held here; reading, parsing or checking the entered text is left
   * entirely to the code that uses the binding.
   */
  @NonNull
  public final EditText etCustomPrice;

  @NonNull
  public final RelativeLayout goodInfo;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgDiscountIcon;

  /**
   * The declared type comes from the de.hdodenhof circleimageview library; findViewById's generic
   * result is cast to this type on assignment in bind, so the layout must declare the view with a
   * compatible class or binding fails with a ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgrule2;

  @NonNull
  public final RelativeLayout onetooneCourse;

  @NonNull
  public final RelativeLayout reAgreement;

  @NonNull
  public final RelativeLayout reOderInfo;

  @NonNull
  public final RelativeLayout rePay;

  @NonNull
  public final RelativeLayout reYouhuiquan;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final TextView tvDiscountTag;

  @NonNull
  public final TextView tvInboxTitle;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceReal;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvTag1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvXieyiTag;

  @NonNull
  public final TextView tvYouxiaoqi;

  @NonNull
  public final RelativeLayout viewBalance;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final RelativeLayout viewYue;

  @NonNull
  public final RelativeLayout viewZhifubao;

  /**
   * Private so that bind is the only way to create an instance, which guarantees every argument
   * has already passed its null check. Many parameters share a type, so the argument order in bind
   * must match this list exactly; a swap would still compile but would wire fields to the wrong
   * views.
   */
  private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull LinearLayout box4, @NonNull RelativeLayout boxhead, @NonNull Button btPay,
      @NonNull CheckBox checkAccountYue, @NonNull CheckBox checkWeixin,
      @NonNull CheckBox checkZhifubao, @NonNull RelativeLayout customRecharge,
      @NonNull EditText etCustomPrice, @NonNull RelativeLayout goodInfo, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgDiscountIcon,
      @NonNull CircleImageView imgHead, @NonNull ImageView imgRight, @NonNull ImageView imgrule2,
      @NonNull RelativeLayout onetooneCourse, @NonNull RelativeLayout reAgreement,
      @NonNull RelativeLayout reOderInfo, @NonNull RelativeLayout rePay,
      @NonNull RelativeLayout reYouhuiquan, @NonNull TextView tvBalance,
      @NonNull TextView tvBalancePay, @NonNull TextView tvDiscountTag,
      @NonNull TextView tvInboxTitle, @NonNull TextView tvOrderInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceReal, @NonNull TextView tvRecharge, @NonNull TextView tvRmb,
      @NonNull TextView tvTag1, @NonNull TextView tvTitle, @NonNull TextView tvXieyi,
      @NonNull TextView tvXieyiTag, @NonNull TextView tvYouxiaoqi,
      @NonNull RelativeLayout viewBalance, @NonNull RelativeLayout viewWx,
      @NonNull RelativeLayout viewYue, @NonNull RelativeLayout viewZhifubao) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.box4 = box4;
    this.boxhead = boxhead;
    this.btPay = btPay;
    this.checkAccountYue = checkAccountYue;
    this.checkWeixin = checkWeixin;
    this.checkZhifubao = checkZhifubao;
    this.customRecharge = customRecharge;
    this.etCustomPrice = etCustomPrice;
    this.goodInfo = goodInfo;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgDiscountIcon = imgDiscountIcon;
    this.imgHead = imgHead;
    this.imgRight = imgRight;
    this.imgrule2 = imgrule2;
    this.onetooneCourse = onetooneCourse;
    this.reAgreement = reAgreement;
    this.reOderInfo = reOderInfo;
    this.rePay = rePay;
    this.reYouhuiquan = reYouhuiquan;
    this.tvBalance = tvBalance;
    this.tvBalancePay = tvBalancePay;
    this.tvDiscountTag = tvDiscountTag;
    this.tvInboxTitle = tvInboxTitle;
    this.tvOrderInfo = tvOrderInfo;
    this.tvPrice = tvPrice;
    this.tvPriceReal = tvPriceReal;
    this.tvRecharge = tvRecharge;
    this.tvRmb = tvRmb;
    this.tvTag1 = tvTag1;
    this.tvTitle = tvTitle;
    this.tvXieyi = tvXieyi;
    this.tvXieyiTag = tvXieyiTag;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.viewBalance = viewBalance;
    this.viewWx = viewWx;
    this.viewYue = viewYue;
    this.viewZhifubao = viewZhifubao;
  }

  /**
   * Returns the same root instance that was passed to bind; no lookup or copying happens here.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attaching; with a null parent,
   * LayoutInflater does not create layout params for the root from its layout_ attributes.
   */
  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view manually below. The parent is still
    // given so the inflater can build layout params that suit it. When attachToParent is true the
    // parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same ID checks apply whether the tree was just inflated here or came from elsewhere
    // through bind.
    return bind(root);
  }

  /**
   * Resolves all 40 child views under rootView in a fixed order and builds the binding only if
   * every one is found; otherwise it throws, naming the first missing ID.
   */
  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump straight to the
    // throw below, with id still holding the ID that failed. Example: if tv_price is absent, the
    // lookups from back_up through tv_order_info succeed, id is set to R.id.tv_price, its lookup
    // returns null, and the exception names that ID.
    missingId: {
      id = R.id.back_up;
      // findViewById checks the root itself and then its descendants, so if the layout reuses an
      // ID, the field receives whichever view that search reaches first.
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box4;
      LinearLayout box4 = rootView.findViewById(id);
      if (box4 == null) {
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

      id = R.id.check_account_yue;
      CheckBox checkAccountYue = rootView.findViewById(id);
      if (checkAccountYue == null) {
        break missingId;
      }

      id = R.id.check_weixin;
      CheckBox checkWeixin = rootView.findViewById(id);
      if (checkWeixin == null) {
        break missingId;
      }

      id = R.id.check_zhifubao;
      CheckBox checkZhifubao = rootView.findViewById(id);
      if (checkZhifubao == null) {
        break missingId;
      }

      id = R.id.custom_recharge;
      RelativeLayout customRecharge = rootView.findViewById(id);
      if (customRecharge == null) {
        break missingId;
      }

      id = R.id.et_custom_price;
      EditText etCustomPrice = rootView.findViewById(id);
      if (etCustomPrice == null) {
        break missingId;
      }

      id = R.id.good_info;
      RelativeLayout goodInfo = rootView.findViewById(id);
      if (goodInfo == null) {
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

      id = R.id.img_discount_icon;
      ImageView imgDiscountIcon = rootView.findViewById(id);
      if (imgDiscountIcon == null) {
        break missingId;
      }

      id = R.id.img_head;
      CircleImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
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

      id = R.id.re_agreement;
      RelativeLayout reAgreement = rootView.findViewById(id);
      if (reAgreement == null) {
        break missingId;
      }

      id = R.id.re_oder_info;
      RelativeLayout reOderInfo = rootView.findViewById(id);
      if (reOderInfo == null) {
        break missingId;
      }

      id = R.id.re_pay;
      RelativeLayout rePay = rootView.findViewById(id);
      if (rePay == null) {
        break missingId;
      }

      id = R.id.re_youhuiquan;
      RelativeLayout reYouhuiquan = rootView.findViewById(id);
      if (reYouhuiquan == null) {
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

      id = R.id.tv_discount_tag;
      TextView tvDiscountTag = rootView.findViewById(id);
      if (tvDiscountTag == null) {
        break missingId;
      }

      id = R.id.tv_inbox_title;
      TextView tvInboxTitle = rootView.findViewById(id);
      if (tvInboxTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = rootView.findViewById(id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_real;
      TextView tvPriceReal = rootView.findViewById(id);
      if (tvPriceReal == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_rmb;
      TextView tvRmb = rootView.findViewById(id);
      if (tvRmb == null) {
        break missingId;
      }

      id = R.id.tv_tag_1;
      TextView tvTag1 = rootView.findViewById(id);
      if (tvTag1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_xieyi_tag;
      TextView tvXieyiTag = rootView.findViewById(id);
      if (tvXieyiTag == null) {
        break missingId;
      }

      id = R.id.tv_youxiaoqi;
      TextView tvYouxiaoqi = rootView.findViewById(id);
      if (tvYouxiaoqi == null) {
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

      // Reached only when all 40 lookups returned non-null views. The root is cast here, so a
      // layout whose top element is not a RelativeLayout fails with a ClassCastException rather
      // than the missing-view error.
      return new ActivityPayBinding((RelativeLayout) rootView, backUp, box4, boxhead, btPay,
          checkAccountYue, checkWeixin, checkZhifubao, customRecharge, etCustomPrice, goodInfo, img1,
          img2, img3, imgDiscountIcon, imgHead, imgRight, imgrule2, onetooneCourse, reAgreement,
          reOderInfo, rePay, reYouhuiquan, tvBalance, tvBalancePay, tvDiscountTag, tvInboxTitle,
          tvOrderInfo, tvPrice, tvPriceReal, tvRecharge, tvRmb, tvTag1, tvTitle, tvXieyi,
          tvXieyiTag, tvYouxiaoqi, viewBalance, viewWx, viewYue, viewZhifubao);
    }
    // Translates the numeric ID into its resource name, for example package:id/tv_price, so the
    // message is readable. An ID unknown to these resources would make this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException reports the absent required view. The message carries only the first
    // missing ID; views later in the order are never looked up, so several missing views surface
    // one per attempt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
