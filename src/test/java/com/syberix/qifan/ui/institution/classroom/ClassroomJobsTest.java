/*
 * Runs whole class workflows against the test server: creating a class and reading its invite
 * code, joining with that code, adding a task linked to a searched video, clocking in with text
 * and a recording, and removing a class admin. Two more checks use no server: the teacher's task
 * adapter and reopening the class chat. Screens are chained by hand: a tap records the started
 * Intent, MainScreen.started or the shadow application hands it back, and Robolectric builds the
 * next activity from it, while receiveResult carries results back. Sign-in, the signed get/post
 * calls, tap and await come from ClassroomRulesTest, and data the tests need first is made through
 * post. New names get a suffix of nanoTime modulo 100000, so a run is unlikely to meet a name an
 * earlier run left on the server.
 */
package com.syberix.qifan.ui.institution.classroom;

import static com.syberix.qifan.ui.institution.ClassroomRulesTest.STUDENT;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.TEACHER;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.await;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.get;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.post;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.signIn;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.tap;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.toast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.Tim.chat.XChatActivity;
import com.syberix.qifan.testing.MainScreen;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.AgentWebX.JsAgentWebFragment;
import com.syberix.qifan.ui.AgentWebX.TestWeb;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgClassActivity;
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity;
import com.syberix.qifan.ui.institution.institution_stu.StuTaskActivity;
import com.syberix.qifan.ui.institution.AdminMannagerActivity;
import com.syberix.qifan.ui.institution.EditTextOneActivity;
import com.syberix.qifan.ui.institution.EnterCreateClassSuccessActivity;
import com.syberix.qifan.ui.institution.SearchVideoActivity;
import com.syberix.qifan.ui.institution.adapter.TaskMultiListTeacherAdapter;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.classroom.bean.FirstTimeBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.institution.classroom.task.AddTaskActivity;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * A teacher creates a class and is shown its invite code; a student joins with that
 * code; the teacher adds a task with a video; a student clocks in on it with text and a recording
 * that goes to the storage. The first two start at the main screen's "Me" tab; the others at the
 * screen, with the Intent the app's own code builds.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomJobsTest {
    /**
     * The Robolectric application; it is used to build intents and, through its shadow, to read
     * the activities that were started.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestServer.start();
        // Rx io work runs on the test thread, but answers still need the main looper, hence await.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    /** The main screen's "Me" tab, and a tap on its class card: "我的机构" for an institution's master, else "我的班级". */
    private static Intent classCardOfTheMeTab(String label) {
        FragmentManagerActivity main = MainScreen.start();
        MainScreen.tab(main, 4);
        // Checks that the signed-in user's name is shown before the tap, so a missing or stale
        // sign-in fails here.
        assertEquals(LucasUtil.getUser().getUsername(), ((TextView) main.findViewById(R.id.tv_mine_name)).getText().toString());
        View card = main.findViewById(R.id.card_mine_classes);
        assertTrue(Screens.INSTANCE.texts(card).contains(label));
        card.performClick();
        // The label decides which screen the card must have started: the institution picker for
        // 我的机构, the student's class list otherwise.
        return MainScreen.started(label.equals("我的机构") ? SelectOrgActivity.class : StuClassroomListActivity.class);
    }

    @Test
    public void aTeacherCreatesAClassAndSeesItsInviteCode() throws Exception {
        signIn(TEACHER);
        // SelectOrgActivity goes straight on to the one institution's classes.
        Robolectric.buildActivity(SelectOrgActivity.class, classCardOfTheMeTab("我的机构")).setup();
        // Polls, because the picker starts the next screen only after an answer from the server.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Activity classes = Robolectric.buildActivity(SelectOrgClassActivity.class, MainScreen.started(SelectOrgClassActivity.class)).setup().get();
        RecyclerView list = classes.findViewById(R.id.recycler);
        // A class the server already has appearing in the list shows that the list has loaded
        // before the tap.
        await(() -> Screens.INSTANCE.texts(list).contains("钢琴一班"));
        tap(classes.findViewById(R.id.x_navigation_item), "创建班级");

        // The institution refuses duplicate names, as ClassroomRulesTest shows, so each run makes
        // a new one.
        String name = "合唱" + System.nanoTime() % 100000;
        EditTextOneActivity edit = Robolectric.buildActivity(EditTextOneActivity.class, MainScreen.started(EditTextOneActivity.class)).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText(name);
        tap(edit.findViewById(R.id.x_navigation_item), "完成");
        // The editor closes once the server accepts the class; the success screen is what it
        // started.
        await(edit::isFinishing);

        Activity shared = Robolectric.buildActivity(EnterCreateClassSuccessActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        String code = ((TextView) shared.findViewById(R.id.tv_tag2)).getText().toString();
        // The code shown must equal the code the server lists for the new class in institution
        // 1401, and it must be six characters long.
        assertEquals(code, find(get("clalist/classlist/?id=1401&page=1"), name).get("code").getAsString());
        assertEquals(6, code.length());
    }

    @Test
    public void aStudentJoinsWithTheInviteCode() throws Exception {
        signIn(TEACHER);
        String name = "视唱" + System.nanoTime() % 100000;
        // The class is made through the API as the teacher, so this test only walks the join; its
        // code is read from data.class.code.
        String code = post("institution/class/apply/", "name", name, "institution", "1401")
                .getAsJsonObject("data").getAsJsonObject("class").get("code").getAsString();

        signIn(STUDENT);
        // The controller is kept so the list can be paused and resumed after the join.
        ActivityController<StuClassroomListActivity> mine = Robolectric.buildActivity(StuClassroomListActivity.class, classCardOfTheMeTab("我的班级")).setup();
        RecyclerView classes = mine.get().findViewById(R.id.recycler);
        await(() -> Screens.INSTANCE.texts(classes).contains("钢琴一班"));
        tap(mine.get().findViewById(R.id.x_navigation_item), "加入班级");
        JoinClassroomActivity join = Robolectric.buildActivity(JoinClassroomActivity.class, MainScreen.started(JoinClassroomActivity.class)).setup().get();
        ((EditText) join.findViewById(R.id.et_class_code)).setText(code);
        ((EditText) join.findViewById(R.id.et_name)).setText("刘小雨");
        tap(join.findViewById(R.id.funbt_enter), "加入班级");
        // The join screen closes on success.
        await(join::isFinishing);
        assertEquals("加入成功", toast());
        // Back on the list, which asks again.
        mine.pause().resume();
        // The new class appears only after the resumed list has asked the server again.
        await(() -> Screens.INSTANCE.texts(classes).contains(name));
    }

    @Test
    public void aTeacherAddsATaskWithAVideo() throws Exception {
        signIn(TEACHER);
        // Class 2's details, in the form the screen expects in its class_info extra.
        ClassBean klass = new Gson().fromJson(get("institution/class/apply/?class=2").get("data"), ClassBean.class);
        String name = "练声" + System.nanoTime() % 100000;
        // ClassroomTeacherFragment's "添加任务".
        AddTaskActivity add = Robolectric.buildActivity(AddTaskActivity.class,
                new Intent(app, AddTaskActivity.class).putExtra("class_info", klass)).setup().get();

        tap(add.findViewById(R.id.item_task_name), "任务名称");
        // The tap starts the name editor; its Intent is kept so the editor's result can be matched
        // back to it.
        Intent askName = shadowOf(app).getNextStartedActivity();
        EditTextOneActivity edit = Robolectric.buildActivity(EditTextOneActivity.class, askName).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText(name);
        tap(edit.findViewById(R.id.x_navigation_item), "完成");
        // Hands the editor's result Intent to AddTaskActivity as if the editor had returned.
        shadowOf(add).receiveResult(askName, Activity.RESULT_OK, shadowOf(edit).getResultIntent());

        tap(add.findViewById(R.id.item_related_course), "关联课程");
        Intent askVideo = shadowOf(app).getNextStartedActivity();
        SearchVideoActivity search = Robolectric.buildActivity(SearchVideoActivity.class, askVideo).setup().get();
        ((EditText) search.findViewById(R.id.et)).setText("台步");
        tap(search.findViewById(R.id.tv_search), "搜索");
        RecyclerView videos = search.findViewById(R.id.recycle);
        // Waits until exactly one video matches and its row is laid out, so the click below has a
        // view to hit.
        await(() -> videos.getAdapter().getItemCount() == 1 && videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click set the search screen's result, which is handed back the same way.
        shadowOf(add).receiveResult(askVideo, Activity.RESULT_OK, shadowOf(search).getResultIntent());

        tap(add.findViewById(R.id.tv_done), "完成");
        await(add::isFinishing);
        assertEquals("添加成功", toast());
        // Looks the new task up by name in the teacher's task list; its linked video must be the
        // one the search found.
        JsonObject task = find(get("institution/class/task/apply/?class=2&page=1").getAsJsonObject("data").get("results"), name);
        assertEquals("舞台身段：台步与手势", task.getAsJsonObject("video").get("name").getAsString());
    }

    @Test
    public void aStudentClocksInWithTextAndARecording() throws Exception {
        signIn(TEACHER);
        String name = "打卡" + System.nanoTime() % 100000;
        // A fresh task for class 1 with video 6, posted as the teacher so the student's list has
        // it.
        post("institution/class/task/apply/", "class", "1", "name", name, "video", "6");
        ClassBean klass = new Gson().fromJson(get("institution/class/apply/?class=1").get("data"), ClassBean.class);
        signIn(STUDENT);
        // StuClassroomActivity's "任务打卡": the class's tasks, newest first; the task's row opens its page.
        Activity tasks = Robolectric.buildActivity(StuTaskActivity.class, new Intent(app, StuTaskActivity.class).putExtra("class_info", klass)).setup().get();
        RecyclerView list = tasks.findViewById(R.id.recycler);
        await(() -> Screens.INSTANCE.texts(list).contains(name));
        // Row 0 is the new task because the list shows the newest first.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        BaseWebActivity page = Robolectric.buildActivity(BaseWebActivity.class, MainScreen.started(BaseWebActivity.class)).setup().get();
        // The page's "完成作业" calls window.android.doHomework().
        ((JsAgentWebFragment) TestWeb.bridge(page)).doHomework();
        ClassroomClockinActivity clockIn = Robolectric.buildActivity(ClassroomClockinActivity.class, MainScreen.started(ClassroomClockinActivity.class)).setup().get();
        // Granted before the record button is tapped, which needs the microphone and storage.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ((EditText) clockIn.findViewById(R.id.et_content)).setText("今天练了十分钟");
        // No microphone exists under Robolectric, so after this tap the test writes the bytes into
        // clockIn.filePath itself.
        tap(clockIn.findViewById(R.id.tv_record_button), "开始录音");
        // What the microphone would have put in the recorder's file.
        byte[] sound = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'M', '4', 'A', ' '};
        Files.write(new File(clockIn.filePath).toPath(), sound);
        // The button's label toggles, so finding 停止录音 here shows that recording did start.
        tap(clockIn.findViewById(R.id.tv_record_button), "停止录音");
        tap(clockIn.findViewById(R.id.tv_complete), "完成");
        await(clockIn::isFinishing);
        assertEquals("打卡成功", toast());

        // The student's view of the task carries sign_data, holding the clock-in's text and the
        // recording's address.
        JsonObject sign = find(get("institution/class/task/?class=1&page=1").getAsJsonObject("data").get("results"), name).getAsJsonObject("sign_data");
        assertEquals("今天练了十分钟", sign.get("description").getAsString());
        // served from this machine's storage at the address the app sent
        try (okhttp3.Response stored = new OkHttpClient().newCall(new Request.Builder().url(sign.get("recording").getAsString()).build()).execute()) {
            // The stored bytes must equal exactly what was written into the recorder's file.
            assertArrayEquals(sound, stored.body().bytes());
        }
    }

    @Test
    public void aTeacherRemovesTheClassAdminAndTheCountFollows() throws Exception {
        signIn(TEACHER);
        // Makes user 1403 an admin of class 2 first, so there is one to remove.
        post("institution/class/members/admin/", "class", "2", "user", "1403");
        ClassBean klass = new Gson().fromJson(get("institution/class/apply/?class=2").get("data"), ClassBean.class);
        // ClassManagerFragment's "管理员".
        Activity admins = Robolectric.buildActivity(AdminMannagerActivity.class,
                new Intent(app, AdminMannagerActivity.class).putExtra("class_info", klass)).setup().get();
        TextView title = admins.findViewById(R.id.tv_title);
        RecyclerView list = admins.findViewById(R.id.recycle);
        // Waits for the count in the title and the first row, both filled from the server.
        await(() -> title.getText().toString().equals("管理员（1）") && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove), "移除");
        // In this dialog the button with id cancel_tv is the one labelled 删除; tap's label check
        // keeps the id and its text in step.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv), "删除");
        await(() -> "移除成功".equals(toast()));
        // The count in the title drops to zero once the admin is removed, and tv_tag must then be
        // visible.
        assertEquals("管理员（0）", title.getText().toString());
        assertTrue(admins.findViewById(R.id.tv_tag).isShown());
    }

    @Test
    public void aTeachersTaskListShowsTheDayOverItsTasks() {
        // A bare Activity hosts the list; this test needs neither the server nor a sign-in.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        Gson gson = new Gson();
        // The adapter gets a mixed list, a FirstTimeBean row for the day and then a TaskBean row,
        // in a mutable ArrayList.
        list.setAdapter(new TaskMultiListTeacherAdapter(new ArrayList<>(List.of(
                gson.fromJson("{\"create_time\":\"2024-05-01\"}", FirstTimeBean.class),
                gson.fromJson("{\"id\":\"7\",\"name\":\"练声\"}", TaskBean.class)))));
        host.setContentView(list);
        // Lets the RecyclerView lay out its rows before their texts are read.
        ShadowLooper.idleMainLooper();
        assertTrue(Screens.INSTANCE.texts(list).containsAll(List.of("2024-05-01", "练声")));
    }

    @Test
    public void aClassChatOpenedOverAnotherCarriesTheNewClass() {
        V2TIMManager.getInstance().initSDK(app, 0);
        // Logs in to the IM SDK; both callbacks ignore the outcome.
        V2TIMManager.getInstance().login("1401", "sig", new V2TIMCallback() {
            @Override public void onSuccess() {}
            @Override public void onError(int code, String desc) {}
        });
        ShadowLooper.idleMainLooper();
        Gson gson = new Gson();
        // Opening the chat for class 1 records an Intent for XChatActivity, from which the chat is
        // built.
        TIMManager.getInstance().go2ExamChatActivity(gson.fromJson("{\"id\":\"1\",\"group\":\"g1\",\"name\":\"一班\"}", ClassBean.class));
        ActivityController<XChatActivity> chat = Robolectric.buildActivity(XChatActivity.class, MainScreen.started(XChatActivity.class)).setup();
        // Asking again for class 2 while the chat is open gives a second Intent, which is
        // delivered to the same activity as a new intent.
        TIMManager.getInstance().go2ExamChatActivity(gson.fromJson("{\"id\":\"2\",\"group\":\"g2\",\"name\":\"二班\"}", ClassBean.class));
        chat.newIntent(MainScreen.started(XChatActivity.class));
        ShadowLooper.idleMainLooper();
        Fragment shown = chat.get().getSupportFragmentManager().findFragmentById(R.id.empty_view);
        // The fragment in empty_view must now carry class 2, not the class the chat was first
        // opened with.
        assertEquals("2", ((ClassBean) shown.requireArguments().getSerializable("classBean")).getId());
        V2TIMManager.getInstance().logout(null);
    }

    private static JsonObject find(JsonElement answer, String name) {
        // Accepts a whole answer, its data, or a bare array: an object with data is unwrapped,
        // then an object is unwrapped to its results. For example, {data:{results:[…]}} reaches
        // the array in two steps, while a results array passed in is used as it is.
        JsonElement list = answer.isJsonObject() && answer.getAsJsonObject().has("data") ? answer.getAsJsonObject().get("data") : answer;
        if (list.isJsonObject()) list = list.getAsJsonObject().get("results");
        for (JsonElement row : list.getAsJsonArray()) {
            if (row.getAsJsonObject().get("name").getAsString().equals(name)) return row.getAsJsonObject();
        }
        // Fails with the whole answer in the message when no row has that name.
        throw new AssertionError("no " + name + " in " + answer);
    }
}
