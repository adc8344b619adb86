/*
 * Maps the trtc_item_setting_checkbox layout onto typed, final view fields. Either inflate
 * overload creates the view tree and passes its root to bind. bind finds each required child by id
 * and builds the binding only once all five are present; otherwise it throws. An instance holds
 * nothing but these view references.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcItemSettingCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbItem;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glL;

  @NonNull
  public final Guideline glR;

  @NonNull
  public final TextView title;

  private TrtcItemSettingCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbItem, @NonNull Guideline glEnd, @NonNull Guideline glL,
      @NonNull Guideline glR, @NonNull TextView title) {
    this.rootView = rootView;
    this.cbItem = cbItem;
    this.glEnd = glEnd;
    this.glL = glL;
    this.glR = glR;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcItemSettingCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcItemSettingCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root gets layout params suited to it. Attaching is left to the
    // step below, so the returned root is always the inflated view and never parent.
    View root = inflater.inflate(R.layout.trtc_item_setting_checkbox, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcItemSettingCheckboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still set to the id just tried, so the error names the
    // first absent view in lookup order. If cb_item and title are both missing, cb_item is
    // reported.
    missingId: {
      id = R.id.cb_item;
      CheckBox cbItem = rootView.findViewById(id);
      if (cbItem == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_l;
      Guideline glL = rootView.findViewById(id);
      if (glL == null) {
        break missingId;
      }

      id = R.id.gl_r;
      Guideline glR = rootView.findViewById(id);
      if (glR == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new TrtcItemSettingCheckboxBinding((ConstraintLayout) rootView, cbItem, glEnd, glL,
          glR, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
