/*
 * Binds the views of R.layout.fragment_x_mine to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up every required id once, in a fixed order, and passes the results to the private
 * constructor; it can also be called directly on a root inflated elsewhere. If any id is not
 * found, bind throws instead of returning a partial object, so every field of an instance is
 * non-null. The root must be a RelativeLayout, because bind casts it to one.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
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
import com.syberix.qifan.myview.home_card_view;
import com.syberix.qifan.myview.home_item_card_view;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * fragment Binding类
 */
public final class FragmentXMineBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same View that was passed to bind, after the cast, and the object
   * getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view found under the matching R.id in bind; being final and set
   * only by the constructor, it never points at a different view after creation.
   */
  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final LinearLayout box3;

  @NonNull
  public final RelativeLayout boxUserInfo;

  /**
   * Declared as the app's own view class, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final home_card_view cardMineClasses;

  @NonNull
  public final home_card_view cardMineCourse;

  @NonNull
  public final home_card_view cardMineWork;

  @NonNull
  public final GridLayout gridBox;

  @NonNull
  public final home_item_card_view homeItemAccount;

  @NonNull
  public final home_item_card_view homeItemAttention;

  @NonNull
  public final home_item_card_view homeItemCircle;

  @NonNull
  public final home_item_card_view homeItemMineOrder;

  @NonNull
  public final home_item_card_view homeItemMineYhq;

  @NonNull
  public final home_item_card_view homeItemService;

  @NonNull
  public final home_item_card_view homeItemSettings;

  @NonNull
  public final home_item_card_view homeItemShare;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBgVip;

  @NonNull
  public final ImageView imgSignin;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RelativeLayout reVipBox;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvInsTag;

  @NonNull
  public final TextView tvMineName;

  @NonNull
  public final TextView tvRenew;

  /**
   * Private so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call in bind: many neighbouring parameters share a type, so a
   * swap would still compile but bind the wrong view.
   */
  private FragmentXMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout box2, @NonNull LinearLayout box3,
      @NonNull RelativeLayout boxUserInfo, @NonNull home_card_view cardMineClasses,
      @NonNull home_card_view cardMineCourse, @NonNull home_card_view cardMineWork,
      @NonNull GridLayout gridBox, @NonNull home_item_card_view homeItemAccount,
      @NonNull home_item_card_view homeItemAttention, @NonNull home_item_card_view homeItemCircle,
      @NonNull home_item_card_view homeItemMineOrder, @NonNull home_item_card_view homeItemMineYhq,
      @NonNull home_item_card_view homeItemService, @NonNull home_item_card_view homeItemSettings,
      @NonNull home_item_card_view homeItemShare, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgBack, @NonNull ImageView imgBgVip, @NonNull ImageView imgSignin,
      @NonNull ImageView imgVip, @NonNull RelativeLayout reVipBox,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvInsTag, @NonNull TextView tvMineName, @NonNull TextView tvRenew) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.boxUserInfo = boxUserInfo;
    this.cardMineClasses = cardMineClasses;
    this.cardMineCourse = cardMineCourse;
    this.cardMineWork = cardMineWork;
    this.gridBox = gridBox;
    this.homeItemAccount = homeItemAccount;
    this.homeItemAttention = homeItemAttention;
    this.homeItemCircle = homeItemCircle;
    this.homeItemMineOrder = homeItemMineOrder;
    this.homeItemMineYhq = homeItemMineYhq;
    this.homeItemService = homeItemService;
    this.homeItemSettings = homeItemSettings;
    this.homeItemShare = homeItemShare;
    this.imgAvatar = imgAvatar;
    this.imgBack = imgBack;
    this.imgBgVip = imgBgVip;
    this.imgSignin = imgSignin;
    this.imgVip = imgVip;
    this.reVipBox = reVipBox;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvInsTag = tvInsTag;
    this.tvMineName = tvMineName;
    this.tvRenew = tvRenew;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the root already typed as
   * RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has nothing to build
   * LayoutParams from, so the root's own layout_ attributes are not applied.
   */
  @NonNull
  public static FragmentXMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true it is dereferenced by addView.
   */
  @NonNull
  public static FragmentXMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false. The parent is still passed so the root gets LayoutParams
    // built for it. Attaching is done separately so the returned view is the layout root; the
    // inflater returns the parent instead when it attaches itself.
    View root = inflater.inflate(R.layout.fragment_x_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup in bind surfaces here as NullPointerException after the view has already
    // been inflated, and attached if that was asked for.
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree, so the required views may sit at any depth under the
   * root.
   */
  @NonNull
  public static FragmentXMineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error message.
    int id;
    // Lookups stop at the first failure. For example, with box1 and box2 present and box3 absent,
    // the break leaves id as R.id.box3, the later ids are never checked, and only box3 is
    // reported.
    missingId: {
      id = R.id.box1;
      // findViewById is generic, so its result is cast to the declared type on assignment; a view
      // of another class under this id throws ClassCastException rather than being reported as
      // missing.
      RelativeLayout box1 = rootView.findViewById(id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      LinearLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box_user_info;
      RelativeLayout boxUserInfo = rootView.findViewById(id);
      if (boxUserInfo == null) {
        break missingId;
      }

      id = R.id.card_mine_classes;
      home_card_view cardMineClasses = rootView.findViewById(id);
      if (cardMineClasses == null) {
        break missingId;
      }

      id = R.id.card_mine_course;
      home_card_view cardMineCourse = rootView.findViewById(id);
      if (cardMineCourse == null) {
        break missingId;
      }

      id = R.id.card_mine_work;
      home_card_view cardMineWork = rootView.findViewById(id);
      if (cardMineWork == null) {
        break missingId;
      }

      id = R.id.grid_box;
      GridLayout gridBox = rootView.findViewById(id);
      if (gridBox == null) {
        break missingId;
      }

      id = R.id.home_item_account;
      home_item_card_view homeItemAccount = rootView.findViewById(id);
      if (homeItemAccount == null) {
        break missingId;
      }

      id = R.id.home_item_attention;
      home_item_card_view homeItemAttention = rootView.findViewById(id);
      if (homeItemAttention == null) {
        break missingId;
      }

      id = R.id.home_item_circle;
      home_item_card_view homeItemCircle = rootView.findViewById(id);
      if (homeItemCircle == null) {
        break missingId;
      }

      id = R.id.home_item_mine_order;
      home_item_card_view homeItemMineOrder = rootView.findViewById(id);
      if (homeItemMineOrder == null) {
        break missingId;
      }

      id = R.id.home_item_mine_yhq;
      home_item_card_view homeItemMineYhq = rootView.findViewById(id);
      if (homeItemMineYhq == null) {
        break missingId;
      }

      id = R.id.home_item_service;
      home_item_card_view homeItemService = rootView.findViewById(id);
      if (homeItemService == null) {
        break missingId;
      }

      id = R.id.home_item_settings;
      home_item_card_view homeItemSettings = rootView.findViewById(id);
      if (homeItemSettings == null) {
        break missingId;
      }

      id = R.id.home_item_share;
      home_item_card_view homeItemShare = rootView.findViewById(id);
      if (homeItemShare == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_bg_vip;
      ImageView imgBgVip = rootView.findViewById(id);
      if (imgBgVip == null) {
        break missingId;
      }

      id = R.id.img_signin;
      ImageView imgSignin = rootView.findViewById(id);
      if (imgSignin == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = rootView.findViewById(id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.re_vip_box;
      RelativeLayout reVipBox = rootView.findViewById(id);
      if (reVipBox == null) {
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

      id = R.id.tv_ins_tag;
      TextView tvInsTag = rootView.findViewById(id);
      if (tvInsTag == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tv_renew;
      TextView tvRenew = rootView.findViewById(id);
      if (tvRenew == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the root cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new FragmentXMineBinding((RelativeLayout) rootView, box1, box2, box3, boxUserInfo,
          cardMineClasses, cardMineCourse, cardMineWork, gridBox, homeItemAccount,
          homeItemAttention, homeItemCircle, homeItemMineOrder, homeItemMineYhq, homeItemService,
          homeItemSettings, homeItemShare, imgAvatar, imgBack, imgBgVip, imgSignin, imgVip,
          reVipBox, refreshLayout, scrollView, tvInsTag, tvMineName, tvRenew);
    }
    // Converts the id left by the break into its resource name, of the form package:id/entry,
    // ending in id/box3 in the example above. This local shares the block label's name, which Java
    // allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout and binding that are out of step fail here at bind time, with the view's name,
    // rather than at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
