package com.syberix.qifan.testing;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * Before each test (Robolectric runs this plugin, META-INF/services, before it creates the test's
 * Application) puts back what a new process of the app has: the tests of a sandbox share its
 * classes, so without this the event bus (with the subscribers and sticky events of screens
 * earlier tests left open), the player, the home page's refresh clock, and the video and chat
 * services in this process (rooms, sign-in, groups, messages, listeners) would carry over.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set("com.syvilix.xaudio.XAudio", "instance", null);
            set("com.syberix.qifan.util.LucasUtil", "lastFresh", 0L);
            set("com.tencent.trtc.TRTCCloud", "shared", null);
            ((Map<?, ?>) get("com.tencent.trtc.TRTCCloud", "ROOMS")).clear();
            ((Collection<?>) get("com.tencent.qcloud.tim.uikit.TUIKit", "listeners")).clear();
            Object im = get("com.tencent.imsdk.v2.V2TIMManager", "INSTANCE");
            Object fresh = im.getClass().getDeclaredConstructor().newInstance();
            for (Field field : im.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                field.set(im, field.get(fresh));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String type, String name) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(String type, String name) throws ReflectiveOperationException {
        return field(type, name).get(null);
    }

    private static void set(String type, String name, Object value) throws ReflectiveOperationException {
        field(type, name).set(null, value);
    }
}
