/*
 * Robolectric tests that join a paid circle through the app's own screens against TestServer. The
 * path runs from the list to the circle page, then the pay page, the pay password pop-up, the
 * results handed back, and finally the chat login. Each step builds the next activity from the
 * Intent the previous click started (nextStarted), and waitUntil polls until an asynchronous
 * server answer shows on screen. The helpers row, find, popup and payByBalance locate rows by
 * their text, views by their type, and the current pop-up, rather than relying on fixed positions.
 * The balance and paid orders change only through TestServer calls, so each money assertion
 * follows such a call.
 */
package com.syberix.qifan.ui;

import static com.syberix.qifan.testing.VideoAreaSupport.filled;
import static com.syberix.qifan.testing.VideoAreaSupport.laidOut;
import static com.syberix.qifan.testing.VideoAreaSupport.nextStarted;
import static com.syberix.qifan.testing.VideoAreaSupport.shows;
import static com.syberix.qifan.testing.VideoAreaSupport.signIn;
import static com.syberix.qifan.testing.VideoAreaSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.chat.XChatActivity;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.pay.FanerPayCircleActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The circles (FanerCircleCourseActivity, as the home page's icon opens it): a popular
 * circle's page (CircleSituationActivity) → joining opens its pay page (FanerPayCircleActivity),
 * paid from the balance once the pay password the server asks for is typed; the joined circle opens
 * its group chat (TIMManager.go2CircleChatActivity → XChatActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleJobTest {
    @Before
    public void signInAsStudent() throws Exception {
        // Every test runs as this account. Its existing membership is what the first test checks
        // in the "mine" list, and its id "2" is the one given to setBalance and expected as the
        // chat login user.
        signIn("13800000002");
    }

    /**
     * Scans the adapter positions for the row whose view shows the name. A position that isn't
     * laid out yields a null holder, so the list must already be filled; a name not found fails
     * with an AssertionError.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, name)) return row;
        }
        throw new AssertionError(name + " not listed");
    }

    /** A popular circle's page, opened from the circles list as the app opens it. */
    private static CircleSituationActivity circle(String name) {
        // A fresh list is built on each call, so the second call in aPaidOrderMakesTheUserAMember
        // reads membership from the server again.
        FanerCircleCourseActivity circles = Robolectric.buildActivity(FanerCircleCourseActivity.class).setup().get();
        row(filled(circles.findViewById(R.id.recycle_remen)), name).performClick();
        // The circle page is built from the Intent that the row click started.
        return Robolectric.buildActivity(CircleSituationActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void aCircleIsJoinedByBalanceWithThePayPasswordAndItsChatOpens() {
        FanerCircleCourseActivity circles = Robolectric.buildActivity(FanerCircleCourseActivity.class).setup().get();
        RecyclerView mine = filled(circles.findViewById(R.id.recycle_mine));
        RecyclerView popular = filled(circles.findViewById(R.id.recycle_remen));
        assertTrue(shows(mine, "钢琴交流圈") && !shows(mine, "声乐提高圈"));
        // Three popular circles are expected from the seeded server data.
        assertEquals(3, popular.getAdapter().getItemCount());

        row(popular, "声乐提高圈").performClick();
        Intent situation = nextStarted();
        CircleSituationActivity page = Robolectric.buildActivity(CircleSituationActivity.class, situation).setup().get();
        TextView join = page.findViewById(R.id.tv_join);
        // The join label appearing means the circle's membership answer has arrived and the user
        // is not a member.
        waitUntil(() -> join.getText().toString().equals("加入圈层"));
        assertEquals("50.0银子/月", ((TextView) page.findViewById(R.id.tv_price)).getText().toString());
        join.performClick();
        Intent pay = nextStarted();
        assertEquals(FanerPayCircleActivity.class.getName(), pay.getComponent().getClassName());
        ActivityController<FanerPayCircleActivity> payController = Robolectric.buildActivity(FanerPayCircleActivity.class, pay).setup();
        FanerPayCircleActivity payPage = payController.get();
        TextView balance = payPage.findViewById(R.id.tv_balance);
        // The three-month option shows 127, and the starting balance cannot pay for it.
        waitUntil(() -> shows(payPage.findViewById(R.id.three_month), "127") && balance.getText().toString().equals("您的账户余额已不足"));

        // Billing: only a test's own call raises the balance; the page reads it on coming back.
        // A month's price but not three months': the server asks for the pay password, then refuses.
        TestServer.setBalance("2", "60");
        // Pausing and resuming makes the page read the raised balance again.
        payController.pause().resume();
        waitUntil(() -> balance.getText().toString().equals("您的账户中还有60.00银子"));
        // Balance payment is chosen, then the three-month plan. A balance of 60 covers one month
        // at 50 but not 127, so the server refuses after the password.
        payPage.findViewById(R.id.view_yue).performClick();
        payPage.findViewById(R.id.three_month).performClick();
        payByBalance(payPage, "123456");
        waitUntil(() -> ShadowToast.getLatestToast() != null && shows(ShadowToast.getLatestToast().getView(), "余额不足"));
        // A refused payment leaves the pay page open for another try.
        assertFalse(payPage.isFinishing());

        // 127 exactly covers the three-month price, so the same password now succeeds.
        TestServer.setBalance("2", "127");
        payByBalance(payPage, "123456");
        waitUntil(payPage::isFinishing);
        assertTrue(shows(ShadowToast.getLatestToast().getView(), "支付成功"));
        // The framework would deliver this result on finish; here it is passed by hand, and the
        // circle page finishes in response.
        shadowOf(page).receiveResult(pay, shadowOf(payPage).getResultCode(), null);
        assertTrue(page.isFinishing());
        // RESULT_OK to the list makes it reload "mine", and laidOut re-lays the list so the new
        // row is bound.
        shadowOf(circles).receiveResult(situation, Activity.RESULT_OK, null);
        waitUntil(() -> shows(laidOut(mine), "声乐提高圈"));

        // The chat login the app makes once the agreement is accepted: the service check gives its token.
        MyApplication.instance().initWithAgreementAgreed();
        // checkService(true) leads to the chat login; the wait ends when the IM SDK reports user
        // "2" as logged in.
        ServiceManager.getInstance().checkService(true);
        waitUntil(() -> "2".equals(V2TIMManager.getInstance().getLoginUser()));
        // The click goes to the row's inner box view, not to the row itself.
        row(mine, "声乐提高圈").findViewById(R.id.box).performClick();
        Intent chatIntent = nextStarted();
        assertEquals(XChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        XChatActivity chat = Robolectric.buildActivity(XChatActivity.class, chatIntent).setup().get();
        View root = chat.findViewById(android.R.id.content);
        waitUntil(() -> shows(root, "声乐提高圈") && find(root, EditText.class) != null);
        find(root, EditText.class).setText("今晚练琴");
        // The first Button in the view tree is taken as send, so adding an earlier Button to the
        // chat layout would change what gets clicked.
        find(root, Button.class).performClick();
        // The sent text comes back prefixed with the sender's name, which shows the message went
        // through the chat.
        waitUntil(() -> shows(root, "王同学: 今晚练琴"));
    }

    @Test
    public void aPaidOrderMakesTheUserAMember() {
        // On the first visit the circle offers joining, so the user is not yet a member.
        TextView join = circle("小提琴练习圈").findViewById(R.id.tv_join);
        waitUntil(() -> join.getText().toString().equals("加入圈层"));
        // Billing: only a test's own call pays the seeded order for circle 3.
        TestServer.markOrderPaid("1002");
        // A new list and circle page are opened after the order is marked paid, so the label
        // reflects a fresh membership answer.
        TextView joined = circle("小提琴练习圈").findViewById(R.id.tv_join);
        waitUntil(() -> joined.getText().toString().equals("前往圈层"));
    }

    /** Pay tapped, "确定直接余额支付？" confirmed and the pay password typed into the pop-up the server asks for. */
    private static void payByBalance(FanerPayCircleActivity payPage, String password) {
        // Every call repeats the whole sequence of pay, confirm and password, so the retry after
        // the balance top-up goes through it again.
        payPage.findViewById(R.id.bt_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // The wait lasts until the pop-up the server asks for is showing, so the password field
        // exists before it is typed into.
        waitUntil(() -> popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.pswView)).setText(password);
    }

    private static PopupWindow popup() {
        // Returns the application's latest pop-up window, so each payByBalance call sees the
        // pop-up opened by its own pay tap.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search in child order that counts the root itself. It returns the first view
        // of the type, or null if there is none.
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
