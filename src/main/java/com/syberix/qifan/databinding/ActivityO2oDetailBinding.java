/*
 * Gives typed access to the forty child views of the activity_o2o_detail layout plus its root. The
 * two inflate methods create the view tree and pass it to bind, which looks up every required view
 * by id in a fixed order and hands them to the private constructor. The result exposes each view
 * as a public final field and the root through getRoot. Binding is all-or-nothing: the first view
 * that cannot be found aborts it with a NullPointerException naming the resource, and no partly
 * filled object is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;

public final class ActivityO2oDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgGo;

  @NonNull
  public final ImageView imgGo2;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgTutor;

  @NonNull
  public final ImageView imgWeixin;

  @NonNull
  public final LinearLayout liTar55;

  @NonNull
  public final LinearLayout liTar66;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout re111;

  @NonNull
  public final ConstraintLayout reCa;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RelativeLayout reIntro;

  @NonNull
  public final RelativeLayout rePhone;

  @NonNull
  public final RelativeLayout reTutorIntro;

  @NonNull
  public final RelativeLayout reWeixin;

  /**
   * Only a reference to the list widget is held here; this class sets no adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recycle;

  /**
   * Refresh container from the SmartRefreshLayout library; like every field it is typed by the
   * class declared here, so the layout must use that class or a subclass for the lookup to
   * succeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tvButton;

  @NonNull
  public final TextView tvCheckDir;

  @NonNull
  public final TextView tvCourList;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRefundTag;

  @NonNull
  public final TextView tvTagLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTutorIntro;

  @NonNull
  public final TextView tvTutorName;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWillLearn;

  @NonNull
  public final TextView tvWillLearnTag;

  @NonNull
  public final ImageView videoPlayBtn;

  private ActivityO2oDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backUp,
      @NonNull RelativeLayout boxhead, @NonNull ImageView imgBg, @NonNull ImageView imgGo,
      @NonNull ImageView imgGo2, @NonNull ImageView imgPhone, @NonNull ImageView imgShare,
      @NonNull ImageView imgTutor, @NonNull ImageView imgWeixin, @NonNull LinearLayout liTar55,
      @NonNull LinearLayout liTar66, @NonNull LinearLayout ll, @NonNull RelativeLayout re111,
      @NonNull ConstraintLayout reCa, @NonNull RelativeLayout reConSubFather,
      @NonNull RelativeLayout reIntro, @NonNull RelativeLayout rePhone,
      @NonNull RelativeLayout reTutorIntro, @NonNull RelativeLayout reWeixin,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tv1, @NonNull TextView tv111,
      @NonNull TextView tvButton, @NonNull TextView tvCheckDir, @NonNull TextView tvCourList,
      @NonNull TextView tvNameTag, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvRefundTag, @NonNull TextView tvTagLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTutorIntro, @NonNull TextView tvTutorName,
      @NonNull TextView tvWeixin, @NonNull TextView tvWillLearn, @NonNull TextView tvWillLearnTag,
      @NonNull ImageView videoPlayBtn) {
    // Plain assignments with no checks; the constructor relies on bind having already rejected
    // nulls.
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxhead = boxhead;
    this.imgBg = imgBg;
    this.imgGo = imgGo;
    this.imgGo2 = imgGo2;
    this.imgPhone = imgPhone;
    this.imgShare = imgShare;
    this.imgTutor = imgTutor;
    this.imgWeixin = imgWeixin;
    this.liTar55 = liTar55;
    this.liTar66 = liTar66;
    this.ll = ll;
    this.re111 = re111;
    this.reCa = reCa;
    this.reConSubFather = reConSubFather;
    this.reIntro = reIntro;
    this.rePhone = rePhone;
    this.reTutorIntro = reTutorIntro;
    this.reWeixin = reWeixin;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv111 = tv111;
    this.tvButton = tvButton;
    this.tvCheckDir = tvCheckDir;
    this.tvCourList = tvCourList;
    this.tvNameTag = tvNameTag;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvRefundTag = tvRefundTag;
    this.tvTagLabel = tvTagLabel;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTutorIntro = tvTutorIntro;
    this.tvTutorName = tvTutorName;
    this.tvWeixin = tvWeixin;
    this.tvWillLearn = tvWillLearn;
    this.tvWillLearnTag = tvWillLearnTag;
    this.videoPlayBtn = videoPlayBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityO2oDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityO2oDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params are generated for the root, but attaching is
    // always done by hand below; with attachToParent true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_o2o_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws only once the root is already inside
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityO2oDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is read after the labelled block only when a
    // lookup failed.
    int id;
    // Labelled block used as an early exit: any break skips the constructor call and falls through
    // to the exception below.
    missingId: {
      id = R.id.back_up;
      // findViewById checks the root and its descendants, and when several views share an id the
      // first one found in the traversal is bound. A view with this id but of an incompatible
      // class fails the assignment with ClassCastException rather than the missing-view error.
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_go;
      ImageView imgGo = rootView.findViewById(id);
      if (imgGo == null) {
        break missingId;
      }

      id = R.id.img_go2;
      ImageView imgGo2 = rootView.findViewById(id);
      if (imgGo2 == null) {
        break missingId;
      }

      id = R.id.img_phone;
      ImageView imgPhone = rootView.findViewById(id);
      if (imgPhone == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_tutor;
      ImageView imgTutor = rootView.findViewById(id);
      if (imgTutor == null) {
        break missingId;
      }

      id = R.id.img_weixin;
      ImageView imgWeixin = rootView.findViewById(id);
      if (imgWeixin == null) {
        break missingId;
      }

      id = R.id.li_tar55;
      LinearLayout liTar55 = rootView.findViewById(id);
      if (liTar55 == null) {
        break missingId;
      }

      id = R.id.li_tar66;
      LinearLayout liTar66 = rootView.findViewById(id);
      if (liTar66 == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.re_111;
      RelativeLayout re111 = rootView.findViewById(id);
      if (re111 == null) {
        break missingId;
      }

      // Unlike the surrounding RelativeLayout lookups, this id must resolve to a ConstraintLayout,
      // since the local variable's type decides the cast.
      id = R.id.re_ca;
      ConstraintLayout reCa = rootView.findViewById(id);
      if (reCa == null) {
        break missingId;
      }

      id = R.id.re_con_sub_father;
      RelativeLayout reConSubFather = rootView.findViewById(id);
      if (reConSubFather == null) {
        break missingId;
      }

      id = R.id.re_intro;
      RelativeLayout reIntro = rootView.findViewById(id);
      if (reIntro == null) {
        break missingId;
      }

      id = R.id.re_phone;
      RelativeLayout rePhone = rootView.findViewById(id);
      if (rePhone == null) {
        break missingId;
      }

      id = R.id.re_tutor_intro;
      RelativeLayout reTutorIntro = rootView.findViewById(id);
      if (reTutorIntro == null) {
        break missingId;
      }

      id = R.id.re_weixin;
      RelativeLayout reWeixin = rootView.findViewById(id);
      if (reWeixin == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      // Ids are used exactly as written in the layout, so refreshLayout and scrollView keep their
      // camelCase names while the others use underscores.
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

      // The order of lookups only decides which id is reported when more than one view is missing;
      // all forty must be present for binding to succeed.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_111;
      TextView tv111 = rootView.findViewById(id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv_button;
      TextView tvButton = rootView.findViewById(id);
      if (tvButton == null) {
        break missingId;
      }

      id = R.id.tv_check_dir;
      TextView tvCheckDir = rootView.findViewById(id);
      if (tvCheckDir == null) {
        break missingId;
      }

      id = R.id.tv_cour_list;
      TextView tvCourList = rootView.findViewById(id);
      if (tvCourList == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = rootView.findViewById(id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_refund_tag;
      TextView tvRefundTag = rootView.findViewById(id);
      if (tvRefundTag == null) {
        break missingId;
      }

      id = R.id.tv_tag_label;
      TextView tvTagLabel = rootView.findViewById(id);
      if (tvTagLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tutor_intro;
      TextView tvTutorIntro = rootView.findViewById(id);
      if (tvTutorIntro == null) {
        break missingId;
      }

      id = R.id.tv_tutor_name;
      TextView tvTutorName = rootView.findViewById(id);
      if (tvTutorName == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_will_learn;
      TextView tvWillLearn = rootView.findViewById(id);
      if (tvWillLearn == null) {
        break missingId;
      }

      id = R.id.tv_will_learn_tag;
      TextView tvWillLearnTag = rootView.findViewById(id);
      if (tvWillLearnTag == null) {
        break missingId;
      }

      // Last of the forty lookups; reaching the return below means every view was found.
      id = R.id.video_play_btn;
      ImageView videoPlayBtn = rootView.findViewById(id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; because many share a type, such as the
      // TextViews, swapping two would still compile but bind the wrong views.
      return new ActivityO2oDetailBinding((RelativeLayout) rootView, backUp, boxhead, imgBg, imgGo,
          imgGo2, imgPhone, imgShare, imgTutor, imgWeixin, liTar55, liTar66, ll, re111, reCa,
          reConSubFather, reIntro, rePhone, reTutorIntro, reWeixin, recycle, refreshLayout,
          scrollView, tv1, tv111, tvButton, tvCheckDir, tvCourList, tvNameTag, tvPhone, tvPrice,
          tvRefundTag, tvTagLabel, tvTime, tvTitle, tvTutorIntro, tvTutorName, tvWeixin,
          tvWillLearn, tvWillLearnTag, videoPlayBtn);
    }
    // getResourceName turns the failing id into its full name in package:type/entry form, for
    // example package:id/tv_price, so the message identifies the view. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
