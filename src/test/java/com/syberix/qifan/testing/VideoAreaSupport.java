package com.syberix.qifan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.network.Network;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the tests of videos, tutors, search and circles share: signing in, waiting for answers. */
public final class VideoAreaSupport {
    private VideoAreaSupport() {
    }

    /** What the application sets up at start (utilcode, which follows the activities, and MMKV). */
    public static void startApp() {
        Utils.init(RuntimeEnvironment.getApplication());
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    /** Signs a seed user in by password with the app's own call and stores the user as the app does. */
    public static void signIn(String mobile) throws Exception {
        startApp();
        JSONObject answer = new JSONObject(Network.getLoginPhoneApi().loginByPwd("5", mobile, "", "", "", "", "", "device",
                EncryptUtils.encryptSHA1ToString("Test1234!").toLowerCase()).blockingFirst().string());
        CacheKnife.INSTANCE.put("user", new JSONObject(answer.optString("data")).optString("user"));
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Frames (layout of lists filled meanwhile) come as the looper's clock moves on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The list, once the server's answer filled it, with its rows laid out. */
    public static RecyclerView filled(RecyclerView list) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return laidOut(list);
    }

    /** The list with its rows laid out as on a phone's screen (pages off screen have no size). */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The activity the app started last (from an activity or the application). */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether a view or one of its children shows the text. */
    public static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return view.isShown() || view.getVisibility() == View.VISIBLE;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
