/*
 * Drives the app's course screens end to end under Robolectric against the local test server.
 * Tests sign in over HTTP, build activities, click their views and poll until the screen or the
 * server reaches an expected state. signIn stores the user that both the app and get read. screen
 * records every built activity in OPENED, and closeScreens tears them down after each test. All
 * waiting goes through await, which advances the main looper in 20 ms steps for at most ten
 * seconds. Video-room tests add a second participant in-process through a TRTC sub-cloud, and IM
 * custom messages stand in for the other device.
 */
package com.syberix.qifan.ui.one2one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.Tim.helper.ConfigHelper;
import com.syberix.qifan.live.LiveCompletedActivity;
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.One23SituationActivity;
import com.syberix.qifan.ui.onlineCourse.trtc.FanerTrtc123Activity;
import com.syberix.qifan.ui.onlineCourse.trtc.One23Manager;
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateSeccessActivity;
import com.syberix.qifan.ui.onlineCourse.DBcreateSelectTimeActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity;
import com.syberix.qifan.xapp.AppInitTim;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.need121.SigDataBean;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.util.LucasUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One-to-one courses and small classes through the app's own screens against the server replacement (seed lessons.json):
 * user 1 is the tutor 李老师, user 2 the student 王同学.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonsJobsTest {
    /**
     * Mobile numbers of seed users; signIn posts them with one fixed password field, and the
     * tutor's id is "1" and the student's "2" in the IM and room calls below.
     */
    static final String TUTOR = "13800000001", STUDENT = "13800000002";
    /**
     * One client shared by the static helpers signIn, signInByCode and get, and by the cover
     * download check.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * The Robolectric application; shadowOf(app) exposes the queue of started activities that the
     * tests drain.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aStudentFindsALessonSeesItsDetailsAndIsSentToPay() throws Exception {
        // This first pass runs before this test signs anyone in, and its returned screen is
        // dropped; the same check is then repeated signed in.
        courseTabAfterHome("钢琴一对一·考前辅导", "未开课"); // a guest; 王同学 booked it, it is past and was never held
        signIn(STUDENT);
        FragmentManagerActivity main = courseTabAfterHome("钢琴一对一·考前辅导", "未开课");
        // Takes the next queued start directly, so the click must be what starts the detail
        // screen.
        awaitView(main, "钢琴一对一·考前辅导").performClick(); // its page's button reads as its row
        O2oClassDetailActivity past = screen(O2oClassDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Polled because the detail loads from the server; a past, unheld lesson must show the
        // same state on its button as on its row.
        await(() -> "未开课".contentEquals(((TextView) past.findViewById(R.id.tv_button)).getText()));
        // The main screen is still alive, so it is searched again for the second lesson's row.
        View row = awaitView(main, "钢琴一对一·试听课");
        row.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        O2oClassDetailActivity page = screen(O2oClassDetailActivity.class, detail).setup().get();
        // The price text carries a unit suffix, while the order below carries the bare amount:
        // "200银子" becomes "200".
        await(() -> "200银子".contentEquals(((TextView) page.findViewById(R.id.tv_price)).getText()));
        assertEquals("李老师", ((TextView) page.findViewById(R.id.tv_tutor_name)).getText().toString());
        // On a lesson not yet paid, the button opens the pay screen, whose order extra is checked.
        page.findViewById(R.id.tv_button).performClick();
        Intent pay = shadowOf(app).getNextStartedActivity();
        assertEquals(FanerPayActivity.class.getName(), pay.getComponent().getClassName());
        // The order arrives as a Serializable extra under "orderBean"; its name is the course
        // title prefixed by its type.
        OrderBean order = (OrderBean) pay.getSerializableExtra("orderBean");
        assertEquals("一对一：钢琴一对一·试听课", order.getName());
        assertEquals("200", order.getAmount());
    }


    /** The main screen gone from the home page to the 课堂 tab, on both of which this course's row reads this state. */
    private FragmentManagerActivity courseTabAfterHome(String course, String state) throws Exception {
        // Built with no intent, as the launcher screen.
        FragmentManagerActivity main = screen(FragmentManagerActivity.class).setup().get();
        // awaitView returns the whole row, so tv_state is looked up inside that course's row only.
        assertEquals(state, ((TextView) awaitView(main, course).findViewById(R.id.tv_state)).getText().toString());
        main.switchFrag(1); // the "课程" tab: OnlineCourseFragment, first page One21Course2Fragment
        // The same row must read the same state on the tab's list as on the home page.
        assertEquals(state, ((TextView) awaitView(main, course).findViewById(R.id.tv_state)).getText().toString());
        return main;
    }

    @Test
    public void aStudentFindsASmallClassOnTheCourseTabAndIsSentToPay() throws Exception {
        signIn(STUDENT);
        FragmentManagerActivity main = screen(FragmentManagerActivity.class).setup().get();
        main.switchFrag(1);
        awaitView(main, "一对多").performClick(); // DBJGModuleFragment
        awaitView(main, "少儿钢琴周末班").performClick();
        // awaitStarted drops any other activity started meanwhile and returns only this class's
        // intent.
        One23SituationActivity page = screen(One23SituationActivity.class, awaitStarted(One23SituationActivity.class)).setup().get();
        TextView join = page.findViewById(R.id.bt_candi);
        // Both texts are awaited together since both follow the server's answer; "立即报名" is the
        // label for a class the user has not joined.
        await(() -> "240银子".contentEquals(((TextView) page.findViewById(R.id.tv_price)).getText()) && "立即报名".contentEquals(join.getText()));
        join.performClick();
        // The bare amount 240, against "240银子" shown on the page.
        OrderBean order = (OrderBean) awaitStarted(FanerPayActivity.class).getSerializableExtra("orderBean");
        assertEquals("小班课：少儿钢琴周末班", order.getName());
        assertEquals("240", order.getAmount());
    }

    @Test
    public void aStudentAnswersTheTutorsCallAndTheyMeetInTheOneToOneRoom() throws Exception {
        signIn(STUDENT);
        // Granted before the room opens so it need not ask for camera and microphone.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The student's IM login lets the custom messages below reach the app.
        imLogin("2");
        // 我的课程 → 一对一在线课 → the booked lesson (seed course 12, started a minute ago).
        MyCourseActivity mine = screen(MyCourseActivity.class).setup().get();
        // The row found by its state text; its box view is the clickable area.
        awaitView(mine, "待上课").findViewById(R.id.box).performClick();
        // The tutor tag text shows the role page has loaded its data for the student.
        Activity role = screen(O2oRoleDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "上课导师：".contentEquals(((TextView) role.findViewById(R.id.tv_tutor_tag)).getText()));

        // The tutor's side taps 开始上课: O2OManager sends {"code":1003,"course":…} to the student.
        V2TIMManager.getInstance().sendC2CCustomMessage("{\"code\":1003,\"course\":\"12\"}".getBytes(), "2", new V2TIMValueCallback<V2TIMMessage>() {
            // Callbacks stay empty: delivery is judged only by the incoming-call screen starting.
            public void onSuccess(V2TIMMessage m) {
            }

            public void onError(int code, String desc) {
            }
        });
        // Code 1003 for course 12 makes the app start its incoming-call screen.
        Intent ring = awaitStarted(AnswerActivity.class);
        // Registers the ring resource with ShadowMediaPlayer (2000 ms long, no preparation delay)
        // before the answer screen is built, so its player can use it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.ring),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        Activity answer = screen(AnswerActivity.class, ring).setup().get();
        // Answering starts the one-to-one room screen.
        answer.findViewById(R.id.bt_answer).performClick();
        Faner121RoomActivity room = screen(Faner121RoomActivity.class, awaitStarted(Faner121RoomActivity.class)).setup().get();

        // The tutor is the second participant in this process, in the room the server gave the course.
        int roomId = get("users/tls/sig/?course=12").getAsJsonObject("data").get("room").getAsInt();
        // Listener events recorded as "<userId> video" or "<userId> audio", for example "2 video"
        // when the student's camera becomes available.
        List<String> seen = new ArrayList<>();
        // A sub-cloud is a second TRTC instance beside the app's shared one, acting as the tutor's
        // device.
        TRTCCloud tutor = TRTCCloud.sharedInstance(app).createSubCloud();
        tutor.setListener(new TRTCCloudListener() {
            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                seen.add(userId + (available ? " video" : " audio"));
            }
        });
        // The tutor publishes a camera so the student's layout can show a view for user "1".
        tutor.startLocalPreview(true, new TXCloudVideoView(app));
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        // "1" is the tutor's id, matching imLogin's ids.
        params.userId = "1";
        params.roomId = roomId;
        tutor.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        TextView countdown = room.findViewById(R.id.tv_countdown);
        // The countdown text is the room's sign that the lesson is running.
        await(() -> countdown.getText().toString().startsWith("距离课程结束还有"));
        TRTCVideoLayoutManager layouts = room.findViewById(R.id.trtc_layout_manager);
        // The layout manager holds a cloud view keyed by the remote user id.
        assertNotNull(layouts.findCloudViewView("1"));
        // The student's camera reached the tutor's listener.
        assertTrue(seen.contains("2 video"));

        // The room keeps its own switch hidden; the other side's 切到语音通话 (O2OManager.send2001,
        // {"code":2001}) switches the student's room: the student's camera stops for the tutor.
        V2TIMManager.getInstance().sendC2CCustomMessage("{\"code\":2001}".getBytes(), "2", new V2TIMValueCallback<V2TIMMessage>() {
            // Again only the effect is checked: the student's video turning off for the tutor.
            public void onSuccess(V2TIMMessage m) {
            }

            public void onError(int code, String desc) {
            }
        });
        // available == false is recorded as "2 audio".
        await(() -> seen.contains("2 audio"));
        // The switch button now offers the way back to video.
        assertEquals("切到视频通话", ((TextView) room.findViewById(R.id.tv_video_audio_switch)).getText().toString());
        // The tutor hangs up: the student's room closes.
        tutor.exitRoom();
        // Polled until the room finishes after the tutor leaves.
        await(room::isFinishing);
        // toast() reads the text from utilcode's own toast view.
        assertEquals("对方已挂断", toast());
        // The sub-cloud is released here; the app's room is closed by closeScreens.
        tutor.destroySubCloud(tutor);
    }


    @Test
    public void theTutorStartsTheLessonAndTheStudentComesIntoTheRoom() throws Exception {
        signIn(TUTOR);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        imLogin("1");
        // 我的课程 → 一对一在线课 → the booked lesson (seed course 12) → 开始上课: the tutor calls.
        MyCourseActivity mine = screen(MyCourseActivity.class).setup().get();
        awaitView(mine, "待上课").findViewById(R.id.box).performClick();
        // Here the role page is awaited, since the click may start it after other activities.
        Activity role = screen(O2oRoleDetailActivity.class, awaitStarted(O2oRoleDetailActivity.class)).setup().get();
        TextView start = role.findViewById(R.id.tv_button);
        // "开始上课" appears only once the server marks the lesson startable for the tutor.
        await(() -> "开始上课".contentEquals(start.getText()));
        // The tutor's tap opens the room directly; the student side is simulated below.
        start.performClick();
        Faner121RoomActivity room = screen(Faner121RoomActivity.class, awaitStarted(Faner121RoomActivity.class)).setup().get();

        // The student's device answers: it comes into the room the server gave the course.
        TRTCCloud student = TRTCCloud.sharedInstance(app).createSubCloud();
        student.setListener(new TRTCCloudListener() {
        });
        student.startLocalPreview(true, new TXCloudVideoView(app));
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = "2";
        // Same room id the server gave course 12, so both sides meet.
        params.roomId = get("users/tls/sig/?course=12").getAsJsonObject("data").get("room").getAsInt();
        student.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        TextView countdown = room.findViewById(R.id.tv_countdown);
        await(() -> countdown.getText().toString().startsWith("距离课程结束还有"));
        // The student's user id "2" must now have its view in the tutor's layout.
        assertNotNull(((TRTCVideoLayoutManager) room.findViewById(R.id.trtc_layout_manager)).findCloudViewView("2"));
        student.destroySubCloud(student);
    }

    @Test
    public void aTutorCreatesAOneToManyClass() throws Exception {
        signIn(TUTOR);
        // 我的课程 on its 一对多小班课 tab (type "0", as One23SituationActivity opens it) → "+".
        MyCourseActivity mine = screen(MyCourseActivity.class,
                new Intent(app, MyCourseActivity.class).putExtra("type", "0")).setup().get();
        // add_course can be null while the tab is built; the null check keeps the poll from
        // failing.
        await(() -> mine.findViewById(R.id.add_course) != null && mine.findViewById(R.id.add_course).isShown());
        // 8 lessons, at most 6 members, price 150, and the description used as the title checked
        // below.
        DBLiveCreateActivity page = fillNewClass(mine, "8", "6", "150", "周末视唱练耳小班");

        // 封面: a picture from the album, uploaded to the storage.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the cover source dialog.
        page.findViewById(R.id.re_select_cover).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick(); // 相册
        File picture = new File(app.getCacheDir(), "cover.png");
        // Three bytes are written so the downloaded cover can be checked by length: 3 bytes in, 3
        // bytes back.
        Files.write(picture.toPath(), new byte[]{5, 6, 7});
        // Answers the album request as the picker would, with one Photo for the written file.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, new ArrayList<>(List.of(new Photo(Uri.fromFile(picture))))));

        // The upload runs in the background; "cover" enters the request map only once it is done.
        await(() -> page.getRequestMap().containsKey("cover"));
        page.findViewById(R.id.funbt_create_course_live).performClick();
        // Creating the class starts the success screen with the created bean.
        Intent done = awaitStarted(DBLiveCreateSeccessActivity.class);
        DBLiveCourseBean made = (DBLiveCourseBean) done.getSerializableExtra("DBLiveCourseBean");
        // The description comes back in the intor field.
        assertEquals("周末视唱练耳小班", made.getIntor());
        try (okhttp3.Response cover = HTTP.newCall(new Request.Builder().url(made.getCover()).build()).execute()) {
            assertEquals(3, cover.body().bytes().length);
        }
        // number is the member limit passed as "6".
        assertEquals(6, made.getNumber());
        // The schedule's first entry is the weekday picked, Saturday via checkbox_6, giving "6".
        assertEquals("6", made.getSchedule().get(0).getData());
        // The server's list of the person's classes now holds the new one.
        assertTrue(get("one_to_many/person_list/").toString().contains("周末视唱练耳小班"));
    }


    /** "+" on 我的课程, then the class form: its fields, Saturdays, a start a year ahead, 30分钟 a lesson. */
    private DBLiveCreateActivity fillNewClass(MyCourseActivity mine, String lessons, String members, String price,
                                              String des) throws Exception {
        // "+" starts the creation form, built from the started intent.
        mine.findViewById(R.id.add_course).performClick();
        DBLiveCreateActivity page = screen(DBLiveCreateActivity.class, awaitStarted(DBLiveCreateActivity.class)).setup().get();
        ((EditText) page.findViewById(R.id.et_course_number)).setText(lessons);
        ((EditText) page.findViewById(R.id.et_course_nmember_limit)).setText(members);
        ((EditText) page.findViewById(R.id.et_course_price)).setText(price);
        ((EditText) page.findViewById(R.id.et_course_des)).setText(des);

        // 上课时间: Saturdays at the time picked.
        page.findViewById(R.id.re_time_scheme).performClick();
        // Kept so the picker's result can be delivered back to the form against this request.
        Intent askTimes = awaitStarted(DBcreateSelectTimeActivity.class);
        DBcreateSelectTimeActivity times = screen(DBcreateSelectTimeActivity.class, askTimes).setup().get();
        // checkbox_6 is Saturday, as the "每周六" check below confirms.
        times.findViewById(R.id.checkbox_6).performClick();
        awaitView(times, "确定").performClick();
        // Confirming sets the result and finishes the picker.
        times.findViewById(R.id.funbt_create_course_live).performClick();
        assertTrue(times.isFinishing());
        // Robolectric does not pass results between separately built screens, so the picker's
        // result intent is handed to the form here.
        shadowOf(page).receiveResult(askTimes, Activity.RESULT_OK, shadowOf(times).getResultIntent());
        assertTrue(((TextView) page.findViewById(R.id.tv_course_time_scheme)).getText().toString().startsWith("每周六"));

        // 开课时间 a year ahead, 每节时长 the first choice (30分钟).
        page.findViewById(R.id.tv_course_time).performClick();
        // The date dialog's wheels are found by value: any wheel showing the current year is moved
        // one year on, so the start lies in the future.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (NumberPicker wheel : views(page.getWindow().getDecorView(), NumberPicker.class)) {
            if (wheel.getValue() == year) wheel.setValue(year + 1);
        }
        // Accepts the date dialog.
        awaitView(page, "确定").performClick();
        page.findViewById(R.id.re_per_time).performClick();
        // Finishing without turning the wheel keeps its first choice, 30分钟.
        page.findViewById(R.id.tv_finish).performClick();
        assertEquals("30分钟", ((TextView) page.findViewById(R.id.tv_course_last_time)).getText().toString());
        return page;
    }

    @Test
    public void aTutorsFirstOneToManyClassShowsInTheList() throws Exception {
        signIn("13800000005"); // 孙老师: may give classes, has none yet
        MyCourseActivity mine = screen(MyCourseActivity.class,
                new Intent(app, MyCourseActivity.class).putExtra("type", "0")).setup().get();
        // The empty hint shows that the tutor has no class yet.
        awaitView(mine, "暂无小班课");
        DBLiveCreateActivity page = fillNewClass(mine, "4", "3", "90", "初级乐理小班");
        // Creates the class with the form just filled.
        page.findViewById(R.id.funbt_create_course_live).performClick();
        // Waits for the success screen, which confirms the server created the class.
        awaitStarted(DBLiveCreateSeccessActivity.class);
        // Back on 我的课程, the new class is listed in place of the empty hint.
        awaitView(mine, "初级乐理小班");
    }

    @Test
    public void aTutorAndAStudentMeetInAOneToManyClass() throws Exception {
        signIn(TUTOR);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        imLogin("1");
        // 我的课程 → 一对多小班课 → 进入教室 on the tutor's class (seed class 11, 王同学 enrolled).
        MyCourseActivity mine = screen(MyCourseActivity.class,
                new Intent(app, MyCourseActivity.class).putExtra("type", "0")).setup().get();
        // The class row's bt_enter button, found inside the row by its title.
        awaitView(mine, "成人声乐小班").findViewById(R.id.bt_enter).performClick();
        FanerTrtc123Activity room = screen(FanerTrtc123Activity.class, awaitStarted(FanerTrtc123Activity.class)).setup().get();
        await(() -> get("one_to_many/11/").getAsJsonObject("data").get("status").getAsInt() == 3); // enter_otm: 正在上课

        // The student joins the class's room as the second participant in this process.
        TRTCCloud student = TRTCCloud.sharedInstance(app).createSubCloud();
        student.setListener(new TRTCCloudListener() {
        });
        student.startLocalPreview(true, new TXCloudVideoView(app));
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.userId = "2";
        // The room id is the class id plus 123_000_000, so class 11 gives room 123000011.
        params.roomId = get("one_to_many/11/").getAsJsonObject("data").get("id").getAsInt() + 123_000_000;
        student.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        TextView members = room.findViewById(R.id.tv_manager_member_tag);
        // The member count rises to 1 once the student is in the room.
        await(() -> "学员管理（1）".contentEquals(members.getText()));

        // 结束课程 → 确定: the lesson is over on the server and the summary opens, and not the room again.
        SigDataBean entered = One23Manager.getInstance().getSigDataBean();
        // Cleared so only activities started after closing are counted.
        shadowOf(app).clearNextStartedActivities();
        room.findViewById(R.id.img_close_live).performClick();
        // tv_right is the dialog's confirm button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        List<Intent> opened = new ArrayList<>();
        await(() -> {
            // Each poll drains the queue into opened, so no start is lost between polls.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(i);
            return One23Manager.getInstance().getSigDataBean() != entered; // the server has answered the end
        });
        // Exactly one start: the summary, and no new room.
        assertEquals(1, opened.size());
        Activity summary = screen(LiveCompletedActivity.class, opened.get(0)).setup().get();
        assertEquals("课程结束", ((TextView) summary.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("本次上课时长", ((TextView) summary.findViewById(R.id.tv_live_current_time_tag)).getText().toString());
        // The server's lesson counter for the class reaches 2 after the end.
        await(() -> get("one_to_many/11/").getAsJsonObject("data").get("current_times").getAsInt() == 2);
        student.destroySubCloud(student);
    }

    // ----- helpers

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** A screen as the system would build it; closed again after the test, as leaving the app would. */
    public static <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        // Built but not created; callers run setup() themselves.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent);
        // Recorded before setup, so a screen that fails to build is still closed.
        OPENED.add(screen);
        return screen;
    }

    public static <T extends Activity> ActivityController<T> screen(Class<T> type) {
        // A null intent lets Robolectric supply a default one for the class.
        return screen(type, null);
    }

    /** Closes the screens the test opened (their subscriptions and rooms go with them). */
    @After
    public void closeScreens() {
        // Reverse order closes the last opened screen first.
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                // Runs the lifecycle down as leaving would; a controller that never reached resume
                // may throw.
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen the test never finished building
            }
        }
        // Cleared because the list is static and shared by all tests.
        OPENED.clear();
    }

    /** The text of the last toast (utilcode's toasts show it in their own view). */
    static String toast() {
        // Toasts with their own view carry the text in android.R.id.message; others fall back to
        // the shadow's recorded text.
        Toast toast = ShadowToast.getLatestToast();
        TextView view = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return view != null ? view.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Signs in by the SMS code the server sent, as LoginActivity does, for users without a password. */
    static void signInByCode(String mobile) throws Exception {
        // Asks the server to send a code to the mobile; the "&1" part is part of the path it
        // expects.
        HTTP.newCall(new Request.Builder().url(TestServer.start() + "send/" + mobile + "&1/").build()).execute().close();
        // TestServer.smsCode reads back the code just issued, then the code login is posted with
        // login_type 1.
        JsonObject login = JsonParser.parseString(HTTP.newCall(new Request.Builder().url(TestServer.start() + "users/login/")
                .post(new FormBody.Builder().add("login_type", "1").add("mobile", mobile).add("sms_code", TestServer.smsCode(mobile)).build())
                .build()).execute().body().string()).getAsJsonObject();
        // Stores the returned user the way the app's login does, so screens and get see it.
        LucasUtil.putUser(new Gson().fromJson(login.getAsJsonObject("data").get("user"), UserBean.class));
    }

    /**
     * Password login: the mobile and a fixed password field go to users/authorizations, and the
     * returned user is stored like signInByCode's.
     */
    static void signIn(String mobile) throws Exception {
        JsonObject login = JsonParser.parseString(HTTP.newCall(new Request.Builder().url(TestServer.start() + "users/authorizations/")
                .post(new FormBody.Builder().add("mobile", mobile).add("password", "4b2cad16c02416a6b7fd04df781f5735b174fc02").build())
                .build()).execute().body().string()).getAsJsonObject();
        LucasUtil.putUser(new Gson().fromJson(login.getAsJsonObject("data").get("user"), UserBean.class));
    }


    /** The chat login the app makes after signing in (TIMManager.TIMLogin), with TUIKit started as the app starts it. */
    static void imLogin(String userId) throws Exception {
        // TUIKit is started first, as the app does at launch, before the chat login.
        TUIKit.init(RuntimeEnvironment.getApplication(), AppInitTim.SDKAPPID, new ConfigHelper().getConfigs());
        // Logs in with the signature "sig-" plus the id.
        TIMManager.getInstance().TIMLogin(userId, "sig-" + userId);
        // The login is asynchronous; the flag is polled.
        await(() -> TIMManager.getInstance().isTimLogin());
    }

    /** The next activity of this class the app starts (others started meanwhile are skipped). */
    static Intent awaitStarted(Class<?> type) throws Exception {
        // Each poll drains every queued start; those of other classes are thrown away for good.
        // Given [A, Pay] while waiting for Pay, A is lost and Pay returned.
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                // Intents with no component, such as implicit ones, are skipped.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A GET signed as the signed-in user signs it. */
    static JsonObject get(String path) throws Exception {
        // Requires a signed-in user; without one the getters fail.
        UserBean user = LucasUtil.getUser();
        // Seconds since the epoch, sent as "timestamp" and signed.
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        // The sign is the lowercase SHA-1 hex of "id|first*last%time": user 2 with names F and L
        // at time t signs "2|F*L%t".
        String sign = EncryptUtils.encryptSHA1ToString(user.getId() + "|" + user.getFirst_name() + "*" + user.getLast_name() + "%" + time).toLowerCase();
        return JsonParser.parseString(HTTP.newCall(new Request.Builder().url(TestServer.start() + path).header("mobile", user.getId())
                .header("timestamp", time).header("sign", sign).build()).execute().body().string()).getAsJsonObject();
    }


    /**
     * Depth-first collection of every view of the type, the root included, in child order.
     */
    static <T extends View> List<T> views(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(views(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /**
     * Lets check lambdas throw checked exceptions, which await turns into "not yet".
     */
    interface Check {
        boolean done() throws Exception;
    }

    static void await(Check check) throws Exception {
        // Any exception, such as a view not yet created, counts as not done.
        BooleanSupplier done = () -> {
            try {
                return check.done();
            } catch (Exception e) {
                return false;
            }
        };
        // Each round idles the main looper 20 ms of virtual time, then sleeps 20 ms of real time
        // for background threads, for up to ten seconds of wall clock.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
        }
        // One last check after the deadline; failing it fails the test with "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The view under the activity's window that shows a text, once it does. */
    static View awaitView(Activity activity, String text) throws Exception {
        View[] found = new View[1];
        // The assignment inside the check keeps the match from the poll that succeeds.
        await(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    /** The row (a RecyclerView child) or view holding a TextView with this text. */
    private static View find(View view, String text) {
        // Only a shown TextView with exactly this text counts, so hidden copies are skipped.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View hit = find(group.getChildAt(i), text);
            // A hit inside a RecyclerView returns that list's direct child, the row, so callers
            // can look up other views inside it; the first match in child order wins.
            if (hit != null) return group instanceof RecyclerView ? group.getChildAt(i) : hit;
        }
        return null;
    }
}
