/*
 * Robolectric tests that check the lesson and class rules against the test backend, using helpers
 * shared from LessonsJobsTest. Each test signs in as a role and loads a seed course or class
 * through get. It then opens a screen or calls a manager singleton with that data and polls with
 * await until a toast, view or dialog appears. Finally it checks the server's record again and,
 * through startedAny, that no screen was opened.
 */
package com.syberix.qifan.ui.one2one;

import static com.syberix.qifan.ui.one2one.LessonsJobsTest.STUDENT;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.TUTOR;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.await;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.awaitStarted;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.awaitView;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.get;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.screen;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.imLogin;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.signIn;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.signInByCode;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.CourseDataBean;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.onlineCourse.DBLiveCreateActivity;
import com.syberix.qifan.ui.onlineCourse.bean.DBLiveCourseBean;
import com.syberix.qifan.ui.onlineCourse.trtc.One23Manager;
import com.syberix.qifan.ui.usercenter.mycourse.MyCourseActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the lesson jobs rest on: who may book, enter, refund and change what. */
@RunWith(RobolectricTestRunner.class)
public class LessonsRulesTest {
    /**
     * The Robolectric application, whose shadow records started activities, granted permissions
     * and popup windows for the checks below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeScreens() {
        // Teardown runs LessonsJobsTest's own cleanup through a fresh instance, so both test
        // classes close screens in the same way.
        new LessonsJobsTest().closeScreens();
    }

    /** Whether the app started a screen of its own (the signature check's home screen aside). */
    private boolean startedAny() {
        // Drains the queue of started intents, so a later call sees only intents started after
        // this one.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped and do not count; the first one that names a
            // component makes the result true.
            if (i.getComponent() != null) return true;
        }
        return false;
    }

    private static CourseDataBean course(String id) throws Exception {
        // Reads the JSON at "usercourse/<id>/" and turns its "data" member into a bean, e.g.
        // course("11") reads "usercourse/11/".
        return new Gson().fromJson(get("usercourse/" + id + "/").get("data"), CourseDataBean.class);
    }

    @Test
    public void aTutorMayNotBookTheirOwnLesson() throws Exception {
        signIn(TUTOR);
        O2oClassDetailActivity page = screen(O2oClassDetailActivity.class,
                new Intent(app, O2oClassDetailActivity.class).putExtra("OneToOneDataBean", course("11"))).setup().get();
        // The seed price on screen shows the page has loaded the course, so the tap below acts on
        // real data.
        await(() -> "200银子".contentEquals(((TextView) page.findViewById(R.id.tv_price)).getText()));
        page.findViewById(R.id.tv_button).performClick();
        assertEquals("自己不可预约自己的课程！", toast());
        // The refusal must not open a booking or payment screen.
        assertFalse(startedAny());
    }

    @Test
    public void onlyTheLessonsStudentAndTutorGetIntoItsRoom() throws Exception {
        signInByCode("13800000003"); // 张主任: neither
        // startCourseBystu works on the course held by the singleton, so it is set first.
        O2OManager.getInstance().setCourseDataBean(course("12"));
        // Camera and microphone are granted up front, so the start call is not held up by a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        O2OManager.getInstance().startCourseBystu();
        await(() -> "您不是这节课的老师或学员".equals(toast()));
        assertFalse(startedAny());
    }

    @Test
    public void aStudentAsksForTheRefundOfALessonThatWasNeverHeld() throws Exception {
        signIn(STUDENT);
        // What the home page's one-to-one module opens for a booked lesson (seed course 14, long past).
        Activity page = screen(Faner121SituationActivity.class,
                new Intent(app, Faner121SituationActivity.class).putExtra("OneToOneDataBean", course("14"))).setup().get();
        // The refund button is polled until it is shown, since the page decides this only after
        // loading.
        await(() -> page.findViewById(R.id.bt_refund).isShown());
        page.findViewById(R.id.bt_refund).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发起退款申请", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        // bt_bottom confirms the request in the dialog.
        dialog.findViewById(R.id.bt_bottom).performClick();
        // Once the request is through, the button tells that the refund is being dealt with.
        await(() -> {
            // The button is tapped again on every poll because each tap opens a new dialog whose
            // title reflects the status known at that moment.
            page.findViewById(R.id.bt_refund).performClick();
            return "退款处理中".contentEquals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText());
        });
        // The server's own record must now carry back_order_status 1.
        assertEquals(1, get("usercourse/14/").getAsJsonObject("data").get("back_order_status").getAsInt());
    }

    @Test
    public void theClassTimeReminderFloatsOverTheMainScreenAndLeadsToTheLesson() throws Exception {
        signIn(STUDENT);
        // The IM login comes before the main screen, and the notice below is addressed to the same
        // account "2", so the app receives it as a message.
        imLogin("2");
        FragmentManagerActivity main = screen(FragmentManagerActivity.class).setup().get();
        // The notice "开课" (4001) with the lesson about to take place (seed course 12).
        String notice = "{\"code\":\"4001\",\"data\":" + get("usercourse/12/").get("data") + "}";
        // Both callbacks are empty: the outcome is judged by the reminder view, not by the send
        // result.
        V2TIMManager.getInstance().sendC2CCustomMessage(notice.getBytes(), "2", new V2TIMValueCallback<V2TIMMessage>() {
            public void onSuccess(V2TIMMessage m) {
            }

            public void onError(int code, String desc) {
            }
        });
        // awaitView returns the view showing the title. The loop then climbs parents until it
        // reaches the one that holds tv_go_class, the reminder's root.
        View reminder = awaitView(main, "一对一课堂");
        while (reminder.findViewById(R.id.tv_go_class) == null) reminder = (View) reminder.getParent();
        // Only the first six characters are compared, the tutor's name and the separator.
        assertEquals("李老师 | ", ((TextView) reminder.findViewById(R.id.tv_intro)).getText().toString().substring(0, 6));
        reminder.findViewById(R.id.tv_go_class).performClick();
        Intent lesson = awaitStarted(O2oRoleDetailActivity.class);
        // The lesson screen must receive course 12 itself under "OneToOneDataBean".
        assertEquals("12", ((CourseDataBean) lesson.getSerializableExtra("OneToOneDataBean")).getId());
    }

    @Test
    public void aClassKeepsItsMemberLimitWhenTheServerRefusesTheChange() throws Exception {
        signIn(TUTOR);
        // Class 11 is loaded from the server, and the edit screen below gets it together with the
        // "123课" extra that puts the form in edit mode.
        DBLiveCourseBean klass = new Gson().fromJson(get("one_to_many/11/").get("data"), DBLiveCourseBean.class);
        // Course123Fragment's 编辑 on the tutor's class.
        DBLiveCreateActivity edit = screen(DBLiveCreateActivity.class, new Intent(app, DBLiveCreateActivity.class)
                .putExtra("123课", "编辑123课").putExtra("DBLiveCourseBean", klass)).setup().get();
        EditText limit = edit.findViewById(R.id.et_course_nmember_limit);
        // The form is filled from the bean asynchronously; 6 is the seed member limit.
        await(() -> "6".contentEquals(limit.getText()));
        // 0 is not an accepted limit, which drives the error dialog below.
        limit.setText("0");
        edit.findViewById(R.id.funbt_create_course_live).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("请填写正确的数字", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title_tv)).getText().toString());
        // The server still holds 6, so the refused change was never saved.
        assertEquals(6, get("one_to_many/11/").getAsJsonObject("data").get("number").getAsInt());
        assertFalse(startedAny());
    }

    @Test
    public void aClassSomeoneJoinedCannotBeDeleted() throws Exception {
        signIn(TUTOR);
        // Type "0" is the list that holds the tutor's own classes.
        MyCourseActivity mine = screen(MyCourseActivity.class, new Intent(app, MyCourseActivity.class).putExtra("type", "0")).setup().get();
        awaitView(mine, "成人声乐小班").findViewById(R.id.img_modify).performClick();
        // menu2 in the row's popup menu starts the delete, and tv_right in the confirm dialog
        // accepts it.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        await(() -> "已有学员报名，不能删除".equals(toast()));
        // The row is still listed after the refusal, and the server still has the class.
        awaitView(mine, "成人声乐小班");
        assertEquals("成人声乐小班", get("one_to_many/11/").getAsJsonObject("data").get("intor").getAsString());
    }

    @Test
    public void aStudentWhoHasNotJoinedAClassCannotEnterIt() throws Exception {
        signIn(STUDENT);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Class 12 is one the student has not joined; the server's refusal shows up as the generic
        // error toast.
        One23Manager.getInstance().goto123Trtc(new Gson().fromJson(get("one_to_many/12/").get("data"), DBLiveCourseBean.class));
        await(() -> "服务器异常，请重试".equals(toast()));
        assertFalse(startedAny());
    }
}
