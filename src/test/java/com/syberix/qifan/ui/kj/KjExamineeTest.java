/*
 * Robolectric tests of the examinee's exam screens, each opened from the tab that showKjTab
 * returns after signIn. User 808 (status 2, on site) covers orders, the ticket and the grade, and
 * user 811 covers the enrolment payment. User 812 records a video for a video room, and user 803
 * is called into the live exam room. Results are read from adapters, toasts, started intents, the
 * media store and a ViewModel. examinerSays plays the examiner's side by sending KjTimBean
 * messages to the room's chat group kj_room_801.
 */
package com.syberix.qifan.ui.kj;

import static com.syberix.qifan.ui.kj.KjSteps.answer;
import static com.syberix.qifan.ui.kj.KjSteps.backTo;
import static com.syberix.qifan.ui.kj.KjSteps.next;
import static com.syberix.qifan.ui.kj.KjSteps.showKjTab;
import static com.syberix.qifan.ui.kj.KjSteps.signIn;
import static com.syberix.qifan.ui.kj.KjSteps.tap;
import static com.syberix.qifan.ui.kj.KjSteps.waitFor;
import static com.syberix.qifan.ui.kj.KjSteps.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.live.LiveCompletedActivity;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.AgentWebX.FanerWeb.EnterGtFragment;
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity;
import com.syberix.qifan.ui.camera.XCameraActivity;
import com.syberix.qifan.ui.kj.adapter.KjExtraAdapter;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;
import com.syberix.qifan.ui.kj.bean.KjTimBean;
import com.syberix.qifan.ui.kj.trtc_exam_room.FanerTrtcKjExamRoomActivity;
import com.syberix.qifan.ui.videopreview.kj.KjVideoPreviewActivity;
import com.syberix.qifan.ui.videopreview.kj.KjVideoPreviewViewModel;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** The examinee's papers (orders, ticket, grade) and the exam day in the video exam room. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class KjExamineeTest {

    /**
     * Item count of the screen's recycle list, or 0 while no adapter is set, so it can be polled
     * while the screen is still loading.
     */
    private static int rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycle);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void onSiteExamineeSeesOrdersDeletesTheUnpaidOneAndOpensTicketAndGrade() {
        signIn(808, FanerConstant.ExamRoleCandidate);
        Activity tab = showKjTab();
        // status 2 (an exam on site): the ticket card shows, enrolment doesn't
        waitFor(() -> withText(tab.getWindow().getDecorView(), "考级报名") != null
                && !withText(tab.getWindow().getDecorView(), "考级报名").isShown());

        tap(tab, "考级订单");
        Activity orders = next(KjOrderActivity.class);
        // User 808 has three orders, one of them 待支付.
        waitFor(() -> rows(orders) == 3);
        View unpaid = withText(orders.getWindow().getDecorView(), "待支付");
        while (!unpaid.isLongClickable()) unpaid = (View) unpaid.getParent();
        unpaid.performLongClick();
        answer("确定");
        // Both conditions are needed: two rows and no 待支付 label mean the list reloaded without the
        // deleted order.
        waitFor(() -> rows(orders) == 2 && withText(orders.getWindow().getDecorView(), "待支付") == null);
        assertNotNull(withText(orders.getWindow().getDecorView(), "已完成"));

        // The tab activity is still alive under the other screens, so its cards can be tapped
        // again without going back.
        tap(tab, "准考证");
        Activity tickets = next(KjAdmissionActivity.class);
        tap(tickets, "京剧 初级");
        // Takes the intent the tap started without running it; the test builds BaseWebActivity
        // from it below.
        Intent ticket = shadowOf(tickets).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), ticket.getComponent().getClassName());
        // The ticket URL is the qifan.server system property followed by media/ticket_808.png,
        // passed as the ticket parameter of admissionTicket.html.
        assertTrue(ticket.getStringExtra("url_key").endsWith("admissionTicket.html?ticket="
                + System.getProperty("qifan.server") + "media/ticket_808.png"));
        // 下载保存: the ticket goes to the album and the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(Robolectric.buildActivity(BaseWebActivity.class, ticket).setup().get(), "下载保存");
        waitFor(() -> "已保存到相册".equals(KjSteps.toast()));
        // Exactly one row in the external images table means the save inserted a single picture;
        // try-with-resources closes the cursor.
        try (Cursor album = RuntimeEnvironment.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, album.getCount());
        }

        tap(tab, "成绩与证书");
        Activity grades = next(KjGradeActivity.class);
        tap(grades, "京剧 初级");
        Intent grade = shadowOf(grades).getNextStartedActivity();
        // grade_info carries a serialized KjGradeBean; the candidate's grade for 京剧 初级 is 75.
        assertEquals(75, ((com.syberix.qifan.ui.kj.bean.KjGradeBean) grade.getSerializableExtra("grade_info")).getCandidate().getGrade());
    }

    @Test
    public void enrolmentFeeStaysUnpaidWhenAlipayIsCancelledUntilTheTestPaysIt() throws Exception {
        signIn(811, FanerConstant.ExamRoleCandidate);
        Activity tab = showKjTab();
        tap(tab, "考级报名");
        BaseWebActivity web = next(BaseWebActivity.class);
        EnterGtFragment page = (EnterGtFragment) web.getSupportFragmentManager().findFragmentByTag(EnterGtFragment.class.getName());
        page.enterPay("1"); // the enrolment page's pay button, through its JavaScript bridge
        // 用户中途取消 is the toast shown when the payment is cancelled, which leaves the order unpaid.
        waitFor(() -> "用户中途取消".equals(KjSteps.toast()));
        // the order the pay button hands to Alipay (asked for again as it asks) costs the exam's fee
        assertTrue(Network.getUtilApi().getKjOrder("1").blockingFirst().string().contains("total_amount=320.00"));

        tap(tab, "考级订单");
        Activity orders = next(KjOrderActivity.class);
        // The cancelled payment still left exactly one order, and it must be unpaid.
        waitFor(() -> rows(orders) == 1);
        assertNotNull(withText(orders.getWindow().getDecorView(), "待支付"));
        RecyclerView list = orders.findViewById(R.id.recycle);
        // Marks paid on the server the order whose id the adapter holds, then reopens the orders
        // screen so it is read again.
        TestServer.markOrderPaid(((KjExtraAdapter) list.getAdapter()).getData().get(0).getId());
        tap(tab, "考级订单");
        Activity paid = next(KjOrderActivity.class);
        waitFor(() -> withText(paid.getWindow().getDecorView(), "已完成") != null);
        assertNull(withText(paid.getWindow().getDecorView(), "待支付"));
    }

    @Test
    public void examineeOfAVideoRoomWhoUploadedNothingRecordsAndFindsTheVideoUnderTheRecordedOnes() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        signIn(812, FanerConstant.ExamRoleCandidate);
        Activity tab = showKjTab();
        tap(tab, "正式考试");
        Activity waiting = next(WaitingForKJActivity.class);
        // 未完成, with neither 重新录制 nor 查看预览, is the state of a room where nothing was uploaded.
        waitFor(() -> withText(waiting.getWindow().getDecorView(), "未完成") != null);
        assertNull(withText(waiting.getWindow().getDecorView(), "重新录制"));
        assertNull(withText(waiting.getWindow().getDecorView(), "查看预览"));

        // 录制视频: the rules first, then the camera records and the video is kept
        tap(waiting, "录制视频");
        // The first tap leads to a confirm dialog for the rules; the second tap offers 录制视频, and
        // its confirm opens the camera.
        answer("确定");
        tap(waiting, "录制视频");
        answer("录制视频");
        answer("确定");
        Activity camera = next(XCameraActivity.class);
        // The record button is the second child (index 1) of capture_layout; the first click
        // starts and the second stops.
        View record = ((ViewGroup) camera.findViewById(R.id.capture_layout)).getChildAt(1);
        record.performClick();
        // Advances the paused main looper by 3 s and runs what was posted meanwhile, so the
        // recording lasts 3 s.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        record.performClick();
        tap(camera, "确定");
        // the camera's stand-in writes no frames: the empty recording's upload fails, and what a
        // device's decoder reads from a recording (its length, a frame) is given here
        waitFor(() -> "发布失败！".equals(KjSteps.toast()));
        // The kept recording is the only file in the app's external media directory.
        File[] recorded = RuntimeEnvironment.getApplication().getExternalFilesDir("media").listFiles();
        assertEquals(1, recorded.length);
        // A duration of 3000 ms matches the 3 s recorded, and a 1×1 frame at time 1 gives the
        // preview a picture to read.
        ShadowMediaMetadataRetriever.addMetadata(recorded[0].getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addFrame(recorded[0].getPath(), 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));

        tap(waiting, "录制视频");
        answer("选择已录制视频");
        // ViewModelProvider on the activity returns the KjVideoPreviewViewModel the preview screen
        // itself uses, so its list can be read directly.
        KjVideoPreviewViewModel preview = new ViewModelProvider(next(KjVideoPreviewActivity.class)).get(KjVideoPreviewViewModel.class);
        waitFor(() -> preview.getVideoInfoList().size() == 1);
        // The one video listed is the file just recorded, matched by name.
        assertEquals(recorded[0].getName(), preview.getVideoInfoList().get(0).getTitle());
    }

    @Test
    public void onlineExamineeIsCalledIntoTheExamRoomAndLeavesWhenTheExaminerEndsTheExam() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // the examiner calls this examinee in: the server keeps the call (the waiting page offers 进入考场 by it) ...
        signIn(4, FanerConstant.ExamRoleGjExaminer);
        // Sent while signed in as examiner 4; the 801 is the same number that names the group
        // kj_room_801 in examinerSays.
        Network.getUtilApi().directcall("803", "801", "1").blockingFirst();
        signIn(803, FanerConstant.ExamRoleCandidate);
        Activity tab = showKjTab();
        tap(tab, "正式考试");
        Activity waiting = next(WaitingForKJActivity.class);
        // 陈考生, user 803's own name, shows once the waiting page has loaded.
        waitFor(() -> withText(waiting.getWindow().getDecorView(), "陈考生") != null);

        // ... and a 20001 goes to the room's chat group
        ExamineeBean me = new ExamineeBean("803", 1, "陈考生", "初级");
        examinerSays(new KjTimBean(FanerConstant.ExamMsgTypeExamineeEnter, me));
        FanerTrtcKjExamRoomActivity left = next(FanerTrtcKjExamRoomActivity.class);

        // the examinee leaves the room and goes back in by the waiting page's 进入考场
        left.findViewById(R.id.img_close_live).performClick();
        // Confirms leaving after img_close_live.
        answer("确定");
        backTo(waiting);
        tap(waiting, "进入考场");
        FanerTrtcKjExamRoomActivity room = next(FanerTrtcKjExamRoomActivity.class);

        // ... and ends the exam: 20002 for this examinee
        examinerSays(new KjTimBean(FanerConstant.ExamMsgTypeExamineeEixt, me));
        LiveCompletedActivity done = next(LiveCompletedActivity.class);
        // The completed screen gets a time extra, and the room activity that took the exit message
        // is finishing.
        assertNotNull(done.getIntent().getStringExtra("time"));
        assertTrue(room.isFinishing());
    }

    /**
     * Serializes the message with Gson and sends its bytes as a custom group message to
     * kj_room_801 under the account signed in at the time; a send error becomes an AssertionError
     * carrying the description given.
     */
    private static void examinerSays(KjTimBean message) {
        V2TIMManager.getInstance().sendGroupCustomMessage(new Gson().toJson(message).getBytes(), "kj_room_801", 0,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage sent) {
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
    }
}
