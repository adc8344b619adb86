// Stand-in for the Oppo push channel of Umeng push (not served; it needs that maker's phone service):
// registering the channel does nothing here, pushes come through no vendor channel.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
