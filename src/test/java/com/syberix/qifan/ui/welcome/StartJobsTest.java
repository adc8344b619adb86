/*
 * Drives the welcome and main activities under Robolectric, reading the agreement dialog through
 * ShadowDialog and the stored agreement and exam identity through CacheKnife and ServiceManager.
 * Before each test, RxJava's io scheduler is swapped for the trampoline, so work subscribed on io
 * runs on the test thread, and the exam identity is set back to 0. The plugins are reset after
 * each test. Tabs are switched and read back through MainScreen's tab and shownTab.
 */
package com.syberix.qifan.ui.welcome;

import static com.syberix.qifan.testing.MainScreen.idleFor;
import static com.syberix.qifan.testing.MainScreen.shownTab;
import static com.syberix.qifan.testing.MainScreen.started;
import static com.syberix.qifan.testing.MainScreen.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.mainhome_tag_fragments.KjFragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.Kj_GJ_KG_Fragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.XMineFragment;
import com.syberix.qifan.ui.mainhome_tag_fragments.discover.DiscoverFragment;
import com.syberix.qifan.ui.mianhome_tab_homepage.XHomePageFragment;
import com.syberix.qifan.ui.onlineCourse.OnlineCourseFragment;
import com.syberix.qifan.ui.usercenter.AgreementDetails;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/**
 * Starting the app and the main screen: the first start asks for the agreement, agreeing opens the main screen
 * with the home page's modules from the server replacement, and each tab of the bottom bar opens;
 * disagreeing closes the app; a later start skips the dialog and its service check sets the exam
 * identity that picks the exam tab; the agreement's links open their pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    @Before
    public void setUp() {
        // Without this, io work would run on background threads, outside the looper idling the
        // tests use, and could finish after the assertions read its results.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        ServiceManager.getInstance().setKjIdentify(0); // as a new process has it, before any service check
    }

    @After
    public void tearDown() {
        // Drops the trampoline handler so code run after this test gets RxJava's own io scheduler
        // back.
        RxJavaPlugins.reset();
    }

    @Test
    public void aFirstStartAsksForTheAgreementThenShowsTheHomePageAndEachTab() {
        // setup() takes the activity through create, start and resume, so the agreement dialog
        // must already be showing when the latest dialog is read.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bt_agree).performClick();
        assertTrue(CacheKnife.INSTANCE.agreementAgreed());
        // isFinishing is read only after 300 ms of idling, giving any delayed step after agreeing
        // time to run.
        idleFor(300);
        assertTrue(welcome.isFinishing());

        FragmentManagerActivity main = Robolectric.buildActivity(FragmentManagerActivity.class, started(FragmentManagerActivity.class)).setup().get();
        ViewGroup modules = main.findViewById(R.id.dynamic_box);
        // Waits for a first child rather than reading the box at once, since the modules need not
        // be there right after setup.
        Screens.INSTANCE.await(() -> modules.getChildCount() > 0);
        List<String> shown = Screens.INSTANCE.texts(modules);
        // containsAll allows other modules as well, and passing shown.toString() as the message
        // prints every text found if one is missing.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("我的机构", "新课上线：钢琴入门十讲", "陈教授", "直播", "免费视频",
                "精选视频", "最新视频", "名师", "系列课", "一对一课程", "练唱", "小班课")));

        Class<?>[] tabs = {XHomePageFragment.class, OnlineCourseFragment.class, KjFragment.class, DiscoverFragment.class, XMineFragment.class};
        // Walks from the last tab to the first, so each later call switches away from the tab just
        // checked and the walk ends on the home page.
        for (int i = tabs.length - 1; i >= 0; i--) {
            tab(main, i);
            assertEquals(tabs[i], shownTab(main).getClass());
        }
    }

    @Test
    public void disagreeingClosesTheAppALaterStartSkipsTheDialogAndItsServiceCheckPicksTheExamTab() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_disagree).performClick();
        assertTrue(first.isFinishing());
        assertFalse(CacheKnife.INSTANCE.agreementAgreed());

        CacheKnife.INSTANCE.put("protocal_v2", "1"); // agreed on a start in between
        Screens.INSTANCE.signInByCode("13800000004"); // an examiner of a grading centre
        // Counting the dialogs shown so far lets an equal count after the later start prove that
        // it showed none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        idleFor(600);
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertTrue(later.isFinishing());
        // The service check of the later start must have turned the examiner sign-in into this
        // exam role, replacing the 0 set in setUp.
        assertEquals(FanerConstant.ExamRoleGjExaminer, ServiceManager.getInstance().getKjIdentify());

        FragmentManagerActivity main = Robolectric.buildActivity(FragmentManagerActivity.class, started(FragmentManagerActivity.class)).setup().get();
        // Index 2 is the tab that gives KjFragment in the first test; with the examiner role it
        // must give Kj_GJ_KG_Fragment instead.
        tab(main, 2);
        assertEquals(Kj_GJ_KG_Fragment.class, shownTab(main).getClass());
    }

    @Test
    public void theMainScreenRecreatedShowsOnlyItsTab() {
        CacheKnife.INSTANCE.put("protocal_v2", "1");
        ActivityController<FragmentManagerActivity> main = Robolectric.buildActivity(FragmentManagerActivity.class).setup();
        tab(main.get(), 4);
        main.recreate(); // as after a configuration change
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(XMineFragment.class, shownTab(main.get()).getClass());
    }

    @Test
    public void theAgreementsTitlesOpenTheirPages() {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_1);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        String[] titles = {"《用户服务协议》", "《隐私政策》"};
        String[] urls = {FanerConstant.PROTOCOL, FanerConstant.AGREEMENT};
        // Each link i is paired with titles[i] and urls[i], so the spans must come back in this
        // order: the user service agreement's first, then the privacy policy's.
        for (int i = 0; i < links.length; i++) {
            assertEquals(titles[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            Intent page = started(AgreementDetails.class);
            assertEquals(urls[i], page.getStringExtra("url"));
            AgreementDetails details = Robolectric.buildActivity(AgreementDetails.class, page).setup().get();
            // The WebView is searched for under web_container, and it must have loaded the same
            // URL that the Intent carried.
            assertEquals(urls[i], shadowOf(webView(details.findViewById(R.id.web_container))).getLastLoadedUrl());
        }
        // Checked after the loop because a text with no links would pass the loop untouched; a
        // third link would already fail there, on titles[2].
        assertEquals(2, links.length);
    }

    /**
     * Depth-first search: returns view itself if it is a WebView, else the first WebView found
     * among its children in order, or null when there is none; a view that is not a ViewGroup ends
     * the loop at once.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
