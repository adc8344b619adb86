/*
 * Binds the trtc_item_setting_sound_effect layout, whose controls include two Buttons, a CheckBox
 * and a SeekBar positioned by four Guidelines. inflate adds the layout's views directly into
 * parent and then binds parent. As a result, the id lookups search parent's whole subtree and
 * getRoot returns parent as a plain View. bind succeeds only when all nine ids resolve.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcItemSettingSoundEffectBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CheckBox cbUpload;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Guideline gl4;

  @NonNull
  public final SeekBar sbAudioVol;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes nine view arguments plus the root. It is private, so only bind constructs it, after the
   * null checks.
   */
  private TrtcItemSettingSoundEffectBinding(@NonNull View rootView, @NonNull Button btnEnd,
      @NonNull Button btnStart, @NonNull CheckBox cbUpload, @NonNull Guideline gl1,
      @NonNull Guideline gl2, @NonNull Guideline gl3, @NonNull Guideline gl4,
      @NonNull SeekBar sbAudioVol, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.cbUpload = cbUpload;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.gl4 = gl4;
    this.sbAudioVol = sbAudioVol;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcItemSettingSoundEffectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, because @NonNull alone does not stop one at runtime and
    // the views must be added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so parent, not a new root, is handed
    // to bind.
    inflater.inflate(R.layout.trtc_item_setting_sound_effect, parent);
    return bind(parent);
  }

  @NonNull
  public static TrtcItemSettingSoundEffectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The nine ids are tried from btn_end through tv_title, and the first null breaks out with id
    // set to it. For example, a missing gl_3 is reported after gl_1 and gl_2 were found.
    missingId: {
      id = R.id.btn_end;
      Button btnEnd = rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cb_upload;
      CheckBox cbUpload = rootView.findViewById(id);
      if (cbUpload == null) {
        break missingId;
      }

      id = R.id.gl_1;
      Guideline gl1 = rootView.findViewById(id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl_2;
      Guideline gl2 = rootView.findViewById(id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl_3;
      Guideline gl3 = rootView.findViewById(id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.gl_4;
      Guideline gl4 = rootView.findViewById(id);
      if (gl4 == null) {
        break missingId;
      }

      id = R.id.sb_audio_vol;
      SeekBar sbAudioVol = rootView.findViewById(id);
      if (sbAudioVol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View, so any parent type is accepted.
      return new TrtcItemSettingSoundEffectBinding(rootView, btnEnd, btnStart, cbUpload, gl1, gl2,
          gl3, gl4, sbAudioVol, tvTitle);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
