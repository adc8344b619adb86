/*
 * Runs the anchor (broadcaster) side of a live stream: the static start methods launch it with a
 * group id and an optional LiveDataBean in the intent, and initPrepareMethod reads them back and
 * hands the room id to XLiveRoomAnchorLayout. The layout then calls back through the delegate
 * methods. Creating a room registers it with RoomManager and starts the HeartbeatManager
 * heartbeat, and destroying it unregisters the room and stops the heartbeat. When a group id is
 * present, each change is also announced to that chat group. An EndLiveBus event tells the server
 * to stop the live and clears the record id saved under "record_id" by start.
 */
package com.syberix.qifan.live.xlive;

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

/**
 * 直播主播页面
 */
public class XLiveAnchorActivity extends FanerBaseActivity implements XLiveRoomAnchorLayout.TUILiveRoomAnchorLayoutDelegate {
    private static final String TAG = "XLiveAnchorActivity";

    /**
     * A non-empty value switches to group-live mode: room type "groupLive", group announcements,
     * and PK disabled.
     */
    private String              mGroupID;
    private XLiveRoomAnchorLayout mLayoutTuiLiverRomAnchor;
    /**
     * Null when launched through the start overload that takes no bean; getRoomId then falls back
     * to the logged-in user id.
     */
    private LiveDataBean liveDataBean;

    public static void start(Context context, String groupID) {
        Intent starter = new Intent(context, XLiveAnchorActivity.class);
        // A non-activity context has no task to join, so Android rejects startActivity without
        // FLAG_ACTIVITY_NEW_TASK.
        if (context instanceof Application) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("group_id", groupID);
        context.startActivity(starter);
    }

    public static void start(Context context, String groupID, LiveDataBean bean) {
        Intent starter = new Intent(context, XLiveAnchorActivity.class);
        if (context instanceof Application) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("group_id", groupID);
        starter.putExtra("liveDataBean",bean);
        context.startActivity(starter);
        /**存储最后一个录制id到本地文件*/
        String recordId = "liver_" + bean.getId() + "_" +(TimeUtils.getNowMills()+"").substring(0,10);
        SharedPreferences sh = context.getSharedPreferences("直播录制", MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        edit.putString("record_id",recordId);
        // commit writes synchronously. The value stays until onMessageEvent overwrites it with an
        // empty string.
        edit.commit();
    }

    /**
     * The live's room, or the anchor's own id when started without liveDataBean.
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
        // super is not called, so Back does not finish the activity by itself; the layout handles
        // it, and closing comes through onClose.
        mLayoutTuiLiverRomAnchor.onBackPress();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (!PermissionUtils.isPermissionRequestSuccess(grantResults)) {
            return;
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onRoomCreate(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo) {
        String roomType;
        // The group announcement uses status 1 for a room that has started, while onRoomDestroy
        // sends 0.
        if (!TextUtils.isEmpty(mGroupID)) {
            sendLiveGroupMessage(roomInfo, 1);
            roomType = "groupLive";
        } else {
            roomType = "liveRoom";
        }
        //创建房间
        String finalType = roomType;
        RoomManager.getInstance().createRoom(roomInfo.roomId, roomType, new RoomManager.ActionCallback() {
            @Override
            public void onSuccess() {
                // The heartbeat starts only after the server accepts the room; on failure nothing
                // starts and the server message is logged and shown as a toast.
                HeartbeatManager.getInstance().start(finalType, roomInfo.roomId);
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
        String roomType;
        if (!TextUtils.isEmpty(mGroupID)) {
            sendLiveGroupMessage(roomInfo, 0);
            roomType = "groupLive";
        } else {
            roomType = "liveRoom";
        }
        //销毁房间
        RoomManager.getInstance().destroyRoom(roomInfo.roomId, roomType, null);
        // 移除心跳
        HeartbeatManager.getInstance().stop();
    }

    @Override
    public void getRoomPKList(final XLiveRoomAnchorLayout.OnRoomListCallback callback) {
        // Only rooms of type "liveRoom" are listed as PK candidates, so group lives registered as
        // "groupLive" never appear.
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
                    // The failure code and message are dropped, because the layout's callback
                    // takes no arguments.
                    callback.onFailed();
                }
            }
        });
    }

    private void sendLiveGroupMessage(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, int roomStatus) {
        LiveMessageInfo groupMessage = new LiveMessageInfo();
        groupMessage.version = 1;
        groupMessage.roomId = roomInfo.roomId;
        groupMessage.roomName = roomInfo.roomName;
        // The message always says "liveRoom", even though onRoomCreate registers group lives with
        // the server as "groupLive".
        groupMessage.roomType = "liveRoom";
        groupMessage.roomCover = roomInfo.coverUrl;
        groupMessage.roomStatus = roomStatus;
        groupMessage.anchorId = roomInfo.ownerId;
        groupMessage.anchorName = roomInfo.ownerName;
        GroupChatManagerKit.getInstance().sendLiveGroupMessage(mGroupID, groupMessage, null);
    }

    @Override
    public void initPrepareMethod() {
        // Both extras must be read before getRoomId runs, because it depends on liveDataBean.
        liveDataBean = (LiveDataBean) getIntent().getSerializableExtra("liveDataBean");
        mGroupID = getIntent().getStringExtra("group_id");
        mLayoutTuiLiverRomAnchor = findViewById(R.id.tui_liveroom_anchor_layout);
        // The delegate is set before initWithRoomId so that any callback fired during
        // initialisation reaches this activity.
        mLayoutTuiLiverRomAnchor.setLiveRoomAnchorLayoutDelegate(this);
        mLayoutTuiLiverRomAnchor.initWithRoomId(getSupportFragmentManager(), getRoomId(),liveDataBean);
        // 群直播时不开启PK
        mLayoutTuiLiverRomAnchor.enablePK(TextUtils.isEmpty(mGroupID));
    }

    @Override
    public void initDoMethod() {

    }

    @Override
    public void bindContentView() {
        setContentView(R.layout.activity_liveroom_anchor);
    }


    @Override
    public void onError(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, int errorCode, String errorMsg) {

    }





    /**
     * 直播结束时通知服务器关闭直播
     * @param liveid
     */
    public void stop_live(String liveid) {
        // The request runs on the IO scheduler and its result is handled on the main thread, and
        // the subscription is kept in the inherited disposable field.
        disposable = Network.getUtilApi().stop_live(liveid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    LogUtils.json("老师进入班级关闭直播的返回", body.string());
                },throwable -> {
                    XThrowableUtil.netThrowable(throwable);
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EndLiveBus bus){
        LogUtils.e("收到了endLiveBus 直播结束了");
        // liveDataBean.getId() supplies the live id that the server closes.
        stop_live(liveDataBean.getId());
        /**清空本地保存的录制id*/
        SharedPreferences sh = getSharedPreferences("直播录制", MODE_PRIVATE);
        SharedPreferences.Editor edit = sh.edit();
        edit.putString("record_id","");
        edit.commit();
    }





}
