/*
 * Wraps the shared TRTCCloud. Its listener updates the room's user set and invited list, then fans
 * each SDK event out to the registered listeners. login only stores the app id, user and
 * signature. groupCall, accept and the direct* methods choose a room and enterTRTCRoom joins it,
 * while every ending path runs exitRoom, which resets all room state. mIsInCall, set only by the
 * call paths, marks a stay that ends itself once the room empties.
 */
package com.syberix.qifan.ui.one2one;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.syberix.lib_base_code.log.XLogUtils;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 音视频通话的实现: one process-wide TRTCCloud, entered as the user logged in through login (or
 * the app's user before that). The room pages call it directly; what happens in the room reaches
 * every added TRTCAVCallListener. The waiting flag tells a room page that the previous one is
 * still closing.
 */
public class FanerTRTCAVCallImpl implements FanerITRTCAVCall {
    private static final String TAG = "FanerTRTCAVCallImpl";
    private static FanerTRTCAVCallImpl sInstance;

    /**
     * One listener is attached to this SDK object, in the constructor and again in init.
     */
    private final TRTCCloud mTRTCCloud;
    /**
     * A copy-on-write list lets a listener add or remove itself while an event is being dispatched
     * without a ConcurrentModificationException.
     */
    private final List<TRTCAVCallListener> mListeners = new CopyOnWriteArrayList<>();
    /** Users of the current room besides this one, and those invited who have not come yet. */
    private final Set<String> mCurRoomUserSet = new HashSet<>();
    /**
     * Kept free of duplicates by groupCall; a user leaves it on entering the room and it is
     * emptied by exitRoom.
     */
    private final List<String> mCurInvitedList = new ArrayList<>();
    /**
     * Only stored and returned here; the room pages set and read it.
     */
    private boolean mWaitingLastActivityFinished;
    /**
     * Set when entry is requested, not when the SDK confirms it, so a failed entry has to clear it
     * again in onEnterRoom.
     */
    private boolean mIsInRoom;
    /**
     * True only after groupCall or accept; the direct* entries leave it as it is, so their rooms
     * don't end on their own.
     */
    private boolean mIsInCall;
    private boolean mIsFrontCamera = true;
    private int mSdkAppId;
    private String mCurUserId;
    private String mCurUserSig;
    /**
     * Zero means no numeric room, and enterTRTCRoom then uses mCurGroupId as a string room id.
     */
    private int mCurRoomID;
    private String mCurGroupId;

    private final TRTCCloudListener mTRTCCloudListener = new TRTCCloudListener() {
        @Override
        public void onEnterRoom(long elapsed) {
            XLogUtils.d(TAG, "onEnterRoom " + elapsed);
            // A negative value is handled as a failed entry: the room flag drops, so a later call
            // or accept tries to enter again, and listeners hear nothing.
            if (elapsed < 0) {
                mIsInRoom = false;
                return;
            }
            for (TRTCAVCallListener l : mListeners) l.onEnterRoom(elapsed);
        }

        @Override
        public void onExitRoom(int reason) {
            for (TRTCAVCallListener l : mListeners) l.onExitRoom(reason);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            for (TRTCAVCallListener l : mListeners) l.onError(errCode, errMsg);
        }

        @Override
        public void onRemoteUserEnterRoom(String userId) {
            // Entering moves a user from the invited list to the room set, which keeps the
            // end-of-call check below correct.
            mCurRoomUserSet.add(userId);
            mCurInvitedList.remove(userId);
            for (TRTCAVCallListener l : mListeners) l.onUserEnter(userId);
        }

        @Override
        public void onRemoteUserLeaveRoom(String userId, int reason) {
            mCurRoomUserSet.remove(userId);
            for (TRTCAVCallListener l : mListeners) l.onUserLeave(userId);
            // A call ends when its last other user has gone and nobody invited is still to come.
            if (mIsInCall && mCurRoomUserSet.isEmpty() && mCurInvitedList.isEmpty()) {
                // Example: one invitee entered and then left, so the set and the list are both
                // empty and the call is torn down; exitRoom resets the state before listeners get
                // onCallEnd.
                exitRoom();
                for (TRTCAVCallListener l : mListeners) l.onCallEnd();
            }
        }

        @Override
        public void onUserVideoAvailable(String userId, boolean available) {
            for (TRTCAVCallListener l : mListeners) l.onUserVideoAvailable(userId, available);
        }

        @Override
        public void onUserAudioAvailable(String userId, boolean available) {
            for (TRTCAVCallListener l : mListeners) l.onUserAudioAvailable(userId, available);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
            for (TRTCAVCallListener l : mListeners) l.onNetworkQuality(localQuality, remoteQuality);
        }
    };

    /**
     * The application context is passed so the process-wide object holds no activity.
     */
    private FanerTRTCAVCallImpl(Context context) {
        mTRTCCloud = TRTCCloud.sharedInstance(context);
        mTRTCCloud.setListener(mTRTCCloudListener);
    }

    /**
     * Synchronised so two threads asking at once still share one wrapper; destroy clears it so the
     * next call builds a new one.
     */
    public static synchronized FanerTRTCAVCallImpl sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FanerTRTCAVCallImpl(context.getApplicationContext());
        }
        return sInstance;
    }

    public boolean isWaitingLastActivityFinished() {
        return mWaitingLastActivityFinished;
    }

    public void setWaitingLastActivityFinished(boolean waiting) {
        mWaitingLastActivityFinished = waiting;
    }

    /**
     * Re-attaches the listener, so if anything set another listener on the shared SDK object in
     * between, events reach mListeners again.
     */
    @Override
    public void init() {
        mTRTCCloud.setListener(mTRTCCloudListener);
    }

    /**
     * Only records the credentials for the next room entry; an empty userId fails with code -1 and
     * leaves the earlier values in place.
     */
    @Override
    public void login(int sdkAppId, String userId, String userSig, ActionCallBack callBack) {
        if (TextUtils.isEmpty(userId)) {
            if (callBack != null) callBack.onError(-1, "userId is empty");
            return;
        }
        mSdkAppId = sdkAppId;
        mCurUserId = userId;
        mCurUserSig = userSig;
        if (callBack != null) callBack.onSuccess();
    }

    /**
     * Leaves any room first, then forgets the user and signature; enterTRTCRoom then falls back to
     * LucasUtil's user id with no signature.
     */
    @Override
    public void logout(ActionCallBack callBack) {
        exitRoom();
        mCurUserId = null;
        mCurUserSig = null;
        if (callBack != null) callBack.onSuccess();
    }

    /**
     * A one-to-one call is a group call with one invitee and an empty group name, which replaces
     * mCurGroupId.
     */
    @Override
    public void call(String userId, int callType) {
        groupCall(Collections.singletonList(userId), callType, "");
    }

    /**
     * Enters the call's room (the group's, when one is named) and waits there for the invited
     * users; each one who enters leaves the invited list.
     */
    @Override
    public void groupCall(List<String> userIdList, int callType, String groupId) {
        // A null or empty list changes nothing, not even the call flag.
        if (userIdList == null || userIdList.isEmpty()) {
            return;
        }
        mIsInCall = true;
        mCurGroupId = groupId;
        for (String id : userIdList) {
            // Someone already invited or already in the room is not added again, so repeated
            // invites don't keep the call alive after that user leaves.
            if (!mCurInvitedList.contains(id) && !mCurRoomUserSet.contains(id)) mCurInvitedList.add(id);
        }
        // When already in a room, the new invitees are only added to the list and the current room
        // is kept.
        if (!mIsInRoom) {
            enterTRTCRoom();
        }
    }

    /**
     * The answering side has no invited list, so its call ends once the room's other users are all
     * gone.
     */
    @Override
    public void accept() {
        mIsInCall = true;
        if (!mIsInRoom) {
            enterTRTCRoom();
        }
    }

    @Override
    public void reject() {
        stopCall();
    }

    @Override
    public void hangup() {
        stopCall();
    }

    /**
     * The roomId argument is not used; the test runs with the given app id and user and the
     * signature currently stored.
     */
    @Override
    public void startSpeedTest(int sdkAppId, String roomId, String userId) {
        mTRTCCloud.startSpeedTest(sdkAppId, userId, mCurUserSig);
    }

    /** The int is the room number the server handed out; the string names the class/group. */
    @Override
    public void directkJEnterRoom(int sdkAppId, String roomId, int roomNumber) {
        // Setting both values here means the number wins in enterTRTCRoom unless roomNumber is 0;
        // for example, roomNumber 0 enters by the roomId string, and any other number enters that
        // numeric room.
        mCurGroupId = roomId;
        mCurRoomID = roomNumber;
        enterTRTCRoom();
    }

    @Override
    public void directHangup() {
        stopCall();
    }

    /** The int is the course's room number from the signature; a given signature replaces the login one. */
    @Override
    public void direct121EnterRoom(int sdkAppId, String userSig, int roomNumber) {
        // An empty signature keeps whatever login or an earlier entry stored.
        if (!TextUtils.isEmpty(userSig)) {
            mCurUserSig = userSig;
        }
        mCurRoomID = roomNumber;
        enterTRTCRoom();
    }

    /**
     * Uses whatever app id, user, signature and room fields the callers left in place, so these
     * must be set before this runs.
     */
    private void enterTRTCRoom() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = mSdkAppId;
        params.userId = TextUtils.isEmpty(mCurUserId) ? LucasUtil.getUserId() : mCurUserId;
        params.userSig = mCurUserSig;
        // Example: mCurRoomID 1024 enters numeric room 1024 whatever mCurGroupId holds; with 0 the
        // group string is the room.
        if (mCurRoomID != 0) {
            params.roomId = mCurRoomID;
        } else {
            params.strRoomId = mCurGroupId;
        }
        XLogUtils.d(TAG, "enterTRTCRoom " + params.userId + " room " + mCurRoomID + "/" + mCurGroupId);
        // Users of a previous room are dropped so the end-of-call check counts only this room.
        mCurRoomUserSet.clear();
        mIsInRoom = true;
        mTRTCCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        // The microphone starts together with the entry; exitRoom stops it again.
        mTRTCCloud.startLocalAudio();
    }

    @Override
    public void openCamera(boolean isFrontCamera, TXCloudVideoView view) {
        mIsFrontCamera = isFrontCamera;
        mTRTCCloud.startLocalPreview(isFrontCamera, view);
    }

    @Override
    public void closeCamera() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void exitRoom() {
        // The SDK exit runs only while in a room, so repeated calls make one exit, but the reset
        // below runs every time.
        if (mIsInRoom) {
            mTRTCCloud.stopLocalAudio();
            mTRTCCloud.exitRoom();
        }
        mIsInRoom = false;
        mIsInCall = false;
        mCurRoomUserSet.clear();
        mCurInvitedList.clear();
        // Clearing the number keeps a later entry from reusing this room by mistake.
        mCurRoomID = 0;
        mCurGroupId = null;
    }

    /** Sound is played through the device's default route; nothing calls this. */
    @Override
    public void setHandsFree(boolean isUseSpeaker) {
    }

    @Override
    public void muteLocalVideo(boolean mute) {
        mTRTCCloud.muteLocalVideo(mute);
    }

    @Override
    public void stopLocalAudio() {
        mTRTCCloud.stopLocalAudio();
    }

    @Override
    public void setMicMute(boolean mute) {
        mTRTCCloud.muteLocalAudio(mute);
    }

    /** No stream is mixed for a CDN here; nothing calls this. */
    @Override
    public void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config) {
    }

    @Override
    public void startLocalPreview(boolean isFrontCamera, TXCloudVideoView view) {
        openCamera(isFrontCamera, view);
    }

    @Override
    public void startRemoteView(String roomId, TXCloudVideoView view) {
        mTRTCCloud.startRemoteView(roomId, view);
    }

    @Override
    public void stopLocalPreview() {
        mTRTCCloud.stopLocalPreview();
    }

    @Override
    public void stopRemoteView(String roomId) {
        mTRTCCloud.stopRemoteView(roomId);
    }

    @Override
    public void muteRemoteAudio(String roomId, boolean mute) {
        mTRTCCloud.muteRemoteAudio(roomId, mute);
    }

    /**
     * The SDK call toggles between cameras, so it runs only when the requested side differs from
     * the one recorded by openCamera or an earlier switch.
     */
    @Override
    public void switchCamera(boolean isFrontCamera) {
        if (mIsFrontCamera != isFrontCamera) {
            mIsFrontCamera = isFrontCamera;
            mTRTCCloud.switchCamera();
        }
    }

    /** Local recording is not offered; nothing calls this. */
    @Override
    public int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params) {
        return -1;
    }

    @Override
    public void stopAudioRecording() {
    }

    @Override
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
        mTRTCCloud.setDefaultStreamRecvMode(autoRecvAudio, autoRecvVideo);
    }

    /**
     * A null or already-added listener is ignored, so each listener gets each event once.
     */
    @Override
    public void addListener(TRTCAVCallListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    @Override
    public void removeListener(TRTCAVCallListener listener) {
        mListeners.remove(listener);
    }

    /** No experimental switches exist here; nothing calls this. */
    @Override
    public void callExperimentalAPI(String jsonStr) {
    }

    /**
     * After this the wrapper gets no SDK events and has no listeners, and sharedInstance will
     * build a new one.
     */
    @Override
    public void destroy() {
        exitRoom();
        mListeners.clear();
        mTRTCCloud.setListener(null);
        // Locks on the class, as the static synchronised sharedInstance does, so clearing and
        // creating the instance don't interleave.
        synchronized (FanerTRTCAVCallImpl.class) {
            sInstance = null;
        }
    }

    /** Ends the current call or room stay, if there is one. */
    @Override
    public void stopCall() {
        exitRoom();
    }
}
