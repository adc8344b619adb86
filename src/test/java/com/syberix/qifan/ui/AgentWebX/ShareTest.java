/*
 * Tests that drive the app's share board from three places: the Me tab's share item, a share event
 * sent to TrendsViewModel, and the methods a web page calls on its bridge. They also drive the
 * WeChat entry activity. tap() finds the board as the application's latest popup window and clicks
 * the entry whose text matches exactly. mainScreen() empties the queue of started activities so
 * that later checks only see what a test step starts. TestWeb supplies the sign-in, the clipboard
 * reading and the toast polling.
 */
package com.syberix.qifan.ui.AgentWebX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent;
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel;
import com.syberix.qifan.ui.welcome.WelcomeActivity;
import com.syberix.qifan.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The share board opens, a tap reaches the app's listener, and sharing ends in the app's
 * error path because no WeChat, QQ or Weibo client is installed; the mini-program request reaches
 * the WeChat SDK, which finds no WeChat.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /** Taps the entry of the open share board that shows the given word. */
    private static void tap(String word) {
        // The board must be the last popup window shown; checking that it shows makes a board that
        // never opened fail here rather than on a click.
        PopupWindow board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(board.isShowing());
        // If no entry matches, find returns null and the click throws a NullPointerException.
        find(board.getContentView(), word).performClick();
        // Idling runs the work the click posted to the main looper (clipboard writes, toasts)
        // before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the word
     * (contentEquals, not contains), or null when the tree has none.
     */
    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Activity mainScreen() {
        Activity main = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    @Test
    public void theMeTabSharesTheAppLinkByCopyAndFindsNoWeibo() throws Exception {
        TestWeb.login();
        Activity main = mainScreen();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        // Index 4 of the bottom bar is the Me tab. Idling lets the tab switch finish before its
        // home_item_share view is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.home_item_share).performClick();
        tap("复制链接");
        // TestWeb.toast polls for up to 5 s until a toast contains the text. Otherwise it returns
        // the last text seen, so a mismatch shows up in the assertion.
        assertEquals("已复制到剪切板", TestWeb.toast("已复制到剪切板"));
        assertEquals("https://www.app-share.example/m", TestWeb.clipboard());

        // A second board is opened for the second entry rather than reusing the first.
        main.findViewById(R.id.home_item_share).performClick();
        tap("新浪微博");
        // The test host has no Weibo client, so the app takes its error path and shows this toast.
        assertEquals("没有安装微博app", TestWeb.toast("没有安装微博app"));
    }

    @Test
    public void aMomentSharedThroughUmengShareApiEndsInWechatsError() throws Exception {
        // Only the side effect is needed: the event's board is later found through the
        // application, not through this activity.
        mainScreen();
        TrendsViewModel.INSTANCE.handleEvent(new TrendsEvent.SocialShare("3", "王同学", "内容"));
        tap("复制链接");
        // The moment id "3" given to SocialShare ends the copied link: base +
        // "app/communityWX/wxSharePage.html?id=3".
        assertEquals(TestWeb.base() + "app/communityWX/wxSharePage.html?id=3", TestWeb.clipboard());

        TrendsViewModel.INSTANCE.handleEvent(new TrendsEvent.SocialShare("3", "王同学", "内容"));
        tap("微信");
        assertEquals("没有安装微信客户端", TestWeb.toast("没有安装微信客户端"));
    }

    @Test
    public void pageShareMethodsReachTheBoardTheErrorPathAndTheWechatSdk() throws Exception {
        BaseWebActivity page = TestWeb.open(BaseWebActivity.class, "url_key", FanerConstant.PROTOCOL);
        JsAgentWebFragment bridge = (JsAgentWebFragment) TestWeb.bridge(page);
        // With id "4", the link handed to the board is MUSIC_SHARE_URL followed by "4", and
        // copying it must give back exactly that string.
        String url = FanerConstant.MUSIC_SHARE_URL + "4";
        bridge.nativeShare("作品", "内容", TestWeb.base() + "media/m4.png", url);
        tap("复制链接");
        assertEquals(url, TestWeb.clipboard());
        bridge.nativeShareWechat("作品", "内容", TestWeb.base() + "media/m4.png", url);
        PopupWindow wechatOnly = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The WeChat-only board has no copy entry, so find returns null there.
        assertNull(find(wechatOnly.getContentView(), "复制链接"));
        tap("微信朋友圈");

        // A single-image share opens no board and shows its failure toast at once, so the toast is
        // read without polling.
        bridge.nativeShareWechatSingleImage(TestWeb.base() + "media/m4.png");
        assertEquals("失败没有安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Clearing the log first means only the lines written by the mini-program call are
        // searched.
        ShadowLog.clear();
        bridge.callWxLaunchMiniProgramShop();
        // The WeChat SDK logs "sendReq failed" when it finds no WeChat to send the request to.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));
    }

    @Test
    public void aWechatMessageWithoutExtraOpensTheApp() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // Building WXEntryActivity may start activities of its own; clearing the queue keeps them
        // out of the checks below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // A message whose extra is "page=3" starts no activity.
        req.message.messageExt = "page=3";
        entry.onReq(req);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // An empty extra makes the entry activity start WelcomeActivity; TestWeb.next asserts that
        // class.
        req.message.messageExt = "";
        entry.onReq(req);
        TestWeb.next(WelcomeActivity.class);
    }
}
