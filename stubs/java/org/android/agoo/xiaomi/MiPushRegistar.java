// Stand-in for the Xiaomi push channel of Umeng push (not served; it needs that maker's phone service):
// registering the channel does nothing here, pushes come through no vendor channel.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
