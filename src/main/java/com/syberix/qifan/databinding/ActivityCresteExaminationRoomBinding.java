/*
 * Binds the activity_creste_examination_room layout's FunButton, two RowItemView rows, a
 * LinearLayout and a header view to final fields. inflate builds the tree and forwards its root to
 * bind. bind finds each child by ID and throws on the first one that is absent, so only a complete
 * set reaches the private constructor.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.lib_base_code.common_ui.RowItemView;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;

public final class ActivityCresteExaminationRoomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FunButton funbtEnter;

  @NonNull
  public final RowItemView rawItemExaminationRoomName;

  @NonNull
  public final RowItemView rawItemExaminationTime;

  @NonNull
  public final LinearLayout relContainer;

  /**
   * Typed as plain View because bind does not cast it, so any view class under that ID is
   * accepted.
   */
  @NonNull
  public final View xcommonHeadLayout;

  private ActivityCresteExaminationRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull FunButton funbtEnter, @NonNull RowItemView rawItemExaminationRoomName,
      @NonNull RowItemView rawItemExaminationTime, @NonNull LinearLayout relContainer,
      @NonNull View xcommonHeadLayout) {
    this.rootView = rootView;
    this.funbtEnter = funbtEnter;
    this.rawItemExaminationRoomName = rawItemExaminationRoomName;
    this.rawItemExaminationTime = rawItemExaminationTime;
    this.relContainer = relContainer;
    this.xcommonHeadLayout = xcommonHeadLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCresteExaminationRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCresteExaminationRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root rather than parent, which bind
    // requires; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_creste_examination_room, parent, false);
    // parent must be non-null if attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCresteExaminationRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so after a break it names the first missing view;
    // lookups follow field order and stop there.
    missingId: {
      id = R.id.funbt_enter;
      FunButton funbtEnter = (FunButton) rootView.findViewById(id);
      if (funbtEnter == null) {
        break missingId;
      }

      id = R.id.raw_item_examination_room_name;
      RowItemView rawItemExaminationRoomName = (RowItemView) rootView.findViewById(id);
      if (rawItemExaminationRoomName == null) {
        break missingId;
      }

      id = R.id.raw_item_examination_time;
      RowItemView rawItemExaminationTime = (RowItemView) rootView.findViewById(id);
      if (rawItemExaminationTime == null) {
        break missingId;
      }

      id = R.id.rel_container;
      LinearLayout relContainer = (LinearLayout) rootView.findViewById(id);
      if (relContainer == null) {
        break missingId;
      }

      id = R.id.xcommon_head_layout;
      // There is no cast here, so this lookup can fail only by returning null, never by a type
      // mismatch.
      View xcommonHeadLayout = rootView.findViewById(id);
      if (xcommonHeadLayout == null) {
        break missingId;
      }

      // Reached only when all five views were found; casting the root assumes a RelativeLayout at
      // the top of the layout.
      return new ActivityCresteExaminationRoomBinding((RelativeLayout) rootView, funbtEnter,
          rawItemExaminationRoomName, rawItemExaminationTime, relContainer, xcommonHeadLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
