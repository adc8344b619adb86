/*
 * Wraps an inflated layout and exposes its child views as final fields, so callers reach them
 * without repeating lookups. The static inflate methods build the hierarchy from the
 * activity_pay_video layout and pass it to bind. bind finds each child by id in a fixed order and
 * hands them all to the private constructor. If an id is not found, bind stops at the first gap
 * and throws a NullPointerException naming that id, so a binding exists only when every view is
 * present. The root must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.util.myview.checkbox.SmoothCheckBox;

public final class ActivityPayVideoBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and reached only through getRoot, which fulfils
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly after the layout id SwitchButton, so this field keeps its leading capital,
   * unlike the camel-case names the other fields get from snake_case ids such as back_up.
   */
  @NonNull
  public final Switch SwitchButton;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final LinearLayout box4;

  @NonNull
  public final RelativeLayout boxGoodsDingdan;

  @NonNull
  public final RelativeLayout boxGoodsFanerbi;

  @NonNull
  public final RelativeLayout boxGoodsInfo;

  @NonNull
  public final RelativeLayout boxGoodsPrice;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final Button btPay;

  /**
   * The lookup for this field assigns the found view to SmoothCheckBox, so the element under
   * check_account_yue must be that class or a subclass, or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final SmoothCheckBox checkAccountYue;

  @NonNull
  public final SmoothCheckBox checkWeixin;

  @NonNull
  public final SmoothCheckBox checkZhifubao;

  /**
   * The holder fields are typed as plain View, so any kind of view under those ids is accepted,
   * and callers get only View methods unless they cast.
   */
  @NonNull
  public final View holder1;

  @NonNull
  public final View holder2;

  @NonNull
  public final View holder22;

  @NonNull
  public final View holder223;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgrule;

  @NonNull
  public final ImageView imgrule2;

  @NonNull
  public final RelativeLayout onetooneCourse;

  @NonNull
  public final RelativeLayout rule;

  /**
   * TextView fields accept a TextView or any subclass under their ids; another view type there
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv223;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalancePay;

  @NonNull
  public final TextView tvBoxinChangduan;

  @NonNull
  public final TextView tvBuyinfo;

  @NonNull
  public final TextView tvFandikou;

  @NonNull
  public final TextView tvInboxTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice22;

  @NonNull
  public final TextView tvRecharge;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final RelativeLayout viewBalance;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final RelativeLayout viewYue;

  @NonNull
  public final RelativeLayout viewZhifubao;

  private ActivityPayVideoBinding(@NonNull RelativeLayout rootView, @NonNull Switch SwitchButton,
      @NonNull ImageView backUp, @NonNull LinearLayout box4,
      @NonNull RelativeLayout boxGoodsDingdan, @NonNull RelativeLayout boxGoodsFanerbi,
      @NonNull RelativeLayout boxGoodsInfo, @NonNull RelativeLayout boxGoodsPrice,
      @NonNull RelativeLayout boxhead, @NonNull Button btPay,
      @NonNull SmoothCheckBox checkAccountYue, @NonNull SmoothCheckBox checkWeixin,
      @NonNull SmoothCheckBox checkZhifubao, @NonNull View holder1, @NonNull View holder2,
      @NonNull View holder22, @NonNull View holder223, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgHead,
      @NonNull ImageView imgrule, @NonNull ImageView imgrule2,
      @NonNull RelativeLayout onetooneCourse, @NonNull RelativeLayout rule, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv22, @NonNull TextView tv223,
      @NonNull TextView tvBalance, @NonNull TextView tvBalancePay,
      @NonNull TextView tvBoxinChangduan, @NonNull TextView tvBuyinfo,
      @NonNull TextView tvFandikou, @NonNull TextView tvInboxTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice22, @NonNull TextView tvRecharge, @NonNull TextView tvRule,
      @NonNull RelativeLayout viewBalance, @NonNull RelativeLayout viewWx,
      @NonNull RelativeLayout viewYue, @NonNull RelativeLayout viewZhifubao) {
    this.rootView = rootView;
    this.SwitchButton = SwitchButton;
    this.backUp = backUp;
    this.box4 = box4;
    this.boxGoodsDingdan = boxGoodsDingdan;
    this.boxGoodsFanerbi = boxGoodsFanerbi;
    this.boxGoodsInfo = boxGoodsInfo;
    this.boxGoodsPrice = boxGoodsPrice;
    this.boxhead = boxhead;
    this.btPay = btPay;
    this.checkAccountYue = checkAccountYue;
    this.checkWeixin = checkWeixin;
    this.checkZhifubao = checkZhifubao;
    this.holder1 = holder1;
    this.holder2 = holder2;
    this.holder22 = holder22;
    this.holder223 = holder223;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgHead = imgHead;
    this.imgrule = imgrule;
    this.imgrule2 = imgrule2;
    this.onetooneCourse = onetooneCourse;
    this.rule = rule;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv223 = tv223;
    this.tvBalance = tvBalance;
    this.tvBalancePay = tvBalancePay;
    this.tvBoxinChangduan = tvBoxinChangduan;
    this.tvBuyinfo = tvBuyinfo;
    this.tvFandikou = tvFandikou;
    this.tvInboxTitle = tvInboxTitle;
    this.tvPrice = tvPrice;
    this.tvPrice22 = tvPrice22;
    this.tvRecharge = tvRecharge;
    this.tvRule = tvRule;
    this.viewBalance = viewBalance;
    this.viewWx = viewWx;
    this.viewYue = viewYue;
    this.viewZhifubao = viewZhifubao;
  }

  /**
   * Returns the RelativeLayout that bind received, narrowing the View return type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout parameters are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static ActivityPayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is asked for, so the parent only
    // supplies layout parameters and inflate returns the new root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_pay_video, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view raises its exception only once the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Also usable on its own to wrap a root inflated elsewhere from this layout; rootView must be a
   * RelativeLayout because of the cast in the return statement.
   */
  @NonNull
  public static ActivityPayVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the error.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error code after it, and
    // only a complete set of views reaches the return inside it, so the method ends with either a
    // binding or an exception.
    missingId: {
      // Lookups run in constructor-parameter order; findViewById searches rootView and its
      // descendants, and the first null ends the search, so ids after a missing one are never
      // checked.
      id = R.id.SwitchButton;
      Switch SwitchButton = rootView.findViewById(id);
      if (SwitchButton == null) {
        break missingId;
      }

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

      id = R.id.box_goods_dingdan;
      RelativeLayout boxGoodsDingdan = rootView.findViewById(id);
      if (boxGoodsDingdan == null) {
        break missingId;
      }

      id = R.id.box_goods_fanerbi;
      RelativeLayout boxGoodsFanerbi = rootView.findViewById(id);
      if (boxGoodsFanerbi == null) {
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

      // Example: if the layout holds everything up to bt_pay but has no check_account_yue, this
      // lookup returns null, id still holds check_account_yue's id, and the error names that entry
      // rather than any view after it.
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

      id = R.id.holder22;
      View holder22 = rootView.findViewById(id);
      if (holder22 == null) {
        break missingId;
      }

      id = R.id.holder223;
      View holder223 = rootView.findViewById(id);
      if (holder223 == null) {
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
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgrule;
      ImageView imgrule = rootView.findViewById(id);
      if (imgrule == null) {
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

      id = R.id.rule;
      RelativeLayout rule = rootView.findViewById(id);
      if (rule == null) {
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

      id = R.id.tv22;
      TextView tv22 = rootView.findViewById(id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv223;
      TextView tv223 = rootView.findViewById(id);
      if (tv223 == null) {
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

      id = R.id.tv_fandikou;
      TextView tvFandikou = rootView.findViewById(id);
      if (tvFandikou == null) {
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

      id = R.id.tv_price22;
      TextView tvPrice22 = rootView.findViewById(id);
      if (tvPrice22 == null) {
        break missingId;
      }

      id = R.id.tv_recharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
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

      // Last lookup; reaching the return below means every view, from SwitchButton through
      // view_zhifubao, was found.
      id = R.id.view_zhifubao;
      RelativeLayout viewZhifubao = rootView.findViewById(id);
      if (viewZhifubao == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, even when
      // every child was found.
      return new ActivityPayVideoBinding((RelativeLayout) rootView, SwitchButton, backUp, box4,
          boxGoodsDingdan, boxGoodsFanerbi, boxGoodsInfo, boxGoodsPrice, boxhead, btPay,
          checkAccountYue, checkWeixin, checkZhifubao, holder1, holder2, holder22, holder223, img1,
          img2, img3, imgHead, imgrule, imgrule2, onetooneCourse, rule, tv1, tv2, tv22, tv223,
          tvBalance, tvBalancePay, tvBoxinChangduan, tvBuyinfo, tvFandikou, tvInboxTitle, tvPrice,
          tvPrice22, tvRecharge, tvRule, viewBalance, viewWx, viewYue, viewZhifubao);
    }
    // Reached only through a break; getResourceName turns the numeric id into package:type/entry
    // form, so the message ends with, for example, id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller that wants to survive a mismatched layout
    // must catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
