/*
 * Holds typed references to the views of the activity_123_pay layout so callers can reach them
 * without repeated lookups. Both inflate overloads end in bind. bind resolves each required id
 * under the root in a fixed order and passes all of them to the private constructor, so an
 * instance exists only once every view has been found. If an id is absent, bind stops at the first
 * such id and throws a NullPointerException that names the resource. The root must be a
 * RelativeLayout, because bind casts it before construction. Every field is final, so a binding
 * stays tied to one inflated view tree.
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

public final class Activity123PayBinding implements ViewBinding {
  /**
   * Root of the view tree the lookups were made from. getRoot hands it back so the caller can
   * place the whole tree, for example with setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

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

  /**
   * The three SmoothCheckBox fields use the project's own checkbox class. bind therefore needs
   * views of exactly that class, or a subclass, under these ids; a plain CheckBox there would not
   * pass the typed lookup.
   */
  @NonNull
  public final SmoothCheckBox checkAccountYue;

  @NonNull
  public final SmoothCheckBox checkWeixin;

  @NonNull
  public final SmoothCheckBox checkZhifubao;

  /**
   * holder1 and holder2 are typed only as View, so any widget class under those ids satisfies
   * bind.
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
  public final ImageView imgHead;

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
  public final TextView tvBoxinCourseStarttime;

  @NonNull
  public final TextView tvBoxinCourseTutor;

  @NonNull
  public final TextView tvBoxinCourseTutorTag;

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
  public final RelativeLayout viewBalance;

  @NonNull
  public final RelativeLayout viewWx;

  @NonNull
  public final RelativeLayout viewYue;

  @NonNull
  public final RelativeLayout viewZhifubao;

  /**
   * Private, so instances come only from bind after every argument has been checked against null;
   * the constructor only stores each reference.
   */
  private Activity123PayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull LinearLayout box4, @NonNull RelativeLayout boxGoodsInfo,
      @NonNull RelativeLayout boxGoodsPrice, @NonNull RelativeLayout boxhead, @NonNull Button btPay,
      @NonNull SmoothCheckBox checkAccountYue, @NonNull SmoothCheckBox checkWeixin,
      @NonNull SmoothCheckBox checkZhifubao, @NonNull View holder1, @NonNull View holder2,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull ImageView img3,
      @NonNull ImageView imgHead, @NonNull ImageView imgrule2, @NonNull RelativeLayout onetooneCourse,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvBalance,
      @NonNull TextView tvBalancePay, @NonNull TextView tvBoxinCourseStarttime,
      @NonNull TextView tvBoxinCourseTutor, @NonNull TextView tvBoxinCourseTutorTag,
      @NonNull TextView tvBuyinfo, @NonNull TextView tvInboxTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvRecharge, @NonNull TextView tvYouxiaoqi,
      @NonNull RelativeLayout viewBalance, @NonNull RelativeLayout viewWx,
      @NonNull RelativeLayout viewYue, @NonNull RelativeLayout viewZhifubao) {
    this.rootView = rootView;
    this.backUp = backUp;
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
    this.imgHead = imgHead;
    this.imgrule2 = imgrule2;
    this.onetooneCourse = onetooneCourse;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBalance = tvBalance;
    this.tvBalancePay = tvBalancePay;
    this.tvBoxinCourseStarttime = tvBoxinCourseStarttime;
    this.tvBoxinCourseTutor = tvBoxinCourseTutor;
    this.tvBoxinCourseTutorTag = tvBoxinCourseTutorTag;
    this.tvBuyinfo = tvBuyinfo;
    this.tvInboxTitle = tvInboxTitle;
    this.tvPrice = tvPrice;
    this.tvRecharge = tvRecharge;
    this.tvYouxiaoqi = tvYouxiaoqi;
    this.viewBalance = viewBalance;
    this.viewWx = viewWx;
    this.viewYue = viewYue;
    this.viewZhifubao = viewZhifubao;
  }

  /**
   * Required by ViewBinding; the result is the same RelativeLayout that was passed to bind, never
   * one of its children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static Activity123PayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because the attach step calls
   * parent.addView directly.
   */
  @NonNull
  public static Activity123PayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The return value is then the layout's own root rather than parent,
    // which bind needs; attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_123_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind surfaces here as a NullPointerException, after the view may already
    // have been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, including one inflated elsewhere, since
   * findViewById searches rootView and its descendants.
   */
  @NonNull
  public static Activity123PayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that was not found.
    int id;
    // Each step stores the id before the lookup, so a break leaves id holding the id that failed.
    // For example, if back_up is found but box4 is not, the second break exits with id = R.id.box4
    // and no later id is checked.
    missingId: {
      id = R.id.back_up;
      // findViewById takes its result type from the assignment target, so a view with this id but
      // an unrelated class throws ClassCastException here instead of reaching the break.
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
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
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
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

      id = R.id.tv_boxin_course_starttime;
      TextView tvBoxinCourseStarttime = rootView.findViewById(id);
      if (tvBoxinCourseStarttime == null) {
        break missingId;
      }

      id = R.id.tv_boxin_course_tutor;
      TextView tvBoxinCourseTutor = rootView.findViewById(id);
      if (tvBoxinCourseTutor == null) {
        break missingId;
      }

      id = R.id.tv_boxin_course_tutor_tag;
      TextView tvBoxinCourseTutorTag = rootView.findViewById(id);
      if (tvBoxinCourseTutorTag == null) {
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

      // The order of these steps only decides which id is reported when several are absent; a
      // single missing id is reported the same way wherever it sits.
      id = R.id.view_zhifubao;
      RelativeLayout viewZhifubao = rootView.findViewById(id);
      if (viewZhifubao == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast assumes the layout's root is a
      // RelativeLayout; a different root class throws ClassCastException instead of the
      // missing-view error.
      return new Activity123PayBinding((RelativeLayout) rootView, backUp, box4, boxGoodsInfo,
          boxGoodsPrice, boxhead, btPay, checkAccountYue, checkWeixin, checkZhifubao, holder1,
          holder2, img1, img2, img3, imgHead, imgrule2, onetooneCourse, tv1, tv2, tvBalance,
          tvBalancePay, tvBoxinCourseStarttime, tvBoxinCourseTutor, tvBoxinCourseTutorTag, tvBuyinfo,
          tvInboxTitle, tvPrice, tvRecharge, tvYouxiaoqi, viewBalance, viewWx, viewYue, viewZhifubao);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies exactly
    // which layout id failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; no binding is built in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
