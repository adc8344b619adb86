/*
 * Each test starts the main screen through MainScreen and waits until the server's modules fill
 * dynamic_box. It then reaches the home page's views by the text they show: shownAs finds the
 * first TextView with that exact text, and tapIcon or followButtonOf climbs from it to the view
 * that acts. Each route is checked through the intent that started returns for the expected
 * screen. Signing in part way through, with ClassroomRulesTest.signIn, changes where the same
 * views lead, so each test runs its guest steps first.
 */
package com.syberix.qifan.ui.mianhome_tab_homepage;

import static com.syberix.qifan.testing.MainScreen.shownTab;
import static com.syberix.qifan.testing.MainScreen.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syberix.qifan.R;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.FanerCircleCourseActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.institution.institution_stu.StuClassroomListActivity;
import com.syberix.qifan.ui.music.XMusicListActivity;
import com.syberix.qifan.testing.MainScreen;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.FragmentManagerActivity;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.fanerVideo.FanerVideoActivity;
import com.syberix.qifan.ui.institution.ClassroomRulesTest;
import com.syberix.qifan.ui.institution.institution.SelectOrgActivity;
import com.syberix.qifan.ui.onlineCourse.OnlineCourseFragment;
import com.syberix.qifan.ui.qrcode.FanerCaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the main screen: the home page's icons and banner open the screens the code names (the
 * members' ones ask a guest to sign in), and the scan button opens the scanner, whose result the
 * home page opens (its own site), questions (another link) or refuses (no text); a tutor is
 * followed and unfollowed there, and a guest is asked to sign in first.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageRoutesTest {

    private static FragmentManagerActivity homeShown() {
        // The modules are added to dynamic_box only after the server answers, so a lookup made
        // straight after start would search an empty box.
        FragmentManagerActivity main = MainScreen.start();
        ViewGroup modules = main.findViewById(R.id.dynamic_box);
        Screens.INSTANCE.await(() -> modules.getChildCount() > 0);
        return main;
    }

    /** A tap on the home page's view that shows this text (an icon's name). */
    private static void tapIcon(Activity main, String name) {
        // If no TextView shows this text, shownAs returns null and the loop below fails with a
        // NullPointerException.
        View view = shownAs(main.findViewById(R.id.dynamic_box), name);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        MainScreen.idleFor(10);
    }

    /**
     * The search is depth first, children in index order, and the first match wins. It matches the
     * whole text exactly and ignores visibility, so a hidden view with the same text can be
     * returned.
     */
    private static View shownAs(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownAs(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theIconsAndTheBannerOpenTheirScreens() throws Exception {
        FragmentManagerActivity main = homeShown();
        // The two arrays run in parallel: icon i must start screens[i]. The last two icons are for
        // members, so a guest is sent to LoginActivity instead.
        String[] icons = {"视频", "圈子", "练唱", "我的机构", "我的班级"};
        Class<?>[] screens = {FanerVideoActivity.class, FanerCircleCourseActivity.class, XMusicListActivity.class, LoginActivity.class, LoginActivity.class};
        for (int i = 0; i < icons.length; i++) {
            tapIcon(main, icons[i]);
            started(screens[i]);
        }

        // The banner's first child is taken as the holder of its pages; pages 0 and 1 are the
        // first two banners of the seed data.
        ViewGroup pages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.xbanner)).getChildAt(0);
        pages.getChildAt(0).performClick(); // the first banner, a video
        assertEquals("1", ((VideoDataBean) started(VideoInfo2Activity.class).getSerializableExtra("selectVideoDataBean")).getId());
        pages.getChildAt(1).performClick(); // the second, a web page
        // The expected link is built on the base URL that TestServer.start() returns, so it
        // follows whatever port the server took.
        assertEquals(TestServer.start() + "app/notice/?notice=1", started(BaseWebActivity.class).getStringExtra("url_key"));

        // The same main screen stays open after signing in. The two member icons now reach their
        // own screens, and the online classroom icon switches the tab instead of starting a
        // screen.
        ClassroomRulesTest.signIn(ClassroomRulesTest.TEACHER);
        tapIcon(main, "我的机构");
        started(SelectOrgActivity.class);
        tapIcon(main, "我的班级");
        started(StuClassroomListActivity.class);
        tapIcon(main, "在线课堂");
        assertEquals(OnlineCourseFragment.class, shownTab(main).getClass());
    }

    @Test
    public void theScannersResultIsOpenedQuestionedOrRefused() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentManagerActivity main = homeShown();

        // There is one result for each branch, in order: a link of the app's own site, a link
        // elsewhere, and an empty text.
        String[] results = {"https://m.homepage.example/course/1", "http://other.example/x", ""};
        for (String result : results) {
            main.findViewById(R.id.img_scan_qrcode).performClick();
            Intent scan = started(FanerCaptureActivity.class);
            assertEquals(R.color.usual_red, ((ZxingConfig) scan.getSerializableExtra("zxingConfig")).getReactColor());
            // The scanner's answer is delivered to the main screen as if FanerCaptureActivity had
            // returned RESULT_OK with this codedContent.
            shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", result));
            MainScreen.idleFor(10);
        }
        // The first opened in the app, the second asked about, the third refused.
        assertEquals("https://m.homepage.example/course/1", started(BaseWebActivity.class).getStringExtra("url_key"));
        // The dialog and the toast read here are the latest ones, left by the second and third
        // results; the first result's screen was taken above.
        assertEquals("可能存在风险，是否打开此链接 \nhttp://other.example/x", Screens.INSTANCE.dialogText());
        assertEquals("未能识别二维码", Screens.INSTANCE.toast());
        // tv_left is the dialog button that goes on. Its click starts a screen whose data is the
        // questioned link itself.
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_left).performClick();
        assertEquals("http://other.example/x", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTutorIsFollowedAndUnfollowedFromTheHomePageAndAGuestIsAskedToSignIn() throws Exception {
        FragmentManagerActivity main = homeShown();
        View follow = followButtonOf(main, "李老师");
        follow.performClick();
        // As a guest, the click only starts LoginActivity; the follow state is left as it was.
        started(LoginActivity.class);

        ClassroomRulesTest.signIn(ClassroomRulesTest.TEACHER);
        // The same button view is clicked again after signing in, because the home page is not
        // rebuilt.
        follow.performClick();
        // The label is checked straight after the click with no wait, while the toast below is
        // awaited, since it comes with the server's answer.
        assertEquals("已关注", ((TextView) follow).getText().toString());
        Screens.INSTANCE.await(() -> "关注成功！".equals(Screens.INSTANCE.toast()));
        assertTrue(ClassroomRulesTest.get("users/author/follow/").toString().contains("李老师"));
        follow.performClick();
        Screens.INSTANCE.await(() -> "取消关注成功！".equals(Screens.INSTANCE.toast()));
        assertFalse(ClassroomRulesTest.get("users/author/follow/").toString().contains("李老师"));
    }

    /** The follow button on the home page's row of this tutor. */
    private static View followButtonOf(Activity main, String tutor) {
        View name = shownAs(main.findViewById(R.id.dynamic_box), tutor);
        // The walk climbs from the tutor's name, calling findViewById on each ancestor, so the
        // nearest ancestor that holds a follow button gives the button of that tutor's own row. If
        // the name is not found, row starts as null, the loop never runs, and the AssertionError
        // below is thrown.
        for (View row = name; row != null; row = (View) row.getParent()) {
            View button = row.findViewById(R.id.totur_guanzhu);
            if (button != null) return button;
        }
        throw new AssertionError("no follow button for " + tutor);
    }
}
