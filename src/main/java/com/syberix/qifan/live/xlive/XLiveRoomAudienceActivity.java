package com.syberix.qifan.live.xlive;

import com.syberix.qifan.R;
import com.syberix.qifan.Tim.scenes.LiveRoomAudienceActivity;

/**
 * 直播观众页面: watching a live show (XLiveManager.enterRoom), with the extras of
 * LiveRoomAudienceActivity, in the show's layout (XTUILiveRoomAudienceLayout).
 */
public class XLiveRoomAudienceActivity extends LiveRoomAudienceActivity {

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_liveroom_audience);
    }
}
