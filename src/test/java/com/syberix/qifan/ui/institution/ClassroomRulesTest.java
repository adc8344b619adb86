/*
 * Drives the class-join, class-creation and clock-in screens under Robolectric against a local
 * test server, and checks that each screen refuses incomplete or conflicting input. A refusal is
 * either found before any request is made or is the server's answer, shown as a toast or as a
 * dialog's title. Each test first calls signIn, which stores the server's user through LucasUtil;
 * the screens and the signed get/post helpers then act as that user. setUp starts the server and
 * makes Rx io work run on the calling thread, and tearDown removes that hook again. Answers are
 * awaited by polling: await idles the main looper and rechecks a condition until it holds or ten
 * seconds pass.
 */
package com.syberix.qifan.ui.institution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.ClassroomClockinActivity;
import com.syberix.qifan.ui.institution.classroom.JoinClassroomActivity;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The checks the class screens make before they ask the server, and the server's refusals they
 * show: joining without a code or a name, or with a wrong code; a class without a name, or with
 * one its institution has already; a clock-in with neither text nor a recording.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomRulesTest {
    /**
     * Mobile numbers of the two accounts the test server signs in; ClassroomJobsTest imports them
     * as well.
     */
    public static final String TEACHER = "13800001401";
    public static final String STUDENT = "13800001402";
    /**
     * A single client serves every raw call here; these calls go around the app's own request
     * code.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void setUp() {
        // Its result is the base URL that the helpers put in front of each path, so the helpers
        // call it again each time they build a request.
        TestServer.start();
        // The app's Rx requests run on the calling thread; their answers still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without the reset, the trampoline handler would stay installed for later tests run in
        // the same process.
        RxJavaPlugins.reset();
    }

    @Test
    public void joiningNeedsACodeAndANameAndAKnownCode() throws Exception {
        // Signing in first stores the user that the screen and its request will use.
        signIn(STUDENT);
        JoinClassroomActivity join = Robolectric.buildActivity(JoinClassroomActivity.class).setup().get();
        // Both fields are empty, so the code check fires first; it answers without a request,
        // which is why there is no await before the assertion.
        tap(join.findViewById(R.id.funbt_enter), "加入班级");
        assertEquals("请填写班级邀请码", toast());
        ((EditText) join.findViewById(R.id.et_class_code)).setText("NOPE99");
        tap(join.findViewById(R.id.funbt_enter), "加入班级");
        // With a code but no name, the name check fires next, again at once.
        assertEquals("请填写真实姓名", toast());
        ((EditText) join.findViewById(R.id.et_name)).setText("刘小雨");
        tap(join.findViewById(R.id.funbt_enter), "加入班级");
        // Only now does a request go out; the server knows no such code, and its refusal arrives
        // through the main looper, so the test polls.
        await(() -> "邀请码错误，没有这个班级".equals(toast()));
        // A failed join leaves the screen open.
        assertFalse(join.isFinishing());
    }

    @Test
    public void aClassNeedsANameItsInstitutionHasNotGot() throws Exception {
        signIn(TEACHER);
        InstitutionBean school = new InstitutionBean();
        school.setId("1401");
        // The institution carries only its id; the two extras are what the screen is started with
        // to create a class.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), EditTextOneActivity.class)
                .putExtra("class", 101).putExtra("organization", school);
        EditTextOneActivity edit = Robolectric.buildActivity(EditTextOneActivity.class, create).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the signature check's home screen
        // The list was cleared just before, so anything recorded now comes from this tap, and the
        // check below expects nothing.
        tap(edit.findViewById(R.id.x_navigation_item), "完成");
        // Runs pending main-looper work so that any effect of the empty tap would already show.
        idle();
        assertFalse(edit.isFinishing());
        assertNull(shadowOf(edit).getNextStartedActivity());

        ((EditText) edit.findViewById(R.id.et_content)).setText("钢琴一班");
        tap(edit.findViewById(R.id.x_navigation_item), "完成");
        // The name is one the institution already has on the server, so the refusal comes back as
        // a dialog title rather than a toast.
        await(() -> dialogText().equals("该机构已有同名班级"));
        assertFalse(edit.isFinishing());
    }

    @Test
    public void aClockInNeedsTextOrARecording() throws Exception {
        signIn(STUDENT);
        JsonObject tasks = get("institution/class/task/?class=1&page=1").getAsJsonObject("data");
        // Index count − 1 takes the last row; with a count of 3 that is results[2].
        TaskBean task = new Gson().fromJson(tasks.getAsJsonArray("results").get(tasks.get("count").getAsInt() - 1), TaskBean.class);
        Activity clockIn = Robolectric.buildActivity(ClassroomClockinActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClassroomClockinActivity.class).putExtra("task", task)).setup().get();
        // Neither text nor a recording is given, so the screen refuses with a dialog.
        tap(clockIn.findViewById(R.id.tv_complete), "完成");
        await(() -> dialogText().equals("请填写打卡内容或录制音频"));
        assertFalse(clockIn.isFinishing());
    }

    // ---- signing in as the app keeps a user, tapping what the user sees, and waiting for answers

    /** A tap on a control the user sees, labelled as the screen shows it. */
    public static void tap(View control, String label) {
        // The test fails, with the label as the message, if the control is hidden or doesn't show
        // that text; so a tap only reaches what a user could see.
        assertTrue(label, control.isShown() && Screens.INSTANCE.texts(control).contains(label));
        control.performClick();
    }

    public static void signIn(String mobile) throws Exception {
        // Logs in with a raw POST, not through the app's login screen; data.user from the answer
        // is what gets stored.
        JsonObject login = JsonParser.parseString(HTTP.newCall(new Request.Builder().url(TestServer.start() + "users/authorizations/")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", "4b2cad16c02416a6b7fd04df781f5735b174fc02").build())
                .build()).execute().body().string()).getAsJsonObject();
        LucasUtil.putUser(new Gson().fromJson(login.getAsJsonObject("data").get("user"), UserBean.class));
    }

    /** A GET as the signed-in user, signed as the app signs its requests. */
    public static JsonObject get(String path) throws Exception {
        return call(new Request.Builder().url(TestServer.start() + path));
    }

    /** A form POST (name, value, …) as the signed-in user. */
    public static JsonObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        // Walks the arguments in pairs: ("class","1","name","x") adds class=1 and name=x, and an
        // odd count throws on the last index.
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        return call(new Request.Builder().url(TestServer.start() + path).post(body.build()));
    }

    private static JsonObject call(Request.Builder request) throws Exception {
        // Needs a signed-in user, since the result is used without a check.
        UserBean user = LucasUtil.getUser();
        // Seconds since the epoch; the same string is sent as the timestamp header and hashed into
        // the sign.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is the lower-case hex SHA-1 of id|first*last%time; for example, id 7, names A
        // and B and time 100 hash the string 7|A*B%100.
        String sign = EncryptUtils.encryptSHA1ToString(user.getId() + "|" + user.getFirst_name() + "*"
                + user.getLast_name() + "%" + time).toLowerCase();
        // The user's id is sent in the mobile header, next to the timestamp and the sign.
        return JsonParser.parseString(HTTP.newCall(request.header("mobile", user.getId()).header("timestamp", time)
                .header("sign", sign).build()).execute().body().string()).getAsJsonObject();
    }

    public static String toast() {
        // Null while no toast has been shown.
        if (ShadowToast.getLatestToast() == null) return null;
        // A toast with a view is read from that view's message TextView; otherwise the text the
        // shadow recorded is used.
        TextView view = ShadowToast.getLatestToast().getView() == null ? null
                : ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Gives an empty string rather than null when there is no dialog or it lacks the title
        // view, so callers can call equals on the result directly.
        TextView title = dialog == null ? null : dialog.findViewById(com.syberix.lib_base_code.R.id.dialog_title_tv);
        return title == null ? "" : title.getText().toString();
    }

    public static void idle() {
        // Runs every task now queued on the main looper, which is where answers from request
        // threads are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for answers that come on other threads, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Polls every 20 ms for up to 10 s, idling the looper before each check so posted results
        // can land.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (done.getAsBoolean()) return;
        }
        // One last check after the deadline, so a condition that came true during the final sleep
        // still passes.
        assertTrue("timed out", done.getAsBoolean());
    }
}
