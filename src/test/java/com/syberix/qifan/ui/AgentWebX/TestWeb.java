package com.syberix.qifan.ui.AgentWebX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.syberix.qifan.R;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Opens the app's web screens as an Intent asks, reads what their WebView got and what the server serves there. */
public final class TestWeb {
    /** Seed user 2 of the server replacement, as its login answer gives it. */
    static final String USER = "{\"id\":\"2\",\"mobile\":\"13800000002\",\"username\":\"王同学\",\"first_name\":\"5e61d0aa\",\"last_name\":\"c94b2f03\"}";

    private TestWeb() {
    }

    static String base() {
        return TestServer.start();
    }

    /** Signs seed user 2 in as LoginActivity does. */
    static void login() {
        Screens.INSTANCE.signInByCode("13800000002");
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Class<T> type, String key, String url) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, url));
    }

    /** The Intent the app started last, which must be for the given class. */
    static Intent next(Class<? extends Activity> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Opens the activity the app started last, which must be of the given class. */
    static <T extends Activity> T openNext(Class<T> type) {
        return open(next(type));
    }

    static Fragment fragment(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container_framelayout);
    }

    static WebView webView(Activity activity) {
        WebView web = find(activity.getWindow().getDecorView());
        assertNotNull("no WebView", web);
        return web;
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        return null;
    }

    static String loadedUrl(Activity activity) {
        return shadowOf(webView(activity)).getLastLoadedUrl();
    }

    /** The title of the page the server replacement serves at this URL (what the WebView shows). */
    static String title(String url) throws Exception {
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        return page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
    }

    /** The object the page reaches as window.android. */
    public static Object bridge(Activity activity) {
        return shadowOf(webView(activity)).getJavascriptInterface("android");
    }

    /** The last call of this page function the app made, e.g. dynamic('{...}'), waiting up to 10 s for it. */
    static String calledJs(Activity activity, String function) throws InterruptedException {
        String js = null;
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            js = shadowOf(webView(activity)).getLastEvaluatedJavascript();
            if (js != null && js.startsWith(function + "(")) return js;
            Thread.sleep(50);
        }
        throw new AssertionError("the page's " + function + " was not called; last: " + js);
    }

    static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The text of the last toast, waiting up to 5 s for one that a background answer shows. */
    static String toast(String expected) throws InterruptedException {
        String text = null;
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (ShadowToast.getLatestToast() != null) {
                TextView view = ShadowToast.getLatestToast().getView() == null ? null
                        : ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
                text = view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
                if (text != null && text.contains(expected)) return text;
            }
            Thread.sleep(50);
        }
        return text;
    }
}
