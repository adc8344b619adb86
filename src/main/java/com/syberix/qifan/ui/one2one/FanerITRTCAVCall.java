/*
 * Declares the audio and video call operations built on TRTC. These cover login and logout,
 * one-to-one and group calls with accept, reject and hangup, and direct room entry. They also
 * cover local camera and remote view control, audio routing and muting, mixing, recording, and
 * listener registration. Calls are typed with the constants below, and asynchronous login and
 * logout report back through ActionCallBack.
 */
package com.syberix.qifan.ui.one2one;

import com.tencent.liteav.model.TRTCAVCallListener;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

/**
 * 音视频通话相关接口
 */
public interface FanerITRTCAVCall {

    /**
     * Reports the outcome of login or logout: success, or an error code with its description.
     */
    public interface ActionCallBack {
        void onSuccess();
        void onError(int errCode, String errInfo);
    }

    /**
     * Values for the callType argument of call and groupCall.
     */
    int TYPE_UNKNOWN = 0;
    int TYPE_AUDIO_CALL = 1;
    int TYPE_VIDEO_CALL = 2;

    void init();
    void login(int sdkAppId, final String userId, String userSig, final ActionCallBack callBack);
    void logout(final ActionCallBack callBack);
    void call(String userId, int callType);
    void groupCall(List<String> userIdList, int callType, String groupId);
    void accept();
    void reject();
    void hangup();


    //===========================以下是为了实现二人通话的一系列接口================//
    /**
     * 启动测速
     * @param sdkAppId
     * @param roomId
     * @param userId
     */
     void startSpeedTest(int sdkAppId, String roomId, String userId);

    /**
     * 以通话的方式进入TRTC房间
     * @param sdkAppId
     * @param roomId
     * @param roomNumber
     */
    void directkJEnterRoom(int sdkAppId, String roomId, int roomNumber);

    void directHangup();

    /**
     * 只进入到TRTC房间，不推流
     * @param sdkAppId
     * @param userSig
     * @param roomNumber
     */
    void direct121EnterRoom(int sdkAppId, String userSig, int roomNumber);

    /**
     * 仅仅推流，不进入房间
     */
    void openCamera(boolean isFrontCamera, TXCloudVideoView view);

    /**
     * 关闭摄像头
     */
    void closeCamera();


    /**
     * 退出房间、只有进过房间 才会有这个
     */
    void exitRoom();

    /**
     * 设置是否打开免提
     * @param isUseSpeaker
     */
    void setHandsFree(boolean isUseSpeaker);
    void muteLocalVideo(boolean mute);

    /**
     * 停止本地音频
     */
    void stopLocalAudio();

    /**
     * 麦克风
     * @param mute
     */
    void setMicMute(boolean mute);

    /**
     * 混流
     * @param config
     */
    void setMixTranscodingConfig(TRTCCloudDef.TRTCTranscodingConfig config);

    //=======================多路流=======================//
    void startLocalPreview(boolean isFrontCamera, TXCloudVideoView view);
    /**
     * Remote views are addressed by the roomId argument, which is also used to stop or mute that
     * remote stream.
     */
    void startRemoteView(String roomId, TXCloudVideoView view);

    /**
     * 停止推流
     */
    void stopLocalPreview();

    void stopRemoteView(String roomId);
    void muteRemoteAudio(String roomId, boolean mute);
    void switchCamera(boolean isFrontCamera);
    int startAudioRecording(TRTCCloudDef.TRTCAudioRecordingParams params);
    void stopAudioRecording();


    void setDefaultStreamRecvMode(boolean autoRecvAudio, boolean autoRecvVideo);

    /**
     * Registered listeners receive TRTCAVCallListener callbacks; removeListener undoes
     * addListener.
     */
    void addListener(TRTCAVCallListener listener);
    void removeListener(TRTCAVCallListener listener);

    void callExperimentalAPI(String jsonStr);

    void destroy();
    void stopCall();
}
