// Stand-in for the real-time video SDK's TRTCCloudDef: the parameter and result types the app and
// the TRTCCloud stand-in exchange.
package com.tencent.trtc;

import java.util.ArrayList;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_VIDEOCALL = 0;
    public static final int TRTC_APP_SCENE_LIVE = 1;

    /** Who enters which room: a numeric roomId, or strRoomId when that is set. */
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public String strRoomId;
    }

    /** Network quality of a user: 0 unknown, 1 excellent … 5 very bad, 6 down. */
    public static class TRTCQuality {
        public String userId;
        public int quality;
    }

    /** Result of a speed test, with the quality scale of TRTCQuality. */
    public static class TRTCSpeedTestResult {
        public int quality;
    }

    public static class TRTCTranscodingConfig {
        public int videoWidth;
        public int videoHeight;
        public int videoGOP;
        public int videoFramerate;
        public int videoBitrate;
        public int audioSampleRate;
        public int audioBitrate;
        public int audioChannels;
        public ArrayList<TRTCMixUser> mixUsers;
    }

    public static class TRTCMixUser {
        public String userId;
        public String roomId;
        public int zOrder;
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public static class TRTCAudioRecordingParams {
    }
}
