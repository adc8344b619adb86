package com.syberix.qifan.Tim.scenes;

import android.content.Intent;

import com.syberix.qifan.R;
import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAudienceLayout;
import com.syberix.qifan.util.base.FanerBaseActivity;

/**
 * Watching a class live (FanerLiveManager.enterRoom): the room "group_id" of the anchor
 * "anchor_id", titled "room_title", by "pusher_name".
 */
public class LiveRoomAudienceActivity extends FanerBaseActivity implements FanerTUILiveRoomAudienceLayout.TUILiveRoomAudienceDelegate {

    protected FanerTUILiveRoomAudienceLayout mLayoutTuiLiveRoomAudience;

    @Override
    public void bindContentView() {
        setContentView(R.layout.test_activity_live_room_audience);
    }

    @Override
    public void initPrepareMethod() {
        hideBar();
        Intent intent = getIntent();
        mLayoutTuiLiveRoomAudience = findViewById(R.id.layout_room_audience);
        mLayoutTuiLiveRoomAudience.setLiveRoomAudienceDelegate(this);
        mLayoutTuiLiveRoomAudience.initWithRoomId(getSupportFragmentManager(), intent.getStringExtra("group_id"),
                intent.getStringExtra("anchor_id"), intent.getStringExtra("room_title"), intent.getStringExtra("pusher_name"));
    }

    @Override
    public void initDoMethod() {
    }

    @Override
    public void onBackPressed() {
        // The layout leaves the room first, then asks to close through onClose.
        mLayoutTuiLiveRoomAudience.onBackPress();
    }

    @Override
    public void onClose() {
        finish();
    }
}
