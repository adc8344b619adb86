package com.syberix.qifan.testing;

import android.os.Looper;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Shadows;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

/**
 * Before each test (Robolectric runs this plugin, META-INF/services, before it creates the test's
 * Application) puts back what a new process of the app has. The tests of a sandbox share its
 * classes, so without this the event bus (with the subscribers and sticky events of screens that
 * earlier tests left open), the player and recorder, the home page's refresh clock, a payment
 * under way, the managers of calls, lessons, lives and exam rooms (with their timers), and the
 * video and chat services in this process (rooms, sign-in, groups, messages, listeners) would
 * carry over from test to test, and so would the answers to requests an earlier test left running.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        if (Looper.getMainLooper() == null) return; // the sandbox's first test: all is new
        try {
            settle();
            set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            set("com.syvilix.xaudio.XAudio", "instance", null);
            set("com.syberix.qifan.util.LucasUtil", "lastFresh", 0L);
            set("com.syberix.qifan.ui.one2one.FanerTRTCAVCallImpl", "sInstance", null);
            set("com.tencent.trtc.TRTCCloud", "shared", null);
            ((Map<?, ?>) get("com.tencent.trtc.TRTCCloud", "ROOMS")).clear();
            ((Collection<?>) get("com.tencent.qcloud.tim.uikit.TUIKit", "listeners")).clear();
            // the chat SDK stays initialized (TUIKit.init): tests that sign in past the agreement don't start it
            renew("com.tencent.imsdk.v2.V2TIMManager", "initialized");
            renew("com.syberix.qifan.ui.one2one.FanerAVCallManager");
            renew("com.syberix.qifan.ui.one2one.O2OManager");
            renew("com.syberix.qifan.ui.onlineCourse.trtc.One23Manager");
            renew("com.syberix.qifan.ui.kj.trtc_exam_room.FanerKjManager");
            renew("com.syberix.qifan.Controller.ServiceManager");
            renew("com.syberix.qifan.Tim.scenes.net.HeartbeatManager");
            renew("com.syberix.qifan.live.XLiveManager");
            renew("com.syberix.qifan.live.improved.XIMManager");
            renew("com.syberix.qifan.live.improved.XKjManager");
            set("com.syberix.qifan.ui.music.audiorecorder.AudioRecorder", "instance", null);
            Object pay = get("com.syberix.qifan.Controller.PayKnife", "INSTANCE");
            pay.getClass().getMethod("destroy").invoke(pay);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the work earlier tests left on background threads (requests and what handles their
     * answers there) end, then drops what it posted to the main thread: none of it reaches this test.
     */
    private static void settle() throws Exception {
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end && busy(); ) Thread.sleep(10);
        Method reset = ShadowPausedLooper.class.getDeclaredMethod("resetLooperToInitialState");
        reset.setAccessible(true);
        reset.invoke(Shadows.shadowOf(Looper.getMainLooper()));
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            if (thread.getState() == Thread.State.RUNNABLE && (name.startsWith("Rx") || name.startsWith("OkHttp"))) return true;
        }
        return false;
    }

    /** Gives a singleton (getInstance) the state of a new one, on the new event bus if it subscribes there. */
    private static void renew(String type, String... keep) throws ReflectiveOperationException {
        Class<?> c = Class.forName(type);
        Object kept = c.getMethod("getInstance").invoke(null);
        Constructor<?> make = c.getDeclaredConstructor();
        make.setAccessible(true);
        Object fresh = make.newInstance();
        for (Field field : c.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Arrays.asList(keep).contains(field.getName())) continue;
            field.setAccessible(true);
            if (field.get(kept) instanceof Disposable) ((Disposable) field.get(kept)).dispose(); // its timers and requests stop
            field.set(kept, field.get(fresh));
        }
        EventBus bus = EventBus.getDefault();
        if (bus.isRegistered(fresh)) {
            bus.unregister(fresh);
            if (!bus.isRegistered(kept)) bus.register(kept);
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
