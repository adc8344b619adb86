/*
 * A JzvdStd player with the same completion listener, music stop, is_play flag and freeVideo rule
 * as CommonVideo. Every control visibility change is posted to the UI thread 10 ms later instead
 * of being applied at once. reset is deferred by 50 ms and carries out its own cleanup without
 * calling super. showWifiDialog is overridden with an empty body, so this class shows no dialog
 * from it.
 */
package com.syberix.qifan.ui.video;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.WindowManager;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzx.starrysky.manager.MusicManager;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.OnVideoPlayListener;

public class FanerVideo extends JzvdStd {
    private OnVideoPlayListener onVideoPlayListener;
    public boolean can_play = false;
    public boolean is_play = false;
    private VideoDataBean videoInfoBean;

    public FanerVideo(Context context) {
        super(context);
    }

    public FanerVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoPlayListener(OnVideoPlayListener onVideoPlayListener) {
        this.onVideoPlayListener = onVideoPlayListener;
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (onVideoPlayListener != null) {
            onVideoPlayListener.onPlayCompletion();
        }
    }

    public void set_videoDataBean(VideoDataBean videoDataBean) {
        videoInfoBean = videoDataBean;
    }

    /**
     * Follows the same three rules as CommonVideo.freeVideo. The millisecond time is cut to ten
     * digits to get seconds before it is compared with video_free_end_time.
     */
    public boolean freeVideo(VideoDataBean videoDataBean) {
        if ((videoDataBean.getPrice().equals("0") && videoDataBean.getVideo_848() != null) //价格是0
                || videoDataBean.getIs_pay() == 1//是己报名的
                || videoDataBean.getVideo_free() == 1 && Long.parseLong((TimeUtils.getNowMills() + "").substring(0, 10)) < videoDataBean.getVideo_free_end_time()//是限时免费的
        ) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        super.onVideoSizeChanged(width, height);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // Playback of the MusicManager player is stopped once the video reaches the playing state.
        if (MusicManager.getInstance().isPlaying()) {
            MusicManager.getInstance().stopMusic();
        }

    }

    @Override
    public void startVideo() {
        super.startVideo();
        is_play = true;
        Log.i(TAG, "startVideo");

    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        is_play = false;
    }

    public void changePlayUi() {
        bottomContainer.setVisibility(INVISIBLE);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {

        // The seven values are captured and applied after 10 ms. When calls come in close
        // together, each one is applied in posting order, so the last call decides the final
        // visibility.
        ThreadUtils.runOnUiThreadDelayed(() -> {
            topContainer.setVisibility(topCon);
            bottomContainer.setVisibility(bottomCon);
            startButton.setVisibility(startBtn);
            loadingProgressBar.setVisibility(loadingPro);
            posterImageView.setVisibility(posterImg);
            bottomProgressBar.setVisibility(bottomPro);
            mRetryLayout.setVisibility(retryLayout);
        }, 10);

    }

    /**
     * Tears down the player's UI and media after a delay, and saves the playback position first.
     */
    @Override
    public void reset() {
        // Runs 50 ms later, without calling super. state is read when the task runs; if new media
        // was created in the meantime, only the media held at reset() time is released.
        final JZMediaInterface resetMedia = mediaInterface;
        ThreadUtils.runOnUiThreadDelayed(()->{
            // If mediaInterface changed during the delay, newer playback has started. Only the
            // captured media is released, and the remaining cleanup is skipped so it does not tear
            // down the new session.
            if (mediaInterface != resetMedia) {
                if (resetMedia != null) {
                    resetMedia.release();
                }
                return;
            }
            Log.i(TAG, "reset  [" + this.hashCode() + "] ");
            // Progress is saved under the current URL before the media is released, because the
            // position is read from the live media. Other states save nothing.
            if (state == STATE_PLAYING || state == STATE_PAUSE) {
                long position = getCurrentPositionWhenPlaying();
                JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), position);
            }
            cancelProgressTimer();
            dismissBrightnessDialog();
            dismissProgressDialog();
            dismissVolumeDialog();
            onStateNormal();
            textureViewContainer.removeAllViews();

            // Gives up audio focus and clears the keep-screen-on flag on the Activity found from
            // this view's context.
            AudioManager mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
            JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // The media is released after the texture views are removed and the UI is reset to the
            // normal state.
            if (mediaInterface != null) {
                mediaInterface.release();
            }

            cancelDismissControlViewTimer();

            // Unregistering uses the application context.
            unregisterWifiListener(getApplicationContext());
        },50);
    }

    /**
     * The body is empty, so calling this shows nothing.
     */
    @Override
    public void showWifiDialog() {

    }
}
