package com.syberix.qifan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.syberix.qifan.Controller.FanerCommonManager;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.composables.homefragments.discover.DiscoverTestSupport;
import com.syberix.qifan.ui.welcome.WelcomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric, its host here, against the server replacement (started by
 * TestServer), and saves a PNG of the screen after each step into the folder app.out (default
 * target/screens). Not a test: surefire runs it only when asked, -Dtest=AppRun (see README, "Run
 * the app").
 * <p>Without app.screen: MyApplication, then WelcomeActivity on a first start (the agreement
 * dialog), "同意", the main screen with the home tab once its modules are in, then each other tab.
 * With app.screen=a.b.SomeActivity (and app.extras="key=value;key=pkg.Bean:{json}"): that screen,
 * started with such an Intent. With app.user (a seed user's phone; app.password, default that of the
 * seed users): that user signed in first, by password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class AppRun {
    private final Application app = RuntimeEnvironment.getApplication();
    private final File out = new File(System.getProperty("app.out", "target/screens"));
    private int step;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        DiscoverTestSupport.INSTANCE.online(); // the device has a validated network, as a phone with a connection does
        shadowOf(app).clearNextStartedActivities();
        signIn(System.getProperty("app.user", ""), System.getProperty("app.password", "Test1234!"));
        String screen = System.getProperty("app.screen", "");
        if (!screen.isEmpty()) {
            Intent intent = new Intent(app, Class.forName(screen));
            putExtras(intent, System.getProperty("app.extras", ""));
            Activity activity = Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), intent).setup().get();
            settle(3000);
            save(activity, screen.substring(screen.lastIndexOf('.') + 1));
            return;
        }
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        settle(500);
        save(welcome, "welcome-agreement");

        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bt_agree).performClick();
        settle(500);
        Intent main = shadowOf(app).getNextStartedActivity();
        save(welcome, "agreed");
        Activity home = Robolectric.buildActivity(FragmentManagerActivity.class, main).setup().get();
        ViewGroup modules = home.findViewById(R.id.dynamic_box);
        long end = System.currentTimeMillis() + 15_000;
        while (modules.getChildCount() == 0 && System.currentTimeMillis() < end) {
            settle(50);
        }
        settle(2000);
        save(home, "home");
        View page = ((ViewGroup) home.findViewById(R.id.scrollView)).getChildAt(0);
        write(draw(page), "home-whole-page");
        String[] tabs = {"course", "kj", "discover", "mine"};
        ViewGroup bar = home.findViewById(R.id.bbl);
        for (int i = 0; i < tabs.length; i++) {
            bar.getChildAt(i + 1).performClick();
            settle(3000);
            save(home, "tab-" + tabs[i]);
        }
    }

    /** Signs a seed user in by password, with LoginPassWordActivity's call, and keeps the user as it does. */
    private static void signIn(String mobile, String password) throws Exception {
        if (mobile.isEmpty()) return;
        JSONObject answer = new JSONObject(Network.getUtilApi().loginPassword(mobile, EncryptUtils.encryptSHA1ToString(password).toLowerCase(),
                "1", "app-run", "AppRun").blockingFirst().string());
        if (!LucasUtil.isok(answer.optString("status"))) throw new IllegalArgumentException(mobile + ": " + answer.optString("message"));
        FanerCommonManager.getInstance().universalLogin(new JSONObject(answer.optString("data")).optString("user"));
    }

    /** Runs the main looper for about this long, letting network answers and images come in. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** "key=value;key=some.Bean:{json}": strings, or beans the app passes as Serializable. */
    private static void putExtras(Intent intent, String extras) throws ClassNotFoundException {
        for (String pair : extras.split(";")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1);
            int colon = value.indexOf(":{");
            if (colon > 0) {
                Object bean = new Gson().fromJson(value.substring(colon + 1), Class.forName(value.substring(0, colon)));
                intent.putExtra(key, (Serializable) bean);
            } else {
                intent.putExtra(key, value);
            }
        }
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /** The activity's window with the dialog on top of it, if one shows, saved as NN-name.png. */
    private void save(Activity activity, String name) throws IOException {
        Bitmap bitmap = draw(activity.getWindow().getDecorView());
        Canvas canvas = new Canvas(bitmap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            canvas.restore();
        }
        write(bitmap, name);
    }

    private void write(Bitmap bitmap, String name) throws IOException {
        File file = new File(out, String.format("%02d-%s.png", ++step, name));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[AppRun] saved " + file.getPath());
    }
}
