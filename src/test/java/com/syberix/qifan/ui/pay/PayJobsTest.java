/*
 * Robolectric tests of paying for videos and recharges through FanerPayActivity, driven against
 * TestServer. The tests sign in, set a balance on the server and open pages with open, which
 * records every ActivityController in opened so teardown can destroy them. Before each test the
 * PayKnife singleton is reset, and after each test the canned PayTask result is cleared. Balances
 * are checked by opening a new pay page and reading its balance line, and order states by opening
 * a new orders list.
 */
package com.syberix.qifan.ui.pay;

import static com.syberix.qifan.testing.VideoAreaSupport.filled;
import static com.syberix.qifan.testing.VideoAreaSupport.laidOut;
import static com.syberix.qifan.testing.VideoAreaSupport.shows;
import static com.syberix.qifan.testing.VideoAreaSupport.signIn;
import static com.syberix.qifan.testing.VideoAreaSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.syberix.qifan.Controller.PayKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.AgentWebX.RechargeFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.SetpassActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.usercenter.MyDiscountActivity;
import com.syberix.qifan.ui.usercenter.MyOrdersActivity;
import com.syberix.qifan.ui.usercenter.adapter.MyOrdersAdapter;
import com.syberix.qifan.ui.web.ChongzhiActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Paying (FanerPayActivity) by balance with the pay password, by Alipay (the stand-in answers
 * unpaid) and WeChat (no WeChat here): only the test's own calls to the server replacement raise a
 * balance or mark an order paid; recharge from the balance page, the orders list, the coupons.
 */
@RunWith(RobolectricTestRunner.class)
public class PayJobsTest {
    /**
     * Every controller started by open, in order; closeScreens destroys them all and close removes
     * one early.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void noPaymentUnderWay() {
        PayKnife.INSTANCE.destroy(); // what a pay page of another test left, as its onDestroy would
    }

    @After
    public void closeScreens() {
        // Cleared so a PayTask result set by one test does not answer the payments of the next.
        PayTask.setResultForTests(null);
        // Each screen goes through pause, stop and destroy in lifecycle order, so its onDestroy
        // runs.
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume, so views and requests are
        // live when it returns.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private void close(Activity page) {
        // The controller is matched by identity with the page; a page not opened through open is
        // left alone.
        opened.stream().filter(screen -> screen.get() == page).findFirst().ifPresent(screen -> {
            screen.pause().stop().destroy();
            // Removed so closeScreens does not destroy the same screen a second time.
            opened.remove(screen);
        });
    }

    private static Intent next() {
        // Takes the oldest queued intent off the queue, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void clearStarted() {
        // Tests clear the queue right before a tap, so next() returns the intent that tap started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void toast(String text) {
        // Polls until the latest toast has exactly this text.
        waitUntil(() -> text.equals(Screens.INSTANCE.toast()));
    }

    private static void click(View view) throws InterruptedException {
        // The wait is longer than the 1.8 s window, so a click soon after the last one is not
        // dropped.
        Thread.sleep(1900); // the pay button takes one click in 1.8 s (ClickUtils)
        view.performClick();
    }

    /** A video as its page hands it to the pay page. */
    private FanerPayActivity payForVideo(String id, String price) {
        OrderBean order = new OrderBean();
        order.setGood_type(3);
        order.setGood_id(id);
        order.setAmount(price);
        order.setName("视频：" + id);
        FanerPayActivity page = open(FanerPayActivity.class, new Intent(RuntimeEnvironment.getApplication(), FanerPayActivity.class).putExtra("orderBean", order));
        // Both "您的账户中还有…" and "您的账户余额已不足" start with "您的账户", so this wait ends once the balance
        // has loaded, whether it is enough or not.
        waitUntil(() -> text(page, R.id.tv_balance).startsWith("您的账户"));
        return page;
    }

    /** Balance chosen, pay tapped and "确定直接余额支付？" confirmed. */
    private static void payByBalance(FanerPayActivity page) throws InterruptedException {
        // view_yue selects the balance as the pay method before the pay tap.
        page.findViewById(R.id.view_yue).performClick();
        click(page.findViewById(R.id.bt_pay));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定直接余额支付？", Screens.INSTANCE.dialogText());
        confirm.findViewById(R.id.ok_tv).performClick();
    }

    /** The pay password pop-up the server asks for, with the password typed in. */
    private static void typePassword(String password) {
        // The latest popup window is polled until it is showing; typing the six digits is what
        // submits the password.
        waitUntil(() -> popup() != null && popup().isShowing());
        ((EditText) popup().getContentView().findViewById(R.id.pswView)).setText(password);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aVideoIsBoughtFromTheBalanceWithThePayPassword() throws Exception {
        signIn("13800001101");
        // The balance of 50 is set on the server before any page reads it.
        TestServer.setBalance("1101", "50");
        VideoDataBean video = new VideoDataBean();
        video.setId("2");
        VideoInfo2Activity videoPage = open(VideoInfo2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoInfo2Activity.class).putExtra("selectVideoDataBean", video));
        waitUntil(() -> videoPage.findViewById(R.id.detail_pay).getVisibility() == View.VISIBLE);
        clearStarted();
        videoPage.findViewById(R.id.detail_pay).performClick();
        // The pay page is opened with the very intent the video page started, so it gets exactly
        // the order that page builds.
        FanerPayActivity page = open(FanerPayActivity.class, next());
        waitUntil(() -> text(page, R.id.tv_balance).equals("您的账户中还有50.00银子"));
        // The server offers the user's video coupon: 5 off the 19.
        assertEquals("5银子", text(page, R.id.tv_discount_tag));
        // 19 minus the 5 coupon gives 14.00.
        assertEquals("14.00银子", text(page, R.id.tv_price_real));

        payByBalance(page);
        typePassword("123456");
        toast("支付成功！");
        waitUntil(page::isFinishing);
        // The page ends with RESULT_OK for the page that opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        FanerPayActivity again = payForVideo("7", "12");
        // A new pay page reads the balance after the purchase: 50 − 14 = 36.00.
        assertEquals("您的账户中还有36.00银子", text(again, R.id.tv_balance));
    }

    @Test
    public void aWrongOrMissingPayPasswordOrTooLowABalancePaysNothing() throws Exception {
        signIn("13800001101");
        TestServer.setBalance("1101", "100");
        FanerPayActivity page = payForVideo("7", "12");
        payByBalance(page);
        typePassword("654321");
        // The page stays open after a wrong password.
        toast("支付密码错误");
        assertFalse(page.isFinishing());
        // The balance is untouched: a new pay page still shows 100.00.
        assertEquals("您的账户中还有100.00银子", text(payForVideo("7", "12"), R.id.tv_balance));

        // Too low a balance: the balance can't be chosen, it opens the recharge page instead.
        TestServer.setBalance("1101", "5");
        FanerPayActivity poor = payForVideo("7", "12");
        // A balance of 5 is below the price of 12.
        waitUntil(() -> text(poor, R.id.tv_balance).equals("您的账户余额已不足"));
        clearStarted();
        poor.findViewById(R.id.view_yue).performClick();
        // Tapping the balance option opens the web page for the balance URL instead of choosing
        // balance.
        assertEquals(FanerConstant.BALANCE_FRAGMENT_URL, next().getStringExtra("url_key"));

        // No pay password set yet: the server says so and the app opens the page that sets one.
        signIn("13800001102");
        // Account 1102 has a balance but no pay password.
        TestServer.setBalance("1102", "100");
        FanerPayActivity unset = payForVideo("7", "12");
        clearStarted();
        payByBalance(unset);
        toast("您还没有设置支付密码，请先设置");
        // The app opens SetpassActivity after the server's answer.
        assertEquals(SetpassActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void alipayAndWechatLeaveTheOrderUnpaidUntilTheServerHasItPaid() throws Exception {
        signIn("13800001104");
        FanerPayActivity page = payForVideo("7", "12");
        click(page.findViewById(R.id.bt_pay)); // Alipay, chosen at the start
        // With no canned result set, PayTask's answer leads to the "用户取消" toast.
        toast("用户取消");
        String orderId = PayKnife.INSTANCE.getPAY_ORDER_ID();
        // The order was created on the server before PayTask ran, so its id stays in PayKnife
        // after the cancel.
        assertFalse(orderId.isEmpty());
        assertEquals(View.VISIBLE, page.findViewById(R.id.re_oder_info).getVisibility());

        // Alipay answering "paid" isn't enough: the server's check of the order says unpaid.
        PayTask.setResultForTests(Map.of("resultStatus", "9000", "result", ""));
        // The same page and order are paid again, this time with a canned "9000" PayTask answer.
        click(page.findViewById(R.id.bt_pay));
        toast("订单未支付");
        assertFalse(page.isFinishing());

        // WeChat: back on the page, the order is checked again; paid by the test's own call, it ends the page.
        page.findViewById(R.id.view_wx).performClick();
        click(page.findViewById(R.id.bt_pay));
        // PAY_METHOD becomes "2" once the WeChat path has started.
        waitUntil(() -> "2".equals(PayKnife.INSTANCE.getPAY_METHOD()));
        // The short sleep lets any order request that is still under way finish before the order
        // id is compared.
        Thread.sleep(500);
        // Changing the pay method reuses the order already created instead of making a new one.
        assertEquals(orderId, PayKnife.INSTANCE.getPAY_ORDER_ID());
        TestServer.markOrderPaid(orderId);
        // The pause and resume run the page's resume check of the order, which now finds it paid.
        opened.stream().filter(screen -> screen.get() == page).findFirst().get().pause().resume();
        waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    private RecyclerView orders() {
        MyOrdersActivity list = open(MyOrdersActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity.class));
        // Each call opens a new orders page, which is also torn down at the end, and waits until
        // its list has rows.
        return filled(list.findViewById(R.id.recycle_mine));
    }

    /** Whether the user's order list (the app's own request) names the good. */
    private static boolean listed(String name) {
        try {
            // A blocking call through the app's own API; the raw body is searched for the name,
            // without going through the list screen.
            return Network.getUtilApi().getOrders("1").blockingFirst().string().contains(name);
        } catch (java.io.IOException e) {
            // An IO failure fails the test outright instead of being polled again as false.
            throw new AssertionError(e);
        }
    }

    private static View row(RecyclerView list, int position) {
        // Gives a null holder, and so a NullPointerException, for a row that is not laid out;
        // callers use filled or laidOut first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void anOrderLeftUnpaidIsListedAndCanBePaidOrCancelled() throws Exception {
        signIn("13800001105");
        FanerPayActivity page = payForVideo("7", "12");
        click(page.findViewById(R.id.bt_pay));
        toast("用户取消");
        // The pay page is closed so that only the list drives what follows.
        close(page);
        clearStarted();

        RecyclerView list = orders();
        assertTrue(shows(row(list, 0), "小提琴揉弦练习"));
        assertTrue(shows(row(list, 0), "待支付"));
        // The row's pay button starts FanerPayActivity for the same order.
        row(list, 0).findViewById(R.id.tv_pay_order).performClick();
        Intent resume = next();
        assertEquals(FanerPayActivity.class.getName(), resume.getComponent().getClassName());
        FanerPayActivity again = open(FanerPayActivity.class, resume);
        // The resumed page shows the time limit for paying, which means it has loaded the existing
        // order.
        waitUntil(() -> text(again, R.id.tv_order_info).contains("内完成支付"));

        row(list, 0).findViewById(R.id.tv_cancel_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick(); // "确定"
        toast("取消订单成功~");
        // The row already on screen is updated in place.
        assertTrue(shows(row(list, 0), "已取消"));
        assertFalse(row(list, 0).findViewById(R.id.tv_pay_order).isShown()); // a cancelled order offers no payment
        // A new list, built from the server, shows the cancel as well.
        assertTrue(shows(row(orders(), 0), "已取消"));
    }

    @Test
    public void aRechargeFromTheBalancePageIsCreditedOnlyOncePaid() throws Exception {
        signIn("13800001103");
        BaseWebActivity web = open(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url_key", FanerConstant.BALANCE_FRAGMENT_URL));
        // The recharge fragment is found by its class name, used as its tag.
        RechargeFragment recharge = (RechargeFragment) web.getSupportFragmentManager().findFragmentByTag(RechargeFragment.class.getName());
        recharge.go2recharge2("\"300\""); // as the page calls it
        assertEquals("请选择充值渠道", Screens.INSTANCE.dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick(); // "支付宝"
        toast("用户取消");

        RecyclerView list = orders();
        assertTrue(shows(row(list, 0), "充值300银子"));
        assertTrue(shows(row(list, 0), "待支付"));
        // An unpaid recharge adds nothing: the balance still reads as too low for 12.
        assertEquals("您的账户余额已不足", text(payForVideo("7", "12"), R.id.tv_balance));

        // The order in the top row is the recharge; marking it paid on the server is what credits
        // the 300.
        TestServer.markOrderPaid(((MyOrdersAdapter) list.getAdapter()).getData().get(0).getOid());
        assertTrue(shows(row(orders(), 0), "已完成"));
        // The balance now shows the full 300.00.
        assertEquals("您的账户中还有300.00银子", text(payForVideo("7", "12"), R.id.tv_balance));

        // The other recharge page (a web page's go2recharge opens it): its Alipay order stays unpaid too.
        ChongzhiActivity other = open(ChongzhiActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChongzhiActivity.class)
                .putExtra("url", FanerConstant.RECHARGE));
        // Opened through open so it shares teardown.
        other.go2recharge2("\"100\"");
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        // The order is created asynchronously, so the server's list is polled until it names the
        // 100 recharge.
        waitUntil(() -> listed("充值100银子"));
        assertTrue(shows(row(orders(), 0), "充值100银子") && shows(row(orders(), 0), "待支付"));
        // The recharge page stays open while the order is unpaid.
        assertFalse(other.isFinishing());
        // The unpaid 100 adds nothing; the balance stays at 300.00.
        assertEquals("您的账户中还有300.00银子", text(payForVideo("7", "12"), R.id.tv_balance));
    }

    @Test
    public void aRechargeTypedWithTheKeyboardStillOpenOrdersTheAmountTyped() throws Exception {
        signIn("13800001106");
        MyDiscountActivity mine = open(MyDiscountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDiscountActivity.class));
        RecyclerView list = filled(mine.findViewById(R.id.recycle_mine));
        clearStarted();
        // Row 1 is the recharge coupon, and using it opens a pay page in recharge mode.
        row(list, 1).findViewById(R.id.tv_use_discount).performClick(); // 充值满300减50
        FanerPayActivity recharge = open(FanerPayActivity.class, next());
        ((EditText) recharge.findViewById(R.id.et_custom_price)).setText("300");
        // The pay tap comes right after the text is set, with no step that closes the keyboard in
        // between.
        click(recharge.findViewById(R.id.bt_pay)); // Alipay, chosen at the start
        toast("用户取消");
        // 300 minus the coupon's 50 gives 250.00.
        assertEquals("250.00银子", text(recharge, R.id.tv_price_real));
        // The order is for the typed 300, not for the amount after the discount.
        assertTrue(shows(row(orders(), 0), "充值300银子"));
    }

    @Test
    public void couponsAreListedUsedForARechargeAndChosenOnlyWhereTheyApply() throws Exception {
        signIn("13800001106");
        MyDiscountActivity mine = open(MyDiscountActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyDiscountActivity.class));
        RecyclerView list = filled(mine.findViewById(R.id.recycle_mine));
        // Three coupons: the video coupon, the recharge coupon and an expired one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(row(list, 0), "视频立减5元"));
        // Only the expired row shows the status image.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.img_status).getVisibility()); // expired
        clearStarted();
        row(list, 1).findViewById(R.id.tv_use_discount).performClick(); // 充值满300减50
        FanerPayActivity recharge = open(FanerPayActivity.class, next());
        // Opened from a coupon, the pay page is in recharge mode with the 50 already applied.
        assertEquals("充值优惠", text(recharge, R.id.tv_title));
        assertEquals("50银子", text(recharge, R.id.tv_discount_tag));

        FanerPayActivity page = payForVideo("7", "12");
        // The video coupon applies by itself: 12 − 5 = 7.00.
        waitUntil(() -> text(page, R.id.tv_price_real).equals("7.00银子"));
        clearStarted();
        page.findViewById(R.id.re_youhuiquan).performClick();
        // The picker's intent is kept so its result can be routed back to the pay page below.
        Intent pick = next();
        MyDiscountActivity picker = open(MyDiscountActivity.class, pick);
        // The picker lists all coupons, with the applied one first.
        RecyclerView choices = filled(picker.findViewById(R.id.recycle_mine));
        row(choices, 0).performClick(); // the chosen video coupon, unchosen
        row(laidOut(choices), 1).performClick(); // a recharge coupon: not for a video
        picker.findViewById(R.id.bt_confirm).performClick();
        // Robolectric does not deliver activity results by itself, so the picker's result code and
        // intent are handed to the pay page by hand.
        shadowOf(page).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("不选用优惠券", text(page, R.id.tv_discount_tag));
        // With no coupon chosen, the full 12.00 is due.
        assertEquals("12.00银子", text(page, R.id.tv_price_real));
    }
}
