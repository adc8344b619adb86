package com.syberix.qifan.util;

import com.blankj.utilcode.util.DeviceUtils;
import com.syberix.qifan.Controller.CacheKnife;

/**
 * Device information that may be read only once the user has accepted the agreement
 * (CacheKnife.agreementAgreed()). Before that it answers "".
 */
public class DeviceUtilsWithAgreement {

    public static String getUniqueDeviceId() {
        if (!CacheKnife.INSTANCE.agreementAgreed()) {
            return "";
        }
        return DeviceUtils.getUniqueDeviceId();
    }
}
