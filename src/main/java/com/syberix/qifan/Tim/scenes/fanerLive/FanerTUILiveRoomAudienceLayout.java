/*
 * initWithRoomId starts the group join and the video room together. The join opens the chat, while
 * video events alone decide the offline view and state tip, and only video from anchorId is used.
 * The chat's room status can also mark the live as over. leave runs once, whether from back or
 * from detaching, and closes the chat, the video and the group in that order.
 */
package com.syberix.qifan.Tim.scenes.fanerLive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ToastUtils;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.login.UserInfo;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

/**
 * The audience's side of a live room (faner_live_fragment_live_room_audience): watches the
 * anchor's video in the room (TRTC, on a connection of its own, so the device's main one stays
 * free) and joins the room's chat group, whose messages it shows and sends to. While the anchor
 * sends no picture, or after the anchor ended the live, the offline view shows. Back or the close
 * button leaves the room and the group and asks the delegate to close.
 */
public class FanerTUILiveRoomAudienceLayout extends FrameLayout {
    /** The chat service's answer for a user who is in the group already. */
    private static final int ALREADY_GROUP_MEMBER = 10013;

    /**
     * The one callback, called after the layout has left the room.
     */
    public interface TUILiveRoomAudienceDelegate {
        void onClose();
    }

    private TUILiveRoomAudienceDelegate delegate;
    /**
     * A sub connection, created in initWithRoomId and destroyed in leave; null before
     * initWithRoomId.
     */
    private TRTCCloud trtc;
    private LiveRoomChat chat;
    private String roomId;
    private String anchorId;
    private TXCloudVideoView anchorView;
    private View offline;
    private TextView stateTips;
    /**
     * Set by the first leave so that back followed by detaching does not tear down twice.
     */
    private boolean left;

    public FanerTUILiveRoomAudienceLayout(Context context) {
        this(context, null);
    }

    public FanerTUILiveRoomAudienceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The room's layout; both audience layouts have the views looked up here. */
    protected int getLayoutId() {
        return R.layout.faner_live_fragment_live_room_audience;
    }

    public void setLiveRoomAudienceDelegate(TUILiveRoomAudienceDelegate delegate) {
        this.delegate = delegate;
    }

    public void initWithRoomId(FragmentManager fragmentManager, String roomId, String anchorId, String roomTitle, String anchorName) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        // The views below are looked up by id in whatever getLayoutId inflates, so an overriding
        // layout must contain every one of them.
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        anchorView = findViewById(R.id.video_view_anchor);
        offline = findViewById(R.id.layout_anchor_offline);
        stateTips = findViewById(R.id.state_tips);
        findViewById(R.id.img_close_live).setOnClickListener(v -> onBackPress());
        TextView title = new TextView(getContext());
        title.setText(roomTitle + " · " + anchorName);
        ((ViewGroup) findViewById(R.id.layout_top_toolbar)).addView(title);
        // The offline view stays up until the anchor's video arrives.
        showAnchor(false, "等待主播开播…");

        chat = new LiveRoomChat(findViewById(R.id.layout_chat), findViewById(R.id.layout_bottom_toolbar), roomId,
                roomStatus -> {
                    // Only status 0 is handled, showing the ended tip; any other value leaves the
                    // view as it is.
                    if (roomStatus == 0) {
                        showAnchor(false, "直播已结束");
                    }
                });
        // Already being a member counts as joined. Any other error leaves the chat closed while
        // the video still plays.
        V2TIMManager.getInstance().joinGroup(roomId, null, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                chat.open();
            }

            @Override
            public void onError(int code, String desc) {
                if (code == ALREADY_GROUP_MEMBER) {
                    chat.open();
                } else {
                    ToastUtils.showShort("加入直播间聊天失败：" + desc);
                }
            }
        });

        // A sub connection of its own, so the shared connection and its listener are left
        // untouched.
        trtc = TRTCCloud.sharedInstance(getContext()).createSubCloud();
        trtc.setListener(new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long elapsed) {
                // A negative value is a failure code; a successful entry changes nothing until the
                // anchor's video becomes available.
                if (elapsed < 0) {
                    showAnchor(false, "进入直播间失败");
                }
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                // Video from any user other than anchorId is ignored.
                if (!userId.equals(anchorId)) {
                    return;
                }
                if (available) {
                    trtc.startRemoteView(userId, anchorView);
                } else {
                    trtc.stopRemoteView(userId);
                }
                // Example: the anchor turns the camera off, available is false, the remote view
                // stops, and the offline view returns with the away tip.
                showAnchor(available, available ? "直播中" : "主播暂时离开");
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                // Leaving the room, unlike a paused picture, shows the anchor-left tip.
                if (userId.equals(anchorId)) {
                    trtc.stopRemoteView(userId);
                    showAnchor(false, "主播已离开");
                }
            }
        });
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = TUIKit.getConfigs().getGeneralConfig().getSDKAppId();
        params.userId = LucasUtil.getUserId();
        params.userSig = UserInfo.getInstance().getUserSig();
        params.strRoomId = roomId;
        trtc.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_LIVE);
    }

    /**
     * leave comes before onClose, so the room is left even if the delegate finishes the activity
     * at once; a second call only repeats onClose.
     */
    public void onBackPress() {
        leave();
        if (delegate != null) {
            delegate.onClose();
        }
    }

    private void showAnchor(boolean on, String tips) {
        offline.setVisibility(on ? GONE : VISIBLE);
        stateTips.setText(tips);
    }

    private void leave() {
        if (left || trtc == null) {
            return;
        }
        // Set before the steps below so that they run once.
        left = true;
        chat.close();
        trtc.exitRoom();
        // Destroyed through the shared instance that created it.
        TRTCCloud.sharedInstance(getContext()).destroySubCloud(trtc);
        // Both outcomes of quitting the group are ignored.
        V2TIMManager.getInstance().quitGroup(roomId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        // Covers leaving without back; the delegate is not told.
        leave();
        super.onDetachedFromWindow();
    }
}
