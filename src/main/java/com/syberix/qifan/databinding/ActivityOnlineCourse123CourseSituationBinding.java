/*
 * Binds the layout resource R.layout.activity_online_course_123_course_situation to typed view
 * references. Either inflate overload inflates that layout and hands the tree to bind. bind looks
 * up 39 child IDs in a fixed order and passes the results, with the root, to the private
 * constructor. Binding is all-or-nothing: one missing ID makes bind throw, so an instance never
 * exists with a null field. Each call to inflate or bind builds a new object, and instances share
 * no state.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.XButton;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ViewBinding, so code that knows only the interface can still reach the root through
 * getRoot. The typed child fields are reachable only through this concrete class.
 */
public final class ActivityOnlineCourse123CourseSituationBinding implements ViewBinding {
  /**
   * Top view of the bound tree. bind casts the view it receives to RelativeLayout, so a layout
   * whose root is another type fails there with ClassCastException, only after every child lookup
   * has already succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and set once by the constructor from the lookup of the matching ID.
   * bind throws before construction if any lookup returns null, so the NonNull marks hold for all
   * of them.
   */
  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxState;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final Button btCandi;

  @NonNull
  public final RelativeLayout camera;

  @NonNull
  public final ImageView imgAq;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgInLeft;

  @NonNull
  public final ImageView imgInRight;

  /**
   * Declared as CircleImageView rather than plain ImageView. The view under img_ins_logo must be
   * that class or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgInsLogo;

  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final RelativeLayout reBottomTop;

  @NonNull
  public final ConstraintLayout reCa;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RelativeLayout reContact;

  @NonNull
  public final RelativeLayout reContent;

  @NonNull
  public final RelativeLayout reIns;

  @NonNull
  public final RelativeLayout reLine1;

  /**
   * The binding only stores this SmartRefreshLayout reference. It sets no listener or state on it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAlreadyNumber;

  @NonNull
  public final TextView tvBeginNumber;

  @NonNull
  public final TextView tvClassAq;

  @NonNull
  public final TextView tvClassSet;

  @NonNull
  public final TextView tvClassTag;

  @NonNull
  public final TextView tvInsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTag;

  @NonNull
  public final TextView tvScheme;

  @NonNull
  public final TextView tvSchemeTag;

  @NonNull
  public final TextView tvStarttime;

  @NonNull
  public final TextView tvStarttimeTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalClass;

  @NonNull
  public final TextView tvTutor;

  @NonNull
  public final TextView tvTutorTag;

  @NonNull
  public final TextView tvWeixin;

  /**
   * Only the presence and the XButton type of this view are checked here.
   */
  @NonNull
  public final XButton xButtonTutor;

  /**
   * Private, so instances come only from bind. The parameter order must stay in step with the
   * argument list at the end of bind. Long runs of RelativeLayout and TextView parameters share a
   * type, so a swap would still compile but wire fields to the wrong views.
   */
  private ActivityOnlineCourse123CourseSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout boxState, @NonNull RelativeLayout boxhead,
      @NonNull Button btCandi, @NonNull RelativeLayout camera, @NonNull ImageView imgAq,
      @NonNull ImageView imgCover, @NonNull ImageView imgInLeft, @NonNull ImageView imgInRight,
      @NonNull CircleImageView imgInsLogo, @NonNull ImageView imgRule,
      @NonNull ImageView imgShare, @NonNull RelativeLayout reBottomTop,
      @NonNull ConstraintLayout reCa, @NonNull RelativeLayout reConSubFather,
      @NonNull RelativeLayout reContact, @NonNull RelativeLayout reContent,
      @NonNull RelativeLayout reIns, @NonNull RelativeLayout reLine1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAlreadyNumber, @NonNull TextView tvBeginNumber,
      @NonNull TextView tvClassAq, @NonNull TextView tvClassSet, @NonNull TextView tvClassTag,
      @NonNull TextView tvInsName, @NonNull TextView tvPrice, @NonNull TextView tvPriceTag,
      @NonNull TextView tvScheme, @NonNull TextView tvSchemeTag, @NonNull TextView tvStarttime,
      @NonNull TextView tvStarttimeTag, @NonNull TextView tvTitle, @NonNull TextView tvTotalClass,
      @NonNull TextView tvTutor, @NonNull TextView tvTutorTag, @NonNull TextView tvWeixin,
      @NonNull XButton xButtonTutor) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxState = boxState;
    this.boxhead = boxhead;
    this.btCandi = btCandi;
    this.camera = camera;
    this.imgAq = imgAq;
    this.imgCover = imgCover;
    this.imgInLeft = imgInLeft;
    this.imgInRight = imgInRight;
    this.imgInsLogo = imgInsLogo;
    this.imgRule = imgRule;
    this.imgShare = imgShare;
    this.reBottomTop = reBottomTop;
    this.reCa = reCa;
    this.reConSubFather = reConSubFather;
    this.reContact = reContact;
    this.reContent = reContent;
    this.reIns = reIns;
    this.reLine1 = reLine1;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvAlreadyNumber = tvAlreadyNumber;
    this.tvBeginNumber = tvBeginNumber;
    this.tvClassAq = tvClassAq;
    this.tvClassSet = tvClassSet;
    this.tvClassTag = tvClassTag;
    this.tvInsName = tvInsName;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvScheme = tvScheme;
    this.tvSchemeTag = tvSchemeTag;
    this.tvStarttime = tvStarttime;
    this.tvStarttimeTag = tvStarttimeTag;
    this.tvTitle = tvTitle;
    this.tvTotalClass = tvTotalClass;
    this.tvTutor = tvTutor;
    this.tvTutorTag = tvTutorTag;
    this.tvWeixin = tvWeixin;
    this.xButtonTutor = xButtonTutor;
  }

  /**
   * Returns the same view object that was passed to bind, not a copy. Through the inflate
   * overloads this is the freshly inflated top view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. The inflater then has no container to
   * take layout parameters from, and the root stays unattached.
   */
  @NonNull
  public static ActivityOnlineCourse123CourseSituationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityOnlineCourse123CourseSituationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the returned view is the layout's own root
    // rather than parent. When parent is given, it only supplies layout parameters; attaching is
    // done by hand just below.
    View root = inflater.inflate(R.layout.activity_online_course_123_course_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root may already have been added to parent, and it stays attached.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 39 IDs, not only one produced by inflate. Each lookup
   * searches rootView and its descendants and takes the first match, so a second view with the
   * same ID deeper in the tree is never reached.
   */
  @NonNull
  public static ActivityOnlineCourse123CourseSituationBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its ID still in "id".
    int id;
    // Example: if back_up resolves but box_state does not, the second break runs while id equals
    // R.id.box_state. The remaining 37 lookups are skipped.
    missingId: {
      // The lookup order matters only when several IDs are missing, because only the first one is
      // reported.
      id = R.id.back_up;
      ImageView backUp = rootView.findViewById(id);
      if (backUp == null) {
        break missingId;
      }

      id = R.id.box_state;
      RelativeLayout boxState = rootView.findViewById(id);
      if (boxState == null) {
        break missingId;
      }

      id = R.id.boxhead;
      RelativeLayout boxhead = rootView.findViewById(id);
      if (boxhead == null) {
        break missingId;
      }

      id = R.id.bt_candi;
      Button btCandi = rootView.findViewById(id);
      if (btCandi == null) {
        break missingId;
      }

      id = R.id.camera;
      RelativeLayout camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.img_aq;
      ImageView imgAq = rootView.findViewById(id);
      if (imgAq == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_in_left;
      ImageView imgInLeft = rootView.findViewById(id);
      if (imgInLeft == null) {
        break missingId;
      }

      id = R.id.img_in_right;
      ImageView imgInRight = rootView.findViewById(id);
      if (imgInRight == null) {
        break missingId;
      }

      id = R.id.img_ins_logo;
      CircleImageView imgInsLogo = rootView.findViewById(id);
      if (imgInsLogo == null) {
        break missingId;
      }

      id = R.id.img_rule;
      ImageView imgRule = rootView.findViewById(id);
      if (imgRule == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.re_bottom_top;
      RelativeLayout reBottomTop = rootView.findViewById(id);
      if (reBottomTop == null) {
        break missingId;
      }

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

      id = R.id.re_contact;
      RelativeLayout reContact = rootView.findViewById(id);
      if (reContact == null) {
        break missingId;
      }

      id = R.id.re_content;
      RelativeLayout reContent = rootView.findViewById(id);
      if (reContent == null) {
        break missingId;
      }

      id = R.id.re_ins;
      RelativeLayout reIns = rootView.findViewById(id);
      if (reIns == null) {
        break missingId;
      }

      id = R.id.re_line1;
      RelativeLayout reLine1 = rootView.findViewById(id);
      if (reLine1 == null) {
        break missingId;
      }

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

      id = R.id.tv_already_number;
      TextView tvAlreadyNumber = rootView.findViewById(id);
      if (tvAlreadyNumber == null) {
        break missingId;
      }

      id = R.id.tv_begin_number;
      TextView tvBeginNumber = rootView.findViewById(id);
      if (tvBeginNumber == null) {
        break missingId;
      }

      id = R.id.tv_class_aq;
      TextView tvClassAq = rootView.findViewById(id);
      if (tvClassAq == null) {
        break missingId;
      }

      id = R.id.tv_class_set;
      TextView tvClassSet = rootView.findViewById(id);
      if (tvClassSet == null) {
        break missingId;
      }

      id = R.id.tv_class_tag;
      TextView tvClassTag = rootView.findViewById(id);
      if (tvClassTag == null) {
        break missingId;
      }

      id = R.id.tv_ins_name;
      TextView tvInsName = rootView.findViewById(id);
      if (tvInsName == null) {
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

      id = R.id.tv_scheme;
      TextView tvScheme = rootView.findViewById(id);
      if (tvScheme == null) {
        break missingId;
      }

      id = R.id.tv_scheme_tag;
      TextView tvSchemeTag = rootView.findViewById(id);
      if (tvSchemeTag == null) {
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

      id = R.id.tv_total_class;
      TextView tvTotalClass = rootView.findViewById(id);
      if (tvTotalClass == null) {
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

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.x_button_tutor;
      XButton xButtonTutor = rootView.findViewById(id);
      if (xButtonTutor == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The cast of rootView is the last check
      // made.
      return new ActivityOnlineCourse123CourseSituationBinding((RelativeLayout) rootView, backUp,
          boxState, boxhead, btCandi, camera, imgAq, imgCover, imgInLeft, imgInRight, imgInsLogo,
          imgRule, imgShare, reBottomTop, reCa, reConSubFather, reContact, reContent, reIns,
          reLine1, refreshLayout, scrollView, tvAlreadyNumber, tvBeginNumber, tvClassAq, tvClassSet,
          tvClassTag, tvInsName, tvPrice, tvPriceTag, tvScheme, tvSchemeTag, tvStarttime,
          tvStarttimeTag, tvTitle, tvTotalClass, tvTutor, tvTutorTag, tvWeixin, xButtonTutor);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned and no partial binding survives. Views the caller already inflated or
    // attached stay as they are.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
