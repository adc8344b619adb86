/*
 * Plays a fake 10-second audio through the XAudio singleton on Robolectric's ShadowMediaPlayer.
 * What its AudioServiceListener hears goes into told as short strings, and the progress and
 * release events posted on the default EventBus are kept in bus. Time moves only through idle,
 * which advances the main looper, so each assertion lists exactly the callbacks due in that span.
 */
package com.syvilix.xaudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.syvilix.xaudio.audioplayer.events.AudioFavouriteEvent;
import com.syvilix.xaudio.audioplayer.events.AudioLoadEvent;
import com.syvilix.xaudio.audioplayer.events.AudioPlayModeEvent;
import com.syvilix.xaudio.audioplayer.events.AudioProgressEvent;
import com.syvilix.xaudio.audioplayer.events.AudioReleaseEvent;
import com.syvilix.xaudio.audioplayer.model.AudioBean;
import com.syvilix.xaudio.extra.AudioServiceListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The player's state rules: a loaded audio starts and reports its progress each second; pause,
 * resume, seek, the end of the audio and clear each tell the listeners (and EventBus) what
 * happened, and nothing plays once cleared.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XAudioTest {
    private static final String URL = "http://127.0.0.1/tune.mp3";
    private final List<String> told = new ArrayList<>();
    private final List<Object> bus = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Registers the URL with a 10000 ms duration and no preparation delay, which is where load
        // 10000 comes from.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        // Clears the singleton first so no audio from an earlier test plays into this one.
        XAudio.getInstance().clearAudio();
        XAudio.getInstance().addAudioServiceListener(new AudioServiceListener() {
            public void onAudioPause() { told.add("pause"); }
            public void onAudioStart() { told.add("start"); }
            public void onAudioLoad(AudioLoadEvent e) { told.add("load " + e.duration); }
            public void onAudioModeChange(AudioPlayModeEvent e) { told.add("mode"); }
            public void onAudioProgress(AudioProgressEvent e) { told.add("progress " + e.progress); }
            public void onAudioReleaseEvent(AudioReleaseEvent e) { told.add("release"); }
            public void onAudioFavouriteEvent(AudioFavouriteEvent e) { told.add("favourite"); }
        });
        // Registered so that the two @Subscribe methods below collect into bus; tearDown
        // unregisters this instance, as each test has its own.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(AudioProgressEvent e) { bus.add(e); }

    @Subscribe
    public void onEvent(AudioReleaseEvent e) { bus.add(e); }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playPauseResumeSeekAndClear() {
        XAudio audio = XAudio.getInstance();
        audio.addAudio(new AudioBean(URL)).playAudio();
        // Idling for 0 ms runs what is already posted without moving the clock, which is enough
        // for load and start.
        idle(0);
        assertEquals(List.of("load 10000", "start"), told);

        idle(2000);
        assertEquals(List.of("load 10000", "start", "progress 1000", "progress 2000"), told);
        // Both progress reports also reached the EventBus, one event each.
        assertEquals(2, bus.size());

        told.clear();
        audio.pauseAudio();
        audio.pauseAudio();
        idle(3000);
        assertEquals("paused twice tells once; no progress while paused", List.of("pause"), told);

        told.clear();
        audio.playOrPauseAudio();
        // seekTo counts seconds: 5 shows up as progress 5000, and the second idled after it gives
        // 6000.
        audio.seekTo(5);
        idle(1000);
        assertEquals(List.of("start", "progress 5000", "progress 6000"), told);

        told.clear();
        audio.clearAudio();
        // Called after clear, neither resume nor play may bring back start or progress.
        audio.resumeAudio();
        audio.playAudio();
        idle(2000);
        assertEquals("nothing plays once cleared", List.of("release"), told);
        assertTrue(bus.get(bus.size() - 1) instanceof AudioReleaseEvent);
    }

    @Test
    public void theEndPausesAndPlayOrPauseStartsAgain() {
        XAudio audio = XAudio.getInstance();
        audio.addAudio(new AudioBean(URL)).playAudio();
        // 10 500 ms runs past the 10 000 ms end, which must leave pause as the last callback.
        idle(10_500);
        assertEquals("pause", told.get(told.size() - 1));

        told.clear();
        audio.playOrPauseAudio();
        idle(1000);
        // After the end, play restarts from the beginning: one second gives progress 1000, not
        // 11000.
        assertEquals(List.of("start", "progress 1000"), told);
    }
}
