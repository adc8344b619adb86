/*
 * Tests of the JavaScript bridge objects that web screens register as window.android. Each test
 * opens a screen through TestWeb.open with its URL in the "url_key" or "url" extra and takes the
 * bridge from the shadow WebView. It then calls a bridge method as a page would and checks the
 * effects: the script the app evaluated (polled through calledJs), started intents and results,
 * toasts, dialogs, cache entries, the clipboard, or the bytes the server replacement stored.
 * status() rebuilds the signed request a page would send and reads the server's verdict.
 */
package com.syberix.qifan.ui.AgentWebX;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.databean.bus.SendSmsSecBusBean;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.DirectWebFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.EnterGtFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjAdmissionTicketFragment;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.KjGradeFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.AgentWebX.common.AndroidInterface;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.h5.CommonH5Activity;
import com.syberix.qifan.ui.h5.FeedbackActivity;
import com.syberix.qifan.ui.h5.SignActivity;
import com.syberix.qifan.ui.institution.classroom.ClassroomClockinActivity;
import com.syberix.qifan.ui.institution.classroom.TaskH5RenwuActivity;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.ui.kj.WaitingForKJActivity;
import com.syberix.qifan.ui.kj.bean.KjGradeBean;
import com.syberix.qifan.ui.usercenter.CreateCourseActivity;
import com.syberix.qifan.ui.usercenter.depressed.ChoujiangActivity;
import com.syberix.qifan.util.LucasUtil;
import com.syvilix.lib_net.XNetConst;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What each JavaScript method does when a page calls it on the object the app registers
 * (the host runs no script, so the test calls the method as the page would).
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgesTest {
    /**
     * All BaseWebActivity screens here take their page address from the "url_key" extra.
     */
    private static BaseWebActivity web(String url) {
        return TestWeb.open(BaseWebActivity.class, "url_key", url);
    }

    /** The status the server gives a request signed as the page would sign it. */
    private static int status(String sign, JSONObject page) throws Exception {
        // The request carries the sign plus the mobile and timestamp from the same JSON the page
        // received, so the server can check all three together.
        Request request = new Request.Builder().url(TestWeb.base() + "check/hx_service/").header("sign", sign)
                .header("mobile", page.getString("mobile")).header("timestamp", page.getString("timestamp")).build();
        // The answer is JSON, and only its "status" field is returned.
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string()).getInt("status");
    }

    @Test
    public void getSignGivesThePageASignTheServerAcceptsOrAsksForLogin() throws Exception {
        // A signed-in user is needed for getSign to produce a sign instead of sending the user to
        // login.
        TestWeb.login();
        BaseWebActivity page = web(FanerConstant.PROTOCOL);
        ((JsAgentWebFragment) TestWeb.bridge(page)).getSign();
        String js = TestWeb.calledJs(page, "dynamic");
        // The call has the form dynamic('{...}'): substring(9, length - 2) drops the 9 characters
        // "dynamic('" and the closing "')", leaving the JSON.
        JSONObject sign = new JSONObject(js.substring(9, js.length() - 2));
        // An untouched sign gets the server's success status XNetConst.NET_SEC.
        assertEquals(XNetConst.NET_SEC, status(sign.getString("sign"), sign));
        // Flipping the first character between "0" and "1" (e.g. "0a3f…" becomes "1a3f…") changes
        // the sign, and the server answers 403.
        assertEquals(403, status((sign.getString("sign").startsWith("0") ? "1" : "0") + sign.getString("sign").substring(1), sign));

        // A stored user of "-1" counts as signed out, so getSign starts LoginActivity for a result
        // instead of answering the page.
        CacheKnife.INSTANCE.put("user", "-1");
        ((JsAgentWebFragment) TestWeb.bridge(page)).getSign();
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void loginSuccessStoresTheUserAndLogoutClearsIt() {
        BaseWebActivity page = web(FanerConstant.PROTOCOL);
        JsAgentWebFragment bridge = (JsAgentWebFragment) TestWeb.bridge(page);
        // loginSuccess stores the user JSON, whose id is "2", and shows a dialog with the message.
        bridge.loginSuccess(TestWeb.USER, "登录成功");
        assertEquals("2", LucasUtil.getUserId());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        bridge.logout();
        assertFalse(LucasUtil.isLogin());
    }

    @Test
    public void pageMethodsOpenNativeScreensAndKeepTheSignIn() {
        BaseWebActivity page = web(FanerConstant.SIGNIN_FRAGMENT_URL);
        JsAgentWebFragment bridge = (JsAgentWebFragment) TestWeb.bridge(page);
        // "false" records "-1" under the sign-in key, and "true" records something else (the day,
        // as the feedback test below shows).
        bridge.signinCallback("false");
        assertEquals("-1", CacheKnife.INSTANCE.get("签到"));
        bridge.signinCallback("true");
        assertNotEquals("-1", CacheKnife.INSTANCE.get("签到"));

        bridge.pastboard("wx-demo-2");
        assertEquals("wx-demo-2", TestWeb.clipboard());

        // learningVideo starts VideoInfo2Activity with a VideoDataBean carrying the given id under
        // "selectVideoDataBean".
        bridge.learningVideo("3");
        assertEquals("3", ((VideoDataBean) TestWeb.next(VideoInfo2Activity.class).getSerializableExtra("selectVideoDataBean")).getId());
        // examRoom starts WaitingForKJActivity and also finishes the web page.
        bridge.examRoom("7");
        TestWeb.next(WaitingForKJActivity.class);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aliPayFromThePageEndsUnpaid() throws Exception {
        JsAgentWebFragment bridge = (JsAgentWebFragment) TestWeb.bridge(web(FanerConstant.RECHARGE));
        // The host has no Alipay, so the payment comes back as cancelled. The toast arrives after
        // a background answer, hence the polling.
        bridge.aliPay("{\"id\":\"9\",\"ch\":\"order=9\"}");
        assertEquals("用户取消", TestWeb.toast("用户取消"));
    }

    @Test
    public void gradeAndCertificatePagesAnswerThePage() throws Exception {
        // The candidate has a name, level and grade but no ecert, which matters for both the grade
        // JSON and the first ecert call.
        KjGradeBean grade = new Gson().fromJson("{\"id\":\"5\",\"candidate\":{\"name\":\"王同学\",\"level\":\"3\",\"grade\":90}}", KjGradeBean.class);
        BaseWebActivity page = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("url_key", FanerConstant.KJ_gtGrade).putExtra("grade_info", grade));
        KjGradeFragment bridge = (KjGradeFragment) TestWeb.bridge(page);
        bridge.grade();
        // The regex strips the leading "grade('" and the trailing "')", leaving the JSON the page
        // receives.
        JSONObject sent = new JSONObject(TestWeb.calledJs(page, "grade").replaceAll("^grade\\('|'\\)$", ""));
        assertEquals("王同学", sent.getString("name"));
        assertFalse(sent.has("ecert"));
        // Without a certificate address, ecert only shows the "not generated yet" toast.
        bridge.ecert();
        assertEquals("证书暂未生成", TestWeb.toast("证书暂未生成"));

        grade.getCandidate().setEcert(TestWeb.base() + "media/cert.png");
        bridge.ecert();
        // Once the candidate has an address, ecert opens a new BaseWebActivity at KJ_ecert +
        // "?img=" + that address.
        assertEquals(FanerConstant.KJ_ecert + "?img=" + TestWeb.base() + "media/cert.png",
                TestWeb.loadedUrl(TestWeb.openNext(BaseWebActivity.class)));
    }

    @Test
    public void act404OpensTheTicketOnlyWhenItIsReady() throws Exception {
        BaseWebActivity page = web(FanerConstant.KJ_candidateOrder + "1");
        EnterGtFragment bridge = (EnterGtFragment) TestWeb.bridge(page);
        // A ticket address opens the ticket page at KJ_admissionTicket with the address appended
        // directly, with no separator.
        bridge.act404(TestWeb.base() + "media/ticket.png");
        BaseWebActivity ticket = TestWeb.openNext(BaseWebActivity.class);
        assertEquals(FanerConstant.KJ_admissionTicket + TestWeb.base() + "media/ticket.png", TestWeb.loadedUrl(ticket));
        // Granting storage permission lets downloadFile go on to the download instead of asking
        // for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // (saving a picture that loads can't run here: the host's media store refuses the "image/*" insert)
        ((KjAdmissionTicketFragment) TestWeb.bridge(ticket)).downloadFile(TestWeb.base() + "none/ticket.png");
        // The server serves nothing under "none/", so the download fails and the app shows its
        // failure toast.
        assertEquals("图片下载失败", TestWeb.toast("图片下载失败"));

        // An empty address means no ticket yet: a dialog opens, and its OK button finishes the
        // page.
        bridge.act404("");
        ShadowDialog.getLatestDialog().findViewById(com.syberix.qifan.R.id.tv_ok).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theCaptchaPageHandsOnItsPassAndCloses() {
        CommonH5Activity page = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), CommonH5Activity.class)
                .putExtra("url", FanerConstant.FANGSHUI + "?mobile=13800000002&area=86"));
        assertEquals(FanerConstant.FANGSHUI + "?mobile=13800000002&area=86", TestWeb.loadedUrl(page));
        AndroidInterface bridge = (AndroidInterface) TestWeb.bridge(page);
        // slidingCodes posts a sticky SendSmsSecBusBean and closes the page. Removing the sticky
        // event both checks that it was posted and keeps it out of later tests.
        bridge.slidingCodes();
        assertTrue(EventBus.getDefault().removeStickyEvent(SendSmsSecBusBean.class) != null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aTaskPageGetsItsTaskAndOpensTheClockInAndTheReview() throws Exception {
        TaskBean task = new Gson().fromJson("{\"id\":\"7\",\"name\":\"练习唱段\",\"create_time\":\"2026-12-01\"}", TaskBean.class);
        // as ClassroomTeacherFragment opens a task of class 12
        TaskH5RenwuActivity page = TestWeb.open(new Intent(RuntimeEnvironment.getApplication(), TaskH5RenwuActivity.class)
                .putExtra("url", FanerConstant.TASKDETAIL_INS + "12&taskId=7").putExtra("task", task));
        assertEquals(FanerConstant.TASKDETAIL_INS + "12&taskId=7", TestWeb.loadedUrl(page));
        // taskinfo passes the task's name and create_time as two quoted arguments.
        page.taskinfo();
        assertEquals("taskinfo('练习唱段','2026-12-01')", TestWeb.calledJs(page, "taskinfo"));
        // doHomework starts ClassroomClockinActivity with the same task under "task", id "7".
        page.doHomework();
        assertEquals("7", ((TaskBean) TestWeb.next(ClassroomClockinActivity.class).getSerializableExtra("task")).getId());
        // mission2review opens a CommonH5Activity that loads exactly the URL it was given.
        page.mission2review(FanerConstant.TASKDETAIL + "12&taskId=7");
        assertEquals(FanerConstant.TASKDETAIL + "12&taskId=7", TestWeb.loadedUrl(TestWeb.openNext(CommonH5Activity.class)));
    }

    @Test
    public void theCourseFormClosesWithARefreshForTheList() {
        CreateCourseActivity page = TestWeb.open(CreateCourseActivity.class, "url", FanerConstant.CREATE_121_COURSE_URL);
        // The list screen reads "isRefresh"; since 0 is the default here, reading 1 proves the
        // extra was set.
        page.finished2refresh(1);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(1, shadowOf(page).getResultIntent().getIntExtra("isRefresh", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPictureThePageAsksForIsUploadedAndItsAddressHandedBack() throws Exception {
        // With camera and read permission granted, uploadFile shows the source dialog instead of
        // asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        BaseWebActivity page = web(FanerConstant.PROTOCOL);
        ((JsAgentWebFragment) TestWeb.bridge(page)).uploadFile("{\"type\":1}");
        ShadowLooper.idleMainLooper();
        // The right-hand choice picks from the album, which sends an ACTION_GET_CONTENT intent.
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_choose_right).performClick();
        // Peeking leaves the intent queued, and receiveResult needs it to deliver the answer.
        Intent pick = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = new File(page.getCacheDir(), "cover.png");
        // Three bytes are enough for the upload; the picker's answer is this file's URI.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals("封面上传成功！", TestWeb.toast("封面上传成功！"));
        // The upload key the page receives lies under oay/dyyy/img.
        assertTrue(TestWeb.calledJs(page, "getUploadImageUrl").contains("oay/dyyy/img"));
    }

    @Test
    public void anAlbumVideoWhoseLengthCannotBeReadIsRefusedWithoutACrash() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseWebActivity page = web(FanerConstant.PROTOCOL);
        ((JsAgentWebFragment) TestWeb.bridge(page)).uploadFile("{\"type\":2,\"max_time\":210}");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_choose_right).performClick();
        Intent pick = shadowOf(page).peekNextStartedActivityForResult().intent;

        File video = new File(page.getCacheDir(), "clip.mp4");
        // Three bytes are not a playable video, so its length cannot be read and the app must
        // refuse it with the toast rather than crash.
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals("视频时长不满足条件，请在00:10 ~ 03:30分钟内！", TestWeb.toast("视频时长不满足条件"));
    }

    @Test
    public void theFeedbackPageGetsTheDeviceAndTheSignInPageRecordsTheDay() throws Exception {
        // as O2oClassDetailActivity and the old Me tab open them
        FeedbackActivity feedback = TestWeb.open(FeedbackActivity.class, "url", FanerConstant.FEEDBACK);
        // The loaded URL is fetched from the server replacement and its <title> read, showing the
        // feedback page is the one served.
        assertEquals("意见反馈", TestWeb.title(TestWeb.loadedUrl(feedback)));
        ((AndroidInterface) TestWeb.bridge(feedback)).fetchDeviceInfo();
        // fetchDeviceInfo answers through the page's fetchInfo function; calledJs fails if that
        // call never comes.
        TestWeb.calledJs(feedback, "fetchInfo");

        SignActivity sign = TestWeb.open(SignActivity.class, "url", FanerConstant.SIGNIN_FRAGMENT_URL);
        ((AndroidInterface) TestWeb.bridge(sign)).signinCallback("true");
        ShadowLooper.idleMainLooper();
        // The stored value starts with today's date: the first 10 characters of
        // TimeUtils.getNowString(), in the yyyy-MM-dd form.
        assertTrue(CacheKnife.INSTANCE.get("签到").startsWith(TimeUtils.getNowString().substring(0, 10)));
    }

    @Test
    public void aDirectPageUploadsAPictureFromTheAlbumToTheStorage() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // directStart from an open page starts a new BaseWebActivity at FEEDBACK, which openNext
        // then builds.
        BaseWebActivity.directStart(web(FanerConstant.PROTOCOL), FanerConstant.FEEDBACK);
        BaseWebActivity page = TestWeb.openNext(BaseWebActivity.class);
        ((DirectWebFragment) TestWeb.bridge(page)).uploadFile2("getUploadImageUrl");
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_choose_right).performClick();
        Intent album = shadowOf(page).peekNextStartedActivityForResult().intent;
        // The right-hand choice opens the EasyPhotos album, not the system picker.
        assertEquals(EasyPhotosActivity.class.getName(), album.getComponent().getClassName());

        File picture = new File(page.getCacheDir(), "feedback.png");
        Files.write(picture.toPath(), new byte[]{4, 5, 6});
        ArrayList<Photo> photos = new ArrayList<>(List.of(new Photo(Uri.fromFile(picture))));
        // The album answers with its Photo list under EasyPhotos.RESULT_PHOTOS.
        shadowOf(page).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        String js = TestWeb.calledJs(page, "getUploadImageUrl");
        // The key runs from "oay/dyyy/img/" to just before the last two characters, which close
        // the call.
        String key = js.substring(js.indexOf("oay/dyyy/img/"), js.length() - 2);
        Response stored = new OkHttpClient().newCall(new Request.Builder().url(TestWeb.base() + "ystm-file/" + key).build()).execute();
        // The server's file store must give back exactly the three bytes written.
        assertArrayEquals(new byte[]{4, 5, 6}, stored.body().bytes());
    }

    @Test
    public void aDirectPageUploadsAVideoRecordedWithTheCamera() throws Exception {
        BaseWebActivity.directStart(web(FanerConstant.PROTOCOL), FanerConstant.FEEDBACK);
        BaseWebActivity page = TestWeb.openNext(BaseWebActivity.class);
        // Permissions are granted only after the page opens, before the upload asks for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DirectWebFragment bridge = (DirectWebFragment) TestWeb.bridge(page);
        bridge.uploadFile2("getUploadVideoUrl");
        ShadowLooper.idleMainLooper();
        // The left-hand choice records with the camera, which sends a VIDEO_CAPTURE intent.
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_choose_left).performClick();
        Intent capture = shadowOf(page).peekNextStartedActivityForResult().intent;
        assertEquals("android.media.action.VIDEO_CAPTURE", capture.getAction());
        // The camera records into the file it was given (videoFilePath) and answers without data.
        Files.write(new File(bridge.videoFilePath).toPath(), new byte[]{7, 8, 9});
        // With no result data, the app uploads what the camera wrote to videoFilePath.
        shadowOf(page).receiveResult(capture, Activity.RESULT_OK, null);
        String js = TestWeb.calledJs(page, "getUploadVideoUrl");
        String key = js.substring(js.indexOf("oay/dyyy/video/"), js.length() - 2);
        Response stored = new OkHttpClient().newCall(new Request.Builder().url(TestWeb.base() + "ystm-file/" + key).build()).execute();
        assertArrayEquals(new byte[]{7, 8, 9}, stored.body().bytes());
    }

    @Test
    public void backClosesTheSignUpPagesCountryListBeforeThePage() throws Exception {
        BaseWebActivity page = web(FanerConstant.KJ_entergt + "?code=2");
        ((EnterGtFragment) TestWeb.bridge(page)).showCountriesAndRegions(true);
        // While the country list shows, back calls the page's hideCountriesAndRegions and keeps
        // the page open. The second back finishes it.
        page.onBackPressed();
        TestWeb.calledJs(page, "hideCountriesAndRegions");
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    @Test
    public void theLotteryScreenGivesTheBridgeToTheAppsOwnPagesOnly() {
        assertTrue(TestWeb.bridge(TestWeb.open(ChoujiangActivity.class, "url", FanerConstant.CHOUJIANG_FRAGMENT_URL)) instanceof AndroidInterface);
        // A page outside the app's own addresses gets no bridge object at all.
        assertNull(TestWeb.bridge(TestWeb.open(ChoujiangActivity.class, "url", "https://www.example.com/")));
    }
}
