/*
 * Runs the app's live-show, class-live, circle-chat, replay-comment, recording-playback and
 * QR-scan screens end to end under Robolectric against the in-process test server. Sign-in, GET,
 * await, idle and toast come from shared test classes. Each step clicks a view, reads the next
 * started intent from the activity's or application's shadow, and launches that activity by hand
 * with screen(). Waits poll until the server-backed state shows in the views or in a GET answer.
 * Two users take turns in one process, so a step that must act as the tutor signs in as the tutor
 * again first.
 */
package com.syberix.qifan.live;

import static com.syberix.qifan.ui.institution.ClassroomRulesTest.await;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.get;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.idle;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.signIn;
import static com.syberix.qifan.ui.institution.ClassroomRulesTest.toast;
import static com.syberix.qifan.ui.one2one.LessonsJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.Controller.ServiceManager;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.MyApplication;
import com.syberix.qifan.R;
import com.syberix.qifan.Tim.FanerLiveManager;
import com.syberix.qifan.Tim.TIMManager.TIMManager;
import com.syberix.qifan.databean.CircleDataBean;
import com.syberix.qifan.live.bean.LiveDataBean;
import com.syberix.qifan.live.xlive.XLiveAnchorActivity;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.institution.classroom.bean.ClassBean;
import com.syberix.qifan.ui.institution.institution_stu.StuLiveActivity;
import com.syberix.qifan.ui.playback.TCRecordPalyBackActivity;
import com.syberix.qifan.ui.qrcode.FanerCaptureActivity;
import com.syberix.qifan.ui.theater.LiveRecordActivity;
import com.syberix.qifan.ui.video.FanerVideo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.syberix.qifan.ui.mianhome_tab_homepage.Bean.ModuleDataBean;
import com.syberix.qifan.ui.one2one.LessonsJobsTest;
import com.syberix.qifan.ui.mianhome_tab_homepage.live.XliveView;
import com.syberix.qifan.ui.usercenter.mycourse.CourseLiveFragment;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Live shows, and the live and chat parts of circles and classes, on the video (TRTC) and chat (IM) stand-ins, against
 * the server replacement: a tutor creates a live show and goes on air from "my lives"; a viewer
 * opens it from the home page's live module, sees the anchor and chats in the room; the tutor ends
 * it. A teacher's class live starts and ends. A member chats in a circle's group.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Mobile numbers that signIn uses: TUTOR creates and ends shows, and VIEWER watches, chats and
     * comments.
     */
    static final String TUTOR = "13800000001";
    static final String VIEWER = "13800000002";
    /**
     * The context for every intent built here, and the shadow whose started activities the tests
     * follow after a click that starts from the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The server must be up before initialization or any screen makes a request.
        TestServer.start();
        // Work scheduled on Rx's io scheduler runs on the calling thread, so requests and their
        // handlers complete inside the click or await that triggers them; tearDown undoes this.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The cache entry is written before the app is initialized on the next line, so
        // initialization reads it.
        CacheKnife.INSTANCE.put("protocal_v2", "1");
        MyApplication.instance().initWithAgreementAgreed();
    }

    @After
    public void tearDown() {
        // Closes the screens this test opened before Rx's default schedulers come back, so their
        // work still runs on the trampoline while they close.
        new LessonsJobsTest().closeScreens();
        RxJavaPlugins.reset();
    }

    /** Signs in as the app stores a user, then into the chat as the app does (GET /check/hx_service/). */
    static void signInWithChat(String mobile) throws Exception {
        signIn(mobile);
        // Asks for the chat service as the app does with forced set to true; the chat login
        // finishes later, so the wait polls until the chat SDK reports this user.
        ServiceManager.getInstance().checkService(true);
        // Captured before the wait because the lambda needs a fixed value, and the stored user can
        // change afterwards.
        String id = LucasUtil.getUserId();
        await(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /** Another device's user in this process: signed in, and in the chat service (with the server's token) without the call service. */
    static void chatAs(String mobile) throws Exception {
        signIn(mobile);
        // Uses the token from the same endpoint checkService reads, but logs in only to the chat
        // SDK; an error in the callbacks below shows up as the await never ending.
        String token = get("check/hx_service/").getAsJsonObject("data").get("token").getAsString();
        V2TIMManager.getInstance().login(LucasUtil.getUserId(), token, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        String id = LucasUtil.getUserId();
        await(() -> id.equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void aTutorGoesLiveAndAViewerFromTheHomePageChatsInTheRoom() throws Exception {
        signInWithChat(TUTOR);
        // A bare FragmentActivity hosts the my-lives fragment, and commitNow makes its views exist
        // before the click below.
        FragmentActivity mine = screen(FragmentActivity.class).setup().get();
        mine.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CourseLiveFragment()).commitNow();
        // "创建直播": a title and a start time.
        mine.findViewById(R.id.add_course).performClick();
        // The create screen is started for a result; Robolectric does not launch it, so its intent
        // is taken from the host's shadow and started by hand.
        Intent ask = shadowOf(mine).getNextStartedActivityForResult().intent;
        Activity create = screen(classOf(ask), ask).setup().get();
        // nanoTime modulo 10000 adds a number from 0 to 9999 (a nanoTime ending in 5678 gives
        // 5678), so the row matched later is this test's show and not one with the same title from
        // an earlier test.
        String name = "周末公开课" + System.nanoTime() % 10000;
        ((EditText) create.findViewById(R.id.et_course_number)).setText(name);
        create.findViewById(R.id.funbt_enter_live).performClick();
        // The first send has a title but no time, so it is refused with a toast and the screen
        // stays open.
        assertEquals("请将直播标题和开始时间填写完整", toast());
        create.findViewById(R.id.tv_course_time).performClick();
        // Confirms the time picker with its default choice, which fills in the start time.
        click(create.getWindow().getDecorView(), "确定");
        create.findViewById(R.id.funbt_enter_live).performClick();
        await(create::isFinishing);
        // Hands the create screen's result back to the host as the system would, so the fragment
        // reloads its list.
        shadowOf(mine).receiveResult(ask, Activity.RESULT_OK, shadowOf(create).getResultIntent());
        RecyclerView lives = mine.findViewById(R.id.recycle_mine);
        // The new show must come first in the list; the wait also covers the list loading
        // asynchronously.
        await(() -> lives.findViewHolderForAdapterPosition(0) != null && name.equals(text(lives.findViewHolderForAdapterPosition(0).itemView, R.id.tv_title)));

        // "进入直播" on it: the anchor's room.
        lives.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.re_enter).performClick();
        // Peeking gives the class and getting consumes the intent, so the next peek sees only a
        // later start.
        Activity anchor = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "直播中".equals(text(anchor.getWindow().getDecorView(), R.id.state_tips)));
        // The server records this show with status 2 once the anchor screen shows it on air.
        LiveDataBean show = new Gson().fromJson(find(get("institution/live/my/?page=1"), name), LiveDataBean.class);
        assertEquals(2, show.getStatus());

        // A viewer finds it on air in the home page's live module and opens it. One process stands for both
        // devices: the viewer signs in to the chat service directly, as the app's chat login would also sign in
        // the call service, which takes over the shared video connection the anchor's room is using.
        chatAs(VIEWER);
        FragmentActivity home = screen(FragmentActivity.class).setup().get();
        // The home page's live module is built from the home data's module whose section module is
        // 3 (see liveModule).
        home.setContentView(new XliveView(home, liveModule()));
        RecyclerView module = home.findViewById(R.id.recycler);
        await(() -> row(module, name) != null);
        assertEquals("直播中", text(row(module, name), R.id.tv_live_status));
        row(module, name).performClick();
        Activity viewer = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "直播中".equals(text(viewer.getWindow().getDecorView(), R.id.state_tips)));
        assertEquals(View.GONE, viewer.findViewById(R.id.layout_anchor_offline).getVisibility());
        // The anchor's online count changes once the viewer has joined the room.
        await(() -> "在线 1 人".equals(text(anchor.getWindow().getDecorView(), R.id.tv_online_num)));

        // The viewer's message reaches the room: the anchor and the viewer see it.
        ViewGroup bar = viewer.findViewById(R.id.layout_bottom_toolbar);
        ((EditText) first(bar, EditText.class)).setText("老师好");
        click(bar, "发送");
        // Both rooms show the message with the sender's display name in front, which proves it
        // went through the room and was not only echoed locally.
        await(() -> allText(anchor.findViewById(R.id.layout_chat)).contains("王同学: 老师好")
                && allText(viewer.findViewById(R.id.layout_chat)).contains("王同学: 老师好"));

        // The tutor ends it (after confirming; the app is the tutor's again); the viewer is told, the show is over.
        signIn(TUTOR);
        anchor.onBackPressed();
        // The left button cancels the end-of-show confirmation and the anchor stays; the second
        // back press confirms with the right button.
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_left).performClick();
        assertFalse(anchor.isFinishing());
        anchor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_right).performClick();
        await(() -> anchor.isFinishing() && "直播已结束".equals(text(viewer.getWindow().getDecorView(), R.id.state_tips)));
        // After the end, the server has the show at status 3.
        assertEquals(3, new Gson().fromJson(get("liveshow/" + show.getId() + "/").get("data"), LiveDataBean.class).getStatus());
    }

    @Test
    public void aClassLiveStartsAndEnds() throws Exception {
        signInWithChat("13800001401");
        // The class's live on air, as the class's live list (GET /institution/class/live/pull/) has it, opened by
        // the class live's manager (nothing in the app calls FanerLiveManager.createTimLiveRoom yet).
        LiveDataBean live = new Gson().fromJson(get("institution/class/live/pull/?class=1").getAsJsonArray("data").get(0), LiveDataBean.class);
        // Opens the anchor screen for this class live through the live manager; the room's id then
        // appears in the group-live list checked next.
        FanerLiveManager.createTimLiveRoom(live);
        Activity anchor = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "直播中".equals(text(anchor.getWindow().getDecorView(), R.id.state_tips)));
        assertTrue(get("live_room/?type=groupLive").get("data").toString().contains(live.getRoom().getId()));

        // A student opens the class's lives (the classroom's 直播, StuLiveActivity) and watches it.
        chatAs(VIEWER);
        // Class id "1" matches the class=1 query above, so this list holds the same live.
        Activity lives = screen(StuLiveActivity.class, new Intent(app, StuLiveActivity.class)
                .putExtra("class_info", new ClassBean("1")).putExtra("class_type", FanerConstant.CLASS_TYPE.CLASS_BJ)).setup().get();
        RecyclerView list = lives.findViewById(R.id.recycler);
        await(() -> row(list, live.getName()) != null);
        assertEquals("正在直播", text(row(list, live.getName()), R.id.tv_live_status));
        row(list, live.getName()).performClick();
        Activity viewer = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "直播中".equals(text(viewer.getWindow().getDecorView(), R.id.state_tips)));

        // Switches back to the teacher, because chatAs made the viewer the stored user.
        signIn("13800001401");
        anchor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_right).performClick();
        await(() -> anchor.isFinishing() && "直播已结束".equals(text(viewer.getWindow().getDecorView(), R.id.state_tips)));
        // getQuietly is used because an await lambda cannot throw the checked exception get
        // declares; once ended, the live is listed among the class's earlier lives.
        await(() -> find(getQuietly("institution/class/live/before/?class=1&page=1"), live.getName()) != null);
        // Once ended, the room is gone from the group-live list.
        assertFalse(get("live_room/?type=groupLive").get("data").toString().contains(live.getRoom().getId()));
    }

    @Test
    public void anAnchorStartedWithOnlyAGroupGoesLiveAndEndsIt() throws Exception {
        signInWithChat(TUTOR);
        // Starts the anchor screen with only the argument "1" and no show data.
        XLiveAnchorActivity.start(app, "1");
        Activity anchor = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "直播中".equals(text(anchor.getWindow().getDecorView(), R.id.state_tips)));
        anchor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(com.syberix.lib_base_code.R.id.tv_right).performClick();
        await(anchor::isFinishing);
    }

    @Test
    public void aMemberChatsInTheCirclesGroup() throws Exception {
        signInWithChat(VIEWER);
        // The circle as "my circles" (GET /group/user/) lists it; its row opens the chat.
        CircleDataBean circle = new Gson().fromJson(get("group/user/?page=1").getAsJsonObject("data").getAsJsonArray("results").get(0), CircleDataBean.class);
        // Opens the chat screen the way a row in my circles does, with the first circle the server
        // lists for this member.
        TIMManager.getInstance().go2CircleChatActivity(circle);
        Activity chat = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        // Runs the main-thread work the chat screen posted, so the title is set before it is
        // checked.
        idle();
        assertEquals(circle.getName(), text(chat.getWindow().getDecorView(), R.id.tv_title));
        ViewGroup layout = chat.findViewById(R.id.x_chat_layout);
        ((EditText) first(layout, EditText.class)).setText("大家好");
        click(layout, "发送");
        await(() -> allText(layout).contains("王同学: 大家好"));
        // The group keeps it: its history, as any member's chat loads it.
        List<String> history = new ArrayList<>();
        // A count of 1 with no message to start from asks for only the group's newest message.
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(circle.getId(), 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                messages.forEach(m -> history.add(m.getTextElem().getText()));
            }

            @Override
            public void onError(int code, String desc) {
                // The error text goes into the list, so a failed load shows in the assertion's
                // message.
                history.add(desc);
            }
        });
        // Runs the callback, which is delivered on the main thread, before the list is checked.
        idle();
        assertEquals(List.of("大家好"), history);
    }

    @Test
    public void aReplayOpensFromTheHomePageWithItsComments() throws Exception {
        // The replay needs no chat service, so a plain sign-in is enough.
        signIn(VIEWER);
        FragmentActivity home = screen(FragmentActivity.class).setup().get();
        home.setContentView(new XliveView(home, liveModule()));
        RecyclerView module = home.findViewById(R.id.recycler);
        await(() -> row(module, "钢琴音乐会回放") != null);
        row(module, "钢琴音乐会回放").performClick();
        Activity replay = screen(classOf(shadowOf(app).peekNextStartedActivity()), shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "钢琴音乐会回放".equals(text(replay.getWindow().getDecorView(), R.id.tv_name))
                && allText(replay.findViewById(R.id.recycle)).contains("弹得真好"));
        FanerVideo video = replay.findViewById(R.id.fanervideo);
        // The player's source is the show's recorded file from the server.
        assertTrue(video.jzDataSource.getCurrentUrl().toString().endsWith("media/live1702.mp4"));
        // A tap on the comment opens its replies in a sheet.
        ((RecyclerView) replay.findViewById(R.id.recycle)).findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> allText(ShadowDialog.getLatestDialog().findViewById(R.id.recycle)).contains("谢谢支持"));

        // A paid replay asks to buy first and doesn't play.
        LiveDataBean paid = new Gson().fromJson(get("liveshow/1710/").get("data"), LiveDataBean.class);
        Activity locked = screen(LiveRecordActivity.class, new Intent(app, LiveRecordActivity.class).putExtra("data", paid)).setup().get();
        // A replay that is not bought shows the purchase tag and a buy button, and no video source
        // is set.
        await(() -> "观看完整视频请购买".equals(text(locked.getWindow().getDecorView(), R.id.tv_need_buy_tag)));
        assertEquals("购买", text(locked.getWindow().getDecorView(), R.id.tv_buy));
        assertEquals(null, ((FanerVideo) locked.findViewById(R.id.fanervideo)).jzDataSource);

        // Billing: only a test's own call pays the seeded order for it; bought, the replay plays.
        TestServer.markOrderPaid("1003");
        // A new screen for the same show is needed, because the bought state is read when the
        // screen loads.
        Activity bought = screen(LiveRecordActivity.class, new Intent(app, LiveRecordActivity.class).putExtra("data", paid)).setup().get();
        FanerVideo boughtVideo = bought.findViewById(R.id.fanervideo);
        await(() -> boughtVideo.jzDataSource != null);
        assertTrue(boughtVideo.jzDataSource.getCurrentUrl().toString().endsWith("media/live1710.mp4"));
    }

    @Test
    public void aCommentOpenedFromItsReplyIsDeletedByItsAuthor() throws Exception {
        signIn(VIEWER);
        LiveDataBean show = new Gson().fromJson(get("liveshow/1710/").get("data"), LiveDataBean.class);
        Intent intent = new Intent(app, LiveRecordActivity.class).putExtra("data", show);
        Activity first = screen(LiveRecordActivity.class, intent).setup().get();
        // The comment bar opens the comment dialog that send() fills.
        first.findViewById(R.id.relativelayout_comment).performClick();
        send("想听第二首");
        RecyclerView posted = first.findViewById(R.id.recycle);
        await(() -> allText(posted).contains("想听第二首"));
        // Tapping the posted comment opens its sheet; the sheet's own comment bar then replies to
        // it.
        posted.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.relativelayout_comment).performClick();
        send("我也想听");

        // A tap on the reply under the comment opens the comment's sheet; its author deletes it there.
        Activity replay = screen(LiveRecordActivity.class, intent).setup().get();
        RecyclerView comments = replay.findViewById(R.id.recycle);
        await(() -> allText(comments).contains("我也想听"));
        // The replies are a nested list inside the comment's row.
        RecyclerView replies = comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sub_recycle);
        replies.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Deleting the comment from its sheet removes it from this screen's list.
        assertFalse(allText(comments).contains("想听第二首"));
    }

    /** Types into the comment dialog on top and sends it. */
    private static void send(String comment) {
        // The comment dialog is the latest dialog, whichever screen or sheet opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_comment_et)).setText(comment);
        dialog.findViewById(R.id.dialog_comment_bt).performClick();
        // Runs the send's main-thread work, so the posted text can be awaited.
        idle();
    }

    @Test
    public void aLessonsRecordingsPlayOneAfterAnother() {
        // Without a VIDEO_PATH extra the screen shows the no-replay toast and finishes.
        Activity none = screen(TCRecordPalyBackActivity.class, new Intent(app, TCRecordPalyBackActivity.class)).setup().get();
        idle();
        assertTrue(none.isFinishing());
        assertEquals("暂无回放", toast());

        String[] parts = {"https://oss.files.example/record/part1.mp4", "https://oss.files.example/record/part2.mp4"};
        Activity playback = screen(TCRecordPalyBackActivity.class,
                new Intent(app, TCRecordPalyBackActivity.class).putExtra("VIDEO_PATH", parts)).setup().get();
        idle();
        // The player starts with the first part.
        assertTrue(allText(playback.findViewById(R.id.video_view)).contains("part1.mp4"));
        playback.findViewById(R.id.img_palyback_list).performClick();
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recycle);
        idle();
        // Picking the second row in the parts list switches the player to the second part.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(allText(playback.findViewById(R.id.video_view)).contains("part2.mp4"));
    }

    @Test
    public void theScannerReadsTheCodeInAPictureAndHandsItBack() throws Exception {
        String link = "https://m.homepage.example/live/1702";
        // A real QR code for the link, and a matrix with every module off, which draws an
        // all-white picture.
        File code = picture(new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 240, 240), "code.png");
        File blank = picture(new BitMatrix(240, 240), "blank.png");
        // As the home page's scan button starts it (request 1111).
        ZxingConfig config = new ZxingConfig();
        config.setReactColor(R.color.usual_red);
        Activity scan = screen(FanerCaptureActivity.class, new Intent(app, FanerCaptureActivity.class).putExtra("zxingConfig", config)).setup().get();

        // The album button starts a picker for a result; the chosen picture is handed back by
        // hand.
        click(scan.getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(blank)));
        idle();
        assertEquals("未发现二维码", toast());
        // A picture with no code leaves the scanner open after the toast.
        assertFalse(scan.isFinishing());

        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(code)));
        // A readable code finishes the scanner at once, with the decoded text in the codedContent
        // extra.
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals(link, shadowOf(scan).getResultIntent().getStringExtra("codedContent"));
    }

    private File picture(BitMatrix matrix, String name) throws Exception {
        // Adds a 20-pixel white border on each side: a 240 by 240 matrix gives a 280 by 280
        // bitmap, and module (x, y) is drawn black at (x + 20, y + 20).
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth() + 40, matrix.getHeight() + 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                if (matrix.get(x, y)) bitmap.setPixel(x + 20, y + 20, Color.BLACK);
            }
        }
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the decoder reads exactly these pixels; the quality argument has
            // no effect for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- helpers

    private static ModuleDataBean liveModule() throws Exception {
        // Returns the first home module whose section module is 3, and throws an AssertionError if
        // none is found so the test fails with a plain message.
        for (JsonElement module : get("home/s/").getAsJsonArray("data")) {
            if (module.getAsJsonObject().getAsJsonObject("section").get("module").getAsInt() == 3) {
                return new Gson().fromJson(module, ModuleDataBean.class);
            }
        }
        throw new AssertionError("no live module");
    }

    /**
     * Wraps get for lambdas, which cannot throw its checked exception; any failure becomes an
     * AssertionError.
     */
    private static JsonObject getQuietly(String path) {
        try {
            return get(path);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The row of a list whose results (or data) has one named name; null if none. */
    static JsonObject find(JsonObject answer, String name) {
        // A paged answer has data as an object with results, and a plain one has data as an array;
        // both end up as the array scanned here. Rows without a name field are not handled.
        JsonElement list = answer.get("data");
        if (list.isJsonObject()) list = list.getAsJsonObject().get("results");
        for (JsonElement row : list.getAsJsonArray()) {
            if (row.getAsJsonObject().get("name").getAsString().equals(name)) return row.getAsJsonObject();
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) throws ClassNotFoundException {
        // Resolves the activity class named by the intent's component, so the started screen can
        // be built with screen().
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    /**
     * Only looks at the children the RecyclerView has laid out, so it returns null until the list
     * has loaded and laid out; callers wait on it for that reason.
     */
    private static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (title.equals(text(list.getChildAt(i), R.id.tv_title))) return list.getChildAt(i);
        }
        return null;
    }

    static String text(View root, int id) {
        TextView view = root.findViewById(id);
        // Null when the id is missing, so the waits that compare with equals on it stay false
        // instead of throwing.
        return view == null ? null : view.getText().toString();
    }

    static String allText(View view) {
        // Walks the tree depth first and puts a newline after each child: a layout holding
        // TextViews "a" and "b" gives "a\nb\n". Views that are neither text nor groups add
        // nothing.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(allText(((ViewGroup) view).getChildAt(i))).append('\n');
        }
        return text.toString();
    }

    static View first(View view, Class<?> type) {
        // Searches depth first in child order and checks the root itself before its children.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view showing exactly this text. */
    static void click(View root, String label) {
        View found = byText(root, label);
        // A missing label fails the test with the label in the message; the idle afterwards runs
        // the click's main-thread work.
        if (found == null) throw new AssertionError("no " + label);
        found.performClick();
        idle();
    }

    private static View byText(View view, String label) {
        // Matches the whole text exactly; EditText is a TextView, so typed text can match too. The
        // first match in depth-first order wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }
}
