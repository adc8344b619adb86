/*
 * Binds the live room list layout, a RelativeLayout root with an ImageButton, a RecyclerView and a
 * SwipeRefreshLayout, to typed fields. inflate builds the tree and hands its root to bind. bind
 * looks up the three views by id in order and either returns a filled binding or throws a
 * NullPointerException naming the first absent id.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

/**
 * A view binding class for the layout file {@code res/layout/live_fragment_live_room.xml}.
 */
@SuppressWarnings("all")
public final class LiveFragmentLiveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to RelativeLayout only after the three lookups pass,
   * so a layout with another root type throws ClassCastException at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton liveScenesLiveCreateRoom;

  @NonNull
  public final RecyclerView liveScenesLiveRoomRvRoomList;

  @NonNull
  public final SwipeRefreshLayout liveScenesLiveRoomSwipeRefreshLayoutList;

  private LiveFragmentLiveRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton liveScenesLiveCreateRoom,
      @NonNull RecyclerView liveScenesLiveRoomRvRoomList,
      @NonNull SwipeRefreshLayout liveScenesLiveRoomSwipeRefreshLayoutList) {
    this.rootView = rootView;
    this.liveScenesLiveCreateRoom = liveScenesLiveCreateRoom;
    this.liveScenesLiveRoomRvRoomList = liveScenesLiveRoomRvRoomList;
    this.liveScenesLiveRoomSwipeRefreshLayoutList = liveScenesLiveRoomSwipeRefreshLayoutList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned for bind. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.live_fragment_live_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveFragmentLiveRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Any break lands just after this block. For example, if the last id resolves to nothing, id
    // is R.id.live_scenes_live_room_swipe_refresh_layout_list and that name is reported.
    missingId: {
      id = R.id.live_scenes_live_create_room;
      ImageButton liveScenesLiveCreateRoom = rootView.findViewById(id);
      if (liveScenesLiveCreateRoom == null) {
        break missingId;
      }

      id = R.id.live_scenes_live_room_rv_room_list;
      RecyclerView liveScenesLiveRoomRvRoomList = rootView.findViewById(id);
      if (liveScenesLiveRoomRvRoomList == null) {
        break missingId;
      }

      id = R.id.live_scenes_live_room_swipe_refresh_layout_list;
      SwipeRefreshLayout liveScenesLiveRoomSwipeRefreshLayoutList = rootView.findViewById(id);
      if (liveScenesLiveRoomSwipeRefreshLayoutList == null) {
        break missingId;
      }

      return new LiveFragmentLiveRoomBinding((RelativeLayout) rootView, liveScenesLiveCreateRoom,
          liveScenesLiveRoomRvRoomList, liveScenesLiveRoomSwipeRefreshLayoutList);
    }
    // getResourceName returns the package-qualified entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
