// Stand-in for the Meizu push channel of Umeng push (not served; it needs that maker's phone service):
// registering the channel does nothing here, pushes come through no vendor channel.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
