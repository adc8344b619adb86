/*
 * Holds typed references to the trtc_item_setting_seekbar layout, whose SeekBar sits with two
 * TextViews and three Guidelines. inflate produces the tree and bind resolves every id under its
 * root. The binding is constructed only after all six lookups succeed, and bind throws on the
 * first one that fails.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcItemSettingSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glL;

  @NonNull
  public final Guideline glR;

  @NonNull
  public final SeekBar sbItem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTips;

  private TrtcItemSettingSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEnd, @NonNull Guideline glL, @NonNull Guideline glR,
      @NonNull SeekBar sbItem, @NonNull TextView title, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.glEnd = glEnd;
    this.glL = glL;
    this.glR = glR;
    this.sbItem = sbItem;
    this.title = title;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcItemSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, without a parent to size its layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcItemSettingSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so the inflated root is returned and bound even when
    // attachToParent requests attachment below.
    View root = inflater.inflate(R.layout.trtc_item_setting_seekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcItemSettingSeekbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // tv_tips is looked up last, so a missing tips view is only reported when all five earlier ids
    // were found. Any earlier gap breaks out first with its own id.
    missingId: {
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

      id = R.id.sb_item;
      SeekBar sbItem = rootView.findViewById(id);
      if (sbItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast.
      return new TrtcItemSettingSeekbarBinding((ConstraintLayout) rootView, glEnd, glL, glR, sbItem,
          title, tvTips);
    }
    // Builds the message from the resource name of id, the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
