/*
 * Binds test_activity_live_room_audience: a LinearLayout root around a single
 * FanerTUILiveRoomAudienceLayout found by ID. inflate builds the tree and passes it to bind, which
 * returns a binding only when that child exists and otherwise throws with the missing resource
 * name.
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
import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAudienceLayout;

public final class TestActivityLiveRoomAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FanerTUILiveRoomAudienceLayout layoutRoomAudience;

  private TestActivityLiveRoomAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull FanerTUILiveRoomAudienceLayout layoutRoomAudience) {
    this.rootView = rootView;
    this.layoutRoomAudience = layoutRoomAudience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching happens in the addView below when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.test_activity_live_room_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityLiveRoomAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before the search lets the failure path report layout_room_audience by name
      // after the break.
      id = R.id.layout_room_audience;
      FanerTUILiveRoomAudienceLayout layoutRoomAudience = rootView.findViewById(id);
      if (layoutRoomAudience == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a LinearLayout.
      return new TestActivityLiveRoomAudienceBinding((LinearLayout) rootView, layoutRoomAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
