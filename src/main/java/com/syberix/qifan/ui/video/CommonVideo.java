/*
 * A JzvdStd player that passes auto-completion on to an OnVideoPlayListener and stops MusicManager
 * playback whenever video starts playing. is_play turns true in startVideo and false on pause. In
 * the normal, start, playing and pause states, the bottom control bar stays visible and the thin
 * bottom progress bar stays hidden. freeVideo decides from a VideoDataBean whether the video
 * counts as free to play.
 */
package com.syberix.qifan.ui.video;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.TimeUtils;
import com.lzx.starrysky.manager.MusicManager;
import com.syberix.qifan.databean.VideoDataBean;
import com.syberix.qifan.ui.OnVideoPlayListener;

public class CommonVideo extends JzvdStd {
    private OnVideoPlayListener onVideoPlayListener;
    public boolean can_play = false;
    public boolean is_play = false;
    private VideoDataBean videoInfoBean;

    public CommonVideo(Context context) {
        super(context);
    }

    public CommonVideo(Context context, AttributeSet attrs) {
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
     * Returns true in three cases: the price is exactly "0" and video_848 is set, or is_pay is 1,
     * or video_free is 1 and the current time is before video_free_end_time. Because && binds
     * tighter than ||, the time check only applies to the last case. getPrice must be non-null.
     */
    public boolean freeVideo(VideoDataBean videoDataBean) {
        // The time in milliseconds is cut to its first ten digits to get seconds. For example,
        // 1234567890123 becomes 1234567890, which is compared with video_free_end_time.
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
        // Background audio is stopped so that it does not play over the video.
        if (MusicManager.getInstance().isPlaying()) {
            MusicManager.getInstance().stopMusic();
        }
        bottomContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void startVideo() {
        super.startVideo();
        is_play = true;
        Log.i(TAG, "startVideo");
        bottomContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);

    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        is_play = false;
        bottomContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        bottomContainer.setVisibility(VISIBLE);
        bottomProgressBar.setVisibility(INVISIBLE);
    }

    /**
     * Hides only the bottom control bar. The next state callback here sets it back to VISIBLE.
     */
    public void changePlayUi() {

        bottomContainer.setVisibility(INVISIBLE);
    }
}
