/*
 * Gives typed access to the activity_liveroom_anchor layout, whose root is a LinearLayout holding
 * a single XLiveRoomAnchorLayout. inflate expands the layout and hands the root to bind, which
 * finds that one child by ID and returns the holder, or throws a NullPointerException naming the
 * ID if the child is missing.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;
import com.syberix.qifan.live.xlive.XLiveRoomAnchorLayout;

public final class ActivityLiveroomAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XLiveRoomAnchorLayout tuiLiveroomAnchorLayout;

  private ActivityLiveroomAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull XLiveRoomAnchorLayout tuiLiveroomAnchorLayout) {
    this.rootView = rootView;
    this.tuiLiveroomAnchorLayout = tuiLiveroomAnchorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveroomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveroomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout parameters; with attachToParent true the
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_liveroom_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveroomAnchorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tui_liveroom_anchor_layout;
      XLiveRoomAnchorLayout tuiLiveroomAnchorLayout = (XLiveRoomAnchorLayout) rootView.findViewById(id);
      if (tuiLiveroomAnchorLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLiveroomAnchorBinding((LinearLayout) rootView, tuiLiveroomAnchorLayout);
    }
    // Only one lookup exists, so reaching here always means tui_liveroom_anchor_layout was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
