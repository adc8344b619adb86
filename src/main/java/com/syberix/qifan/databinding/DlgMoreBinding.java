/*
 * Turns the dlg_more layout into a typed holder for its eighteen named child views, so callers
 * reach each check box, button, radio button and text view through a final field instead of
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind, and bind
 * can also be called on a view tree inflated elsewhere. bind finds every required view before the
 * private constructor runs, so a built instance never holds a null field. There is no mutable
 * state after construction; the holder only keeps references into the view tree it was given.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

/**
 * Instances come only from bind, because the constructor is private; each public field points into
 * the tree under rootView and is never reassigned.
 */
public final class DlgMoreBinding implements ViewBinding {
  /**
   * Holds the object passed to bind, cast to LinearLayout; every other field was found by
   * searching from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox audioHandfree;

  @NonNull
  public final Button btnGetPlayurl;

  @NonNull
  public final Button btnLinkmic;

  @NonNull
  public final RadioButton cameraBack;

  @NonNull
  public final RadioButton cameraFront;

  @NonNull
  public final CheckBox enableAudio;

  @NonNull
  public final CheckBox enableAudioEarMonitoring;

  @NonNull
  public final CheckBox enableAudioVolumeEvaluation;

  @NonNull
  public final CheckBox enableCloudMixture;

  @NonNull
  public final CheckBox enableGsensor;

  @NonNull
  public final RadioButton mirrorAuto;

  @NonNull
  public final RadioButton mirrorDisable;

  @NonNull
  public final RadioButton modeAdjust;

  @NonNull
  public final RadioButton modeFill;

  @NonNull
  public final RadioButton modeHorizontal;

  @NonNull
  public final RadioButton modeVertical;

  @NonNull
  public final TextView textLinkmic;

  @NonNull
  public final CheckBox videoEncMirror;

  private DlgMoreBinding(@NonNull LinearLayout rootView, @NonNull CheckBox audioHandfree,
      @NonNull Button btnGetPlayurl, @NonNull Button btnLinkmic, @NonNull RadioButton cameraBack,
      @NonNull RadioButton cameraFront, @NonNull CheckBox enableAudio,
      @NonNull CheckBox enableAudioEarMonitoring, @NonNull CheckBox enableAudioVolumeEvaluation,
      @NonNull CheckBox enableCloudMixture, @NonNull CheckBox enableGsensor,
      @NonNull RadioButton mirrorAuto, @NonNull RadioButton mirrorDisable,
      @NonNull RadioButton modeAdjust, @NonNull RadioButton modeFill,
      @NonNull RadioButton modeHorizontal, @NonNull RadioButton modeVertical,
      @NonNull TextView textLinkmic, @NonNull CheckBox videoEncMirror) {
    this.rootView = rootView;
    this.audioHandfree = audioHandfree;
    this.btnGetPlayurl = btnGetPlayurl;
    this.btnLinkmic = btnLinkmic;
    this.cameraBack = cameraBack;
    this.cameraFront = cameraFront;
    this.enableAudio = enableAudio;
    this.enableAudioEarMonitoring = enableAudioEarMonitoring;
    this.enableAudioVolumeEvaluation = enableAudioVolumeEvaluation;
    this.enableCloudMixture = enableCloudMixture;
    this.enableGsensor = enableGsensor;
    this.mirrorAuto = mirrorAuto;
    this.mirrorDisable = mirrorDisable;
    this.modeAdjust = modeAdjust;
    this.modeFill = modeFill;
    this.modeHorizontal = modeHorizontal;
    this.modeVertical = modeVertical;
    this.textLinkmic = textLinkmic;
    this.videoEncMirror = videoEncMirror;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root on each call without inflating anything, so repeated calls give the
    // same LinearLayout.
    return rootView;
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent during inflation and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs; the parent only supplies layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.dlg_more, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing the exception comes after the
    // root is already in the parent.
    return bind(root);
  }

  /**
   * Checks the children in field order and stops at the first absent one, so with both mode_fill
   * and text_linkmic missing only mode_fill is reported; a view that exists under an id but has
   * another class fails its cast with ClassCastException instead.
   */
  @NonNull
  public static DlgMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.audio_handfree;
      // findViewById searches rootView itself and then its descendants, returning the first view
      // carrying the id.
      CheckBox audioHandfree = (CheckBox) rootView.findViewById(id);
      if (audioHandfree == null) {
        break missingId;
      }

      id = R.id.btn_get_playurl;
      Button btnGetPlayurl = (Button) rootView.findViewById(id);
      if (btnGetPlayurl == null) {
        break missingId;
      }

      id = R.id.btn_linkmic;
      Button btnLinkmic = (Button) rootView.findViewById(id);
      if (btnLinkmic == null) {
        break missingId;
      }

      id = R.id.camera_back;
      RadioButton cameraBack = (RadioButton) rootView.findViewById(id);
      if (cameraBack == null) {
        break missingId;
      }

      id = R.id.camera_front;
      RadioButton cameraFront = (RadioButton) rootView.findViewById(id);
      if (cameraFront == null) {
        break missingId;
      }

      id = R.id.enable_audio;
      CheckBox enableAudio = (CheckBox) rootView.findViewById(id);
      if (enableAudio == null) {
        break missingId;
      }

      id = R.id.enable_audio_ear_monitoring;
      CheckBox enableAudioEarMonitoring = (CheckBox) rootView.findViewById(id);
      if (enableAudioEarMonitoring == null) {
        break missingId;
      }

      id = R.id.enable_audio_volume_evaluation;
      CheckBox enableAudioVolumeEvaluation = (CheckBox) rootView.findViewById(id);
      if (enableAudioVolumeEvaluation == null) {
        break missingId;
      }

      id = R.id.enable_cloud_mixture;
      CheckBox enableCloudMixture = (CheckBox) rootView.findViewById(id);
      if (enableCloudMixture == null) {
        break missingId;
      }

      id = R.id.enable_gsensor;
      CheckBox enableGsensor = (CheckBox) rootView.findViewById(id);
      if (enableGsensor == null) {
        break missingId;
      }

      id = R.id.mirror_auto;
      RadioButton mirrorAuto = (RadioButton) rootView.findViewById(id);
      if (mirrorAuto == null) {
        break missingId;
      }

      id = R.id.mirror_disable;
      RadioButton mirrorDisable = (RadioButton) rootView.findViewById(id);
      if (mirrorDisable == null) {
        break missingId;
      }

      id = R.id.mode_adjust;
      RadioButton modeAdjust = (RadioButton) rootView.findViewById(id);
      if (modeAdjust == null) {
        break missingId;
      }

      id = R.id.mode_fill;
      RadioButton modeFill = (RadioButton) rootView.findViewById(id);
      if (modeFill == null) {
        break missingId;
      }

      id = R.id.mode_horizontal;
      RadioButton modeHorizontal = (RadioButton) rootView.findViewById(id);
      if (modeHorizontal == null) {
        break missingId;
      }

      id = R.id.mode_vertical;
      RadioButton modeVertical = (RadioButton) rootView.findViewById(id);
      if (modeVertical == null) {
        break missingId;
      }

      id = R.id.text_linkmic;
      TextView textLinkmic = (TextView) rootView.findViewById(id);
      if (textLinkmic == null) {
        break missingId;
      }

      id = R.id.video_enc_mirror;
      CheckBox videoEncMirror = (CheckBox) rootView.findViewById(id);
      if (videoEncMirror == null) {
        break missingId;
      }

      // The root is cast only after all eighteen lookups succeed, so a missing child is reported
      // before a root that is not a LinearLayout, which throws ClassCastException here.
      return new DlgMoreBinding((LinearLayout) rootView, audioHandfree, btnGetPlayurl, btnLinkmic,
          cameraBack, cameraFront, enableAudio, enableAudioEarMonitoring,
          enableAudioVolumeEvaluation, enableCloudMixture, enableGsensor, mirrorAuto, mirrorDisable,
          modeAdjust, modeFill, modeHorizontal, modeVertical, textLinkmic, videoEncMirror);
    }
    // id still holds the lookup that failed, so the message names that view, e.g.
    // "com.syberix.qifan:id/btn_linkmic" when the link-mic button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound when this is thrown; callers see a NullPointerException whose message
    // carries the resource name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
