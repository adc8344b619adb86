package com.syberix.qifan.ui.kj;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.imsdk.v2.V2TIMManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Steps the exam tests share: sign in as a user of the server's seed data (stored as the app stores
 * a login, then the app's own service check gives the exam identity and the chat login), follow the
 * screens the app starts, and wait for the server's answers on the main looper.
 */
final class KjSteps {
    private KjSteps() {
    }

    static void signIn(int userId, int kjIdentity) {
        for (String seed : new String[]{"/seed/kj.json", "/seed/account.json"}) {
            JsonObject root = JsonParser.parseReader(new InputStreamReader(
                    KjSteps.class.getResourceAsStream(seed), StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement user : root.getAsJsonArray("users")) {
                if (user.getAsJsonObject().get("id").getAsInt() == userId) {
                    LucasUtil.putUser(new Gson().fromJson(user, UserBean.class));
                }
            }
        }
        assertNotNull(LucasUtil.getUser());
        // the user accepted the agreement (the welcome screen): the SDKs that wait for it start
        MyApplication.instance().initWithAgreementAgreed();
        ServiceManager.getInstance().setKjIdentify(-1);
        ServiceManager.getInstance().checkService(true);
        waitFor(() -> ServiceManager.getInstance().getKjIdentify() == kjIdentity
                && String.valueOf(userId).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** The main screen (the welcome screen starts it) with its 考级 tab chosen. */
    static Activity showKjTab() {
        Activity main = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        tap(main, "考级");
        return main;
    }

    /** Runs the main looper (its clock too) until the condition holds, as the network answers come. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The screen the app starts next, built and shown (waits for it, as it may start after an answer). */
    static <T extends Activity> T next(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent intent;
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                    found[0] = intent;
                    return true;
                }
            }
            return false;
        });
        ActivityController<T> controller = Robolectric.buildActivity(type, found[0]).setup();
        SHOWN.put(controller.get(), controller);
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> SHOWN = new HashMap<>();

    /** The user comes back to this screen from the one above it. */
    static void backTo(Activity screen) {
        SHOWN.get(screen).pause().resume();
    }

    /** The user leaves this screen: it is destroyed. */
    static void leave(Activity screen) {
        SHOWN.remove(screen).pause().stop().destroy();
    }

    /** The screen is made again, as on a rotation: its view models stay. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T recreate(T screen) {
        ActivityController<?> controller = SHOWN.remove(screen).recreate();
        SHOWN.put(controller.get(), controller);
        return (T) controller.get();
    }

    /** The text of the last toast (the app's toasts show it in a view of their own). */
    static String toast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View root) {
        if (root instanceof TextView) return ((TextView) root).getText().toString();
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            String text = firstText(((ViewGroup) root).getChildAt(i));
            if (text != null) return text;
        }
        return null;
    }

    /** Whether the app started a screen of this type (the intents started so far are used up). */
    static boolean started(Class<? extends Activity> type) {
        Intent intent;
        boolean found = false;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            found |= intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName());
        }
        return found;
    }

    /** The view showing this text under root (a shown one first), or null. */
    static View withText(View root, String text) {
        View shown = withText(root, text, true);
        return shown != null ? shown : withText(root, text, false);
    }

    private static View withText(View root, String text, boolean shown) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && (!shown || root.isShown())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text, shown);
                if (found != null) return found;
            }
        }
        return null;
    }

    static StringBuilder texts(View root, StringBuilder out) {
        if (root instanceof TextView) out.append('[').append(((TextView) root).getText()).append(root.isShown() ? "" : "(hidden)").append(']');
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts(((ViewGroup) root).getChildAt(i), out);
        if (root instanceof androidx.recyclerview.widget.RecyclerView) out.append("{rv items=").append(((androidx.recyclerview.widget.RecyclerView) root).getAdapter() == null ? -1 : ((androidx.recyclerview.widget.RecyclerView) root).getAdapter().getItemCount()).append(" children=").append(((ViewGroup) root).getChildCount()).append(" h=").append(root.getHeight()).append('}');
        return out;
    }

    /** Taps the view of the screen showing this text, or its nearest clickable parent. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** Answers the dialog now showing with the button of this text. */
    static void answer(String button) {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }

    static void tap(View root, String text) {
        try {
            waitFor(() -> withText(root, text) != null && withText(root, text).isShown());
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root, new StringBuilder()));
        }
        View view = withText(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
