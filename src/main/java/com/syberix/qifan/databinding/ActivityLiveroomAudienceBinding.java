/*
 * Gives typed access to the activity_liveroom_audience layout: a LinearLayout root and one
 * XTUILiveRoomAudienceLayout child. inflate expands the layout and passes the root to bind, which
 * looks that child up by ID and wraps both in the holder, or throws a NullPointerException
 * carrying the resource name of the missing ID.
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
import com.syberix.qifan.live.xlive.XTUILiveRoomAudienceLayout;

public final class ActivityLiveroomAudienceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XTUILiveRoomAudienceLayout layoutRoomAudience;

  private ActivityLiveroomAudienceBinding(@NonNull LinearLayout rootView,
      @NonNull XTUILiveRoomAudienceLayout layoutRoomAudience) {
    this.rootView = rootView;
    this.layoutRoomAudience = layoutRoomAudience;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveroomAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveroomAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters, and
    // attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.activity_liveroom_audience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveroomAudienceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_room_audience;
      // A view found under this ID but of another class fails the cast with ClassCastException
      // rather than the missing-view error.
      XTUILiveRoomAudienceLayout layoutRoomAudience = (XTUILiveRoomAudienceLayout) rootView.findViewById(id);
      if (layoutRoomAudience == null) {
        break missingId;
      }

      return new ActivityLiveroomAudienceBinding((LinearLayout) rootView, layoutRoomAudience);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
