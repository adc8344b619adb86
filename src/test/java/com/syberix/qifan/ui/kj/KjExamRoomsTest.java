/*
 * Robolectric tests that walk the older exam-room screens as an institution owner (user 3), an
 * examiner (user 4) and an examinee (user 803). Each test signs in with a role from FanerConstant
 * and opens the GradingTestView module, either on the home page or on the institution's class
 * screen. It then follows each screen the app starts by passing its class to next, and checks text
 * found in the screen's decor view. The room names, examinee names and counts asserted here are
 * the data the app loads for these users, so the tests depend on that data.
 */
package com.syberix.qifan.ui.kj;

import static com.syberix.qifan.ui.kj.KjSteps.next;
import static com.syberix.qifan.ui.kj.KjSteps.signIn;
import static com.syberix.qifan.ui.kj.KjSteps.tap;
import static com.syberix.qifan.ui.kj.KjSteps.waitFor;
import static com.syberix.qifan.ui.kj.KjSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.XLiveManager;
import com.syberix.qifan.live.improved.XKjManager;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.gradingtest.GradingInfoActivity;
import com.syberix.qifan.ui.institution.institution.ChooseExaminationRoomActivity;
import com.syberix.qifan.ui.institution.institution.CreateExaminationRoomActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgClassActivity;
import com.syberix.qifan.ui.institution.institution.ExaminationRoomExamineeListActivity;
import com.syberix.qifan.ui.institution.institution.ExaminerChooseExaminationRoomActivity;
import com.syberix.qifan.ui.institution.institution.ExaminerEnterExaminationRoomActivity;
import com.syberix.qifan.ui.institution.institution.ExaminerSelectKaodianActivity;
import com.syberix.qifan.ui.institution.institution.HomepageKJPreActivity;
import com.syberix.qifan.ui.institution.institution.OrgEnterExaminationRoomActivity;
import com.syberix.qifan.ui.institution.institution.SelectOrgExaminationRoomFromHomepageActivity;
import com.syberix.qifan.ui.mianhome_tab_homepage.GradingTest.GradingTestView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The older exam rooms reached from the home page's 考级 module. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class KjExamRoomsTest {

    /**
     * Scans only the direct children of box and returns the first GradingTestView, or null while
     * the module is not yet added. Callers wait for non-null before clicking, because the modules
     * arrive after the page loads.
     */
    private static View module(ViewGroup box) {
        for (int i = 0; i < box.getChildCount(); i++) if (box.getChildAt(i) instanceof GradingTestView) return box.getChildAt(i);
        return null;
    }

    /** The home page's 考级 module (GradingTestView), tapped once the page's modules are in. */
    private static void tapHomeKjModule() {
        // Robolectric's setup drives the activity through create, start and resume, so the home
        // page starts loading its modules here.
        Activity main = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        ViewGroup modules = main.findViewById(R.id.dynamic_box);
        // module is called again after the wait rather than kept from the condition, so the click
        // goes to the view present now.
        waitFor(() -> module(modules) != null);
        module(modules).performClick();
        // HomepageKJPreActivity is only passed through; each caller then calls next again for the
        // screen its role is sent to: the owner's room list, the examiner's site list or the
        // examinee's GradingInfoActivity.
        next(HomepageKJPreActivity.class);
    }

    @Test
    public void institutionOwnerCreatesAnExamRoomFromTheHomePageAndOpensIt() {
        signIn(3, FanerConstant.ExamRoleInster);
        tapHomeKjModule();
        Activity rooms = next(SelectOrgExaminationRoomFromHomepageActivity.class);
        // Waiting for the existing room 第一考场 makes sure the list has loaded before 创建考场 is tapped.
        waitFor(() -> withText(rooms.getWindow().getDecorView(), "第一考场") != null);

        tap(rooms, "创建考场");
        Activity create = next(CreateExaminationRoomActivity.class);
        tap(create, "考场名称");
        // The tap on 考场名称 opens the name dialog, so the latest dialog is that one; the name is
        // typed into et_name and confirmed with ok_tv.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_name)).setText("第六考场");
        name.findViewById(R.id.ok_tv).performClick();
        tap(create, "完成");
        // Going back before the create screen finishes could show the list before the new room
        // exists.
        waitFor(create::isFinishing);

        // back on the list, which reloads on return
        KjSteps.backTo(rooms);
        tap(rooms, "第六考场");
        Activity room = next(OrgEnterExaminationRoomActivity.class);
        // The new room has no examinees yet, so its page shows 暂无.
        waitFor(() -> withText(room.getWindow().getDecorView(), "暂无") != null);
    }

    /** The institution owner's exam rooms, reached from the institution's page as the app opens them. */
    private static Activity ownersExamRooms() {
        signIn(3, FanerConstant.ExamRoleInster);
        Robolectric.buildActivity(SelectOrgActivity.class).setup();
        Activity classes = next(SelectOrgClassActivity.class);
        ViewGroup box = classes.findViewById(R.id.re_father);
        waitFor(() -> module(box) != null);
        module(box).performClick();
        return next(ChooseExaminationRoomActivity.class);
    }

    @Test
    public void ownerReachesTheExamRoomsFromTheInstitutionsPage() {
        Activity rooms = ownersExamRooms();
        tap(rooms, "第一考场");
        Activity room = next(OrgEnterExaminationRoomActivity.class);
        // 共2人 is the examinee count of 第一考场 and appears only once the room's data has loaded.
        waitFor(() -> withText(room.getWindow().getDecorView(), "共2人") != null);
    }

    @Test
    public void examRoomCountdownStopsAtZeroWhenTheExamStarts() {
        Activity rooms = ownersExamRooms();
        tap(rooms, "第一考场");
        OrgEnterExaminationRoomActivity room = next(OrgEnterExaminationRoomActivity.class);
        waitFor(() -> withText(room.getWindow().getDecorView(), "共2人") != null);
        // the owner sets the exam to start in 3 s (the time picker's answer), and the room counts down to it
        long start = System.currentTimeMillis() / 1000 + 3;
        room.updateExaminationTime("801", start + "");
        TextView sec = room.findViewById(R.id.tv_sec);
        // Both parts must hold: the wall clock is past start + 2 s (15,000 ms in the example
        // above) and tv_sec reads 0, so the countdown is checked after it should have finished and
        // is seen to rest at zero.
        waitFor(() -> System.currentTimeMillis() > (start + 2) * 1000 && "0".equals(sec.getText().toString()));
    }

    @Test
    public void ownerDeletesAnExamineeOfARoomAndOnlyThatOne() {
        Activity rooms = ownersExamRooms();
        tap(rooms, "视频考场");
        Activity room = next(OrgEnterExaminationRoomActivity.class);
        tap(room, "共2人");
        Activity examinees = next(ExaminationRoomExamineeListActivity.class);
        // 许考生's user id is 黄考生's entry id: deleting the one leaves the other
        waitFor(() -> withText(examinees.getWindow().getDecorView(), "许考生") != null);
        View row = withText(examinees.getWindow().getDecorView(), "许考生");
        while (!row.isLongClickable()) row = (View) row.getParent();
        row.performLongClick();
        // Confirms the delete dialog that the long click opened.
        KjSteps.answer("确定");
        waitFor(() -> "删除成功~".equals(KjSteps.toast()));
        // Reopens the list from the room page so the examinees are read again after the delete
        // instead of from the old screen.
        tap(room, "共2人");
        Activity again = next(ExaminationRoomExamineeListActivity.class);
        waitFor(() -> withText(again.getWindow().getDecorView(), "黄考生") != null);
        // With 黄考生 listed, the reload has finished, so the missing 许考生 shows that only the one
        // entry went.
        assertEquals(null, withText(again.getWindow().getDecorView(), "许考生"));
    }

    @Test
    public void examinerOpensASiteARoomAndItsExaminees() {
        signIn(4, FanerConstant.ExamRoleGjExaminer);
        tapHomeKjModule();
        Activity sites = next(ExaminerSelectKaodianActivity.class);
        tap(sites, "晨曦音乐学校");
        Activity rooms = next(ExaminerChooseExaminationRoomActivity.class);
        tap(rooms, "第一考场");
        Activity room = next(ExaminerEnterExaminationRoomActivity.class);
        tap(room, "共2人");
        Activity examinees = next(ExaminationRoomExamineeListActivity.class);
        waitFor(() -> withText(examinees.getWindow().getDecorView(), "刘考生") != null);
        // isShown also requires the row to be visible, not only present in the hierarchy.
        assertEquals(true, withText(examinees.getWindow().getDecorView(), "陈考生").isShown());
    }

    @Test
    public void examineeIsShownTheWaitingPageOfTheRoom() {
        signIn(803, FanerConstant.ExamRoleCandidate);
        tapHomeKjModule();
        Activity waiting = next(GradingInfoActivity.class);
        waitFor(() -> withText(waiting.getWindow().getDecorView(), "第一考场") != null);
        assertEquals(true, withText(waiting.getWindow().getDecorView(), "陈考生").isShown());

        // the test exam: the user's own video room and its signature
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        waiting.findViewById(R.id.tv_text_exam).performClick();
        // The room's signature lands in the XLiveManager singleton's sigDataBeanKj once the test
        // exam has fetched it, so the test waits on that field before reading its sign.
        waitFor(() -> XLiveManager.getInstance().sigDataBeanKj != null);
        assertFalse(XLiveManager.getInstance().sigDataBeanKj.getSign().isEmpty());
    }

    @Test
    public void examineeWhoLeavesTheWaitingPageNoLongerPollsTheRoom() {
        signIn(803, FanerConstant.ExamRoleCandidate);
        tapHomeKjModule();
        Activity waiting = next(GradingInfoActivity.class);
        // no pushed heartbeat for long: the page asks the server for the room's state
        SPUtils.getInstance().put("Pong", 1L);
        waitFor(() -> XKjManager.getInstance().lastMsgReceived != 0);
        KjSteps.leave(waiting);
        // Both the received marker and the stale Pong are set again after leaving, so any later
        // poll would make lastMsgReceived non-zero once more.
        XKjManager.getInstance().lastMsgReceived = 0;
        SPUtils.getInstance().put("Pong", 1L);
        long end = System.currentTimeMillis() + 2000;
        // Lets two seconds of wall time pass; a zero afterwards means nothing polled the room in
        // that window.
        waitFor(() -> System.currentTimeMillis() > end);
        assertEquals(0, XKjManager.getInstance().lastMsgReceived);
    }
}
