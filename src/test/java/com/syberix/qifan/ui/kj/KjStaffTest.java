/*
 * Robolectric tests of the staff side of the exams. Examiner 4 calls examinees into the live room
 * while a message listener records what the room sends to its group. Manager 801 reads an exam's
 * results, moves an examinee, mails enrolment forms and adds or removes a chief examiner. Owner 3
 * reads their institution's results and the mock exam room. Screens are followed with next, and
 * counts are read through text, which skips the reused ids inside KjInsCardView cards.
 */
package com.syberix.qifan.ui.kj;

import static com.syberix.qifan.ui.kj.KjSteps.answer;
import static com.syberix.qifan.ui.kj.KjSteps.next;
import static com.syberix.qifan.ui.kj.KjSteps.showKjTab;
import static com.syberix.qifan.ui.kj.KjSteps.signIn;
import static com.syberix.qifan.ui.kj.KjSteps.tap;
import static com.syberix.qifan.ui.kj.KjSteps.waitFor;
import static com.syberix.qifan.ui.kj.KjSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.kj.custumview.KjInsCardView;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerTrtcKjExamRoomActivity;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The examiner runs the exam room, the exam board's manager reads results and moves an examinee. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class KjStaffTest {

    @Test
    public void examinerCallsTheNextExamineeIntoTheRoom() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        signIn(4, FanerConstant.ExamRoleGjExaminer);
        // Filled by the listener below with every custom message this client receives, parsed as
        // KjTimBean; the listener is added before the room opens so no call or end message is
        // missed.
        List<KjTimBean> group = new ArrayList<>();
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                // Only messages with a custom element are parsed; other messages are ignored.
                if (msg.getCustomElem() != null) group.add(new Gson().fromJson(new String(msg.getCustomElem().getData()), KjTimBean.class));
            }
        });
        // For the examiner the tab opens on the list of sites.
        Activity sites = showKjTab();
        tap(sites, "晨曦音乐学校");
        Activity rooms = next(Kj_KC_SelectActivity.class);
        tap(rooms, "第五考场");
        Activity waiting = next(WaitingForKJActivity.class);
        tap(waiting, "进入考场");
        FanerTrtcKjExamRoomActivity room = next(FanerTrtcKjExamRoomActivity.class);

        tap(room, "呼叫下一位");
        // Calling next opens an offer dialog; the wait ends once it is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog offered = ShadowDialog.getLatestDialog();
        assertEquals("周考生", ((TextView) offered.findViewById(R.id.tv_name)).getText().toString());
        // tv_right accepts the offered examinee.
        offered.findViewById(R.id.tv_right).performClick();
        // Two effects of accepting are awaited: the end-examinee button becomes visible and an
        // enter message for 805, the examinee just accepted, reaches the group.
        waitFor(() -> room.findViewById(R.id.tv_end_examinee).getVisibility() == View.VISIBLE
                && group.stream().anyMatch(m -> m.getCode() == FanerConstant.ExamMsgTypeExamineeEnter && "805".equals(m.getData().getId())));
        // one more examinee waits after this one
        assertEquals("下一位", ((TextView) room.findViewById(R.id.tv_next_eaxminee)).getText().toString());

        // the examiner ends this examinee's exam (20002 to the room); a moment later "next" offers the last one
        tap(room, "结束考生");
        answer("结束");
        // The end message for the same 805 confirms the exit was sent before the next call.
        waitFor(() -> group.stream().anyMatch(m -> m.getCode() == FanerConstant.ExamMsgTypeExamineeEixt && "805".equals(m.getData().getId())));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the button ignores a second tap within 1 s
        tap(room, "下一位");
        // A different dialog than offered, now showing, is the offer for the next examinee.
        waitFor(() -> ShadowDialog.getLatestDialog() != offered && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("冯考生", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_name)).getText().toString());

        // the room's examinee list counts one examined and one still to come
        room.findViewById(R.id.re_examinee_list).performClick();
        Dialog members = ShadowDialog.getLatestDialog();
        // Examined counts 周考生 and unexamined counts 冯考生, one each; the first wait covers the list
        // loading.
        waitFor(() -> "1".equals(((TextView) members.findViewById(R.id.tv_title_examed)).getText().toString()));
        assertEquals("1", ((TextView) members.findViewById(R.id.tv_title_unexamed)).getText().toString());
    }

    @Test
    public void managerReadsAnExamsResultsAndMovesAnExamineeToAnotherRoom() {
        signIn(801, FanerConstant.ExamRoleGjManager);
        Activity tab = showKjTab();
        tap(tab, "考生管理");
        Activity exams = next(KjExamineeManagerActivity.class);
        tap(exams, "2023年冬季京剧考级");
        Activity results = next(KjEachEaxmSituationActivity.class);
        // Waiting on the total of 2 means the results have loaded; good, passed and failed are
        // then read at once.
        waitFor(() -> "2".equals(text(results, R.id.tv_all_total)));
        assertEquals("1", text(results, R.id.tv_good));
        assertEquals("2", text(results, R.id.tv_is_pass));
        assertEquals("0", text(results, R.id.tv_not_pass));

        tap(tab, "考场管理");
        Activity sites = next(Kj_KD_Select_Activity.class);
        tap(sites, "星光艺术培训");
        Activity rooms = next(Kj_KC_SelectActivity.class);
        tap(rooms, "老生第二考场");
        Activity waiting = next(WaitingForKJActivity.class);
        // The label is matched exactly, including the space in 共2 人.
        tap(waiting, "共2 人");
        Activity examinees = next(KjKSListActivity.class);
        // Edit mode must be on before tapping a name selects that examinee for 转移考场.
        tap(examinees, "编辑");
        tap(examinees, "吴考生");
        tap(examinees, "转移考场");
        Activity toSite = next(KjKSShiftInsActivity.class);
        tap(toSite, "星光艺术培训");
        Activity toRoom = next(KjKSShiftKCActivity.class);
        waitFor(() -> withText(toRoom.getWindow().getDecorView(), "花脸第三考场") != null);
        tap(toRoom, "转移至此");
        answer("转移");
        // the room it went to counts one more examinee
        waitFor(() -> withText(toRoom.getWindow().getDecorView(), "（2）") != null);
    }

    @Test
    public void institutionOwnerSeesItsResultsOfAnExamAndTheirExaminees() {
        signIn(3, FanerConstant.ExamRoleInster);
        Activity tab = showKjTab();
        tap(tab, "考生管理");
        Activity exams = next(KjExamineeManagerActivity.class);
        waitFor(() -> withText(exams.getWindow().getDecorView(), "2023年冬季京剧考级") != null);
        View card = withText(exams.getWindow().getDecorView(), "2023年冬季京剧考级");
        while (!(card instanceof KjInsCardView)) card = (View) card.getParent();
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_good)).getText().toString());
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_all_total)).getText().toString());

        tap(exams, "2023年冬季京剧考级");
        Activity examinees = next(KjExamineeSearchActivity.class);
        waitFor(() -> withText(examinees.getWindow().getDecorView(), "陈考生") != null);
        // 刘考生 must not be listed among this exam's examinees.
        assertEquals(null, withText(examinees.getWindow().getDecorView(), "刘考生"));

        // 考生查询: the institution's examinees of every exam, found by name.
        tap(exams, "考生查询");
        Activity search = next(KjExamineeSearchActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("陈");
        waitFor(() -> withText(search.getWindow().getDecorView(), "陈考生") != null);
    }

    @Test
    public void managerMailsTheEnrolmentFormsOfAllSitesToAValidAddressOnly() {
        signIn(801, FanerConstant.ExamRoleGjManager);
        Activity tab = showKjTab();
        tap(tab, "考生管理");
        Activity exams = next(KjExamineeManagerActivity.class);
        tap(exams, "报名表打印");
        Activity sites = next(KjPrintEnrollActivity.class);
        waitFor(() -> withText(sites.getWindow().getDecorView(), "星光艺术培训") != null);
        tap(sites, "导出至邮箱");
        // Exporting with no site selected is refused with a toast and no screen.
        waitFor(() -> "请选择需要导出的机构".equals(KjSteps.toast()));
        tap(sites, "全选");
        tap(sites, "导出至邮箱");

        Activity mail = next(KjExport2MailActivity.class);
        ((EditText) mail.findViewById(R.id.et_mail)).setText("board@");
        tap(mail, "导出");
        // board@ lacks a domain and is refused before anything is sent.
        waitFor(() -> "请输入正确的邮箱地址".equals(KjSteps.toast()));
        ((EditText) mail.findViewById(R.id.et_mail)).setText("board@exam.example");
        tap(mail, "导出");
        // The success dialog names the address the forms went to.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && KjSteps.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView(), new StringBuilder()).toString().contains("已发送至board@exam.example"));
    }

    @Test
    public void managerAddsAChiefExaminerFoundByMobile() {
        signIn(801, FanerConstant.ExamRoleGjManager);
        Activity tab = showKjTab();
        tap(tab, "考官管理");
        Activity kg = next(KjKGManagerActivity.class);
        // Compared exactly, including the full-width opening bracket and the ASCII closing one in
        // 主考官（0).
        waitFor(() -> "主考官（0)".equals(text(kg, R.id.tv_central_kg)));
        tap(kg, "添加主考官");
        Activity search = next(KjSearchManagerActivity.class);
        tap(search, "搜索");
        // An empty search is refused with a toast.
        waitFor(() -> "请输入手机号".equals(KjSteps.toast()));
        ((EditText) search.findViewById(R.id.et_search_content)).setText("13800000802");
        tap(search, "搜索");
        tap(search, "添加");
        waitFor(search::isFinishing);

        // Robolectric does not hand the finished search's result back by itself, so it is
        // delivered to kg here; the count updates without a wait.
        shadowOf(kg).receiveResult(search.getIntent(), Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("主考官（1)", text(kg, R.id.tv_central_kg));
        // the server keeps it: the screen opened again lists the examiner
        tap(tab, "考官管理");
        Activity again = next(KjKGManagerActivity.class);
        waitFor(() -> "主考官（1)".equals(text(again, R.id.tv_central_kg)) && withText(again.getWindow().getDecorView(), "钱考官") != null);
        tap(again, "查看全部主考官");
        Activity all = next(KjCentralListActivity.class);
        waitFor(() -> withText(all.getWindow().getDecorView(), "钱考官") != null);

        // removed again from the screen it was added on
        tap(kg, "移除");
        answer("删除");
        // The delete is confirmed when the count on the same screen drops back to zero.
        waitFor(() -> "主考官（0)".equals(text(kg, R.id.tv_central_kg)));
    }

    @Test
    public void ownerSeesTheMockExamRoomAndItsExaminer() {
        signIn(3, FanerConstant.ExamRoleInster);
        Activity tab = showKjTab();
        tap(tab, "模拟考试");
        Activity mock = next(KjSimulateExamActivity.class);
        waitFor(() -> withText(mock.getWindow().getDecorView(), "模拟考场") != null
                && withText(mock.getWindow().getDecorView(), "钱考官") != null);
    }

    @Test
    public void managerRemovesAChiefExaminerFromTheFullListAndTurnsTheScreen() {
        signIn(801, FanerConstant.ExamRoleGjManager);
        Activity tab = showKjTab();
        tap(tab, "考官管理");
        Activity kg = next(KjKGManagerActivity.class);
        tap(kg, "添加主考官");
        Activity search = next(KjSearchManagerActivity.class);
        ((EditText) search.findViewById(R.id.et_search_content)).setText("13800000802");
        tap(search, "搜索");
        tap(search, "添加");
        waitFor(search::isFinishing);
        tap(tab, "考官管理");
        Activity again = next(KjKGManagerActivity.class);
        waitFor(() -> "主考官（1)".equals(text(again, R.id.tv_central_kg)));
        tap(again, "查看全部主考官");
        Activity all = next(KjCentralListActivity.class);
        tap(all, "移除");
        answer("删除");
        // The title of the full list uses ASCII brackets, unlike tv_central_kg; contentEquals is
        // used because getTitle returns a CharSequence.
        waitFor(() -> "主考官(0)".contentEquals(all.getTitle()));
        // turned after the delete: the screen comes back with the list, the delete is not replayed
        Activity turned = KjSteps.recreate(all);
        // After recreation the title must still show zero, read from the reloaded list.
        waitFor(() -> "主考官(0)".contentEquals(turned.getTitle()));
    }

    /** The text of the screen's own view of this id (the site cards below it reuse the ids). */
    private static String text(Activity screen, int id) {
        TextView own = own(screen.getWindow().getDecorView(), id);
        return own == null ? null : own.getText().toString();
    }

    /**
     * Depth-first search that returns null for any KjInsCardView subtree, so a card's view with
     * the same id is never matched. The first match in child order wins, and it is cast to
     * TextView.
     */
    private static TextView own(View root, int id) {
        if (root instanceof KjInsCardView) return null;
        if (root.getId() == id) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = own(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
