/*
 * Gives typed access to the trtc_include_setting_bgm_control layout, a ConstraintLayout root
 * holding the buttons btn_start and btn_end, the ProgressBar pb_item, the TextView title and three
 * Guidelines. The inflate methods funnel into bind, which looks up all seven ids in a fixed order
 * and builds the instance only when each is found. The first missing id is named in a
 * NullPointerException, and the root must be a ConstraintLayout.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class TrtcIncludeSettingBgmControlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEnd;

  @NonNull
  public final Button btnStart;

  /**
   * The Guidelines are looked up and required like the visible views, so removing one from the
   * layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glL;

  @NonNull
  public final Guideline glR;

  @NonNull
  public final ProgressBar pbItem;

  @NonNull
  public final TextView title;

  private TrtcIncludeSettingBgmControlBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnEnd, @NonNull Button btnStart, @NonNull Guideline glEnd,
      @NonNull Guideline glL, @NonNull Guideline glR, @NonNull ProgressBar pbItem,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnEnd = btnEnd;
    this.btnStart = btnStart;
    this.glEnd = glEnd;
    this.glL = glL;
    this.glR = glR;
    this.pbItem = pbItem;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrtcIncludeSettingBgmControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrtcIncludeSettingBgmControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ConstraintLayout root itself because attaching is left to addView
    // below.
    View root = inflater.inflate(R.layout.trtc_include_setting_bgm_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrtcIncludeSettingBgmControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn_end, btn_start, gl_end, gl_l, gl_r, pb_item, title; for example, with
    // both gl_l and title absent, the exception names gl_l.
    missingId: {
      id = R.id.btn_end;
      Button btnEnd = (Button) rootView.findViewById(id);
      if (btnEnd == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = (Button) rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = (Guideline) rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_l;
      Guideline glL = (Guideline) rootView.findViewById(id);
      if (glL == null) {
        break missingId;
      }

      id = R.id.gl_r;
      Guideline glR = (Guideline) rootView.findViewById(id);
      if (glR == null) {
        break missingId;
      }

      id = R.id.pb_item;
      ProgressBar pbItem = (ProgressBar) rootView.findViewById(id);
      if (pbItem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All seven checks have passed here; the root cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      return new TrtcIncludeSettingBgmControlBinding((ConstraintLayout) rootView, btnEnd, btnStart,
          glEnd, glL, glR, pbItem, title);
    }
    // The message is the fixed prefix followed by the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
