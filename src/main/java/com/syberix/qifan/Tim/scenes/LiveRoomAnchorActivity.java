/*
 * Hosts the anchor side of a live stream: the activity reads the group ID and optional live data
 * from its Intent, hands them to the anchor layout, and registers itself as that layout's
 * delegate. Room creation and destruction callbacks register or remove the room with RoomManager
 * and start or stop the heartbeat. When a group ID is present, they also post a live status
 * message to that group. A static starter stores a recording ID in shared preferences, and an
 * end-of-live event stops the live on the server and clears that ID.
 */
package com.syberix.qifan.Tim.scenes;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.faner.EndLiveBus;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.tencent.qcloud.tim.tuikit.live.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.message.LiveMessageInfo;
import com.syberix.lib_base_code.xutils.XThrowableUtil;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.scenes.fanerLive.FanerTUILiveRoomAnchorLayout;
import com.syberix.qifan.Tim.scenes.net.HeartbeatManager;
import com.syberix.qifan.Tim.scenes.net.RoomManager;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.base.FanerBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveRoomAnchorActivity extends FanerBaseActivity implements FanerTUILiveRoomAnchorLayout.TUILiveRoomAnchorLayoutDelegate {

    private static final String TAG = LiveRoomAnchorActivity.class.getSimpleName();

    private FanerTUILiveRoomAnchorLayout mLayoutTuiLiverRomAnchor;
    private String                  mGroupID;
    private LiveDataBean liveDataBean;

    /**
     * Starts the anchor screen with only a group ID; no live data is passed, so getRoomId falls
     * back to the logged-in user ID.
     */
    public static void start(Context context, String groupID) {
        Intent starter = new Intent(context, LiveRoomAnchorActivity.class);
        // An Application context has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Application) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("group_id", groupID);
        context.startActivity(starter);
    }

    //启动  开始直播
    public static void start(Context context, String groupID,LiveDataBean liveDataBean) {
        Intent starter = new Intent(context, LiveRoomAnchorActivity.class);
        if (context instanceof Application) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("group_id", groupID);
        starter.putExtra("liveDataBean", liveDataBean);
        context.startActivity(starter);

        //拼接录制id record_id: 主播:liver_直播id_开始时间戳(秒)
        String record_id = "liver_" + liveDataBean.getId() + "_" + ("" + TimeUtils.getNowMills()).substring(0, 10);

        SharedPreferences sp = context.getSharedPreferences("直播录制", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putString("record_id", record_id);
        // commit writes synchronously, so the ID is stored before this method returns.
        edit.commit();

    }




    @Override
    public void initDoMethod() {

    }


    /**
     * Uses the room ID from the live data when it was passed, and otherwise the logged-in user's
     * ID.
     */
    private String getRoomId() {
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        if (liveDataBean == null) {
            return loginUser;
        }
        return liveDataBean.getRoom().getId();
    }

    @Override
    public void onBackPressed() {
        // The event goes to the layout instead of to super, so the back key does not finish the
        // activity directly.
        mLayoutTuiLiverRomAnchor.onBackPress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.isPermissionRequestSuccess(grantResults);
    }

    @Override
    public void onClose() {
        // The layout calls this delegate method to close the screen.
        finish();
    }

    @Override
    public void onError(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, int code, String message) {

    }

    @Override
    public void onRoomCreate(final TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        String roomType;
        // A non-empty group ID marks a group live; that group also gets a status message, with 1
        // meaning the room was created.
        if (!TextUtils.isEmpty(mGroupID)) {
            roomType = "groupLive";
            sendLiveGroupMessage(roomInfo, 1);
        } else {
            roomType = "liveRoom";
        }
        RoomManager.getInstance().createRoom(roomInfo.roomId, roomType, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                // The heartbeat starts only after the server accepts the room, so a failed
                // creation leaves no heartbeat running.
                HeartbeatManager.getInstance().start(roomType, roomInfo.roomId);
            }

            @Override
            public void onFailed(int code, String msg) {
                LogUtils.e(TAG, "createRoom failed: " + code + " " + msg);
                ToastUtils.showShort(msg);
            }
        });
    }

    @Override
    public void onRoomDestroy(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        // Uses the same group-ID rule as onRoomCreate, sending status 0 for the group; the destroy
        // result is not observed.
        String roomType = "liveRoom";
        if (!TextUtils.isEmpty(mGroupID)) {
            roomType = "groupLive";
            sendLiveGroupMessage(roomInfo, 0);
        }
        RoomManager.getInstance().destroyRoom(roomInfo.roomId, roomType, null);
        // Stops the heartbeat started in onRoomCreate.
        HeartbeatManager.getInstance().stop();
    }

    @Override
    public void getRoomPKList(final FanerTUILiveRoomAnchorLayout.OnRoomListCallback callback) {
        // PK candidates are always looked up among "liveRoom" rooms, and a null callback is
        // ignored.
        RoomManager.getInstance().getRoomList("liveRoom", new RoomManager.GetRoomListCallback() {
            @Override
            public void onSuccess(List<String> roomIdList) {
                if (callback != null) {
                    callback.onSuccess(roomIdList);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (callback != null) {
                    // The failure code and message are not passed on to the layout.
                    callback.onFailed();
                }
            }
        });
    }

    private void sendLiveGroupMessage(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, int roomStatus) {
        LiveMessageInfo messageInfo = new LiveMessageInfo();
        messageInfo.version = 1;
        messageInfo.roomId = roomInfo.roomId;
        messageInfo.roomName = roomInfo.roomName;
        // The message always carries "liveRoom", even when the room was registered as "groupLive".
        messageInfo.roomType = "liveRoom";
        messageInfo.roomCover = roomInfo.coverUrl;
        messageInfo.roomStatus = roomStatus;
        messageInfo.anchorId = roomInfo.ownerId;
        messageInfo.anchorName = roomInfo.ownerName;
        GroupChatManagerKit.getInstance().sendLiveGroupMessage(mGroupID, messageInfo, null);
    }

    @Override
    public void initPrepareMethod() {
        // The extras must be read before getRoomId and enablePK, since both depend on them.
        liveDataBean= (LiveDataBean) getIntent().getSerializableExtra("liveDataBean");
        mGroupID = getIntent().getStringExtra("group_id");
        // findViewById needs the content view from bindContentView to already be set, or it
        // returns null.
        mLayoutTuiLiverRomAnchor = findViewById(R.id.tui_liveroom_anchor_layout);
        // The delegate is set before initWithRoomId so that the room callbacks reach this
        // activity.
        mLayoutTuiLiverRomAnchor.setLiveRoomAnchorLayoutDelegate(this);
        mLayoutTuiLiverRomAnchor.initWithRoomId(getSupportFragmentManager(), getRoomId(), liveDataBean);
        // PK is only enabled for rooms that do not belong to a group.
        mLayoutTuiLiverRomAnchor.enablePK(TextUtils.isEmpty(mGroupID));
    }

    @Override
    public void bindContentView() {
        setContentView( R.layout.test_activity_live_room_anchor);
    }



    public void stop_live(String liveid){
        // The request runs on the IO scheduler, and the raw response body is logged on the main
        // thread; errors go to XThrowableUtil.
        disposable = Network.getUtilApi().stop_live(liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> { LogUtils.json("老师进入班级关闭直播的返回",res.string());
                }, XThrowableUtil::netThrowable);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent( EndLiveBus endLiveBus){
        LogUtils.e("收到了endLiveBus 直播结束了");
        // 关闭直播
        stop_live(liveDataBean.getId());

        SharedPreferences sp = getSharedPreferences("直播录制", MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Overwrites record_id with an empty string instead of removing the key.
        edit.putString("record_id","");
        edit.commit();
    }



}
