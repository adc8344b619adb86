/*
 * Everything runs on TRTCCloud's shared instance, and this layout replaces that instance's
 * listener. The chat group is opened only from onEnterRoom, so the room goes on air only once the
 * video room and the group are both ready. Two flags order the life: onAir decides whether back
 * asks before ending. ended makes release run once and keeps a late group reply from putting a
 * finished room on air. Detaching also releases. Subclasses hook in through onLiveStarted and
 * onLiveEnded.
 */
package com.syberix.qifan.Tim.scenes.fanerLive;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.dialog.XBinaryDialog;
import com.syberix.qifan.Tim.login.UserInfo;
import com.syberix.qifan.databinding.LiveFragmentLiveRoomAnchorBinding;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.tuikit.live.faner.EndLiveBus;
import com.tencent.qcloud.tim.tuikit.live.modules.liveroom.model.TRTCLiveRoomDef;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The anchor's side of a live room (live_fragment_live_room_anchor): the camera goes out to the
 * room's video (TRTC, the room id as its string id) and the room's chat group (same id) is opened;
 * then the room is on air and the delegate hears onRoomCreate. The audience are counted as they
 * come and go, the chat shows the group's messages. Ending (back or the close button, confirmed)
 * leaves the video, tells the delegate onRoomDestroy, posts EndLiveBus and asks it to close. With
 * PK on, the PK button lists the other rooms on air (the delegate's getRoomPKList) and shows the
 * chosen room's anchor beside this one.
 */
public class FanerTUILiveRoomAnchorLayout extends FrameLayout {
    private static final String TAG = "LiveRoomAnchorLayout";
    /** The chat service's answers: the group id is taken / the user is in the group already. */
    private static final int GROUP_ID_IN_USE = 10021;
    private static final int ALREADY_GROUP_MEMBER = 10013;

    /**
     * Tells the screen holding the layout about the room: onRoomCreate once the room is on air,
     * onError for each failure, onRoomDestroy then onClose when the live ends, and only onClose
     * when closing before the room is on air.
     */
    public interface TUILiveRoomAnchorLayoutDelegate {
        void onClose();

        void onError(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo, int errorCode, String errorMsg);

        void onRoomCreate(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

        void onRoomDestroy(TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo);

        void getRoomPKList(OnRoomListCallback callback);
    }

    /**
     * The list may contain this room itself; choosePkRoom removes it.
     */
    public interface OnRoomListCallback {
        void onSuccess(List<String> roomIdList);

        void onFailed();
    }

    /**
     * Filled in initWithRoomId and passed to every delegate call; roomId is both the TRTC string
     * room id and the chat group id.
     */
    protected final TRTCLiveRoomDef.TRTCLiveRoomInfo roomInfo = new TRTCLiveRoomDef.TRTCLiveRoomInfo();
    /**
     * User ids seen entering this TRTC room and not yet left. Because it is a set, a repeated
     * enter event is not counted twice; the PK connection's users never reach it.
     */
    private final Set<String> audience = new HashSet<>();
    private TUILiveRoomAnchorLayoutDelegate delegate;
    private LiveFragmentLiveRoomAnchorBinding binding;
    private LiveRoomChat chat;
    /**
     * Created from trtc only while a PK is shown, and null otherwise.
     */
    private TRTCCloud trtc;
    private TRTCCloud pkCloud;
    /**
     * onAir is true only between goOnAir and endLive; ended becomes true in the first release and
     * stays true.
     */
    private boolean onAir;
    private boolean ended;

    public FanerTUILiveRoomAnchorLayout(Context context) {
        this(context, null);
    }

    public FanerTUILiveRoomAnchorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLiveRoomAnchorLayoutDelegate(TUILiveRoomAnchorLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void initWithRoomId(FragmentManager fragmentManager, String roomId, LiveDataBean liveDataBean) {
        // Inflated into this layout itself; enablePK uses binding, so initWithRoomId has to come
        // first.
        binding = LiveFragmentLiveRoomAnchorBinding.inflate(LayoutInflater.from(getContext()), this, true);
        roomInfo.roomId = roomId;
        if (liveDataBean != null) {
            roomInfo.roomName = liveDataBean.getName();
            roomInfo.coverUrl = liveDataBean.getImg();
        }
        // The owner is the app's user from LucasUtil, while the TRTC signature below comes from
        // the TIM login.
        roomInfo.ownerId = LucasUtil.getUserId();
        roomInfo.ownerName = LucasUtil.getUser().getUsername();
        LucasUtil.loadImage(LucasUtil.getUser().getUser_pic(), binding.imgArthorAvator);
        binding.stateTips.setText("正在开播…");
        showAudience();
        binding.btnBottomStopPk.setVisibility(GONE);
        binding.imgCloseLive.setOnClickListener(v -> onBackPress());
        // The fourth argument, which the audience side uses to react to room status 0, is null
        // here; the chat is opened only in goOnAir.
        chat = new LiveRoomChat(binding.layoutChat, binding.layoutBottomToolbar, roomId, null);

        trtc = TRTCCloud.sharedInstance(getContext());
        // Replaces whatever listener the shared connection had; release sets it back to null.
        trtc.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long elapsed) {
                // TRTC reports the time taken to enter as a positive number and an error as a
                // negative code. Only a positive value goes on to the group; any other value goes
                // to fail with code -1.
                if (elapsed > 0) {
                    openChatGroup();
                } else {
                    fail(-1, "进入直播间失败");
                }
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                LogUtils.e(TAG, errCode, errMsg);
            }

            @Override
            public void onRemoteUserEnterRoom(String userId) {
                audience.add(userId);
                showAudience();
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                audience.remove(userId);
                showAudience();
            }
        });
        // Preview and audio start before enterRoom, so the anchor sees the picture while the room
        // opens.
        trtc.startLocalPreview(true, binding.videoViewAnchor);
        trtc.startLocalAudio();
        // The connection is the app-wide one: a voice-only lesson before may have left it muted.
        trtc.muteLocalVideo(false);
        trtc.muteLocalAudio(false);
        binding.imgSwitchCamera.setOnClickListener(v -> trtc.switchCamera());
        // The outcome arrives in onEnterRoom above.
        trtc.enterRoom(params(roomId), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /** PK with other rooms on air; off for a live told to a group. */
    public void enablePK(boolean enable) {
        binding.ivPkLayer.setVisibility(enable ? VISIBLE : GONE);
        // null removes the click handler when PK is switched off.
        binding.ivPkLayer.setOnClickListener(enable ? v -> choosePkRoom() : null);
    }

    /** Back: ends the live after the anchor confirms; before it is on air it just closes. */
    public void onBackPress() {
        // Before the room is on air there is nothing to confirm. release exits and marks the room
        // ended, so a group reply still under way cannot put it on air. The delegate then hears
        // onClose without onRoomDestroy.
        if (!onAir) {
            release();
            if (delegate != null) {
                delegate.onClose();
            }
            return;
        }
        new XBinaryDialog(getContext(), "确定结束直播吗？", "取消", "结束直播") {
            @Override
            public void onRightButtonClick() {
                super.onRightButtonClick();
                endLive();
            }
        }.show();
    }

    /** The room is on air (after onRoomCreate). */
    protected void onLiveStarted() {
    }

    /** The anchor ended the live (after onRoomDestroy). */
    protected void onLiveEnded() {
    }

    private TRTCCloudDef.TRTCParams params(String roomId) {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // The same parameters serve this room and a PK room; only strRoomId differs.
        params.sdkAppId = TUIKit.getConfigs().getGeneralConfig().getSDKAppId();
        params.userId = LucasUtil.getUserId();
        params.userSig = UserInfo.getInstance().getUserSig();
        params.strRoomId = roomId;
        return params;
    }

    private void openChatGroup() {
        // Creates an AVChatRoom whose group id is the room id; the id passed back to onSuccess is
        // not used.
        V2TIMManager.getInstance().createGroup("AVChatRoom", roomInfo.roomId, roomInfo.roomName, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupId) {
                goOnAir();
            }

            @Override
            public void onError(int code, String desc) {
                // After any other error onAir stays false, so back still closes without asking.
                if (code != GROUP_ID_IN_USE) {
                    fail(code, desc);
                    return;
                }
                // The room was open before (the anchor comes back): join its group again.
                V2TIMManager.getInstance().joinGroup(roomInfo.roomId, null, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        goOnAir();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (code == ALREADY_GROUP_MEMBER) {
                            goOnAir();
                        } else {
                            fail(code, desc);
                        }
                    }
                });
            }
        });
    }

    private void goOnAir() {
        // The anchor may close while the group is still opening; this check keeps that late
        // callback from putting the room on air.
        if (ended) {
            return;
        }
        onAir = true;
        chat.open();
        binding.stateTips.setText("直播中");
        if (delegate != null) {
            delegate.onRoomCreate(roomInfo);
        }
        onLiveStarted();
    }

    /**
     * The video room stays entered here; only release, called from back or from detaching, exits
     * it.
     */
    private void fail(int code, String message) {
        binding.stateTips.setText(message);
        ToastUtils.showShort(message);
        if (delegate != null) {
            delegate.onError(roomInfo, code, message);
        }
    }

    /**
     * Order of steps: release stops TRTC and the chat first, then the delegate and subclass hear
     * of the end, EndLiveBus is posted, and onClose comes last.
     */
    private void endLive() {
        onAir = false;
        release();
        if (delegate != null) {
            delegate.onRoomDestroy(roomInfo);
        }
        onLiveEnded();
        EventBus.getDefault().post(new EndLiveBus());
        if (delegate != null) {
            delegate.onClose();
        }
    }

    private void release() {
        // trtc is null before initWithRoomId. ended turns a second call, for example from
        // detaching after endLive, into a no-op.
        if (ended || trtc == null) {
            return;
        }
        ended = true;
        // The PK sub connection goes before the main connection leaves its room.
        stopPk();
        chat.close();
        trtc.stopLocalAudio();
        trtc.stopLocalPreview();
        trtc.exitRoom();
        // Clears this layout's listener from the shared connection so that later events do not
        // reach a finished layout.
        trtc.setListener(null);
    }

    private void showAudience() {
        binding.tvOnlineNum.setText("在线 " + audience.size() + " 人");
    }

    private void choosePkRoom() {
        if (delegate == null) {
            return;
        }
        delegate.getRoomPKList(new OnRoomListCallback() {
            @Override
            public void onSuccess(List<String> roomIdList) {
                // A copy, so the delegate's list is left unchanged; remove(Object) drops only the
                // first match of this room's id.
                List<String> others = new ArrayList<>(roomIdList);
                others.remove(roomInfo.roomId);
                if (others.isEmpty()) {
                    ToastUtils.showShort("暂无可PK的直播间");
                    return;
                }
                new AlertDialog.Builder(getContext())
                        .setTitle("选择PK的直播间")
                        .setItems(others.toArray(new String[0]), (dialog, which) -> startPk(others.get(which)))
                        .show();
            }

            @Override
            public void onFailed() {
                ToastUtils.showShort("获取直播间列表失败");
            }
        });
    }

    /** Watches the other room through a second video connection, its anchor's picture in the PK area. */
    private void startPk(String otherRoomId) {
        // Any earlier PK is ended first, so at most one sub connection exists at a time.
        stopPk();
        TXCloudVideoView pkView = new TXCloudVideoView(getContext());
        // The PK view takes the container's width and the anchor view's current height in pixels,
        // which is 0 if that view has not been laid out yet.
        binding.layoutPkContainer.addView(pkView, new LayoutParams(LayoutParams.MATCH_PARENT, binding.videoViewAnchor.getHeight()));
        // The sub connection enters the other room with this anchor's user id and signature.
        pkCloud = trtc.createSubCloud();
        pkCloud.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                // Any user whose video turns on in the other room is drawn into the same pkView.
                if (available) {
                    pkCloud.startRemoteView(userId, pkView);
                } else {
                    pkCloud.stopRemoteView(userId);
                }
            }
        });
        pkCloud.enterRoom(params(otherRoomId), TRTCCloudDef.TRTC_APP_SCENE_LIVE);
        binding.btnBottomStopPk.setVisibility(VISIBLE);
        binding.btnBottomStopPk.setOnClickListener(v -> stopPk());
    }

    private void stopPk() {
        if (pkCloud == null) {
            return;
        }
        // The sub connection is destroyed through the connection that created it, and its view and
        // the stop button go with it.
        trtc.destroySubCloud(pkCloud);
        pkCloud = null;
        binding.layoutPkContainer.removeAllViews();
        binding.btnBottomStopPk.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // However the screen is left, video and chat end once; the delegate is not told.
        release();
        super.onDetachedFromWindow();
    }
}
