// Stand-in for the video SDK's TXLiveConstants: the event codes, bundle keys and render modes the
// app and the TXVodPlayer stand-in share.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 1;
    public static final int PLAY_EVT_PLAY_PROGRESS = 2;
    public static final int PLAY_EVT_PLAY_END = 3;

    /** Bundle key of PLAY_EVT_PLAY_PROGRESS: the position in whole seconds (int). */
    public static final String EVT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    /** Bundle key of PLAY_EVT_PLAY_PROGRESS: the duration in whole seconds (int). */
    public static final String EVT_PLAY_DURATION = "EVT_PLAY_DURATION";

    public static final int RENDER_MODE_ADJUST_RESOLUTION = 1;
}
