/*
 * Binds the views of the fragment_mine layout to typed final fields, so callers never do their own
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated tree straight to bind. bind looks up twenty-six views
 * by id in a fixed order and builds the object only when every one is found. The first absent view
 * stops the lookup and raises an exception naming it. Once built, the object never changes and
 * only holds references into the view tree it was given.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.item_mine_card_view;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances come only from bind, since the constructor is private, so every field is filled with a
 * view that was actually found.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and handed out through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout box1;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout box3;

  @NonNull
  public final RelativeLayout boxUserInfo;

  /**
   * The thirteen card fields all share the item_mine_card_view type and differ only in the id each
   * was found under in bind.
   */
  @NonNull
  public final item_mine_card_view card;

  @NonNull
  public final item_mine_card_view cardAttentionTutor;

  @NonNull
  public final item_mine_card_view cardMineBalance;

  @NonNull
  public final item_mine_card_view cardMineFeedback;

  @NonNull
  public final item_mine_card_view cardMineInstitution;

  @NonNull
  public final item_mine_card_view cardMineSettings;

  @NonNull
  public final item_mine_card_view cardMinecircle;

  @NonNull
  public final item_mine_card_view cardMineclass;

  @NonNull
  public final item_mine_card_view cardMineclassroom;

  @NonNull
  public final item_mine_card_view cardMinecollects;

  @NonNull
  public final item_mine_card_view cardMinevideo;

  @NonNull
  public final item_mine_card_view cardMineworks;

  @NonNull
  public final item_mine_card_view cardMoney;

  @NonNull
  public final GridLayout gridBox;

  @NonNull
  public final GridLayout gridBox2;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final ImageView imgSignin;

  /**
   * The ids refreshLayout and scrollView also appear in FragmentMineLiveCourseBinding; each class
   * searches only the tree it is given, so the shared names never collide.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBox2Tab;

  @NonNull
  public final TextView tvBox3Tab;

  @NonNull
  public final TextView tvMineName;

  /**
   * Takes views in the same order bind resolves them. Adding a view means changing the field, this
   * parameter list and the call in bind together, or arguments of the same type could be silently
   * swapped.
   */
  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout box1,
      @NonNull RelativeLayout box2, @NonNull RelativeLayout box3,
      @NonNull RelativeLayout boxUserInfo, @NonNull item_mine_card_view card,
      @NonNull item_mine_card_view cardAttentionTutor, @NonNull item_mine_card_view cardMineBalance,
      @NonNull item_mine_card_view cardMineFeedback,
      @NonNull item_mine_card_view cardMineInstitution,
      @NonNull item_mine_card_view cardMineSettings, @NonNull item_mine_card_view cardMinecircle,
      @NonNull item_mine_card_view cardMineclass,
      @NonNull item_mine_card_view cardMineclassroom,
      @NonNull item_mine_card_view cardMinecollects, @NonNull item_mine_card_view cardMinevideo,
      @NonNull item_mine_card_view cardMineworks, @NonNull item_mine_card_view cardMoney,
      @NonNull GridLayout gridBox, @NonNull GridLayout gridBox2, @NonNull CircleImageView imgAvatar,
      @NonNull ImageView imgSignin, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBox2Tab,
      @NonNull TextView tvBox3Tab, @NonNull TextView tvMineName) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.boxUserInfo = boxUserInfo;
    this.card = card;
    this.cardAttentionTutor = cardAttentionTutor;
    this.cardMineBalance = cardMineBalance;
    this.cardMineFeedback = cardMineFeedback;
    this.cardMineInstitution = cardMineInstitution;
    this.cardMineSettings = cardMineSettings;
    this.cardMinecircle = cardMinecircle;
    this.cardMineclass = cardMineclass;
    this.cardMineclassroom = cardMineclassroom;
    this.cardMinecollects = cardMinecollects;
    this.cardMinevideo = cardMinevideo;
    this.cardMineworks = cardMineworks;
    this.cardMoney = cardMoney;
    this.gridBox = gridBox;
    this.gridBox2 = gridBox2;
    this.imgAvatar = imgAvatar;
    this.imgSignin = imgSignin;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tvBox2Tab = tvBox2Tab;
    this.tvBox3Tab = tvBox3Tab;
    this.tvMineName = tvMineName;
  }

  /**
   * Returns the tree root that was passed to bind, already cast to RelativeLayout, rather than any
   * of the named children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and the view is left detached for the caller to place.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout's own root and
    // not the parent. parent, when given, still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind then throws, the view stays in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all twenty-six ids. The root itself must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was not
    // found. For example, with box1 and box2 present but box3 absent, the block exits with id
    // equal to R.id.box3 and the remaining twenty-three views are never looked up.
    missingId: {
      id = R.id.box1;
      // findViewById searches rootView and its descendants, so a duplicate id in the layout binds
      // whichever matching view the search reaches first.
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
      RelativeLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.box_user_info;
      RelativeLayout boxUserInfo = rootView.findViewById(id);
      if (boxUserInfo == null) {
        break missingId;
      }

      id = R.id.card;
      // findViewById is generic and the cast happens at this assignment. A view with this id but
      // of another class therefore fails with ClassCastException rather than being reported as
      // missing.
      item_mine_card_view card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_attention_tutor;
      item_mine_card_view cardAttentionTutor = rootView.findViewById(id);
      if (cardAttentionTutor == null) {
        break missingId;
      }

      id = R.id.card_mine_balance;
      item_mine_card_view cardMineBalance = rootView.findViewById(id);
      if (cardMineBalance == null) {
        break missingId;
      }

      id = R.id.card_mine_feedback;
      item_mine_card_view cardMineFeedback = rootView.findViewById(id);
      if (cardMineFeedback == null) {
        break missingId;
      }

      id = R.id.card_mine_institution;
      item_mine_card_view cardMineInstitution = rootView.findViewById(id);
      if (cardMineInstitution == null) {
        break missingId;
      }

      id = R.id.card_mine_settings;
      item_mine_card_view cardMineSettings = rootView.findViewById(id);
      if (cardMineSettings == null) {
        break missingId;
      }

      id = R.id.card_minecircle;
      item_mine_card_view cardMinecircle = rootView.findViewById(id);
      if (cardMinecircle == null) {
        break missingId;
      }

      id = R.id.card_mineclass;
      item_mine_card_view cardMineclass = rootView.findViewById(id);
      if (cardMineclass == null) {
        break missingId;
      }

      id = R.id.card_mineclassroom;
      item_mine_card_view cardMineclassroom = rootView.findViewById(id);
      if (cardMineclassroom == null) {
        break missingId;
      }

      id = R.id.card_minecollects;
      item_mine_card_view cardMinecollects = rootView.findViewById(id);
      if (cardMinecollects == null) {
        break missingId;
      }

      id = R.id.card_minevideo;
      item_mine_card_view cardMinevideo = rootView.findViewById(id);
      if (cardMinevideo == null) {
        break missingId;
      }

      id = R.id.card_mineworks;
      item_mine_card_view cardMineworks = rootView.findViewById(id);
      if (cardMineworks == null) {
        break missingId;
      }

      id = R.id.card_money;
      item_mine_card_view cardMoney = rootView.findViewById(id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.grid_box;
      GridLayout gridBox = rootView.findViewById(id);
      if (gridBox == null) {
        break missingId;
      }

      id = R.id.grid_box2;
      GridLayout gridBox2 = rootView.findViewById(id);
      if (gridBox2 == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleImageView imgAvatar = rootView.findViewById(id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_signin;
      ImageView imgSignin = rootView.findViewById(id);
      if (imgSignin == null) {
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

      id = R.id.tv_box2_tab;
      TextView tvBox2Tab = rootView.findViewById(id);
      if (tvBox2Tab == null) {
        break missingId;
      }

      id = R.id.tv_box3_tab;
      TextView tvBox3Tab = rootView.findViewById(id);
      if (tvBox3Tab == null) {
        break missingId;
      }

      id = R.id.tv_mine_name;
      TextView tvMineName = rootView.findViewById(id);
      if (tvMineName == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups found a view.
      return new FragmentMineBinding((RelativeLayout) rootView, box1, box2, box3, boxUserInfo,
          card, cardAttentionTutor, cardMineBalance, cardMineFeedback, cardMineInstitution,
          cardMineSettings, cardMinecircle, cardMineclass, cardMineclassroom, cardMinecollects,
          cardMinevideo, cardMineworks, cardMoney, gridBox, gridBox2, imgAvatar, imgSignin,
          refreshLayout, scrollView, tvBox2Tab, tvBox3Tab, tvMineName);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/name, so the
    // message shows the missing view's name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails instead of returning a partly filled binding, so no field of a returned instance is
    // ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
