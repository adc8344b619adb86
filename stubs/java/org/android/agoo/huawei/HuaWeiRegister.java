// Stand-in for the Huawei push channel of Umeng push (not served; it needs that maker's phone service):
// registering the channel does nothing here, pushes come through no vendor channel.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
