/*
 * Turns the dlg_setting layout into a typed holder for fourteen child views: check boxes, radio
 * buttons, a seek bar, two spinners and two text views. inflate creates the view tree and hands
 * its root to bind, which finds every required child before the private constructor stores them,
 * so each field of a built instance is non-null. bind may also wrap a tree inflated elsewhere, as
 * long as every id is present and each view has the expected class.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

/**
 * Constructed only through bind; all fields are final and point into the tree under rootView.
 */
public final class DlgSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot; all other fields were
   * searched for from it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbEnableSmall;

  @NonNull
  public final CheckBox cbPriorSmall;

  @NonNull
  public final CheckBox cbSave;

  @NonNull
  public final RadioButton rbClear;

  @NonNull
  public final RadioButton rbClient;

  @NonNull
  public final RadioButton rbHorizontal;

  @NonNull
  public final RadioButton rbServer;

  @NonNull
  public final RadioButton rbSmooth;

  @NonNull
  public final RadioButton rbVertical;

  @NonNull
  public final SeekBar skVideoBitrate;

  @NonNull
  public final Spinner spSolution;

  @NonNull
  public final Spinner spVideoFps;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvVideoBitrate;

  private DlgSettingBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbEnableSmall,
      @NonNull CheckBox cbPriorSmall, @NonNull CheckBox cbSave, @NonNull RadioButton rbClear,
      @NonNull RadioButton rbClient, @NonNull RadioButton rbHorizontal,
      @NonNull RadioButton rbServer, @NonNull RadioButton rbSmooth, @NonNull RadioButton rbVertical,
      @NonNull SeekBar skVideoBitrate, @NonNull Spinner spSolution, @NonNull Spinner spVideoFps,
      @NonNull TextView tvSubmit, @NonNull TextView tvVideoBitrate) {
    // Stores references only; bind has already checked each of them for null.
    this.rootView = rootView;
    this.cbEnableSmall = cbEnableSmall;
    this.cbPriorSmall = cbPriorSmall;
    this.cbSave = cbSave;
    this.rbClear = rbClear;
    this.rbClient = rbClient;
    this.rbHorizontal = rbHorizontal;
    this.rbServer = rbServer;
    this.rbSmooth = rbSmooth;
    this.rbVertical = rbVertical;
    this.skVideoBitrate = skVideoBitrate;
    this.spSolution = spSolution;
    this.spVideoFps = spVideoFps;
    this.tvSubmit = tvSubmit;
    this.tvVideoBitrate = tvVideoBitrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object on every call; no new inflation happens.
    return rootView;
  }

  @NonNull
  public static DlgSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not given layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root and not the parent; when
    // asked, the root is added to the parent in the next step, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dlg_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView runs first, a failure in bind leaves the root already attached to the
    // parent.
    return bind(root);
  }

  /**
   * Looks up the fourteen ids in field order and stops at the first missing one; a found view of
   * the wrong class throws ClassCastException at its cast rather than the NullPointerException
   * below.
   */
  @NonNull
  public static DlgSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cb_enable_small;
      // findViewById may return rootView itself if it carries the id, otherwise the first matching
      // descendant.
      CheckBox cbEnableSmall = (CheckBox) rootView.findViewById(id);
      if (cbEnableSmall == null) {
        break missingId;
      }

      id = R.id.cb_prior_small;
      CheckBox cbPriorSmall = (CheckBox) rootView.findViewById(id);
      if (cbPriorSmall == null) {
        break missingId;
      }

      id = R.id.cb_save;
      CheckBox cbSave = (CheckBox) rootView.findViewById(id);
      if (cbSave == null) {
        break missingId;
      }

      id = R.id.rb_clear;
      RadioButton rbClear = (RadioButton) rootView.findViewById(id);
      if (rbClear == null) {
        break missingId;
      }

      id = R.id.rb_client;
      RadioButton rbClient = (RadioButton) rootView.findViewById(id);
      if (rbClient == null) {
        break missingId;
      }

      id = R.id.rb_horizontal;
      RadioButton rbHorizontal = (RadioButton) rootView.findViewById(id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rb_server;
      RadioButton rbServer = (RadioButton) rootView.findViewById(id);
      if (rbServer == null) {
        break missingId;
      }

      id = R.id.rb_smooth;
      RadioButton rbSmooth = (RadioButton) rootView.findViewById(id);
      if (rbSmooth == null) {
        break missingId;
      }

      id = R.id.rb_vertical;
      RadioButton rbVertical = (RadioButton) rootView.findViewById(id);
      if (rbVertical == null) {
        break missingId;
      }

      id = R.id.sk_video_bitrate;
      SeekBar skVideoBitrate = (SeekBar) rootView.findViewById(id);
      if (skVideoBitrate == null) {
        break missingId;
      }

      id = R.id.sp_solution;
      Spinner spSolution = (Spinner) rootView.findViewById(id);
      if (spSolution == null) {
        break missingId;
      }

      id = R.id.sp_video_fps;
      Spinner spVideoFps = (Spinner) rootView.findViewById(id);
      if (spVideoFps == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = (TextView) rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_video_bitrate;
      TextView tvVideoBitrate = (TextView) rootView.findViewById(id);
      if (tvVideoBitrate == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new DlgSettingBinding((LinearLayout) rootView, cbEnableSmall, cbPriorSmall, cbSave,
          rbClear, rbClient, rbHorizontal, rbServer, rbSmooth, rbVertical, skVideoBitrate,
          spSolution, spVideoFps, tvSubmit, tvVideoBitrate);
    }
    // Yields "package:type/entry", e.g. "com.syberix.qifan:id/sp_video_fps".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any holder exists, so callers get either a complete holder or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
