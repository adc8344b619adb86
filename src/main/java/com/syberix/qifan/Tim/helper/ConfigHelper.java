package com.syberix.qifan.Tim.helper;

import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * Builds the settings handed to TUIKit.init (AppInitTim): the general config, whose video record
 * limit XCameraView reads (web pages may change it before they open the camera).
 */
public class ConfigHelper {
    /** Longest video the camera records unless a page asks for another limit, in seconds. */
    private static final int VIDEO_RECORD_MAX_TIME = 60;

    public TUIKitConfigs getConfigs() {
        GeneralConfig config = new GeneralConfig();
        config.setVideoRecordMaxTime(VIDEO_RECORD_MAX_TIME);
        return TUIKitConfigs.getConfigs().setGeneralConfig(config);
    }
}
