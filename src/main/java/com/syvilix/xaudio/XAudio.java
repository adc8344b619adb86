package com.syvilix.xaudio;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.syberix.lib_base_code.log.XLogUtils;
import com.syvilix.xaudio.audioplayer.events.AudioLoadEvent;
import com.syvilix.xaudio.audioplayer.events.AudioProgressEvent;
import com.syvilix.xaudio.audioplayer.events.AudioReleaseEvent;
import com.syvilix.xaudio.audioplayer.model.AudioBean;
import com.syvilix.xaudio.extra.AudioServiceListener;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's audio player, one for the whole app, on Android's MediaPlayer. The audio added last
 * is the current one, and playAudio plays it from the start. Start and
 * pause go to the listeners; loading, progress (each second while playing) and release go to the
 * listeners and, as events, to EventBus. Call it on the main thread.
 */
public class XAudio {
    private static final int PROGRESS_PERIOD = 1000;
    private static XAudio instance;

    private final List<AudioServiceListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            postProgress();
            handler.postDelayed(this, PROGRESS_PERIOD);
        }
    };

    private AudioBean current;
    private MediaPlayer player;
    private boolean prepared;
    /** True from playAudio or resumeAudio until a pause, the end of the audio or clearAudio. */
    private boolean wantPlay;

    private XAudio() {
    }

    public static synchronized XAudio getInstance() {
        if (instance == null) {
            instance = new XAudio();
        }
        return instance;
    }

    /** Makes the audio the one to play; returns this player, e.g. addAudio(a).playAudio(). */
    public XAudio addAudio(AudioBean audioBean) {
        current = audioBean;
        return this;
    }

    public void addAudioServiceListener(AudioServiceListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAudioServiceListener(AudioServiceListener listener) {
        listeners.remove(listener);
    }

    /** Loads the current audio and plays it from the start once loaded. Nothing happens without one. */
    public void playAudio() {
        if (current == null) {
            return;
        }
        releasePlayer();
        final AudioBean bean = current;
        final MediaPlayer mp = new MediaPlayer();
        player = mp;
        wantPlay = true;
        mp.setOnPreparedListener(p -> {
            if (p != player) {
                return;
            }
            prepared = true;
            AudioLoadEvent event = new AudioLoadEvent(bean, p.getDuration());
            for (AudioServiceListener l : copy()) l.onAudioLoad(event);
            EventBus.getDefault().post(event);
            if (wantPlay) {
                start();
            }
        });
        mp.setOnCompletionListener(p -> {
            if (p != player) {
                return;
            }
            handler.removeCallbacks(progressTick);
            postProgress();
            wantPlay = false;
            for (AudioServiceListener l : copy()) l.onAudioPause();
        });
        mp.setOnSeekCompleteListener(p -> {
            if (p == player) {
                postProgress();
            }
        });
        mp.setOnErrorListener((p, what, extra) -> {
            XLogUtils.e("XAudio", "cannot play " + bean.url + " (" + what + ", " + extra + ")");
            if (p == player) {
                boolean wasPlaying = wantPlay;
                releasePlayer();
                if (wasPlaying) {
                    for (AudioServiceListener l : copy()) l.onAudioPause();
                }
            }
            return true;
        });
        try {
            mp.setDataSource(bean.url);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            XLogUtils.e("XAudio", "cannot play " + bean.url + ": " + e);
            releasePlayer();
        }
    }

    /** Pauses what plays (or stops a loading audio from starting). */
    public void pauseAudio() {
        if (player == null || !wantPlay) {
            return;
        }
        wantPlay = false;
        handler.removeCallbacks(progressTick);
        if (prepared && player.isPlaying()) {
            player.pause();
        }
        for (AudioServiceListener l : copy()) l.onAudioPause();
    }

    /** Goes on from where the audio was paused; after its end, starts it again. */
    public void resumeAudio() {
        if (player == null || wantPlay) {
            return;
        }
        wantPlay = true;
        if (prepared) {
            start();
        }
    }

    public void playOrPauseAudio() {
        if (wantPlay) {
            pauseAudio();
        } else if (player != null) {
            resumeAudio();
        } else {
            playAudio();
        }
    }

    /** Moves to a position given in seconds, as the players' progress bars count it; the progress is told once there. */
    public void seekTo(int seconds) {
        if (player == null || !prepared) {
            return;
        }
        player.seekTo(seconds * 1000);
    }

    /** Stops and releases the player and forgets the current audio. */
    public void clearAudio() {
        releasePlayer();
        current = null;
        AudioReleaseEvent event = new AudioReleaseEvent();
        for (AudioServiceListener l : copy()) l.onAudioReleaseEvent(event);
        EventBus.getDefault().post(event);
    }

    private void start() {
        player.start();
        for (AudioServiceListener l : copy()) l.onAudioStart();
        handler.removeCallbacks(progressTick);
        handler.postDelayed(progressTick, PROGRESS_PERIOD);
    }

    private void postProgress() {
        if (player == null || !prepared) {
            return;
        }
        AudioProgressEvent event = new AudioProgressEvent(player.getCurrentPosition(), player.getDuration());
        for (AudioServiceListener l : copy()) l.onAudioProgress(event);
        EventBus.getDefault().post(event);
    }

    private void releasePlayer() {
        handler.removeCallbacks(progressTick);
        if (player != null) {
            player.release();
        }
        player = null;
        prepared = false;
        wantPlay = false;
    }

    /** The listeners may add others while being told something. */
    private List<AudioServiceListener> copy() {
        return new ArrayList<>(listeners);
    }
}
