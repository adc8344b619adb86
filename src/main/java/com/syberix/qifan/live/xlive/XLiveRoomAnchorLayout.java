package com.syberix.qifan.live.xlive;

import android.content.Context;
import android.util.AttributeSet;

import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAnchorLayout;
import com.syberix.qifan.live.XLiveManager;

/**
 * The anchor's side of a live show (activity_liveroom_anchor): the live room of
 * FanerTUILiveRoomAnchorLayout, and the show's state on the server follows it (XLiveManager's
 * show: 2 on air once the room is open, 3 ended when the anchor ends it).
 */
public class XLiveRoomAnchorLayout extends FanerTUILiveRoomAnchorLayout {
    static final int STATUS_ON_AIR = 2;
    static final int STATUS_ENDED = 3;

    public XLiveRoomAnchorLayout(Context context) {
        this(context, null);
    }

    public XLiveRoomAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLiveStarted() {
        XLiveManager.getInstance().updateServerState(STATUS_ON_AIR);
    }

    @Override
    protected void onLiveEnded() {
        XLiveManager.getInstance().updateServerState(STATUS_ENDED);
    }
}
