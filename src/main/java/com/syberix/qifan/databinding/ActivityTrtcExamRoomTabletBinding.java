/*
 * Wraps the inflated activity_trtc_exam_room_tablet layout in an object whose final fields hold
 * each required child view, so callers can reach those views without their own findViewById calls.
 * Both inflate overloads end in bind. bind looks up every view by ID in one fixed order and hands
 * the results to the private constructor. A binding is either built with every field non-null or
 * bind throws before any instance exists, so a partly filled binding is never returned. The layout
 * root must be a ConstraintLayout, because bind casts it to that class.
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
import com.syberix.qifan.ui.kj.trtc_exam_room.XTRTCVideoLayoutManager;

public final class ActivityTrtcExamRoomTabletBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as ConstraintLayout because bind
   * casts the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottom;

  /**
   * A ConstraintLayout Group, so setting its visibility also changes the visibility of every view
   * it references in the layout.
   */
  @NonNull
  public final Group groupInviting;

  @NonNull
  public final ImageView imgCloseLive;

  @NonNull
  public final ImageView imgHideKg;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgSwitchCamera;

  @NonNull
  public final LinearLayout llImgContainer;

  @NonNull
  public final RelativeLayout reBottomView;

  @NonNull
  public final RelativeLayout reCoverCountDown;

  @NonNull
  public final RelativeLayout reExamineeList;

  @NonNull
  public final RelativeLayout reTopBar;

  /**
   * Typed as the app's XTRTCVideoLayoutManager, so the view under trtc_layout_manager must be that
   * class or a subclass; findViewById's generic result is cast on assignment and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final XTRTCVideoLayoutManager trtcLayoutManager;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCoverCountDown;

  @NonNull
  public final TextView tvEndExaminee;

  @NonNull
  public final TextView tvInvitingTag;

  @NonNull
  public final TextView tvLoadingExaminee;

  @NonNull
  public final TextView tvNetworkQualityLocal;

  @NonNull
  public final TextView tvNetworkQualityRemote;

  @NonNull
  public final TextView tvNextEaxminee;

  /**
   * Private, so instances come only from bind; the parameters arrive in the order bind looks the
   * views up, and each is stored as given.
   */
  private ActivityTrtcExamRoomTabletBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottom, @NonNull Group groupInviting, @NonNull ImageView imgCloseLive,
      @NonNull ImageView imgHideKg, @NonNull ImageView imgLeft, @NonNull ImageView imgMute,
      @NonNull ImageView imgSwitchCamera, @NonNull LinearLayout llImgContainer,
      @NonNull RelativeLayout reBottomView, @NonNull RelativeLayout reCoverCountDown,
      @NonNull RelativeLayout reExamineeList, @NonNull RelativeLayout reTopBar,
      @NonNull XTRTCVideoLayoutManager trtcLayoutManager, @NonNull TextView tvContent,
      @NonNull TextView tvCoverCountDown, @NonNull TextView tvEndExaminee,
      @NonNull TextView tvInvitingTag, @NonNull TextView tvLoadingExaminee,
      @NonNull TextView tvNetworkQualityLocal, @NonNull TextView tvNetworkQualityRemote,
      @NonNull TextView tvNextEaxminee) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.groupInviting = groupInviting;
    this.imgCloseLive = imgCloseLive;
    this.imgHideKg = imgHideKg;
    this.imgLeft = imgLeft;
    this.imgMute = imgMute;
    this.imgSwitchCamera = imgSwitchCamera;
    this.llImgContainer = llImgContainer;
    this.reBottomView = reBottomView;
    this.reCoverCountDown = reCoverCountDown;
    this.reExamineeList = reExamineeList;
    this.reTopBar = reTopBar;
    this.trtcLayoutManager = trtcLayoutManager;
    this.tvContent = tvContent;
    this.tvCoverCountDown = tvCoverCountDown;
    this.tvEndExaminee = tvEndExaminee;
    this.tvInvitingTag = tvInvitingTag;
    this.tvLoadingExaminee = tvLoadingExaminee;
    this.tvNetworkQualityLocal = tvNetworkQualityLocal;
    this.tvNetworkQualityRemote = tvNetworkQualityRemote;
    this.tvNextEaxminee = tvNextEaxminee;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the one bind cast and passed in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's own
   * layout_ attributes are not applied until the caller adds it to a parent.
   */
  @NonNull
  public static ActivityTrtcExamRoomTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrtcExamRoomTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams; attaching is always false
    // here, so inflate returns the layout root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_trtc_exam_room_tablet, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Searches rootView's subtree with findViewById, and fails on the first required view it cannot
   * find or on a root that is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityTrtcExamRoomTabletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared jump to the error path below. id is
    // assigned before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss. With both tv_content and
      // tv_end_examinee absent, for example, only tv_content is reported.
      id = R.id.bottom;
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

      id = R.id.img_hide_kg;
      ImageView imgHideKg = rootView.findViewById(id);
      if (imgHideKg == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = rootView.findViewById(id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_mute;
      ImageView imgMute = rootView.findViewById(id);
      if (imgMute == null) {
        break missingId;
      }

      id = R.id.img_switch_camera;
      ImageView imgSwitchCamera = rootView.findViewById(id);
      if (imgSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_img_container;
      LinearLayout llImgContainer = rootView.findViewById(id);
      if (llImgContainer == null) {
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

      id = R.id.re_examinee_list;
      RelativeLayout reExamineeList = rootView.findViewById(id);
      if (reExamineeList == null) {
        break missingId;
      }

      id = R.id.re_top_bar;
      RelativeLayout reTopBar = rootView.findViewById(id);
      if (reTopBar == null) {
        break missingId;
      }

      id = R.id.trtc_layout_manager;
      XTRTCVideoLayoutManager trtcLayoutManager = rootView.findViewById(id);
      if (trtcLayoutManager == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_cover_count_down;
      TextView tvCoverCountDown = rootView.findViewById(id);
      if (tvCoverCountDown == null) {
        break missingId;
      }

      id = R.id.tv_end_examinee;
      TextView tvEndExaminee = rootView.findViewById(id);
      if (tvEndExaminee == null) {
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

      id = R.id.tv_network_quality_local;
      TextView tvNetworkQualityLocal = rootView.findViewById(id);
      if (tvNetworkQualityLocal == null) {
        break missingId;
      }

      id = R.id.tv_network_quality_remote;
      TextView tvNetworkQualityRemote = rootView.findViewById(id);
      if (tvNetworkQualityRemote == null) {
        break missingId;
      }

      id = R.id.tv_next_eaxminee;
      TextView tvNextEaxminee = rootView.findViewById(id);
      if (tvNextEaxminee == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast throws ClassCastException if
      // the root is another layout type, such as a FrameLayout.
      return new ActivityTrtcExamRoomTabletBinding((ConstraintLayout) rootView, bottom,
          groupInviting, imgCloseLive, imgHideKg, imgLeft, imgMute, imgSwitchCamera, llImgContainer,
          reBottomView, reCoverCountDown, reExamineeList, reTopBar, trtcLayoutManager, tvContent,
          tvCoverCountDown, tvEndExaminee, tvInvitingTag, tvLoadingExaminee, tvNetworkQualityLocal,
          tvNetworkQualityRemote, tvNextEaxminee);
    }
    // getResourceName turns the integer ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can reach a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
