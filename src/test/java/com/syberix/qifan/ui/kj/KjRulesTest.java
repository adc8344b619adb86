/*
 * Robolectric tests of the rules the exam screens keep. They cover which cards each role sees on
 * the tab, what an examinee's entry status lets them open, and inputs the screens refuse: a tap
 * without permission, deleting a paid order, and a room with no name. Each test signs in, opens
 * the tab or builds a screen directly, and checks visibility with shown, dialog text with
 * dialogText, or toasts and started activities through KjSteps.
 */
package com.syberix.qifan.ui.kj;

import static com.syberix.qifan.ui.kj.KjSteps.answer;
import static com.syberix.qifan.ui.kj.KjSteps.next;
import static com.syberix.qifan.ui.kj.KjSteps.showKjTab;
import static com.syberix.qifan.ui.kj.KjSteps.signIn;
import static com.syberix.qifan.ui.kj.KjSteps.tap;
import static com.syberix.qifan.ui.kj.KjSteps.waitFor;
import static com.syberix.qifan.ui.kj.KjSteps.withText;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.institution.institution.CreateExaminationRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the exam jobs rest on: who sees which cards, what the entry status allows, the answers the screens refuse. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class KjRulesTest {

    /**
     * False both when no view has the text and when it exists but is not shown, so assertFalse
     * covers hidden cards as well as absent ones.
     */
    private static boolean shown(Activity screen, String text) {
        View view = withText(screen.getWindow().getDecorView(), text);
        return view != null && view.isShown();
    }

    private static String dialogText() {
        // Gathers the texts under the latest dialog's decor view into one string; callers test it
        // with contains because the dialog holds more than the one message.
        return KjSteps.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
    }

    @Test
    public void staffSeeTheirCardsAndExaminersMayOnlySimulate() {
        signIn(3, FanerConstant.ExamRoleInster);
        Activity owner = showKjTab();
        assertTrue(shown(owner, "考生管理") && shown(owner, "考场管理") && shown(owner, "模拟考试"));
        // The owner sees no examinee cards.
        assertFalse(shown(owner, "正式考试") || shown(owner, "考级报名"));

        signIn(802, FanerConstant.ExamRoleInsMockExaminer);
        Activity examiner = showKjTab();
        tap(examiner, "考场管理");
        waitFor(() -> "无操作权限".equals(KjSteps.toast()));
        // The refused tap must not start the room list.
        assertFalse(KjSteps.started(Kj_KC_SelectActivity.class));
    }

    @Test
    public void statusDecidesWhatAnExamineeMayOpen() {
        signIn(810, FanerConstant.ExamRoleCandidate);
        Activity newcomer = showKjTab();
        // 0: not entered for the current exam: enrolment only, and no mock exam
        waitFor(() -> shown(newcomer, "考级报名"));
        assertFalse(shown(newcomer, "正式考试"));
        tap(newcomer, "模拟考试");
        // The mock exam card answers a status 0 examinee with a dialog rather than a screen.
        assertTrue(dialogText().contains("您还未报名考级"));

        signIn(808, FanerConstant.ExamRoleCandidate);
        Activity onSite = showKjTab();
        // 2: entered for an exam taken on site: the formal exam card sends to the ticket
        waitFor(() -> shown(onSite, "准考证") && !shown(onSite, "考级报名"));
        tap(onSite, "正式考试");
        assertTrue(dialogText().contains("您本次为线下考级"));
        // The on-site examinee gets the dialog and the waiting screen is never started.
        assertFalse(KjSteps.started(WaitingForKJActivity.class));
    }

    @Test
    public void paidOrderStaysWhenTheServerRefusesToDeleteIt() {
        signIn(803, FanerConstant.ExamRoleCandidate);
        Activity tab = showKjTab();
        tap(tab, "考级订单");
        Activity orders = next(KjOrderActivity.class);
        RecyclerView list = orders.findViewById(R.id.recycle);
        // User 803 has two orders; the adapter is present once this count can be read.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View paid = withText(orders.getWindow().getDecorView(), "已完成");
        while (!paid.isLongClickable()) paid = (View) paid.getParent();
        paid.performLongClick();
        answer("确定");
        waitFor(() -> "已支付的订单不能删除".equals(KjSteps.toast()));
        // The count is unchanged after the refusal, so the paid order was not removed from the
        // list.
        assertTrue(list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void examRoomNeedsANameBeforeItIsCreated() {
        signIn(3, FanerConstant.ExamRoleInster);
        // Built directly with an empty InstitutionBean under org_classes, so only the name check
        // stands between the tap and creating.
        Activity create = Robolectric.buildActivity(CreateExaminationRoomActivity.class,
                new android.content.Intent().putExtra("org_classes", new com.syberix.qifan.ui.institution.bean.InstitutionBean())).setup().get();
        tap(create, "完成");
        waitFor(() -> "请输入考场名称".equals(KjSteps.toast()));
        // The screen stays open after the refusal.
        assertFalse(create.isFinishing());
        assertNotNull(create);
    }
}
