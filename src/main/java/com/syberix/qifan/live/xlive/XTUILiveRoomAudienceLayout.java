package com.syberix.qifan.live.xlive;

import android.content.Context;
import android.util.AttributeSet;

import com.syberix.qifan.R;
import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAudienceLayout;

/**
 * The audience's side of a live show (activity_liveroom_audience): the live room of
 * FanerTUILiveRoomAudienceLayout in the show's layout.
 */
public class XTUILiveRoomAudienceLayout extends FanerTUILiveRoomAudienceLayout {
    public XTUILiveRoomAudienceLayout(Context context) {
        this(context, null);
    }

    public XTUILiveRoomAudienceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room_audience;
    }
}
