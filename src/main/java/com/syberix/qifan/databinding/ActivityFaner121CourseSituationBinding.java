/*
 * Holds the inflated view tree of R.layout.activity_faner_121_course_situation, giving typed,
 * final access to its root RelativeLayout and 34 children. Control passes from either inflate()
 * overload to the three-argument one, which inflates without auto-attaching, adds the root to
 * parent on request, and calls bind(). bind() looks up each child by its R.id constant and only
 * reaches the private constructor when all were found, so a constructed holder never has a null
 * field. Apart from these view references nothing is stored, and bind() may be used alone on a
 * tree inflated elsewhere.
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
 * Built only by bind(); the fields are final snapshots of the tree at that moment, so a view
 * detached afterwards stays referenced here.
 */
public final class ActivityFaner121CourseSituationBinding implements ViewBinding {
  /**
   * Private, read through getRoot(); because bind() casts the root, the layout's outermost element
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backUp;

  @NonNull
  public final RelativeLayout boxState;

  @NonNull
  public final RelativeLayout boxhead;

  @NonNull
  public final Button btRefund;

  @NonNull
  public final Button btState;

  @NonNull
  public final RelativeLayout camera;

  @NonNull
  public final ImageView imgAq;

  @NonNull
  public final CircleImageView imgAvator;

  @NonNull
  public final ImageView imgBlur;

  @NonNull
  public final ImageView imgInLeft;

  @NonNull
  public final ImageView imgInRight;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView imgOnline;

  @NonNull
  public final ImageView imgRule;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ConstraintLayout reCa;

  @NonNull
  public final RelativeLayout reConSubFather;

  @NonNull
  public final RelativeLayout reContact;

  @NonNull
  public final RelativeLayout reIntro;

  @NonNull
  public final RelativeLayout reLine1;

  /**
   * Must be a SmartRefreshLayout or subclass in the layout; a plain view with the refreshLayout ID
   * makes bind() throw ClassCastException on assignment.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvClassAq;

  @NonNull
  public final TextView tvCountdown;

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
  public final TextView tvWeixin;

  /**
   * Plain View type, so the view_holder element can be any view class.
   */
  @NonNull
  public final View viewHolder;

  @NonNull
  public final XButton xButtonTutor;

  /**
   * Reached only from bind(), after every argument has been checked non-null, so it performs plain
   * assignments.
   */
  private ActivityFaner121CourseSituationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backUp, @NonNull RelativeLayout boxState,
      @NonNull RelativeLayout boxhead, @NonNull Button btRefund, @NonNull Button btState,
      @NonNull RelativeLayout camera, @NonNull ImageView imgAq, @NonNull CircleImageView imgAvator,
      @NonNull ImageView imgBlur, @NonNull ImageView imgInLeft, @NonNull ImageView imgInRight,
      @NonNull ImageView imgLock, @NonNull ImageView imgOnline, @NonNull ImageView imgRule,
      @NonNull ImageView imgShare, @NonNull ConstraintLayout reCa,
      @NonNull RelativeLayout reConSubFather, @NonNull RelativeLayout reContact,
      @NonNull RelativeLayout reIntro, @NonNull RelativeLayout reLine1,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvClassAq, @NonNull TextView tvCountdown, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTag, @NonNull TextView tvStarttime, @NonNull TextView tvStarttimeTag,
      @NonNull TextView tvTitle, @NonNull TextView tvTutor, @NonNull TextView tvTutorTag,
      @NonNull TextView tvWeixin, @NonNull View viewHolder, @NonNull XButton xButtonTutor) {
    this.rootView = rootView;
    this.backUp = backUp;
    this.boxState = boxState;
    this.boxhead = boxhead;
    this.btRefund = btRefund;
    this.btState = btState;
    this.camera = camera;
    this.imgAq = imgAq;
    this.imgAvator = imgAvator;
    this.imgBlur = imgBlur;
    this.imgInLeft = imgInLeft;
    this.imgInRight = imgInRight;
    this.imgLock = imgLock;
    this.imgOnline = imgOnline;
    this.imgRule = imgRule;
    this.imgShare = imgShare;
    this.reCa = reCa;
    this.reConSubFather = reConSubFather;
    this.reContact = reContact;
    this.reIntro = reIntro;
    this.reLine1 = reLine1;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvClassAq = tvClassAq;
    this.tvCountdown = tvCountdown;
    this.tvPrice = tvPrice;
    this.tvPriceTag = tvPriceTag;
    this.tvStarttime = tvStarttime;
    this.tvStarttimeTag = tvStarttimeTag;
    this.tvTitle = tvTitle;
    this.tvTutor = tvTutor;
    this.tvTutorTag = tvTutorTag;
    this.tvWeixin = tvWeixin;
    this.viewHolder = viewHolder;
    this.xButtonTutor = xButtonTutor;
  }

  /**
   * Each call yields the identical root view that bind() was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so root layout_ attributes in the XML have no
   * container to resolve against and the returned tree is detached.
   */
  @NonNull
  public static ActivityFaner121CourseSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true a non-null parent is required; a null parent makes addView throw
   * NullPointerException once inflation has already happened.
   */
  @NonNull
  public static ActivityFaner121CourseSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent but attachToRoot false yields layout parameters matching parent
    // while returning the layout's own root; attaching through the inflater would return parent
    // instead.
    View root = inflater.inflate(R.layout.activity_faner_121_course_situation, parent, false);
    // Explicit attaching keeps the root as the value passed to bind() in both cases; it is
    // appended as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attaching, so a missing ID throws while the root is already a child of
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view containing all 34 IDs in its subtree; findViewById checks rootView and its
   * descendants, and when an ID repeats the first view found is the one bound.
   */
  @NonNull
  public static ActivityFaner121CourseSituationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break from this labeled block bypasses the final return, so code after the block runs only
    // on a failed lookup, with id still set to that lookup's ID.
    missingId: {
      id = R.id.back_up;
      // The generic findViewById result is cast to the variable's type on assignment; a matching
      // ID on a view of the wrong class throws ClassCastException at this point.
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

      id = R.id.bt_refund;
      Button btRefund = rootView.findViewById(id);
      if (btRefund == null) {
        break missingId;
      }

      id = R.id.bt_state;
      Button btState = rootView.findViewById(id);
      if (btState == null) {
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

      id = R.id.img_avator;
      CircleImageView imgAvator = rootView.findViewById(id);
      if (imgAvator == null) {
        break missingId;
      }

      id = R.id.img_blur;
      ImageView imgBlur = rootView.findViewById(id);
      if (imgBlur == null) {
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

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.img_online;
      ImageView imgOnline = rootView.findViewById(id);
      if (imgOnline == null) {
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

      id = R.id.re_intro;
      RelativeLayout reIntro = rootView.findViewById(id);
      if (reIntro == null) {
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

      id = R.id.tv_class_aq;
      TextView tvClassAq = rootView.findViewById(id);
      if (tvClassAq == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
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

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.view_holder;
      View viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // Final check; lookups follow constructor-parameter order, so if both img_lock and tv_weixin
      // are absent the exception names img_lock, the earlier one.
      id = R.id.x_button_tutor;
      XButton xButtonTutor = rootView.findViewById(id);
      if (xButtonTutor == null) {
        break missingId;
      }

      // The root cast happens only after all 34 children were found, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new ActivityFaner121CourseSituationBinding((RelativeLayout) rootView, backUp, boxState,
          boxhead, btRefund, btState, camera, imgAq, imgAvator, imgBlur, imgInLeft, imgInRight,
          imgLock, imgOnline, imgRule, imgShare, reCa, reConSubFather, reContact, reIntro, reLine1,
          refreshLayout, scrollView, tvClassAq, tvCountdown, tvPrice, tvPriceTag, tvStarttime,
          tvStarttimeTag, tvTitle, tvTutor, tvTutorTag, tvWeixin, viewHolder, xButtonTutor);
    }
    // getResourceName converts the integer ID into its package:type/entry name, e.g. one ending in
    // id/img_lock, so the message names the XML element.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported now, with its resource name, rather than later as a null field
    // dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
