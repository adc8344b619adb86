/*
 * Every test talks to TestServer, started in setUp. In setUp the Rx io scheduler runs requests on
 * the calling thread, and a user is signed in by posting to the server and storing the answer's
 * user through LucasUtil. Screens are built with Robolectric, mostly from the intent the previous
 * screen started. Answers that arrive on other threads are awaited by await, which runs the main
 * looper every 20 ms for up to 10 seconds. A player only plays after the test has registered a
 * duration for its file with ShadowMediaPlayer. Takes kept on the phone are put in place by
 * writing the song list under the music_product key of CacheKnife. The highlighted lyric is read
 * by drawing the lyric view onto a canvas that records its text.
 */
package com.syberix.qifan.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.databean.UserBean;
import com.syberix.qifan.databean.bus.PublishedMusicBean;
import com.syberix.qifan.mvp.OSSBase.OssPresenter;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.testing.Screens;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.music.improve.MusicRecordMVPActivity;
import com.syberix.qifan.ui.music.fragment.MyLocaslProductFragment;
import com.syberix.qifan.ui.music.fragment.MyPublishedProductFragment;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.fanerutil.FanerUtils;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Practising singing: a song is opened from the music list, collected, sung and recorded with its
 * lyrics, then saved (mixed with the accompaniment and converted to mp3 by ffmpeg) and published; a
 * take under 20 seconds is refused; a take kept on the phone is played there, published from "my works" (uploaded to the
 * storage, then registered with the server), played back from the published tab and deleted there;
 * the screen a published take leads to offers it for sharing and leads on to "my works".
 */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    /**
     * This client is only for the test's own calls to the server, not the app's requests.
     */
    private final OkHttpClient http = new OkHttpClient();
    /**
     * Paths are appended straight after this base, as in server + "music/4/", so it must end with
     * a separator.
     */
    private String server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        // The app's Rx requests run on the calling thread; their answers still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Every test starts signed in as this user; the singing test signs in again as a user with
        // no works.
        signIn("13800000002");
    }

    private void signIn(String mobile) throws IOException {
        JsonObject login = post("users/authorizations/", new FormBody.Builder().add("mobile", mobile)
                .add("password", "4b2cad16c02416a6b7fd04df781f5735b174fc02").build());
        LucasUtil.putUser(new Gson().fromJson(login.getAsJsonObject("data").get("user"), UserBean.class));
    }

    @After
    public void tearDown() {
        // Removes the trampoline so the io scheduler does not stay replaced for later tests in the
        // same JVM.
        RxJavaPlugins.reset();
    }

    @Test
    public void aTakeKeptOnThePhoneIsPublishedAndPlayedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the recording screen keeps when "保存本地" is chosen: the song with its take's file.
        File take = new File(FanerUtils.getAppRecordDir(app), "take-4.mp3");
        // The file only needs to exist and not be empty. Its length of play comes from the info
        // registered with ShadowMediaPlayer, not from these bytes.
        Files.write(take.toPath(), new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0, 1, 2, 3});
        FragmentActivity activity = myWorksWith(take);
        RecyclerView local = list(activity, MyLocaslProductFragment.class);
        assertEquals("送别", text(local, 0, R.id.tv_title));

        // Played on the phone first.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take.getPath()), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.box).performClick();
        // The tap on the row's box started the local player. That intent is built into the screen
        // so it carries the chosen song.
        Activity localPlayer = Robolectric.buildActivity(MusicLocalPlayActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        localPlayer.findViewById(R.id.img_play).performClick();
        // Moving the looper's clock 2 seconds forward lets the player's progress ticks run, so the
        // time shows 00:02.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView played = localPlayer.findViewById(R.id.tvPlayerCurrentTime);
        await(() -> "00:02".equals(played.getText().toString()));

        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        // menu1 is the first item of the row's popup menu. On a local row it publishes, and on a
        // published row (below) it deletes.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu1).performClick();
        RecyclerView published = list(activity, MyPublishedProductFragment.class);
        // After publishing, the published tab lists two works: the new one at position 0 and one
        // the server already had. That leaves one after the delete at the end.
        await(() -> published.getAdapter().getItemCount() == 2 && "送别".equals(text(published, 0, R.id.tv_title)));
        assertEquals(0, local.getAdapter().getItemCount());

        // The uploaded work keeps the take's file name under the server's file path, so its URL
        // can be built here.
        String work = server + "ystm-file/app/take-4.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(work), new ShadowMediaPlayer.MediaInfo(30_000, 0));
        published.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.box).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(work, ((MusicDataBean) play.getSerializableExtra("MusicDataBean")).getMp3());
        Activity player = Robolectric.buildActivity(MusicPlayActivity.class, play).setup().get();
        player.findViewById(R.id.img_play).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView now = player.findViewById(R.id.tvPlayerCurrentTime);
        await(() -> "00:03".equals(now.getText().toString()));
        assertEquals("送别", ((TextView) player.findViewById(R.id.tv_music_name)).getText().toString());

        // Deleted from the published tab.
        published.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu1).performClick();
        // The delete is answered over the network, so the toast is awaited; the count is checked
        // after it.
        await(() -> "删除成功！".equals(Screens.INSTANCE.toast()));
        assertEquals(1, published.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPublishKeepsTheTakeOnThePhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A take whose file can't be read: its upload to the storage fails.
        File take = new File(FanerUtils.getAppRecordDir(app), "take-gone.mp3");
        FragmentActivity activity = myWorksWith(take);
        RecyclerView local = list(activity, MyLocaslProductFragment.class);
        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu1).performClick();
        await(() -> "发布失败！".equals(Screens.INSTANCE.toast()));
        assertEquals(1, local.getAdapter().getItemCount());
        // The cache still holds the take, so it stays listed after a restart of the screen too.
        assertTrue(CacheKnife.INSTANCE.get("music_product").contains(take.getName()));
    }

    /** My works, with song 4 kept on the phone as the given take, as "保存本地" keeps it. */
    private FragmentActivity myWorksWith(File take) throws Exception {
        // The song is fetched from the server, so its fields match what the screens request later.
        Application app = RuntimeEnvironment.getApplication();
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        song.setIslocaled(true);
        // The take's file name becomes the local song id, and its path the local path. The file
        // does not have to exist, as the failed-publish test relies on.
        song.setMyLocalSongId(take.getName());
        song.setLocal_path(take.getPath());
        CacheKnife.INSTANCE.put("music_product", new Gson().toJson(List.of(song)));
        // Type "0" is used here. Type "1" is what the published screen passes when it opens my
        // works.
        Intent works = new Intent(app, MyMusicProductionActivity.class).putExtra("type", "0");
        FragmentActivity activity = Robolectric.buildActivity(MyMusicProductionActivity.class, works).setup().get();
        // The fragments load their lists on the main looper, so it is run before list() reads
        // them.
        idle();
        return activity;
    }

    @Test
    public void myWorksOpenedAfterAPublishListEachWorkOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the local tab posts once a take is published, kept for the published tab.
        EventBus.getDefault().postSticky(new PublishedMusicBean(true));
        Intent open = new Intent(app, MyMusicProductionActivity.class).putExtra("type", "1");
        FragmentActivity activity = Robolectric.buildActivity(MyMusicProductionActivity.class, open).setup().get();
        idle();
        String works = Network.getMusicApi().getMyProductMusic("1").blockingFirst().string();
        int count = JsonParser.parseString(works).getAsJsonObject().getAsJsonObject("data").get("count").getAsInt();
        // The list must hold exactly the server's count; a list loaded a second time because of
        // the event would show more rows.
        assertEquals(count, list(activity, MyPublishedProductFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void theOriginalVocalToggleBeforeATakeChangesNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        Intent play = new Intent(app, MusicPlayActivity.class).putExtra("MusicDataBean", song);
        Activity player = Robolectric.buildActivity(MusicPlayActivity.class, play).setup().get();
        player.findViewById(R.id.ll_original).performClick();
        assertEquals("原唱", ((TextView) player.findViewById(R.id.tv_original_title)).getText().toString());
    }

    @Test
    public void aSongFromTheListIsSungAndRecordedWithItsLyrics() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // This user has no works, so the first result the server lists below must be this take.
        signIn("13800000001"); // one with no works yet: this take's is the first
        grantMicrophoneAndStorage(app);
        Activity list = Robolectric.buildActivity(XMusicListActivity.class, new Intent(app, XMusicListActivity.class)).setup().get();
        // Screens started while the list was being set up are dropped, so the next started intent
        // is the one from the tap.
        shadowOf(app).clearNextStartedActivities();
        RecyclerView songs = list.findViewById(R.id.recycle);
        // Row 3 of the list is expected to hold this song once the server's list has loaded, and
        // the row has to be bound before it can be tapped.
        await(() -> "送别".equals(text(songs, 3, R.id.tv_title)));
        songs.findViewHolderForAdapterPosition(3).itemView.performClick();
        Activity situation = Robolectric.buildActivity(MusicSituationActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "送别".equals(((TextView) situation.findViewById(R.id.tv_title)).getText().toString()));
        situation.findViewById(R.id.tv_sing).performClick();

        // Both the original and the accompaniment are given 180,000 ms, so the 25 seconds sung
        // stay within the song.
        Activity record = openRecording(app, shadowOf(app).getNextStartedActivity(), 180_000);
        ImageView collect = record.findViewById(R.id.img_collect);
        collect.performClick();
        // The collect icon changes its drawable only after the server answers, so its resource id
        // is polled.
        await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.like_icon);
        record.findViewById(R.id.iv_play).performClick();
        sing(record, 25);
        assertEquals("00:25", ((TextView) record.findViewById(R.id.tvPlayerCurrentTime)).getText().toString());
        // The lyric row highlighted at 25 seconds comes from the song's downloaded lyrics.
        assertEquals("晚风拂柳笛声残", shownLyric(record.findViewById(R.id.lrc_view_full)));

        record.findViewById(R.id.ll_complete).performClick();
        idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_complete_bottom).getVisibility());
        // Completing the take leaves exactly one .amr file in the record folder; recordedTake
        // fails otherwise.
        File take = recordedTake(app);
        assertTrue(take.getName(), take.getName().endsWith(".amr"));

        // What a phone's microphone leaves there: a second of AMR-WB (the microphone here gives no sound).
        byte[] frame = new byte[18];
        frame[0] = 4;
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(take)) {
            out.write("#!AMR-WB\n".getBytes());
            // AMR-WB frames last 20 ms each, so these 50 frames make the one second the comment
            // names; the file is 9 header bytes plus 900.
            for (int i = 0; i < 50; i++) out.write(frame);
        }
        // With a headset on, saving mixes the voice with the accompaniment, then converts the mix to mp3 (ffmpeg).
        app.getSystemService(AudioManager.class).setWiredHeadsetOn(true);
        record.findViewById(R.id.tvSave).performClick();
        // The save-or-publish dialog shows only after mixing and converting, so it is awaited.
        // After it, exactly one mp3 is expected in the record folder.
        await(() -> ShadowDialog.getLatestDialog() instanceof JinBinaryDialog);
        File[] mp3 = new File(FanerUtils.getAppRecordDir(app)).listFiles((dir, name) -> name.endsWith(".mp3"));
        assertEquals(1, mp3.length);
        // "立即发布": uploaded to the storage and published as the user's work.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_tv).performClick();
        // The published screen starts only after the upload and the server's answer, so the test
        // waits for an intent before taking it.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals("1", done.getStringExtra("type"));
        // The work it offers for sharing is the mp3 that was uploaded.
        assertEquals(LucasUtil.getMusicUrl(mp3[0].getName()), done.getStringExtra("myMusicSongId"));
        await(() -> "发布成功！".equals(Screens.INSTANCE.toast()));
        String works = Network.getMusicApi().getMyProductMusic("1").blockingFirst().string();
        JsonObject work = JsonParser.parseString(works).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("results").get(0).getAsJsonObject();
        assertEquals(LucasUtil.getMusicUrl(mp3[0].getName()), work.get("mp3").getAsString());
        // The stored file is downloaded again, and its length must equal the local mp3's, which
        // shows the whole file was uploaded.
        try (okhttp3.Response stored = http.newCall(new Request.Builder().url(work.get("mp3").getAsString()).build()).execute()) {
            assertEquals(mp3[0].length(), stored.body().bytes().length);
        }
    }

    @Test
    public void aTakeShorterThanTwentySecondsIsNotSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        grantMicrophoneAndStorage(app);
        MusicDataBean song = new Gson().fromJson(get("music/6/").get("data"), MusicDataBean.class);
        Intent sing = new Intent(app, MusicRecordMVPActivity.class).putExtra("MusicDataBean", song);
        // The song is given 45,000 ms, longer than the takes sung here.
        Activity record = openRecording(app, sing, 45_000);
        record.findViewById(R.id.iv_play).performClick();
        sing(record, 5);
        record.findViewById(R.id.ll_complete).performClick();
        record.findViewById(R.id.tvSave).performClick();
        idle();
        // A 5-second take is under the 20-second minimum, so saving shows the JinOkDialog notice
        // instead of the JinBinaryDialog choice seen when saving a longer take.
        assertTrue(ShadowDialog.getLatestDialog() instanceof JinOkDialog && ShadowDialog.getLatestDialog().isShowing());

        // "重唱" on the save panel starts a new take.
        ShadowDialog.getLatestDialog().dismiss();
        record.findViewById(R.id.ll_repeat).performClick();
        sing(record, 3);
        // After the repeat, 3 seconds of the new take are shown and the panel with ll_bottom is
        // visible again.
        assertEquals(View.VISIBLE, record.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void thePublishedScreenSharesTheWorkAndOpensMyWorks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the recording screen opens it once its take is published.
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        Intent published = new Intent(app, PublishSuccessActivity.class).putExtra("type", "1")
                .putExtra("musicDataBean", song).putExtra("myMusicSongId", LucasUtil.getMusicUrl("take-4.amr"));
        Activity done = Robolectric.buildActivity(PublishSuccessActivity.class, published).setup().get();
        // Intents started while the screen was set up are cleared, so the next one taken is the my
        // works screen.
        shadowOf(app).clearNextStartedActivities();
        assertEquals("发布成功", ((TextView) done.findViewById(R.id.tv_save_success)).getText().toString());

        done.findViewById(R.id.tv_share).performClick();
        View board = shadowOf(app).getLatestPopupWindow().getContentView();
        // Screens.texts reads the labels of the share board, and they must appear in this order.
        assertEquals(List.of("微信朋友圈", "微信", "QQ", "新浪微博", "取消"), Screens.INSTANCE.texts(board));

        done.findViewById(R.id.tv_check_my_works).performClick();
        Intent works = shadowOf(app).getNextStartedActivity();
        assertEquals(MyMusicProductionActivity.class.getName(), works.getComponent().getClassName());
        assertEquals("1", works.getStringExtra("type"));
        // The published screen finishes once it has opened my works.
        assertTrue(done.isFinishing());
    }

    @Test
    public void aPublishBeforeTheStorageKeyArrivesFailsWithoutACrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        MusicRecordMVPActivity record = Robolectric.buildActivity(MusicRecordMVPActivity.class,
                new Intent(app, MusicRecordMVPActivity.class).putExtra("MusicDataBean", song)).setup().get();
        // initOSS is never called on this presenter, so it has no storage key when upload runs.
        OssPresenter storage = new OssPresenter(); // its request for the storage key not answered yet
        storage.attachView(record);
        File take = new File(FanerUtils.getAppRecordDir(app), "take.mp3");
        storage.upload(take, song, take.getName());
        // The toast is read without waiting, so the failure has to be reported on the calling
        // thread during upload.
        assertEquals("发布失败！", Screens.INSTANCE.toast());
    }

    @Test
    public void leavingTheSingingScreenDuringAnUploadDoesNotCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        MusicRecordMVPActivity record = Robolectric.buildActivity(MusicRecordMVPActivity.class,
                new Intent(app, MusicRecordMVPActivity.class).putExtra("MusicDataBean", song)).setup().get();
        OssPresenter storage = new OssPresenter();
        storage.attachView(record);
        // Unlike the test above, the storage client is set up first, so the upload really starts.
        storage.initOSS();
        File take = new File(FanerUtils.getAppRecordDir(app), "take.mp3");
        // 4096 zero bytes give the upload something to send while the screen closes.
        Files.write(take.toPath(), new byte[4096]);
        storage.upload(take, song, take.getName());
        storage.detachView(); // the screen closes: the upload is cancelled and its result posted
        // The main looper is run for 2 seconds of wall time so any result posted after the detach
        // is delivered. The test passes if nothing throws.
        for (long end = System.currentTimeMillis() + 2_000; System.currentTimeMillis() < end; Thread.sleep(20)) idle();
    }

    private static void grantMicrophoneAndStorage(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The singing screen, once it has shown the song and downloaded its sound and accompaniment (of this length). */
    private static Activity openRecording(Application app, Intent sing, int millis) throws InterruptedException {
        Activity record = Robolectric.buildActivity(MusicRecordMVPActivity.class, sing).setup().get();
        MusicDataBean song = (MusicDataBean) sing.getSerializableExtra("MusicDataBean");
        // The song's name appears once the screen has loaded it. Only after that are the download
        // paths below known to be used.
        await(() -> song.getName().equals(((TextView) record.findViewById(R.id.tv_music_name)).getText().toString()));
        File original = new File(LucasUtil.getLocalMusicMp3Path(song));
        File accompaniment = new File(LucasUtil.getLocalMusicAccompanyPath(song));
        // A null from shownLyric means the lyrics are not drawn yet, so this also waits for them.
        await(() -> original.length() > 0 && accompaniment.length() > 0 && shownLyric(record.findViewById(R.id.lrc_view_full)) != null);
        for (File track : new File[]{original, accompaniment}) {
            // The durations are registered only after both files are downloaded, and before any
            // play button is clicked.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(track.getPath()), new ShadowMediaPlayer.MediaInfo(millis, 0));
        }
        return record;
    }

    /** Lets the song play this many seconds, until the screen shows the time. */
    private static void sing(Activity record, int seconds) throws InterruptedException {
        // Pending main-looper work, such as the start after the play click, runs before the clock
        // moves.
        idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        TextView now = record.findViewById(R.id.tvPlayerCurrentTime);
        // The expected text is made by the app's own formatter. For example, 25 seconds gives
        // 25000 ms, shown as 00:25, as checked in the singing test.
        String shown = LucasUtil.getTimeFromInt(seconds * 1000);
        await(() -> shown.equals(now.getText().toString()));
    }

    private static File recordedTake(Application app) {
        // Exactly one take is expected; a leftover .amr from an earlier take would fail here.
        File[] takes = new File(FanerUtils.getAppRecordDir(app)).listFiles((dir, name) -> name.endsWith(".amr"));
        assertEquals(1, takes.length);
        return takes[0];
    }

    /** The lyric row the lyric view draws highlighted, as drawn on a canvas. */
    private static String shownLyric(View lyrics) {
        List<String> highlighted = new ArrayList<>();
        // The lyric view draws only the current row in this colour, so drawText calls in it mark
        // the highlighted row.
        int colour = Color.parseColor("#C02C38");
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (paint.getColor() == colour) highlighted.add(text);
            }
        };
        // The view is laid out at the bitmap's 480 by 800 size first, so it has a size to draw in.
        lyrics.layout(0, 0, 480, 800);
        lyrics.draw(canvas);
        // The first highlighted text drawn is returned, or null when none was drawn, which
        // openRecording treats as lyrics not yet loaded.
        return highlighted.isEmpty() ? null : highlighted.get(0);
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The first fragment of the given type is used. Its view must already exist, so
            // callers idle the looper after setup first.
            if (type.isInstance(fragment)) return fragment.getView().findViewById(R.id.reList);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        // Returns null while the row is not bound, for example before the server's list arrives,
        // which the await conditions treat as not yet.
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for answers that come on other threads (OkHttp, the storage client), running the main looper meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked every 20 ms after a run of the main looper, for up to 10
        // seconds of wall time.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (done.getAsBoolean()) return;
        }
        // The last check, after time runs out, gives the failure message "timed out".
        assertTrue("timed out", done.getAsBoolean());
    }

    private JsonObject get(String path) throws IOException {
        return call(new Request.Builder().url(server + path).build());
    }

    private JsonObject post(String path, FormBody form) throws IOException {
        return call(new Request.Builder().url(server + path).post(form).build());
    }

    private JsonObject call(Request request) throws IOException {
        try (okhttp3.Response response = http.newCall(request).execute()) {
            // Every answer is read as a JSON object; the response is closed once its body has been
            // read.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
