// Stand-in for the real-time video SDK's TRTCCloud (a cloud service reached through native code,
// with a camera and a microphone): rooms live in this process. Entering a room reports
// onEnterRoom with the time it took; the clouds in the same room (the shared one and those made by
// createSubCloud, each as its own user) see each other enter, leave and switch their camera and
// microphone on and off. Cameras and remote streams render as placeholders on TXCloudVideoView.
// The speed test rates the device's network connection. Callbacks come on the main thread.
package com.tencent.trtc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TRTCCloud {
    private static final Map<String, List<TRTCCloud>> ROOMS = new HashMap<>();
    private static TRTCCloud shared;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final boolean sub;
    private final Map<String, TXCloudVideoView> remoteViews = new HashMap<>();
    private TRTCCloudListener listener;
    private Runnable speedTest;
    private String room;
    private String userId;
    private TXCloudVideoView localView;
    private boolean frontCamera = true;
    private boolean cameraOn;
    private boolean videoMuted;
    private boolean audioOn;
    private boolean audioMuted;

    private TRTCCloud(Context context, boolean sub) {
        this.context = context.getApplicationContext();
        this.sub = sub;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (shared == null) {
            shared = new TRTCCloud(context, false);
        }
        return shared;
    }

    /** Another participant of this process, with its own user and listener. */
    public TRTCCloud createSubCloud() {
        return new TRTCCloud(context, true);
    }

    /** Takes a cloud made by createSubCloud out of its room for good; the shared one is kept. */
    public void destroySubCloud(TRTCCloud cloud) {
        if (cloud == null || !cloud.sub) {
            return;
        }
        cloud.stopSpeedTest();
        cloud.leave();
        cloud.listener = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    /** Rates the device's network connection and reports it through onSpeedTest. */
    public void startSpeedTest(int sdkAppId, String userId, String userSig) {
        stopSpeedTest();
        speedTest = () -> {
            speedTest = null;
            TRTCCloudDef.TRTCSpeedTestResult result = new TRTCCloudDef.TRTCSpeedTestResult();
            result.quality = localQuality();
            if (listener != null) {
                listener.onSpeedTest(result, 1, 1);
            }
        };
        main.postDelayed(speedTest, 500);
    }

    public void stopSpeedTest() {
        if (speedTest != null) {
            main.removeCallbacks(speedTest);
            speedTest = null;
        }
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        long start = SystemClock.elapsedRealtime();
        String key = params == null ? null
                : !TextUtils.isEmpty(params.strRoomId) ? params.strRoomId
                : params.roomId != 0 ? String.valueOf(params.roomId) : null;
        if (key == null || TextUtils.isEmpty(params.userId)) {
            main.post(() -> {
                if (listener != null) {
                    listener.onError(-1, "enterRoom: no room id or user id", null);
                    listener.onEnterRoom(-1);
                }
            });
            return;
        }
        leave();
        room = key;
        userId = params.userId;
        main.post(() -> {
            List<TRTCCloud> members = ROOMS.get(key);
            if (!key.equals(room) || members != null && members.contains(this)) {
                return;
            }
            if (members == null) {
                members = new ArrayList<>();
                ROOMS.put(key, members);
            }
            List<TRTCCloud> others = new ArrayList<>(members);
            members.add(this);
            if (listener != null) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
            ArrayList<TRTCCloudDef.TRTCQuality> remote = new ArrayList<>();
            for (TRTCCloud other : others) {
                other.seen(this);
                seen(other);
                TRTCCloudDef.TRTCQuality quality = new TRTCCloudDef.TRTCQuality();
                quality.userId = other.userId;
                quality.quality = other.localQuality();
                remote.add(quality);
            }
            if (listener != null) {
                TRTCCloudDef.TRTCQuality local = new TRTCCloudDef.TRTCQuality();
                local.userId = "";
                local.quality = localQuality();
                listener.onNetworkQuality(local, remote);
            }
        });
    }

    /** Leaves the room; the others in it see this user leave, and onExitRoom(0) follows. */
    public void exitRoom() {
        if (room == null) {
            return;
        }
        leave();
        main.post(() -> {
            if (listener != null) {
                listener.onExitRoom(0);
            }
        });
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
        cameraOn = true;
        showCamera();
        videoChanged();
    }

    public void stopLocalPreview() {
        if (localView != null) {
            localView.setSource(null);
        }
        localView = null;
        cameraOn = false;
        videoChanged();
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        showCamera();
    }

    public void muteLocalVideo(boolean mute) {
        videoMuted = mute;
        videoChanged();
    }

    public void startLocalAudio() {
        audioOn = true;
        audioChanged();
    }

    public void stopLocalAudio() {
        audioOn = false;
        audioChanged();
    }

    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
        audioChanged();
    }

    public void startRemoteView(String userId, TXCloudVideoView view) {
        remoteViews.put(userId, view);
        if (view != null) {
            view.setSource(userId);
        }
    }

    public void stopRemoteView(String userId) {
        TXCloudVideoView view = remoteViews.remove(userId);
        if (view != null) {
            view.setSource(null);
        }
    }

    /** No sound is played here, so there is nothing to mute. */
    public void muteRemoteAudio(String userId, boolean mute) {
    }

    /** Remote streams reach this process anyway; nothing is downloaded to switch off. */
    public void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo) {
    }

    private void showCamera() {
        if (localView != null && cameraOn) {
            localView.setSource(frontCamera ? "前置摄像头" : "后置摄像头");
        }
    }

    private boolean videoOn() {
        return cameraOn && !videoMuted;
    }

    private boolean audioSent() {
        return audioOn && !audioMuted;
    }

    /** Tells this cloud's listener that another user is in its room, with what that user sends. */
    private void seen(TRTCCloud other) {
        if (listener == null) {
            return;
        }
        listener.onRemoteUserEnterRoom(other.userId);
        if (other.videoOn()) {
            listener.onUserVideoAvailable(other.userId, true);
        }
        if (other.audioSent()) {
            listener.onUserAudioAvailable(other.userId, true);
        }
    }

    private void videoChanged() {
        boolean on = videoOn();
        forOthers(other -> other.listener.onUserVideoAvailable(userId, on));
    }

    private void audioChanged() {
        boolean on = audioSent();
        forOthers(other -> other.listener.onUserAudioAvailable(userId, on));
    }

    private void leave() {
        if (room == null) {
            return;
        }
        String id = userId;
        forOthers(other -> other.listener.onRemoteUserLeaveRoom(id, 0));
        List<TRTCCloud> members = ROOMS.get(room);
        if (members != null) {
            members.remove(this);
            if (members.isEmpty()) {
                ROOMS.remove(room);
            }
        }
        room = null;
    }

    private interface Call {
        void to(TRTCCloud other);
    }

    /** Reports to the listeners of the other clouds in this cloud's room, on the main thread. */
    private void forOthers(Call call) {
        List<TRTCCloud> members = room == null ? null : ROOMS.get(room);
        if (members == null || !members.contains(this)) {
            return;
        }
        for (TRTCCloud other : new ArrayList<>(members)) {
            if (other != this) {
                main.post(() -> {
                    if (other.listener != null) {
                        call.to(other);
                    }
                });
            }
        }
    }

    /** 1 (excellent) while the device has a network connection, 6 (down) without one. */
    @SuppressWarnings("deprecation")
    private int localQuality() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 6;
    }
}
