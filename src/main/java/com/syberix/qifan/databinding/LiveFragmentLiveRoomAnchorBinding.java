/*
 * Binds the live room anchor layout, whose root is a ConstraintLayout, to typed fields so callers
 * reach its views without their own lookups. inflate builds the tree from
 * R.layout.live_fragment_live_room_anchor and passes its root to bind. bind resolves thirty-three
 * child views by id in a fixed order and takes one more field, root, from the root view itself.
 * Every field is final and set once in the private constructor. The first id that finds nothing
 * ends binding with a NullPointerException, so a caller gets either a complete binding or none.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.tuikit.live.component.bottombar.BottomToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.component.gift.imp.GiftAnimatorLayout;
import com.tencent.qcloud.tim.tuikit.live.component.like.HeartLayout;
import com.tencent.qcloud.tim.tuikit.live.component.message.ChatLayout;
import com.tencent.qcloud.tim.tuikit.live.component.topbar.TopToolBarLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.LiveRoomPreviewLayout;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget.LiveVideoView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

import de.hdodenhof.circleimageview.CircleImageView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * A view binding class for the layout file {@code res/layout/live_fragment_live_room_anchor.xml}.
 */
@SuppressWarnings("all")
public final class LiveFragmentLiveRoomAnchorBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public field root holds this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBottomStopPk;

  /**
   * A ConstraintLayout Guideline is not drawn and only serves as a line that other views in the
   * root can be constrained to. glVertical below is the same type.
   */
  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glVertical;

  /**
   * A ConstraintLayout Group holds no children of its own. Setting its visibility changes the
   * visibility of every view it references, so one call shows or hides that whole set.
   */
  @NonNull
  public final Group groupAfterLive;

  @NonNull
  public final Group groupBottomView;

  @NonNull
  public final HeartLayout heartLayout;

  /**
   * The only image field typed as CircleImageView; the other image fields are plain ImageView.
   */
  @NonNull
  public final CircleImageView imgArthorAvator;

  @NonNull
  public final ImageView imgAvatorTag;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgClassNum;

  @NonNull
  public final ImageView imgCloseLive;

  @NonNull
  public final ImageView imgLinkmTag;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final ImageView ivPkLayer;

  /**
   * bind assigns each findViewById result to a variable of that field's exact type. If the layout
   * declares a view of another class under this id, the assignment throws ClassCastException
   * rather than the NullPointerException used for absent ids.
   */
  @NonNull
  public final BottomToolBarLayout layoutBottomToolbar;

  @NonNull
  public final ChatLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutPkContainer;

  @NonNull
  public final LiveRoomPreviewLayout layoutPreview;

  @NonNull
  public final TopToolBarLayout layoutTopToolbar;

  @NonNull
  public final GiftAnimatorLayout lottieAnimatorLayout;

  @NonNull
  public final RelativeLayout reClassNum;

  @NonNull
  public final RelativeLayout reCountdown;

  @NonNull
  public final RelativeLayout reShowLinkm;

  /**
   * Not looked up by id: bind fills it by casting rootView, so root, rootView and getRoot all give
   * one object.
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
  public final TextView tvLinkm;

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

  /**
   * Last field and last lookup. If every earlier id resolves but this one does not, the exception
   * names view_danmaku.
   */
  @NonNull
  public final DanmakuView viewDanmaku;

  /**
   * bind passes the arguments by position, and many share a type: seven ImageView, five TextView
   * and four RelativeLayout parameters. Reordering them would still compile but would store the
   * wrong views in fields of the same type.
   */
  private LiveFragmentLiveRoomAnchorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBottomStopPk, @NonNull Guideline glHorizontal,
      @NonNull Guideline glVertical, @NonNull Group groupAfterLive, @NonNull Group groupBottomView,
      @NonNull HeartLayout heartLayout, @NonNull CircleImageView imgArthorAvator,
      @NonNull ImageView imgAvatorTag, @NonNull ImageView imgBadge,
      @NonNull ImageView imgClassNum, @NonNull ImageView imgCloseLive,
      @NonNull ImageView imgLinkmTag, @NonNull ImageView imgSwitchCamera,
      @NonNull ImageView ivPkLayer, @NonNull BottomToolBarLayout layoutBottomToolbar,
      @NonNull ChatLayout layoutChat, @NonNull RelativeLayout layoutPkContainer,
      @NonNull LiveRoomPreviewLayout layoutPreview, @NonNull TopToolBarLayout layoutTopToolbar,
      @NonNull GiftAnimatorLayout lottieAnimatorLayout, @NonNull RelativeLayout reClassNum,
      @NonNull RelativeLayout reCountdown, @NonNull RelativeLayout reShowLinkm,
      @NonNull ConstraintLayout root, @NonNull TextView stateTips, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownTime, @NonNull TextView tvLinkm, @NonNull TextView tvOnlineNum,
      @NonNull TXCloudVideoView videoViewAnchor, @NonNull LiveVideoView videoViewLinkMic1,
      @NonNull LiveVideoView videoViewLinkMic2, @NonNull LiveVideoView videoViewLinkMic3,
      @NonNull DanmakuView viewDanmaku) {
    this.rootView = rootView;
    this.btnBottomStopPk = btnBottomStopPk;
    this.glHorizontal = glHorizontal;
    this.glVertical = glVertical;
    this.groupAfterLive = groupAfterLive;
    this.groupBottomView = groupBottomView;
    this.heartLayout = heartLayout;
    this.imgArthorAvator = imgArthorAvator;
    this.imgAvatorTag = imgAvatorTag;
    this.imgBadge = imgBadge;
    this.imgClassNum = imgClassNum;
    this.imgCloseLive = imgCloseLive;
    this.imgLinkmTag = imgLinkmTag;
    this.imgSwitchCamera = imgSwitchCamera;
    this.ivPkLayer = ivPkLayer;
    this.layoutBottomToolbar = layoutBottomToolbar;
    this.layoutChat = layoutChat;
    this.layoutPkContainer = layoutPkContainer;
    this.layoutPreview = layoutPreview;
    this.layoutTopToolbar = layoutTopToolbar;
    this.lottieAnimatorLayout = lottieAnimatorLayout;
    this.reClassNum = reClassNum;
    this.reCountdown = reCountdown;
    this.reShowLinkm = reShowLinkm;
    this.root = root;
    this.stateTips = stateTips;
    this.tvCountdown = tvCountdown;
    this.tvCountdownTime = tvCountdownTime;
    this.tvLinkm = tvLinkm;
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
    return rootView;
  }

  @NonNull
  public static LiveFragmentLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view stays unattached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // parent. Attaching is done separately below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_fragment_live_room_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentLiveRoomAnchorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups run in field order, except that root is cast from rootView between reShowLinkm and
    // stateTips without changing id. The first lookup that returns null breaks out, so the
    // exception reports only that id even if later ones are also absent.
    missingId: {
      id = R.id.btn_bottom_stop_pk;
      Button btnBottomStopPk = rootView.findViewById(id);
      if (btnBottomStopPk == null) {
        break missingId;
      }

      id = R.id.gl_horizontal;
      Guideline glHorizontal = rootView.findViewById(id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = rootView.findViewById(id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.group_after_live;
      Group groupAfterLive = rootView.findViewById(id);
      if (groupAfterLive == null) {
        break missingId;
      }

      id = R.id.group_bottom_view;
      Group groupBottomView = rootView.findViewById(id);
      if (groupBottomView == null) {
        break missingId;
      }

      id = R.id.heart_layout;
      HeartLayout heartLayout = rootView.findViewById(id);
      if (heartLayout == null) {
        break missingId;
      }

      id = R.id.img_arthor_avator;
      CircleImageView imgArthorAvator = rootView.findViewById(id);
      if (imgArthorAvator == null) {
        break missingId;
      }

      id = R.id.img_avator_tag;
      ImageView imgAvatorTag = rootView.findViewById(id);
      if (imgAvatorTag == null) {
        break missingId;
      }

      id = R.id.img_badge;
      ImageView imgBadge = rootView.findViewById(id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_class_num;
      ImageView imgClassNum = rootView.findViewById(id);
      if (imgClassNum == null) {
        break missingId;
      }

      id = R.id.img_close_live;
      ImageView imgCloseLive = rootView.findViewById(id);
      if (imgCloseLive == null) {
        break missingId;
      }

      id = R.id.img_linkm_tag;
      ImageView imgLinkmTag = rootView.findViewById(id);
      if (imgLinkmTag == null) {
        break missingId;
      }

      id = R.id.img_switch_camera;
      ImageView imgSwitchCamera = rootView.findViewById(id);
      if (imgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.iv_pk_layer;
      ImageView ivPkLayer = rootView.findViewById(id);
      if (ivPkLayer == null) {
        break missingId;
      }

      id = R.id.layout_bottom_toolbar;
      BottomToolBarLayout layoutBottomToolbar = rootView.findViewById(id);
      if (layoutBottomToolbar == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      ChatLayout layoutChat = rootView.findViewById(id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_pk_container;
      RelativeLayout layoutPkContainer = rootView.findViewById(id);
      if (layoutPkContainer == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      LiveRoomPreviewLayout layoutPreview = rootView.findViewById(id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.layout_top_toolbar;
      TopToolBarLayout layoutTopToolbar = rootView.findViewById(id);
      if (layoutTopToolbar == null) {
        break missingId;
      }

      id = R.id.lottie_animator_layout;
      GiftAnimatorLayout lottieAnimatorLayout = rootView.findViewById(id);
      if (lottieAnimatorLayout == null) {
        break missingId;
      }

      id = R.id.re_class_num;
      RelativeLayout reClassNum = rootView.findViewById(id);
      if (reClassNum == null) {
        break missingId;
      }

      id = R.id.re_countdown;
      RelativeLayout reCountdown = rootView.findViewById(id);
      if (reCountdown == null) {
        break missingId;
      }

      id = R.id.re_show_linkm;
      RelativeLayout reShowLinkm = rootView.findViewById(id);
      if (reShowLinkm == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.state_tips;
      TextView stateTips = rootView.findViewById(id);
      if (stateTips == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown_time;
      TextView tvCountdownTime = rootView.findViewById(id);
      if (tvCountdownTime == null) {
        break missingId;
      }

      id = R.id.tv_linkm;
      TextView tvLinkm = rootView.findViewById(id);
      if (tvLinkm == null) {
        break missingId;
      }

      id = R.id.tv_online_num;
      TextView tvOnlineNum = rootView.findViewById(id);
      if (tvOnlineNum == null) {
        break missingId;
      }

      id = R.id.video_view_anchor;
      TXCloudVideoView videoViewAnchor = rootView.findViewById(id);
      if (videoViewAnchor == null) {
        break missingId;
      }

      // The three link-mic views are separate ids and separate fields, so each must exist. A
      // layout with only the first two would fail here, naming video_view_link_mic_3 after the
      // second mic view's lookup had passed.
      id = R.id.video_view_link_mic_1;
      LiveVideoView videoViewLinkMic1 = rootView.findViewById(id);
      if (videoViewLinkMic1 == null) {
        break missingId;
      }

      id = R.id.video_view_link_mic_2;
      LiveVideoView videoViewLinkMic2 = rootView.findViewById(id);
      if (videoViewLinkMic2 == null) {
        break missingId;
      }

      id = R.id.video_view_link_mic_3;
      LiveVideoView videoViewLinkMic3 = rootView.findViewById(id);
      if (videoViewLinkMic3 == null) {
        break missingId;
      }

      id = R.id.view_danmaku;
      DanmakuView viewDanmaku = rootView.findViewById(id);
      if (viewDanmaku == null) {
        break missingId;
      }

      // The arguments line up with the constructor's parameters by position. rootView, cast again,
      // and root are the same object passed twice.
      return new LiveFragmentLiveRoomAnchorBinding((ConstraintLayout) rootView, btnBottomStopPk,
          glHorizontal, glVertical, groupAfterLive, groupBottomView, heartLayout, imgArthorAvator,
          imgAvatorTag, imgBadge, imgClassNum, imgCloseLive, imgLinkmTag, imgSwitchCamera,
          ivPkLayer, layoutBottomToolbar, layoutChat, layoutPkContainer, layoutPreview,
          layoutTopToolbar, lottieAnimatorLayout, reClassNum, reCountdown, reShowLinkm, root,
          stateTips, tvCountdown, tvCountdownTime, tvLinkm, tvOnlineNum, videoViewAnchor,
          videoViewLinkMic1, videoViewLinkMic2, videoViewLinkMic3, viewDanmaku);
    }
    // id still holds the value set just before the failed lookup. For example, if state_tips is
    // absent, the first twenty-three lookups succeed, the cast runs, and the message names the
    // state_tips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
