/*
 * Binds the layout_trtc_func layout: a root RelativeLayout plus eleven children found by id. The
 * children are three Buttons, a ToggleButton, a FrameLayout, an ImageView, a LinearLayout, a
 * ProgressBar, two TextViews and the imported TXCloudVideoView. inflate and bind form one path.
 * bind resolves the children in the alphabetical order of their ids, from mute_in_speaker to
 * tv_kg_tag, and stops at the first absent one with a NullPointerException that names it. The
 * result holds only final references. It reads no view state and sets no listeners, so callers
 * wire up behaviour after binding.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

public final class LayoutTrtcFuncBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ToggleButton muteInSpeaker;

  @NonNull
  public final Button trtcBtnFill;

  @NonNull
  public final Button trtcBtnMuteAudio;

  @NonNull
  public final Button trtcBtnMuteVideo;

  @NonNull
  public final FrameLayout trtcFlNoVideo;

  @NonNull
  public final ImageView trtcIvNos;

  @NonNull
  public final LinearLayout trtcLlController;

  @NonNull
  public final ProgressBar trtcPbAudio;

  /**
   * Typed as the imported TXCloudVideoView. The layout must use that class for trtc_tc_cloud_view,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TXCloudVideoView trtcTcCloudView;

  @NonNull
  public final TextView trtcTvContent;

  @NonNull
  public final TextView tvKgTag;

  /**
   * Private, so every instance comes from bind, where all eleven children have already been
   * checked for null.
   */
  private LayoutTrtcFuncBinding(@NonNull RelativeLayout rootView,
      @NonNull ToggleButton muteInSpeaker, @NonNull Button trtcBtnFill,
      @NonNull Button trtcBtnMuteAudio, @NonNull Button trtcBtnMuteVideo,
      @NonNull FrameLayout trtcFlNoVideo, @NonNull ImageView trtcIvNos,
      @NonNull LinearLayout trtcLlController, @NonNull ProgressBar trtcPbAudio,
      @NonNull TXCloudVideoView trtcTcCloudView, @NonNull TextView trtcTvContent,
      @NonNull TextView tvKgTag) {
    this.rootView = rootView;
    this.muteInSpeaker = muteInSpeaker;
    this.trtcBtnFill = trtcBtnFill;
    this.trtcBtnMuteAudio = trtcBtnMuteAudio;
    this.trtcBtnMuteVideo = trtcBtnMuteVideo;
    this.trtcFlNoVideo = trtcFlNoVideo;
    this.trtcIvNos = trtcIvNos;
    this.trtcLlController = trtcLlController;
    this.trtcPbAudio = trtcPbAudio;
    this.trtcTcCloudView = trtcTcCloudView;
    this.trtcTvContent = trtcTvContent;
    this.tvKgTag = tvKgTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrtcFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrtcFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind wraps this layout's root and not the parent. The parent only
    // lends layout params.
    View root = inflater.inflate(R.layout.layout_trtc_func, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrtcFuncBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.mute_in_speaker;
      // findViewById searches the root and its descendants and returns the first match. If the
      // layout repeats an id, whichever matching view is found first gets bound.
      ToggleButton muteInSpeaker = rootView.findViewById(id);
      if (muteInSpeaker == null) {
        break missingId;
      }

      id = R.id.trtc_btn_fill;
      Button trtcBtnFill = rootView.findViewById(id);
      if (trtcBtnFill == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_audio;
      Button trtcBtnMuteAudio = rootView.findViewById(id);
      if (trtcBtnMuteAudio == null) {
        break missingId;
      }

      id = R.id.trtc_btn_mute_video;
      Button trtcBtnMuteVideo = rootView.findViewById(id);
      if (trtcBtnMuteVideo == null) {
        break missingId;
      }

      id = R.id.trtc_fl_no_video;
      FrameLayout trtcFlNoVideo = rootView.findViewById(id);
      if (trtcFlNoVideo == null) {
        break missingId;
      }

      id = R.id.trtc_iv_nos;
      ImageView trtcIvNos = rootView.findViewById(id);
      if (trtcIvNos == null) {
        break missingId;
      }

      id = R.id.trtc_ll_controller;
      LinearLayout trtcLlController = rootView.findViewById(id);
      if (trtcLlController == null) {
        break missingId;
      }

      id = R.id.trtc_pb_audio;
      ProgressBar trtcPbAudio = rootView.findViewById(id);
      if (trtcPbAudio == null) {
        break missingId;
      }

      id = R.id.trtc_tc_cloud_view;
      TXCloudVideoView trtcTcCloudView = rootView.findViewById(id);
      if (trtcTcCloudView == null) {
        break missingId;
      }

      id = R.id.trtc_tv_content;
      TextView trtcTvContent = rootView.findViewById(id);
      if (trtcTvContent == null) {
        break missingId;
      }

      id = R.id.tv_kg_tag;
      TextView tvKgTag = rootView.findViewById(id);
      if (tvKgTag == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass. So a root that is not a
      // RelativeLayout is reported only when no child is missing.
      return new LayoutTrtcFuncBinding((RelativeLayout) rootView, muteInSpeaker, trtcBtnFill,
          trtcBtnMuteAudio, trtcBtnMuteVideo, trtcFlNoVideo, trtcIvNos, trtcLlController,
          trtcPbAudio, trtcTcCloudView, trtcTvContent, tvKgTag);
    }
    // For example, if trtc_pb_audio and tv_kg_tag are both absent, the lookups stop at
    // trtc_pb_audio, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
