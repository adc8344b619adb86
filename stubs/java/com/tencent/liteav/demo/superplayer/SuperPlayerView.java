// Stand-in for the player component's SuperPlayerView (a module of the video SDK's demo, not
// served): a real view that plays through the TXVodPlayer stand-in on a TXCloudVideoView and
// reports to the app's callback: state PLAYING while it plays, PAUSE when paused, END when stopped
// or played to the end (then onCompletePlay). A tap pauses or resumes. A video known only by its
// cloud file id can't be fetched here and doesn't play.
package com.tencent.liteav.demo.superplayer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class SuperPlayerView extends FrameLayout implements ITXVodPlayListener {
    private final TXCloudVideoView videoView;
    private final TXVodPlayer player;
    private OnSuperPlayerViewCallback callback;
    private SuperPlayerDef.PlayerMode mode = SuperPlayerDef.PlayerMode.WINDOW;
    private SuperPlayerDef.PlayerState state = SuperPlayerDef.PlayerState.END;

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onClickFloatCloseBtn();

        void onClickSmallReturnBtn();

        void onStartFloatWindowPlay();

        void onCompletePlay();
    }

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player = new TXVodPlayer(context);
        player.setPlayerView(videoView);
        player.setVodListener(this);
        setOnClickListener(v -> {
            if (state == SuperPlayerDef.PlayerState.PLAYING) {
                onPause();
            } else if (state == SuperPlayerDef.PlayerState.PAUSE) {
                onResume();
            }
        });
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        this.callback = callback;
    }

    public void playWithModel(SuperPlayerModel model) {
        String url = model.url;
        if (TextUtils.isEmpty(url) && model.multiURLs != null && !model.multiURLs.isEmpty()) {
            url = model.multiURLs.get(0).url;
        }
        player.setVodListener(this);
        state = player.startVodPlay(url) == 0 ? SuperPlayerDef.PlayerState.PLAYING : SuperPlayerDef.PlayerState.END;
    }

    public SuperPlayerDef.PlayerState getPlayerState() {
        return state;
    }

    public SuperPlayerDef.PlayerMode getPlayerMode() {
        return mode;
    }

    public void switchPlayMode(SuperPlayerDef.PlayerMode playerMode) {
        if (playerMode == mode) {
            return;
        }
        SuperPlayerDef.PlayerMode old = mode;
        mode = playerMode;
        if (callback == null) {
            return;
        }
        if (old == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStopFullScreenPlay();
        }
        if (playerMode == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            callback.onStartFullScreenPlay();
        } else if (playerMode == SuperPlayerDef.PlayerMode.FLOAT) {
            callback.onStartFloatWindowPlay();
        }
    }

    public void onResume() {
        if (state == SuperPlayerDef.PlayerState.PAUSE) {
            player.resume();
            state = SuperPlayerDef.PlayerState.PLAYING;
        }
    }

    public void onPause() {
        if (state == SuperPlayerDef.PlayerState.PLAYING) {
            player.pause();
            state = SuperPlayerDef.PlayerState.PAUSE;
        }
    }

    /** Stops playing; no more events reach the callback. */
    public void release() {
        player.setVodListener(null);
        player.stopPlay(false);
        state = SuperPlayerDef.PlayerState.END;
    }

    /** Stops playing and clears the picture. */
    public void resetPlayer() {
        release();
        player.stopPlay(true);
    }

    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            state = SuperPlayerDef.PlayerState.END;
            if (callback != null) {
                callback.onCompletePlay();
            }
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }
}
