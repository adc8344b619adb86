// Stand-in for the call scene's TRTCVideoLayoutManager (a module of the video SDK's demo, not
// served): a view holding one TRTCVideoLayout tile per call participant, at most MAX_USER. The
// first other participant fills the view (your own tile does while you are alone); the other tiles
// float as small windows on top (positions from Utils.initFloatParamList).
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TRTCVideoLayoutManager extends RelativeLayout {
    public static final int MAX_USER = 9;

    /** Tiles in use, by user id, in the order they were given out. */
    private final Map<String, TRTCVideoLayout> tiles = new LinkedHashMap<>();
    private String selfUserId;

    public TRTCVideoLayoutManager(Context context) {
        this(context, null);
    }

    public TRTCVideoLayoutManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMySelfUserId(String userId) {
        selfUserId = userId;
    }

    /** The user's tile, made when the user has none; null without a user id or when full. */
    public TRTCVideoLayout allocCloudVideoView(String userId) {
        if (userId == null) {
            return null;
        }
        TRTCVideoLayout layout = tiles.get(userId);
        if (layout != null) {
            return layout;
        }
        if (tiles.size() >= MAX_USER) {
            return null;
        }
        layout = new TRTCVideoLayout(getContext());
        tiles.put(userId, layout);
        addView(layout);
        arrange();
        return layout;
    }

    public TRTCVideoLayout findCloudViewView(String userId) {
        return userId == null ? null : tiles.get(userId);
    }

    public void recyclerCloudViewView(String userId) {
        TRTCVideoLayout layout = userId == null ? null : tiles.remove(userId);
        if (layout != null) {
            removeView(layout);
            arrange();
        }
    }

    /** Shows the user's video when visible is true and the user's avatar in its place when false. */
    public void hideView(String userId, boolean visible) {
        TRTCVideoLayout layout = findCloudViewView(userId);
        if (layout != null) {
            layout.setVideoAvailable(visible);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(this::arrange);
    }

    private void arrange() {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        ArrayList<LayoutParams> params = Utils.initFloatParamList(getContext(), getWidth(), getHeight());
        List<TRTCVideoLayout> order = new ArrayList<>();
        TRTCVideoLayout self = null;
        for (Map.Entry<String, TRTCVideoLayout> tile : tiles.entrySet()) {
            if (tile.getKey().equals(selfUserId)) {
                self = tile.getValue();
            } else {
                order.add(tile.getValue());
            }
        }
        if (self != null) {
            order.add(order.isEmpty() ? 0 : 1, self);
        }
        // The first one fills the view and stays at the back; the others float in front of it.
        for (int i = 0; i < order.size(); i++) {
            TRTCVideoLayout layout = order.get(i);
            layout.setLayoutParams(params.get(Math.min(i, params.size() - 1)));
            if (i > 0) {
                layout.bringToFront();
            }
        }
    }
}
