/*
 * Drives the video library and video page activities under Robolectric and reads their views
 * directly. The VideoAreaSupport helpers do the waiting (waitUntil), the reading of text (shows)
 * and the preparing of lists (filled, laidOut). Each test starts signed in as 13800000002 through
 * signInAsStudent, and one test later stores "-1" as the user to act signed out. Pages are built
 * either by open from a bare video id, or from the intent a tap started, taken with nextStarted,
 * because Robolectric launches no started activity. Playback is judged by playing, and a priced
 * video by its visible detail_pay bar.
 */
package com.syberix.qifan.ui.fanerVideo;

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

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.test.junit4.AndroidComposeTestRule_androidKt;
import androidx.compose.ui.test.junit4.ComposeTestRule;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.OrderBean;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.VideoInfo2Activity;
import com.syberix.qifan.ui.VideoSimpleActivity;
import com.syberix.qifan.ui.pay.FanerPayActivity;
import com.syberix.qifan.ui.video.JzVideoPlayerActivity;
import com.syberix.qifan.ui.videopreview.post.PostVideoPreviewActivity;
import com.syberix.qifan.ui.videopreview.post.PostVideoPreviewViewModel;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.time.Duration;

/**
 * The video library (FanerVideoActivity, as the home page's icon opens it) with its tabs → a
 * video's page (VideoInfo2Activity) with its related videos, which plays the file whose URL the
 * server sent DES-encrypted; a priced video asks to be bought; collecting and following; the two
 * other players; the upload of a recorded video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {
    /** Gives each test its own Compose clock, for the screens drawn with Compose. */
    @Rule
    public final ComposeTestRule compose = AndroidComposeTestRule_androidKt.createEmptyComposeRule();

    @Before
    public void signInAsStudent() throws Exception {
        signIn("13800000002");
    }

    /**
     * Only the id is set on the VideoDataBean passed in the selectVideoDataBean extra; setup takes
     * the page through create, start and resume.
     */
    private static VideoInfo2Activity open(String id) {
        VideoDataBean video = new VideoDataBean();
        video.setId(id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoInfo2Activity.class).putExtra("selectVideoDataBean", video);
        return Robolectric.buildActivity(VideoInfo2Activity.class, intent).setup().get();
    }

    /**
     * The resource id the view's drawable was made from, or 0 when it has none, so the icon's
     * state can be compared with R.mipmap ids.
     */
    private static int icon(ImageView view) {
        return view.getDrawable() == null ? 0 : shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * The player view has to show "▶ " followed by the file's name, for example "▶ 1.mp4".
     */
    private static boolean playing(VideoInfo2Activity page, String file) {
        return shows(page.findViewById(R.id.superVodPlayerView), "▶ " + file);
    }

    @Test
    public void aFreeVideoOfTheLibraryPlaysItsFile() {
        FanerVideoActivity library = Robolectric.buildActivity(FanerVideoActivity.class).setup().get();
        RecyclerView list = tab(library, SearchFanerVideoFragment.class);
        // The holder at position 0 exists because tab only returns the list once it has been
        // filled.
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "钢琴入门：坐姿与手型"));

        row.performClick();
        // The tap only queues an intent, so the page is built from it.
        VideoInfo2Activity page = Robolectric.buildActivity(VideoInfo2Activity.class, nextStarted()).setup().get();
        waitUntil(() -> playing(page, "1.mp4"));
        assertEquals("《钢琴入门：坐姿与手型》钢琴", ((TextView) page.findViewById(R.id.video_title)).getText().toString());
        // A free video keeps the pay bar hidden.
        assertEquals(View.GONE, page.findViewById(R.id.detail_pay).getVisibility());
        // The page's related list shows the piano series.
        assertTrue(shows(filled(page.findViewById(R.id.recycle_recom_video)), "钢琴考级曲目精讲（系列）"));

        // The library's other tabs: masters' lectures, stage movement, series.
        ViewPager pages = library.findViewById(R.id.pager);
        // Each setCurrentItem switches the pager, and tab waits until that tab's fragment has a
        // view and a filled list.
        pages.setCurrentItem(1);
        assertTrue(shows(tab(library, SearchFanerVideoMasterFragment.class), "声乐基础：气息练习"));
        pages.setCurrentItem(2);
        assertTrue(shows(tab(library, SearchFanerVideoShengduanTeachFragment.class), "舞台身段：台步与手势"));
        pages.setCurrentItem(3);
        assertTrue(shows(tab(library, SearchFanerVideoSeriesFragment.class), "流行演唱技巧（系列）"));

        // Back from that far tab (which dropped the first tab's view), a category chip still filters.
        pages.setCurrentItem(0);
        // Waits for the first tab's fragment to have a view again after the pager dropped it.
        tab(library, SearchFanerVideoFragment.class);
        // The chips are read from the fragment's new view.
        ViewGroup chips = library.getSupportFragmentManager().getFragments().stream().filter(SearchFanerVideoFragment.class::isInstance)
                .findFirst().get().getView().findViewById(R.id.linear_container);
        waitUntil(() -> shows(chips, "小提琴"));
        // Every child showing 小提琴 is clicked, since the chips are found by text and not by
        // position.
        for (int i = 0; i < chips.getChildCount(); i++) {
            if (shows(chips.getChildAt(i), "小提琴")) chips.getChildAt(i).performClick();
        }
        waitUntil(() -> shows(laidOut(list).findViewHolderForAdapterPosition(0).itemView, "小提琴持弓要领"));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The list of a tab of the library, once the server's answer filled it. */
    private static RecyclerView tab(FanerVideoActivity library, Class<? extends Fragment> type) {
        // The wait comes first, because a fragment the pager has not created yet, or whose view it
        // dropped, has no view to search.
        waitUntil(() -> library.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        Fragment tab = library.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
        return filled(tab.getView().findViewById(R.id.reList));
    }

    @Test
    public void aPricedVideoAsksToBeBoughtUntilItIs() {
        VideoInfo2Activity priced = open("2");
        // Waits for the pay bar of priced video 2, whose price then reads 19银子 and which does not
        // play.
        waitUntil(() -> priced.findViewById(R.id.detail_pay).getVisibility() == View.VISIBLE);
        assertEquals("19银子", ((TextView) priced.findViewById(R.id.tv_price)).getText().toString());
        assertFalse(playing(priced, ""));
        // Tapping the bar starts FanerPayActivity with an OrderBean of good type 3 for good id
        // "2".
        priced.findViewById(R.id.detail_pay).performClick();
        Intent pay = nextStarted();
        assertEquals(FanerPayActivity.class.getName(), pay.getComponent().getClassName());
        OrderBean order = (OrderBean) pay.getSerializableExtra("orderBean");
        assertEquals(3, order.getGood_type());
        assertEquals("2", order.getGood_id());

        // A priced series: its free episode plays, the next one asks to be bought.
        VideoInfo2Activity series = open("4");
        // The series' first episode, 401.mp4, plays without payment.
        waitUntil(() -> playing(series, "401.mp4"));
        assertEquals(View.GONE, series.findViewById(R.id.detail_pay).getVisibility());
        // The episode list has three rows, the first labelled "1".
        RecyclerView episodes = filled(series.findViewById(R.id.video_rlv));
        assertEquals(3, episodes.getAdapter().getItemCount());
        assertEquals("1", ((TextView) episodes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detail_select_tv)).getText().toString());
        // Scrolling first gives position 1 a holder; clicking its boxall area picks the second
        // episode, which brings the pay bar back.
        episodes.scrollToPosition(1);
        laidOut(episodes).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.boxall).performClick();
        assertEquals(View.VISIBLE, series.findViewById(R.id.detail_pay).getVisibility());

        // Billing: only a test's own call pays the seeded order for video 7.
        TestServer.markOrderPaid("1001");
        // With order 1001 paid, video 7 plays and its pay bar stays hidden.
        VideoInfo2Activity bought = open("7");
        waitUntil(() -> playing(bought, "7.mp4"));
        assertEquals(View.GONE, bought.findViewById(R.id.detail_pay).getVisibility());
    }

    @Test
    public void collectingAndFollowingToggleAndNeedASignedInUser() {
        VideoInfo2Activity page = open("3");
        ImageView like = page.findViewById(R.id.videoinfo_like);
        TextView follow = page.findViewById(R.id.totur_guanzhu);
        // Waits for the page to play its file before the first tap.
        waitUntil(() -> playing(page, "3.mp4"));
        // A tap collects the video and swaps the icon to video_collected.
        like.performClick();
        waitUntil(() -> icon(like) == R.mipmap.video_collected);
        // A second page built for the same video shows it collected from the start, and a tap
        // there uncollects it.
        VideoInfo2Activity again = open("3");
        ImageView likeAgain = again.findViewById(R.id.videoinfo_like);
        waitUntil(() -> icon(likeAgain) == R.mipmap.video_collected);
        likeAgain.performClick();
        waitUntil(() -> icon(likeAgain) == R.mipmap.video_collect);

        // The follow state on entry is not fixed, so the expected label is the other of the two,
        // and a second tap must restore the first.
        String before = follow.getText().toString();
        String after = before.equals("已关注") ? "+ 关注" : "已关注";
        follow.performClick();
        waitUntil(() -> follow.getText().toString().equals(after));
        follow.performClick();
        waitUntil(() -> follow.getText().toString().equals(before));

        // Storing "-1" as the user leaves nobody signed in for the rest of this test.
        CacheKnife.INSTANCE.put("user", "-1");
        while (nextStarted() != null) ;
        // The first page is still open; a signed-out tap on collect starts the login screen.
        like.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void uploadingOneOfSeveralRecordedVideosShowsOneDialog() throws Exception {
        // Each file is empty; the shadow retriever supplies a 3000 ms duration and a 1×1 frame for
        // its path, so the screen can list it as a video.
        for (String name : new String[]{"a.mp4", "b.mp4"}) {
            File video = new File(RuntimeEnvironment.getApplication().getExternalFilesDir("media"), name);
            video.createNewFile();
            ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostVideoPreviewActivity.class)
                .putExtra("VIDEO_UPLOAD_TO_SERVER_PATH_IN_BUCKET", "moment/video");
        PostVideoPreviewActivity screen = Robolectric.buildActivity(PostVideoPreviewActivity.class, intent).setup().get();
        // The provider is scoped to the activity, so it returns the same view model the screen
        // itself uses.
        PostVideoPreviewViewModel preview = new ViewModelProvider(screen).get(PostVideoPreviewViewModel.class);
        // Both recorded videos must be listed before one of them is uploaded.
        waitUntil(() -> preview.getVideoInfoList().size() == 2);
        preview.uploadVideo(preview.getVideoInfoList().get(0).getUri());
        compose.waitForIdle();
        // getShownDialogs keeps every dialog ever shown, so only those still showing are counted,
        // and exactly one must be.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
    }

    @Test
    public void theOtherPlayersPlayTheirUrl() {
        String base = TestServer.start();
        Intent post = new Intent(RuntimeEnvironment.getApplication(), JzVideoPlayerActivity.class)
                .putExtra(JzVideoPlayerActivity.VIDEO_URL, base + "media/moment.mp4").putExtra("duration", 30);
        JzVideoPlayerActivity jz = Robolectric.buildActivity(JzVideoPlayerActivity.class, post).setup().get();
        // The player shows the file name as soon as setup is done.
        assertTrue(shows(jz.findViewById(R.id.video_view), "▶ moment.mp4"));
        // Two seconds pass on the main looper. The current time then reads 00:02, and the total,
        // 00:30, comes from the duration extra of 30 seconds.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("00:02", ((TextView) jz.findViewById(R.id.current_time)).getText().toString());
        assertEquals("00:30", ((TextView) jz.findViewById(R.id.time_total)).getText().toString());

        Intent replay = new Intent(RuntimeEnvironment.getApplication(), VideoSimpleActivity.class).putExtra("url", base + "media/replay.mp4");
        VideoSimpleActivity simple = Robolectric.buildActivity(VideoSimpleActivity.class, replay).setup().get();
        // The simple player takes its URL from the "url" extra and passes it unchanged to the Jzvd
        // view's data source.
        assertEquals(base + "media/replay.mp4", ((cn.jzvd.Jzvd) simple.findViewById(R.id.mJC)).jzDataSource.getCurrentUrl().toString());
    }
}
