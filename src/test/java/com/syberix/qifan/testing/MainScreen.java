package com.syberix.qifan.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.welcome.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The app as a user starts it: the launcher, WelcomeActivity, then the main screen it opens, and its tabs. */
public final class MainScreen {
    private MainScreen() {
    }

    /** A start after the agreement was given: WelcomeActivity (which runs the service check), then the main screen it opens. */
    public static FragmentManagerActivity start() {
        CacheKnife.INSTANCE.put("protocal_v2", "1");
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        idleFor(600);
        return Robolectric.buildActivity(FragmentManagerActivity.class, started(FragmentManagerActivity.class)).setup().get();
    }

    /** The Intent of the next started activity of this class, passing over others (such as the signature check's home screen). */
    public static Intent started(Class<?> type) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) return intent;
        }
        throw new AssertionError(type.getName() + " was not started");
    }

    /** A tap on the bottom bar's tab at this position. */
    public static void tab(FragmentManagerActivity main, int position) {
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one tab fragment the main screen shows. */
    public static Fragment shownTab(FragmentManagerActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && fragment.isAdded() && !fragment.isHidden()) {
                if (shown != null) throw new AssertionError("two tabs shown: " + shown + ", " + fragment);
                shown = fragment;
            }
        }
        return shown;
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
