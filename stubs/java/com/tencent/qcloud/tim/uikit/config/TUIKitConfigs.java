// Stand-in for TUIKit's TUIKitConfigs (not served): the kit's settings handed to TUIKit.init.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private GeneralConfig generalConfig = new GeneralConfig();

    /** A new set of settings with default values. */
    public static TUIKitConfigs getConfigs() {
        return new TUIKitConfigs();
    }

    public GeneralConfig getGeneralConfig() {
        return generalConfig;
    }

    public TUIKitConfigs setGeneralConfig(GeneralConfig generalConfig) {
        this.generalConfig = generalConfig;
        return this;
    }
}
