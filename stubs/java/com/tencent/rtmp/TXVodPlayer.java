// Stand-in for the video SDK's TXVodPlayer (its decoder and renderer are native code): it plays
// without decoding. startVodPlay reports PLAY_EVT_PLAY_BEGIN, then PLAY_EVT_PLAY_PROGRESS once a
// second with the position and the length (0 when unknown), and PLAY_EVT_PLAY_END at the end when
// the length is known (read from a local file's metadata); pause, resume, seek and stopPlay act on that clock. Events reach the
// listener on the main thread. The player view shows which video plays.
package com.tencent.rtmp;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            if (duration > 0 && position >= duration) {
                position = duration;
                playing = false;
                event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
                event(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
            } else {
                event(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, progress());
                handler.postDelayed(this, 1000);
            }
        }
    };
    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private int position;
    private int duration;
    private boolean playing;

    public TXVodPlayer(Context context) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void enableHardwareDecode(boolean enable) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when playing starts, -1 without a url. */
    public int startVodPlay(String url) {
        stopPlay(true);
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        this.url = url;
        duration = readDuration(url);
        if (view != null) {
            view.setSource("▶ " + Uri.parse(url).getLastPathSegment());
        }
        playing = true;
        event(TXLiveConstants.PLAY_EVT_PLAY_BEGIN, new Bundle());
        handler.postDelayed(tick, 1000);
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        handler.removeCallbacks(tick);
        playing = false;
        url = null;
        position = 0;
        duration = 0;
        if (view != null && clearLastFrame) {
            view.setSource(null);
        }
        return 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pause() {
        handler.removeCallbacks(tick);
        playing = false;
    }

    public void resume() {
        if (url == null || playing) {
            return;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        handler.postDelayed(tick, 1000);
    }

    /** Moves to the given second. */
    public void seek(int seconds) {
        position = Math.max(0, duration > 0 ? Math.min(seconds, duration) : seconds);
    }

    private Bundle progress() {
        Bundle bundle = new Bundle();
        bundle.putInt(TXLiveConstants.EVT_PLAY_PROGRESS, position);
        bundle.putInt(TXLiveConstants.EVT_PLAY_DURATION, duration);
        return bundle;
    }

    private void event(int event, Bundle param) {
        // Posted, so a listener that stops or pauses the player from here sees a settled state.
        handler.post(() -> {
            if (listener != null) {
                listener.onPlayEvent(this, event, param);
            }
        });
    }

    /** The length in seconds of a local file; 0 (unknown) for a stream or an unreadable file. */
    private static int readDuration(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(url);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
