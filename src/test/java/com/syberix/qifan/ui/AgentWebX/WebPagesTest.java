/*
 * Robolectric tests that start the app's web-hosting screens and check which fragment each one
 * picks and which URL it really loads. Most steps go through TestWeb: open builds an activity from
 * an extra or an Intent, openNext builds whichever activity the last step started, and fragment,
 * loadedUrl, bridge and webView read the result back. title gives the page title for a loaded URL.
 * Some tests start from real entry points, such as the main tab bar or the settings list, so each
 * screen gets the Intent the app itself builds. Others feed Intents directly to cover every URL
 * branch, and the common-page test drives the WebView's shadow history and the JavaScript bridge
 * to check going back.
 */
package com.syberix.qifan.ui.AgentWebX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.DirectWebFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.EnterGtFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjAdmissionTicketFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjGradeFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjZSFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.ShareFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.h5.ShareH5Activity;
import com.syberix.qifan.ui.institution.bean.InstitutionBean;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.usercenter.AgreementDetails;
import com.syberix.qifan.ui.usercenter.SettingsActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.ui.web.ChongzhiActivity;
import com.syberix.qifan.ui.web.HuodongSituationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Each web screen opens the page its starter names, from the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void theMeTabOpensTheFeedbackPageTheServerServes() throws Exception {
        // Signs in first, so the tab bar and its service item are used as a signed-in user.
        TestWeb.login();
        Activity main = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        // Starts recorded while the main activity was set up are dropped, so openNext sees only
        // the page started by the clicks below.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ((ViewGroup) main.findViewById(R.id.bbl)).getChildAt(4).performClick();
        // Runs the main-looper work left by the tab click before the service item is looked up in
        // the activity.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.home_item_service).performClick();

        // Builds the BaseWebActivity that the service item started, using that exact Intent.
        BaseWebActivity page = TestWeb.openNext(BaseWebActivity.class);
        assertEquals(DirectWebFragment.class, TestWeb.fragment(page).getClass());
        assertEquals(FanerConstant.FEEDBACK, TestWeb.loadedUrl(page));
        // The title check confirms that the page served at FEEDBACK really is the feedback page,
        // not just that the URL matches.
        assertEquals("意见反馈", TestWeb.title(TestWeb.loadedUrl(page)));
    }

    @Test
    public void baseWebActivityPicksTheFragmentByUrlAndLoadsThePage() {
        // Each row pairs a url_key value with the fragment BaseWebActivity must choose. Rows such
        // as KJ_entergt + "?code=2" show that the choice still holds when parameters or a suffix
        // follow the constant.
        Object[][] cases = {
                {FanerConstant.KJ_entergt + "?code=2", EnterGtFragment.class},
                {FanerConstant.KJ_admissionTicket + TestWeb.base() + "media/ticket.png", KjAdmissionTicketFragment.class},
                {FanerConstant.KJ_gtGrade, KjGradeFragment.class},
                {FanerConstant.KJ_ecert + "?img=a.png", KjZSFragment.class},
                {FanerConstant.BALANCE_FRAGMENT_URL, RechargeFragment.class},
                {FanerConstant.JUBAO + "?module=3&product=5", JuBaoFragment.class},
                {FanerConstant.PROTOCOL, JsAgentWebFragment.class},
        };
        for (Object[] c : cases) {
            BaseWebActivity page = TestWeb.open(BaseWebActivity.class, "url_key", (String) c[0]);
            assertEquals(c[1], TestWeb.fragment(page).getClass());
            // For all seven rows the page loads the extra unchanged, so none of these fragments
            // rewrites its URL.
            assertEquals(c[0], TestWeb.loadedUrl(page));
        }
        // Gson fills only id, name and qrcode, which is all the share fragment is given here.
        InstitutionBean ins = new Gson().fromJson("{\"id\":\"2\",\"name\":\"考级中心\",\"qrcode\":\"q2\"}", InstitutionBean.class);
        BaseWebActivity share = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url_key", FanerConstant.KJ_gtinst).putExtra("ins", ins));
        // With KJ_gtinst plus an ins extra the activity picks ShareFragment, and it extends the
        // URL instead of loading it as passed.
        assertEquals(ShareFragment.class, TestWeb.fragment(share).getClass());
        // The expected URL carries name and qrcode parameters built from the ins bean. Its exact
        // text, including parameter order and encoding, must match.
        assertEquals(FanerConstant.KJ_gtinst + "?name=%E8%80%83%E7%BA%A7%E4%B8%AD%E5%BF%83&qrcode=q2", TestWeb.loadedUrl(share));
    }

    @Test
    public void settingsOpenTheAboutAndInstitutionPages() throws Exception {
        TestWeb.login();
        Activity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        settings.findViewById(R.id.inbox6).performClick();
        // The about item's Intent is taken from the settings activity's shadow, so its target
        // class is checked before the page is opened from it.
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AgreementDetails.class.getName(), about.getComponent().getClassName());
        assertEquals("关于我们", TestWeb.title(TestWeb.loadedUrl(TestWeb.open(about))));

        settings.findViewById(R.id.box_institution).performClick();
        // The institution entry opens a CommonH5Activity on ENTER.
        CommonH5Activity enter = TestWeb.openNext(CommonH5Activity.class);
        assertEquals(FanerConstant.ENTER, TestWeb.loadedUrl(enter));
        // Started from settings without a customization extra, the page hides its navigation item;
        // the next test shows it visible when that extra is passed.
        assertEquals(View.GONE, enter.findViewById(R.id.x_navigation_item).getVisibility());
    }

    @Test
    public void aCommonPageGoesBackInItsHistoryUntilThePageSaysApplied() {
        CommonH5Activity page = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), CommonH5Activity.class)
                .putExtra("url", FanerConstant.KJ_COMMON_USER_URL).putExtra("customization", "customization"));
        // Here the customization extra is set and the navigation item shows, unlike the GONE case
        // reached from settings.
        assertEquals(View.VISIBLE, page.findViewById(R.id.x_navigation_item).getVisibility());
        assertEquals(FanerConstant.KJ_COMMON_USER_URL, TestWeb.loadedUrl(page));
        // Two pushed history entries give the WebView a page to go back to.
        followALink(page);
        // With history and no applied signal, back moves within the page and the activity stays
        // open.
        page.onBackPressed();
        assertFalse(page.isFinishing());

        // History is pushed again, because the last back press used up an entry.
        followALink(page);
        ((AndroidInterface) TestWeb.bridge(page)).applied();
        // After applied(), back finishes the activity even though history remains.
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * Pushes two entries onto the shadow WebView's history, leaving KJ_entergt as the current
     * entry and KJ_COMMON_USER_URL behind it.
     */
    private static void followALink(Activity page) {
        shadowOf(TestWeb.webView(page)).pushEntryToHistory(FanerConstant.KJ_COMMON_USER_URL);
        shadowOf(TestWeb.webView(page)).pushEntryToHistory(FanerConstant.KJ_entergt);
    }

    @Test
    public void thePagesABridgeOpensLoadTheirUrl() {
        // PROTOCOL maps to JsAgentWebFragment, whose bridge methods are then called directly, as
        // page JavaScript would call them.
        BaseWebActivity web = TestWeb.open(BaseWebActivity.class, "url_key", FanerConstant.PROTOCOL);
        JsAgentWebFragment bridge = (JsAgentWebFragment) TestWeb.bridge(web);

        // callAndroid with a RULE URL starts ChoujiangActivity on exactly that URL.
        bridge.callAndroid(FanerConstant.RULE + "3");
        assertEquals(FanerConstant.RULE + "3", TestWeb.loadedUrl(TestWeb.openNext(ChoujiangActivity.class)));
        bridge.activity2detail(FanerConstant.MY_ACTIVITY_URL);
        assertEquals(FanerConstant.MY_ACTIVITY_URL, TestWeb.loadedUrl(TestWeb.openNext(HuodongSituationActivity.class)));
        // go2recharge takes no URL, yet the page it starts loads RECHARGE.
        bridge.go2recharge();
        assertEquals(FanerConstant.RECHARGE, TestWeb.loadedUrl(TestWeb.openNext(ChongzhiActivity.class)));
        // push starts another BaseWebActivity, and for SIGNIN_FRAGMENT_URL it picks
        // DirectWebFragment.
        bridge.push(FanerConstant.SIGNIN_FRAGMENT_URL);
        BaseWebActivity pushed = TestWeb.openNext(BaseWebActivity.class);
        assertEquals(DirectWebFragment.class, TestWeb.fragment(pushed).getClass());
        assertEquals(FanerConstant.SIGNIN_FRAGMENT_URL, TestWeb.loadedUrl(pushed));
    }

    @Test
    public void theExamInvitePageOpensFromItsStarter() throws Exception {
        // Both beans come from JSON, so only the fields shown are set, as the inviting screen
        // would pass them.
        InstitutionBean org = new Gson().fromJson("{\"id\":\"2\",\"name\":\"考级中心\"}", InstitutionBean.class);
        ClassBean room = new Gson().fromJson("{\"id\":\"5\",\"name\":\"一级考场\",\"qrcode\":\"q5\"}", ClassBean.class);
        // as OrgEnterExaminationRoomActivity's "invite examinees" opens it
        ShareH5Activity page = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), ShareH5Activity.class)
                .putExtra("askUrlQrcode", room.getQrcode()).putExtra("url", FanerConstant.SHARE_INVITE_EXAMINEE + "?qrcode=q5")
                .putExtra("org", org).putExtra("org_classes", room));
        // Only the title is checked, which confirms that the URL with its qrcode parameter reaches
        // the invite page.
        assertEquals("考场邀请", TestWeb.title(TestWeb.loadedUrl(page)));
    }
}
