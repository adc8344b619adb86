// Stand-in for the Vivo push channel of Umeng push (not served; it needs that maker's phone service):
// registering the channel does nothing here, pushes come through no vendor channel.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
