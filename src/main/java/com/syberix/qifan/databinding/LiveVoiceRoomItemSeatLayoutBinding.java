/*
 * Binds the live_voice_room_item_seat_layout layout: a CircleImageView, the FrameLayout it is
 * looked up alongside, and a name TextView, all under a LinearLayout root. The flow matches the
 * other bindings: inflate creates the tree without attaching through the inflater, then bind finds
 * each view by id and builds the binding. Any absent view stops construction with a
 * NullPointerException that carries its resource name. The three child fields and the root are
 * fixed at construction.
 */
package com.syberix.qifan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.tuikit.live.component.common.CircleImageView;
import com.syberix.qifan.R;

public final class LiveVoiceRoomItemSeatLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CircleImageView liveCivVoiceRoomItemHead;

    @NonNull
    public final FrameLayout liveFlVoiceRoomItemImgHead;

    @NonNull
    public final TextView liveTvVoiceRoomItemName;

    private LiveVoiceRoomItemSeatLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView liveCivVoiceRoomItemHead, @NonNull FrameLayout liveFlVoiceRoomItemImgHead,
            @NonNull TextView liveTvVoiceRoomItemName) {
        this.rootView = rootView;
        this.liveCivVoiceRoomItemHead = liveCivVoiceRoomItemHead;
        this.liveFlVoiceRoomItemImgHead = liveFlVoiceRoomItemImgHead;
        this.liveTvVoiceRoomItemName = liveTvVoiceRoomItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveVoiceRoomItemSeatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates a standalone seat view with no parent and no attaching; the caller must add
        // getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveVoiceRoomItemSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, because with attach set it would return the parent
        // instead of the inflated root. Attaching, when requested, happens through addView, which
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.live_voice_room_item_seat_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LiveVoiceRoomItemSeatLayoutBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so a missing view can be reported by its resource name.
        int id;
        missingId: {
            id = R.id.live_civ_voice_room_item_head;
            // The assignment casts the result to CircleImageView. If the layout declares a
            // different view class under this id, a ClassCastException is thrown here rather than
            // the missing-view error.
            CircleImageView liveCivVoiceRoomItemHead = rootView.findViewById(id);
            if (liveCivVoiceRoomItemHead == null) {
                break missingId;
            }

            id = R.id.live_fl_voice_room_item_img_head;
            // This FrameLayout is looked up by its own id, so it must also carry that id in the
            // layout, even though it contains the head image.
            FrameLayout liveFlVoiceRoomItemImgHead = rootView.findViewById(id);
            if (liveFlVoiceRoomItemImgHead == null) {
                break missingId;
            }

            id = R.id.live_tv_voice_room_item_name;
            TextView liveTvVoiceRoomItemName = rootView.findViewById(id);
            if (liveTvVoiceRoomItemName == null) {
                break missingId;
            }

            // Reached only when all three lookups succeeded; the root must be a LinearLayout for
            // the cast to hold.
            return new LiveVoiceRoomItemSeatLayoutBinding((LinearLayout) rootView, liveCivVoiceRoomItemHead,
                    liveFlVoiceRoomItemImgHead, liveTvVoiceRoomItemName);
        }
        // id still holds the failing lookup. For example, a missing name view gives "Missing
        // required view with ID: <package>:id/live_tv_voice_room_item_name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
