/*
 * Gives typed access to the four child views of the live_room_item layout: one ImageView and three
 * TextViews under a RelativeLayout root. inflate builds the view tree and passes it to bind. bind
 * checks each id in turn and either returns a binding whose fields are all non-null or throws,
 * naming the first id it could not find. The fields are final, so each binding stays tied to the
 * single view tree it was built from.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syberix.qifan.R;

public final class LiveRoomItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView liveIvLiveRoomPic;

    @NonNull
    public final TextView liveTvLiveAnchorName;

    @NonNull
    public final TextView liveTvLiveMemberCount;

    @NonNull
    public final TextView liveTvLiveRoomName;

    private LiveRoomItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView liveIvLiveRoomPic,
            @NonNull TextView liveTvLiveAnchorName, @NonNull TextView liveTvLiveMemberCount,
            @NonNull TextView liveTvLiveRoomName) {
        this.rootView = rootView;
        this.liveIvLiveRoomPic = liveIvLiveRoomPic;
        this.liveTvLiveAnchorName = liveTvLiveAnchorName;
        this.liveTvLiveMemberCount = liveTvLiveMemberCount;
        this.liveTvLiveRoomName = liveTvLiveRoomName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveRoomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached item: there is no parent, so the root gets no layout params
        // until something adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveRoomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater's return value as the new root, not the parent. The
        // parent still shapes the root's layout params, and the explicit addView below does the
        // attaching. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.live_room_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveRoomItemBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with one break,
        // which skips the remaining lookups and the constructor.
        missingId: {
            id = R.id.live_iv_live_room_pic;
            // findViewById searches the root and all its descendants, so these views may sit at
            // any depth in the item layout.
            ImageView liveIvLiveRoomPic = rootView.findViewById(id);
            if (liveIvLiveRoomPic == null) {
                break missingId;
            }

            id = R.id.live_tv_live_anchor_name;
            TextView liveTvLiveAnchorName = rootView.findViewById(id);
            if (liveTvLiveAnchorName == null) {
                break missingId;
            }

            id = R.id.live_tv_live_member_count;
            TextView liveTvLiveMemberCount = rootView.findViewById(id);
            if (liveTvLiveMemberCount == null) {
                break missingId;
            }

            id = R.id.live_tv_live_room_name;
            TextView liveTvLiveRoomName = rootView.findViewById(id);
            if (liveTvLiveRoomName == null) {
                break missingId;
            }

            // The item layout's root must be a RelativeLayout, or this cast throws
            // ClassCastException.
            return new LiveRoomItemBinding((RelativeLayout) rootView, liveIvLiveRoomPic, liveTvLiveAnchorName,
                    liveTvLiveMemberCount, liveTvLiveRoomName);
        }
        // Only the first missing view is reported. If both the pic and the room name are absent,
        // the message names live_iv_live_room_pic, because that lookup runs first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
