/*
 * Turns the faner_live_fragment_live_room_audience layout into a typed holder for twenty-six
 * views, mixing platform widgets, ConstraintLayout guidelines, an anchor video view, three
 * LiveVideoView slots, toolbar, chat, gift and heart layouts and a danmaku view. inflate creates
 * the tree and passes its root to bind; bind finds twenty-five children by id, takes the root
 * itself for the remaining one, and only then calls the private constructor. A built instance
 * therefore has no null field and holds only references into the tree it was given. The root is
 * cast partway through the lookups, which affects which error a malformed tree produces.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.component.gift.imp.GiftAnimatorLayout;
import com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveAnchorOfflineView;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Built only by bind, since the constructor is private; each public field is final and set once.
 */
public final class FanerLiveFragmentLiveRoomAudienceBinding implements ViewBinding {
  /**
   * The object passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final HeartLayout heartLayout;

  @NonNull
  public final ImageView imgClassNum;

  @NonNull
  public final ImageView imgCloseLive;

  @NonNull
  public final ImageView imgDaojishi;

  @NonNull
  public final ImageView ivPkLayer;

  @NonNull
  public final LiveAnchorOfflineView layoutAnchorOffline;

  @NonNull
  public final BottomToolBarLayout layoutBottomToolbar;

  @NonNull
  public final ChatLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutPkContainer;

  @NonNull
  public final TopToolBarLayout layoutTopToolbar;

  @NonNull
  public final GiftAnimatorLayout lottieAnimatorLayout;

  @NonNull
  public final RelativeLayout reClassNum;

  @NonNull
  public final RelativeLayout reCountdown;

  @NonNull
  public final Button reportUser;

  /**
   * Refers to the same object as rootView, not to a child found by id, so it needs no lookup and
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView stateTips;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownTime;

  @NonNull
  public final TextView tvOnlineNum;

  @NonNull
  public final TXCloudVideoView videoViewAnchor;

  @NonNull
  public final LiveVideoView videoViewLinkMic1;

  @NonNull
  public final LiveVideoView videoViewLinkMic2;

  @NonNull
  public final LiveVideoView videoViewLinkMic3;

  @NonNull
  public final DanmakuView viewDanmaku;

  private FanerLiveFragmentLiveRoomAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glHorizontal, @NonNull Guideline glVertical,
      @NonNull HeartLayout heartLayout, @NonNull ImageView imgClassNum,
      @NonNull ImageView imgCloseLive, @NonNull ImageView imgDaojishi,
      @NonNull ImageView ivPkLayer, @NonNull LiveAnchorOfflineView layoutAnchorOffline,
      @NonNull BottomToolBarLayout layoutBottomToolbar, @NonNull ChatLayout layoutChat,
      @NonNull RelativeLayout layoutPkContainer, @NonNull TopToolBarLayout layoutTopToolbar,
      @NonNull GiftAnimatorLayout lottieAnimatorLayout, @NonNull RelativeLayout reClassNum,
      @NonNull RelativeLayout reCountdown, @NonNull Button reportUser,
      @NonNull ConstraintLayout root, @NonNull TextView stateTips, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvOnlineNum,
      @NonNull TXCloudVideoView videoViewAnchor, @NonNull LiveVideoView videoViewLinkMic1,
      @NonNull LiveVideoView videoViewLinkMic2, @NonNull LiveVideoView videoViewLinkMic3,
      @NonNull DanmakuView viewDanmaku) {
    // Only stores references; bind has checked each child for null, and root and rootView receive
    // the same view that was passed to bind.
    this.rootView = rootView;
    this.glHorizontal = glHorizontal;
    this.glVertical = glVertical;
    this.heartLayout = heartLayout;
    this.imgClassNum = imgClassNum;
    this.imgCloseLive = imgCloseLive;
    this.imgDaojishi = imgDaojishi;
    this.ivPkLayer = ivPkLayer;
    this.layoutAnchorOffline = layoutAnchorOffline;
    this.layoutBottomToolbar = layoutBottomToolbar;
    this.layoutChat = layoutChat;
    this.layoutPkContainer = layoutPkContainer;
    this.layoutTopToolbar = layoutTopToolbar;
    this.lottieAnimatorLayout = lottieAnimatorLayout;
    this.reClassNum = reClassNum;
    this.reCountdown = reCountdown;
    this.reportUser = reportUser;
    this.root = root;
    this.stateTips = stateTips;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTime = tvCountdownTime;
    this.tvOnlineNum = tvOnlineNum;
    this.videoViewAnchor = videoViewAnchor;
    this.videoViewLinkMic1 = videoViewLinkMic1;
    this.videoViewLinkMic2 = videoViewLinkMic2;
    this.videoViewLinkMic3 = videoViewLinkMic3;
    this.viewDanmaku = viewDanmaku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object held in rootView, which is also the value of the public root field.
    return rootView;
  }

  @NonNull
  public static FanerLiveFragmentLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FanerLiveFragmentLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs; a true
    // flag would make it return parent instead. Attaching, when asked, happens in the next step
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.faner_live_fragment_live_room_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run when bind is called, so if bind throws, the root stays in the
    // parent.
    return bind(root);
  }

  /**
   * Finds the children in field order and stops at the first missing id; if view_danmaku and
   * heart_layout are both absent, only heart_layout is named. A view found under an id with a
   * different class throws ClassCastException at its cast.
   */
  @NonNull
  public static FanerLiveFragmentLiveRoomAudienceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.gl_horizontal;
      // findViewById checks rootView and then its descendants, returning the first view with the
      // id, so a Guideline nested at any depth is found.
      Guideline glHorizontal = (Guideline) rootView.findViewById(id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = (Guideline) rootView.findViewById(id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = (HeartLayout) rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.img_class_num;
      ImageView imgClassNum = (ImageView) rootView.findViewById(id);
      if (imgClassNum == null) {
        break missingId;
      }

      id = R.id.img_close_live;
      ImageView imgCloseLive = (ImageView) rootView.findViewById(id);
      if (imgCloseLive == null) {
        break missingId;
      }

      id = R.id.img_daojishi;
      ImageView imgDaojishi = (ImageView) rootView.findViewById(id);
      if (imgDaojishi == null) {
        break missingId;
      }

      id = R.id.iv_pk_layer;
      ImageView ivPkLayer = (ImageView) rootView.findViewById(id);
      if (ivPkLayer == null) {
        break missingId;
      }

      id = R.id.layout_anchor_offline;
      LiveAnchorOfflineView layoutAnchorOffline = (LiveAnchorOfflineView) rootView.findViewById(id);
      if (layoutAnchorOffline == null) {
        break missingId;
      }

      id = R.id.layout_bottom_toolbar;
      BottomToolBarLayout layoutBottomToolbar = (BottomToolBarLayout) rootView.findViewById(id);
      if (layoutBottomToolbar == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      ChatLayout layoutChat = (ChatLayout) rootView.findViewById(id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_pk_container;
      RelativeLayout layoutPkContainer = (RelativeLayout) rootView.findViewById(id);
      if (layoutPkContainer == null) {
        break missingId;
      }

      id = R.id.layout_top_toolbar;
      TopToolBarLayout layoutTopToolbar = (TopToolBarLayout) rootView.findViewById(id);
      if (layoutTopToolbar == null) {
        break missingId;
      }

      id = R.id.lottie_animator_layout;
      // The field named lottieAnimatorLayout holds a GiftAnimatorLayout found under
      // lottie_animator_layout; its declared type, not its name, fixes what the cast accepts.
      GiftAnimatorLayout lottieAnimatorLayout = (GiftAnimatorLayout) rootView.findViewById(id);
      if (lottieAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.re_class_num;
      RelativeLayout reClassNum = (RelativeLayout) rootView.findViewById(id);
      if (reClassNum == null) {
        break missingId;
      }

      id = R.id.re_countdown;
      RelativeLayout reCountdown = (RelativeLayout) rootView.findViewById(id);
      if (reCountdown == null) {
        break missingId;
      }

      id = R.id.report_user;
      Button reportUser = (Button) rootView.findViewById(id);
      if (reportUser == null) {
        break missingId;
      }

      // The cast happens here, between report_user and state_tips, so a root that is not a
      // ConstraintLayout throws ClassCastException before the later ids are tried; such a root
      // that also lacks view_danmaku fails with the cast error, not the missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.state_tips;
      TextView stateTips = (TextView) rootView.findViewById(id);
      if (stateTips == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = (TextView) rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = (TextView) rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = (TextView) rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      // Typed as TXCloudVideoView rather than LiveVideoView like the three slots below, so the
      // view under video_view_anchor must be of that class or the cast fails.
      id = R.id.video_view_anchor;
      TXCloudVideoView videoViewAnchor = (TXCloudVideoView) rootView.findViewById(id);
      if (videoViewAnchor == null) {
        break missingId;
      }

      // The three slots use three separate ids checked one by one, so a layout with only the first
      // two fails at video_view_link_mic_3.
      id = R.id.video_view_link_mic_1;
      LiveVideoView videoViewLinkMic1 = (LiveVideoView) rootView.findViewById(id);
      if (videoViewLinkMic1 == null) {
        break missingId;
      }

      id = R.id.video_view_link_mic_2;
      LiveVideoView videoViewLinkMic2 = (LiveVideoView) rootView.findViewById(id);
      if (videoViewLinkMic2 == null) {
        break missingId;
      }

      id = R.id.video_view_link_mic_3;
      LiveVideoView videoViewLinkMic3 = (LiveVideoView) rootView.findViewById(id);
      if (videoViewLinkMic3 == null) {
        break missingId;
      }

      id = R.id.view_danmaku;
      DanmakuView viewDanmaku = (DanmakuView) rootView.findViewById(id);
      if (viewDanmaku == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, while root from the earlier cast goes in as
      // its own argument, so both fields hold the same object.
      return new FanerLiveFragmentLiveRoomAudienceBinding((ConstraintLayout) rootView, glHorizontal,
          glVertical, heartLayout, imgClassNum, imgCloseLive, imgDaojishi, ivPkLayer,
          layoutAnchorOffline, layoutBottomToolbar, layoutChat, layoutPkContainer,
          layoutTopToolbar, lottieAnimatorLayout, reClassNum, reCountdown, reportUser, root,
          stateTips, tvCountdown, tvCountdownTime, tvOnlineNum, videoViewAnchor, videoViewLinkMic1,
          videoViewLinkMic2, videoViewLinkMic3, viewDanmaku);
    }
    // id holds the last id tried, which is the one that was not found. For example, a layout
    // without the danmaku view gives "com.syberix.qifan:id/view_danmaku".
    String missingId = rootView.getResources().getResourceName(id);
    // No holder exists when this is thrown, so callers either get every field bound or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
