/*
 * Holds typed references to the views of the dialog_effect layout, so callers reach its buttons,
 * check boxes, seek bars and text field without looking each one up again. A caller gets an
 * instance from either inflate overload, both of which end in bind, or by calling bind on a root
 * it already has. bind resolves each child by ID and builds the binding only after every lookup
 * succeeds. If any lookup fails, it throws an exception that names the first missing ID. getRoot
 * returns the same LinearLayout object that bind received.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class DialogEffectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Play, stop, publish and volume controls come in three numbered sets, and each field holds
   * whatever view bind found under the matching effect_* ID.
   */
  @NonNull
  public final Button effectBtnPlay1;

  @NonNull
  public final Button effectBtnPlay2;

  @NonNull
  public final Button effectBtnPlay3;

  @NonNull
  public final Button effectBtnStop1;

  @NonNull
  public final Button effectBtnStop2;

  @NonNull
  public final Button effectBtnStop3;

  @NonNull
  public final CheckBox effectCbPublish1;

  @NonNull
  public final CheckBox effectCbPublish2;

  @NonNull
  public final CheckBox effectCbPublish3;

  @NonNull
  public final EditText effectEtCount;

  @NonNull
  public final LinearLayout effectLl1;

  @NonNull
  public final LinearLayout effectLl2;

  @NonNull
  public final LinearLayout effectLl3;

  /**
   * Not a separate child: bind stores the root view itself here, so effectLlRoot and getRoot()
   * return the same object.
   */
  @NonNull
  public final LinearLayout effectLlRoot;

  @NonNull
  public final SeekBar effectSbVolume1;

  @NonNull
  public final SeekBar effectSbVolume2;

  @NonNull
  public final SeekBar effectSbVolume3;

  @NonNull
  public final SeekBar effectSbVolumeAll;

  @NonNull
  public final Button effectStopAllBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private DialogEffectBinding(@NonNull LinearLayout rootView, @NonNull Button effectBtnPlay1,
      @NonNull Button effectBtnPlay2, @NonNull Button effectBtnPlay3,
      @NonNull Button effectBtnStop1, @NonNull Button effectBtnStop2,
      @NonNull Button effectBtnStop3, @NonNull CheckBox effectCbPublish1,
      @NonNull CheckBox effectCbPublish2, @NonNull CheckBox effectCbPublish3,
      @NonNull EditText effectEtCount, @NonNull LinearLayout effectLl1,
      @NonNull LinearLayout effectLl2, @NonNull LinearLayout effectLl3,
      @NonNull LinearLayout effectLlRoot, @NonNull SeekBar effectSbVolume1,
      @NonNull SeekBar effectSbVolume2, @NonNull SeekBar effectSbVolume3,
      @NonNull SeekBar effectSbVolumeAll, @NonNull Button effectStopAllBtn) {
    this.rootView = rootView;
    this.effectBtnPlay1 = effectBtnPlay1;
    this.effectBtnPlay2 = effectBtnPlay2;
    this.effectBtnPlay3 = effectBtnPlay3;
    this.effectBtnStop1 = effectBtnStop1;
    this.effectBtnStop2 = effectBtnStop2;
    this.effectBtnStop3 = effectBtnStop3;
    this.effectCbPublish1 = effectCbPublish1;
    this.effectCbPublish2 = effectCbPublish2;
    this.effectCbPublish3 = effectCbPublish3;
    this.effectEtCount = effectEtCount;
    this.effectLl1 = effectLl1;
    this.effectLl2 = effectLl2;
    this.effectLl3 = effectLl3;
    this.effectLlRoot = effectLlRoot;
    this.effectSbVolume1 = effectSbVolume1;
    this.effectSbVolume2 = effectSbVolume2;
    this.effectSbVolume3 = effectSbVolume3;
    this.effectSbVolumeAll = effectSbVolumeAll;
    this.effectStopAllBtn = effectStopAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params derived from a parent and is left
   * unattached.
   */
  @NonNull
  public static DialogEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout's own root rather than the parent, and
    // that root is what bind must receive. When attachToParent is true, the root is added
    // afterwards, and a null parent then makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labeled block: each failed lookup breaks out to the code after the block with id still set
    // to the ID that failed. The only normal exit is the return at the end.
    missingId: {
      id = R.id.effect_btn_play_1;
      // findViewById searches rootView and its descendants. If the view under this ID is not a
      // Button, the assignment throws ClassCastException instead of taking the missing-view path.
      Button effectBtnPlay1 = rootView.findViewById(id);
      if (effectBtnPlay1 == null) {
        break missingId;
      }

      id = R.id.effect_btn_play_2;
      Button effectBtnPlay2 = rootView.findViewById(id);
      if (effectBtnPlay2 == null) {
        break missingId;
      }

      id = R.id.effect_btn_play_3;
      Button effectBtnPlay3 = rootView.findViewById(id);
      if (effectBtnPlay3 == null) {
        break missingId;
      }

      id = R.id.effect_btn_stop_1;
      Button effectBtnStop1 = rootView.findViewById(id);
      if (effectBtnStop1 == null) {
        break missingId;
      }

      id = R.id.effect_btn_stop_2;
      Button effectBtnStop2 = rootView.findViewById(id);
      if (effectBtnStop2 == null) {
        break missingId;
      }

      id = R.id.effect_btn_stop_3;
      Button effectBtnStop3 = rootView.findViewById(id);
      if (effectBtnStop3 == null) {
        break missingId;
      }

      id = R.id.effect_cb_publish_1;
      CheckBox effectCbPublish1 = rootView.findViewById(id);
      if (effectCbPublish1 == null) {
        break missingId;
      }

      id = R.id.effect_cb_publish_2;
      CheckBox effectCbPublish2 = rootView.findViewById(id);
      if (effectCbPublish2 == null) {
        break missingId;
      }

      id = R.id.effect_cb_publish_3;
      CheckBox effectCbPublish3 = rootView.findViewById(id);
      if (effectCbPublish3 == null) {
        break missingId;
      }

      id = R.id.effect_et_count;
      EditText effectEtCount = rootView.findViewById(id);
      if (effectEtCount == null) {
        break missingId;
      }

      id = R.id.effect_ll_1;
      LinearLayout effectLl1 = rootView.findViewById(id);
      if (effectLl1 == null) {
        break missingId;
      }

      id = R.id.effect_ll_2;
      LinearLayout effectLl2 = rootView.findViewById(id);
      if (effectLl2 == null) {
        break missingId;
      }

      id = R.id.effect_ll_3;
      LinearLayout effectLl3 = rootView.findViewById(id);
      if (effectLl3 == null) {
        break missingId;
      }

      // No lookup or null check here: the root is reused, and the cast throws ClassCastException
      // if the layout's root is not a LinearLayout. Because this line follows the thirteen lookups
      // above, a missing child among those is reported first.
      LinearLayout effectLlRoot = (LinearLayout) rootView;

      id = R.id.effect_sb_volume_1;
      SeekBar effectSbVolume1 = rootView.findViewById(id);
      if (effectSbVolume1 == null) {
        break missingId;
      }

      id = R.id.effect_sb_volume_2;
      SeekBar effectSbVolume2 = rootView.findViewById(id);
      if (effectSbVolume2 == null) {
        break missingId;
      }

      id = R.id.effect_sb_volume_3;
      SeekBar effectSbVolume3 = rootView.findViewById(id);
      if (effectSbVolume3 == null) {
        break missingId;
      }

      id = R.id.effect_sb_volume_all;
      SeekBar effectSbVolumeAll = rootView.findViewById(id);
      if (effectSbVolumeAll == null) {
        break missingId;
      }

      id = R.id.effect_stop_all_btn;
      Button effectStopAllBtn = rootView.findViewById(id);
      if (effectStopAllBtn == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. rootView is passed twice, once as the
      // private root and once as effectLlRoot.
      return new DialogEffectBinding((LinearLayout) rootView, effectBtnPlay1, effectBtnPlay2,
          effectBtnPlay3, effectBtnStop1, effectBtnStop2, effectBtnStop3, effectCbPublish1,
          effectCbPublish2, effectCbPublish3, effectEtCount, effectLl1, effectLl2, effectLl3,
          effectLlRoot, effectSbVolume1, effectSbVolume2, effectSbVolume3, effectSbVolumeAll,
          effectStopAllBtn);
    }
    // Turns the numeric ID into a resource name of the form package:id/effect_et_count for the
    // message. getResourceName itself throws Resources.NotFoundException for an ID these resources
    // do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller can never hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
