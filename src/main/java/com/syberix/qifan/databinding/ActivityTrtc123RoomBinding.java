/*
 * Binds the views of the activity_trtc_123_room layout to typed public final fields, so callers
 * can reach them without doing their own lookups. Both inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each required id under that root and passes the results to
 * the private constructor. If any id is not found, it throws a NullPointerException naming the
 * first missing one. getRoot returns the root, which is kept privately, so an instance only ever
 * exists with every field non-null and nothing in it changes after construction.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.trtc_exam_room.KjCountDownView;
import com.syberix.qifan.ui.onlineCourse.trtc.X123TRTCVideoLayoutManager;

/**
 * Holds thirty views from one layout plus its root. The constructor is private, so bind is the
 * only way to create an instance, and bind checks every view before construction.
 */
public final class ActivityTrtc123RoomBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to ConstraintLayout there, so a layout
   * whose root has another type fails with ClassCastException inside bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once by the constructor to a view that bind has already found, so
   * none of them is null while the binding exists.
   */
  @NonNull
  public final Guideline bottom;

  @NonNull
  public final Group groupInviting;

  @NonNull
  public final ImageView imgCloseLive;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgMuteIngTag;

  @NonNull
  public final ImageView imgMuteIngTag2;

  @NonNull
  public final ImageView imgSwitchCamera123;

  @NonNull
  public final ImageView imgSwitchVideoAudioTag;

  @NonNull
  public final ImageView imgUsermanager;

  /**
   * Custom view type from the kj.trtc_exam_room package. bind's findViewById call infers this type
   * from the local variable, so a view of an unrelated class under this id raises
   * ClassCastException during binding.
   */
  @NonNull
  public final KjCountDownView kjCountDownView;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout reAllMuteTag2;

  @NonNull
  public final RelativeLayout reBottomView;

  @NonNull
  public final RelativeLayout reCoverCountDown;

  @NonNull
  public final RelativeLayout reSingleOrAllMuteTag;

  @NonNull
  public final RelativeLayout reStuList;

  @NonNull
  public final RelativeLayout reSwitchCamera;

  @NonNull
  public final RelativeLayout reSwitchMute;

  @NonNull
  public final RelativeLayout reSwitchVideoAudio;

  @NonNull
  public final RelativeLayout reTag1;

  @NonNull
  public final RelativeLayout reTag2;

  @NonNull
  public final RelativeLayout reTopBar;

  @NonNull
  public final Guideline topGuideLine;

  /**
   * Found under R.id.trtc_layout_manager and typed X123TRTCVideoLayoutManager from the
   * onlineCourse.trtc package. The same id in ActivityTrtcExamRoomBinding maps to
   * XTRTCVideoLayoutManager instead.
   */
  @NonNull
  public final X123TRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final TextView tvCoverCountDown;

  @NonNull
  public final TextView tvInvitingTag;

  @NonNull
  public final TextView tvLoadingExaminee;

  @NonNull
  public final TextView tvManagerMemberTag;

  @NonNull
  public final TextView tvMuteTag;

  @NonNull
  public final TextView tvSwitchVideoAudioTag;

  /**
   * Takes the root and each view in the order bind finds them, matching parameters to fields
   * one-to-one by name. Adding a view therefore means changing the field list, this signature, the
   * assignments and the call at the end of bind together.
   */
  private ActivityTrtc123RoomBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottom,
      @NonNull Group groupInviting, @NonNull ImageView imgCloseLive, @NonNull ImageView imgMute,
      @NonNull ImageView imgMuteIngTag, @NonNull ImageView imgMuteIngTag2,
      @NonNull ImageView imgSwitchCamera123, @NonNull ImageView imgSwitchVideoAudioTag,
      @NonNull ImageView imgUsermanager, @NonNull KjCountDownView kjCountDownView,
      @NonNull LinearLayout llImgContainer, @NonNull RelativeLayout reAllMuteTag2,
      @NonNull RelativeLayout reBottomView, @NonNull RelativeLayout reCoverCountDown,
      @NonNull RelativeLayout reSingleOrAllMuteTag, @NonNull RelativeLayout reStuList,
      @NonNull RelativeLayout reSwitchCamera, @NonNull RelativeLayout reSwitchMute,
      @NonNull RelativeLayout reSwitchVideoAudio, @NonNull RelativeLayout reTag1,
      @NonNull RelativeLayout reTag2, @NonNull RelativeLayout reTopBar,
      @NonNull Guideline topGuideLine, @NonNull X123TRTCVideoLayoutManager trtcLayoutManager,
      @NonNull TextView tvCoverCountDown, @NonNull TextView tvInvitingTag,
      @NonNull TextView tvLoadingExaminee, @NonNull TextView tvManagerMemberTag,
      @NonNull TextView tvMuteTag, @NonNull TextView tvSwitchVideoAudioTag) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.groupInviting = groupInviting;
    this.imgCloseLive = imgCloseLive;
    this.imgMute = imgMute;
    this.imgMuteIngTag = imgMuteIngTag;
    this.imgMuteIngTag2 = imgMuteIngTag2;
    this.imgSwitchCamera123 = imgSwitchCamera123;
    this.imgSwitchVideoAudioTag = imgSwitchVideoAudioTag;
    this.imgUsermanager = imgUsermanager;
    this.kjCountDownView = kjCountDownView;
    this.llImgContainer = llImgContainer;
    this.reAllMuteTag2 = reAllMuteTag2;
    this.reBottomView = reBottomView;
    this.reCoverCountDown = reCoverCountDown;
    this.reSingleOrAllMuteTag = reSingleOrAllMuteTag;
    this.reStuList = reStuList;
    this.reSwitchCamera = reSwitchCamera;
    this.reSwitchMute = reSwitchMute;
    this.reSwitchVideoAudio = reSwitchVideoAudio;
    this.reTag1 = reTag1;
    this.reTag2 = reTag2;
    this.reTopBar = reTopBar;
    this.topGuideLine = topGuideLine;
    this.trtcLayoutManager = trtcLayoutManager;
    this.tvCoverCountDown = tvCoverCountDown;
    this.tvInvitingTag = tvInvitingTag;
    this.tvLoadingExaminee = tvLoadingExaminee;
    this.tvManagerMemberTag = tvManagerMemberTag;
    this.tvMuteTag = tvMuteTag;
    this.tvSwitchVideoAudioTag = tvSwitchVideoAudioTag;
  }

  /**
   * Returns the same root on every call, namely the view bind received, typed as ConstraintLayout
   * rather than plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and LayoutInflater builds no layout
   * params for it from a container. The caller is responsible for attaching it.
   */
  @NonNull
  public static ActivityTrtc123RoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the true branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityTrtc123RoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // for that container without adding it. The addView below is then the only attach, and it
    // happens at most once.
    View root = inflater.inflate(R.layout.activity_trtc_123_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end here, so both get the same missing-view check.
    return bind(root);
  }

  /**
   * Works on any already inflated view tree that holds all thirty ids, since findViewById searches
   * rootView and its descendants. A root lacking one of them fails here rather than later, when
   * the view is first used.
   */
  @NonNull
  public static ActivityTrtc123RoomBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching and breaks out of this labelled block on a
    // null result. The block is left only by the return or by a break, so the code after it runs
    // only when a view is missing, and id then names that view.
    missingId: {
      id = R.id.bottom;
      // findViewById returns a type inferred from the local variable. A view under this id of an
      // unrelated class therefore throws ClassCastException here instead of yielding null.
      Guideline bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.group_inviting;
      Group groupInviting = rootView.findViewById(id);
      if (groupInviting == null) {
        break missingId;
      }

      id = R.id.img_close_live;
      ImageView imgCloseLive = rootView.findViewById(id);
      if (imgCloseLive == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = rootView.findViewById(id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_mute_ing_tag;
      ImageView imgMuteIngTag = rootView.findViewById(id);
      if (imgMuteIngTag == null) {
        break missingId;
      }

      id = R.id.img_mute_ing_tag2;
      ImageView imgMuteIngTag2 = rootView.findViewById(id);
      if (imgMuteIngTag2 == null) {
        break missingId;
      }

      id = R.id.img_switch_camera123;
      ImageView imgSwitchCamera123 = rootView.findViewById(id);
      if (imgSwitchCamera123 == null) {
        break missingId;
      }

      id = R.id.img_switch_video_audio_tag;
      ImageView imgSwitchVideoAudioTag = rootView.findViewById(id);
      if (imgSwitchVideoAudioTag == null) {
        break missingId;
      }

      id = R.id.img_usermanager;
      ImageView imgUsermanager = rootView.findViewById(id);
      if (imgUsermanager == null) {
        break missingId;
      }

      id = R.id.kjCountDownView;
      KjCountDownView kjCountDownView = rootView.findViewById(id);
      if (kjCountDownView == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
        break missingId;
      }

      id = R.id.re_all_mute_tag2;
      RelativeLayout reAllMuteTag2 = rootView.findViewById(id);
      if (reAllMuteTag2 == null) {
        break missingId;
      }

      id = R.id.re_bottom_view;
      RelativeLayout reBottomView = rootView.findViewById(id);
      if (reBottomView == null) {
        break missingId;
      }

      id = R.id.re_cover_count_down;
      RelativeLayout reCoverCountDown = rootView.findViewById(id);
      if (reCoverCountDown == null) {
        break missingId;
      }

      id = R.id.re_single_or_all_mute_tag;
      RelativeLayout reSingleOrAllMuteTag = rootView.findViewById(id);
      if (reSingleOrAllMuteTag == null) {
        break missingId;
      }

      id = R.id.re_stu_list;
      RelativeLayout reStuList = rootView.findViewById(id);
      if (reStuList == null) {
        break missingId;
      }

      id = R.id.re_switch_camera;
      RelativeLayout reSwitchCamera = rootView.findViewById(id);
      if (reSwitchCamera == null) {
        break missingId;
      }

      id = R.id.re_switch_mute;
      RelativeLayout reSwitchMute = rootView.findViewById(id);
      if (reSwitchMute == null) {
        break missingId;
      }

      id = R.id.re_switch_video_audio;
      RelativeLayout reSwitchVideoAudio = rootView.findViewById(id);
      if (reSwitchVideoAudio == null) {
        break missingId;
      }

      id = R.id.re_tag1;
      RelativeLayout reTag1 = rootView.findViewById(id);
      if (reTag1 == null) {
        break missingId;
      }

      id = R.id.re_tag2;
      RelativeLayout reTag2 = rootView.findViewById(id);
      if (reTag2 == null) {
        break missingId;
      }

      id = R.id.re_top_bar;
      RelativeLayout reTopBar = rootView.findViewById(id);
      if (reTopBar == null) {
        break missingId;
      }

      id = R.id.top_guide_line;
      Guideline topGuideLine = rootView.findViewById(id);
      if (topGuideLine == null) {
        break missingId;
      }

      // Example: if every earlier view is found but this lookup returns null, the break leaves id
      // equal to R.id.trtc_layout_manager and the exception below names that id. The later ids are
      // never looked up.
      id = R.id.trtc_layout_manager;
      X123TRTCVideoLayoutManager trtcLayoutManager = rootView.findViewById(id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.tv_cover_count_down;
      TextView tvCoverCountDown = rootView.findViewById(id);
      if (tvCoverCountDown == null) {
        break missingId;
      }

      id = R.id.tv_inviting_tag;
      TextView tvInvitingTag = rootView.findViewById(id);
      if (tvInvitingTag == null) {
        break missingId;
      }

      id = R.id.tv_loading_examinee;
      TextView tvLoadingExaminee = rootView.findViewById(id);
      if (tvLoadingExaminee == null) {
        break missingId;
      }

      id = R.id.tv_manager_member_tag;
      TextView tvManagerMemberTag = rootView.findViewById(id);
      if (tvManagerMemberTag == null) {
        break missingId;
      }

      id = R.id.tv_mute_tag;
      TextView tvMuteTag = rootView.findViewById(id);
      if (tvMuteTag == null) {
        break missingId;
      }

      id = R.id.tv_switch_video_audio_tag;
      TextView tvSwitchVideoAudioTag = rootView.findViewById(id);
      if (tvSwitchVideoAudioTag == null) {
        break missingId;
      }

      // Reached only after all thirty lookups succeeded, so every constructor argument is
      // non-null. The cast of the root is the one step here that can still fail.
      return new ActivityTrtc123RoomBinding((ConstraintLayout) rootView, bottom, groupInviting,
          imgCloseLive, imgMute, imgMuteIngTag, imgMuteIngTag2, imgSwitchCamera123,
          imgSwitchVideoAudioTag, imgUsermanager, kjCountDownView, llImgContainer, reAllMuteTag2,
          reBottomView, reCoverCountDown, reSingleOrAllMuteTag, reStuList, reSwitchCamera,
          reSwitchMute, reSwitchVideoAudio, reTag1, reTag2, reTopBar, topGuideLine,
          trtcLayoutManager, tvCoverCountDown, tvInvitingTag, tvLoadingExaminee, tvManagerMemberTag,
          tvMuteTag, tvSwitchVideoAudioTag);
    }
    // Resources.getResourceName turns the failed id into its full package:type/entry name, for
    // example one ending in id/img_mute, so the message does not show a bare number. The local
    // name missingId does not clash with the label, because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and of both inflate methods are not
    // forced to handle it. A layout that drops a required id fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
