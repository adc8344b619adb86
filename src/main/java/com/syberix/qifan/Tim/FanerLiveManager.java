/*
 * Opens live-streaming screens from a LiveDataBean. enterRoom packs the stream title, room id,
 * author id and name, and cover image into extras and starts the audience screen from the top
 * activity. createTimLiveRoom passes the room id and the whole bean to the anchor screen's start
 * method. Both read getRoom(), and enterRoom also reads getAuthor(), without checks, so the bean
 * must carry them.
 */
package com.syberix.qifan.Tim;

import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.Tim.scenes.LiveRoomAnchorActivity;
import com.syberix.qifan.Tim.scenes.LiveRoomAudienceActivity;
import com.syberix.qifan.live.bean.LiveDataBean;

@Deprecated
public class FanerLiveManager {


    /**
     * 观看直播
     * @param mdata
     */
    public static void enterRoom(LiveDataBean mdata){
        Intent intents = new Intent(ActivityUtils.getTopActivity(), LiveRoomAudienceActivity.class);
        intents.putExtra("room_title", mdata.getName());
        intents.putExtra("group_id", mdata.getRoom().getId());//房间号关联
        intents.putExtra("use_cdn_play", true);
        intents.putExtra("anchor_id",mdata.getAuthor().getId());
        intents.putExtra("pusher_name", mdata.getAuthor().getUsername());//直播间作者
        intents.putExtra("cover_pic", mdata.getImg());//直播间头图
        intents.putExtra("pusher_avatar",  mdata.getImg());//直播间头图
        ActivityUtils.startActivity(intents);
    }


    /**
     * 创建直播间
     * @param mdata
     */
    public static void createTimLiveRoom(LiveDataBean mdata) {
        LiveRoomAnchorActivity.start(Utils.getApp(),mdata.getRoom().getId(),mdata);
    }

}
