package com.syberix.qifan.ui.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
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
import com.syberix.qifan.testing.TestServer;
import com.syberix.qifan.ui.music.fragment.MyLocaslProductFragment;
import com.syberix.qifan.ui.music.fragment.MyPublishedProductFragment;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.fanerutil.FanerUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * J11, practising singing: a song is opened from the music list, sung and recorded with its
 * lyrics; a take kept on the phone is published from "my works" (uploaded to the storage, then
 * registered with the server) and played back from the published tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicJobTest {
    private final OkHttpClient http = new OkHttpClient();
    private String server;

    @Before
    public void setUp() throws IOException {
        server = TestServer.start();
        // The app's Rx requests run on the calling thread; their answers still come through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        JsonObject login = post("users/authorizations/", new FormBody.Builder().add("mobile", "13800000002")
                .add("password", "4bd074cf429ab454cd7bee74be51083a93cd8aa9").build());
        LucasUtil.putUser(new Gson().fromJson(login.getAsJsonObject("data").get("user"), UserBean.class));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aTakeKeptOnThePhoneIsPublishedAndPlayedBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // What the recording screen keeps when "保存本地" is chosen: the song with its take's file.
        MusicDataBean song = new Gson().fromJson(get("music/4/").get("data"), MusicDataBean.class);
        File take = new File(FanerUtils.getAppRecordDir(app), "take-4.mp3");
        Files.write(take.toPath(), new byte[]{'I', 'D', '3', 4, 0, 0, 0, 0, 0, 0, 1, 2, 3});
        song.setIslocaled(true);
        song.setMyLocalSongId(take.getName());
        song.setLocal_path(take.getPath());
        CacheKnife.INSTANCE.put("music_product", new Gson().toJson(List.of(song)));

        Intent works = new Intent(app, MyMusicProductionActivity.class).putExtra("type", "0");
        FragmentActivity activity = Robolectric.buildActivity(MyMusicProductionActivity.class, works).setup().get();
        idle();
        RecyclerView local = list(activity, MyLocaslProductFragment.class);
        assertEquals("送别", text(local, 0, R.id.tv_title));

        local.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_more).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.menu1).performClick();
        RecyclerView published = list(activity, MyPublishedProductFragment.class);
        await(() -> published.getAdapter().getItemCount() == 2 && "送别".equals(text(published, 0, R.id.tv_title)));
        assertEquals(0, local.getAdapter().getItemCount());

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
    }

    private static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return fragment.getView().findViewById(R.id.reList);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for answers that come on other threads (OkHttp, the storage client), running the main looper meanwhile. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (done.getAsBoolean()) return;
        }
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
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
