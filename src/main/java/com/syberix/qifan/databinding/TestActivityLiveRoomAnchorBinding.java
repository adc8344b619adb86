/*
 * Binds the test_activity_live_room_anchor layout: a LinearLayout root wrapping one
 * FanerTUILiveRoomAnchorLayout. inflate creates the tree and calls bind, which finds that child by
 * ID and either wraps both views or throws a NullPointerException naming the missing ID.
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
import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAnchorLayout;

public final class TestActivityLiveRoomAnchorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FanerTUILiveRoomAnchorLayout tuiLiveroomAnchorLayout;

  private TestActivityLiveRoomAnchorBinding(@NonNull LinearLayout rootView,
      @NonNull FanerTUILiveRoomAnchorLayout tuiLiveroomAnchorLayout) {
    this.rootView = rootView;
    this.tuiLiveroomAnchorLayout = tuiLiveroomAnchorLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the parent contributes only layout parameters; with
    // attachToParent true the root is added by hand and parent must not be null.
    View root = inflater.inflate(R.layout.test_activity_live_room_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityLiveRoomAnchorBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the error path with id still
    // holding tui_liveroom_anchor_layout.
    missingId: {
      id = R.id.tui_liveroom_anchor_layout;
      FanerTUILiveRoomAnchorLayout tuiLiveroomAnchorLayout = rootView.findViewById(id);
      if (tuiLiveroomAnchorLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new TestActivityLiveRoomAnchorBinding((LinearLayout) rootView, tuiLiveroomAnchorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
