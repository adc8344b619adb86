// Stand-in for the call scene's TRTCVideoLayout (a module of the video SDK's demo, not served): the
// tile of one call participant: the video view, or the avatar while there is no video, with the
// user's name and a volume bar.
package com.tencent.liteav.trtcvideocalldemo.ui.videolayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Builds a call tile in code: a full-size TXCloudVideoView, a dark layer with a centred 60 dp
 * avatar over it, and a name label and 4 dp volume bar (0 to 100) along the bottom;
 * setVideoAvailable shows either the video or that layer, and the layer shows at first.
 */
public class TRTCVideoLayout extends RelativeLayout {
    private final TXCloudVideoView videoView;
    private final FrameLayout noVideo;
    private final SquareImageView headImg;
    private final TextView userNameTv;
    private final ProgressBar audioBar;

    public TRTCVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new TXCloudVideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        noVideo = new FrameLayout(context);
        noVideo.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        headImg = new SquareImageView(context);
        headImg.setBackgroundColor(Color.rgb(0x90, 0xA4, 0xAE));
        int size = Utils.dip2px(context, 60);
        noVideo.addView(headImg, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
        addView(noVideo, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        userNameTv = new TextView(context);
        userNameTv.setTextColor(Color.WHITE);
        LayoutParams nameParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameParams.addRule(ALIGN_PARENT_BOTTOM);
        nameParams.bottomMargin = Utils.dip2px(context, 6);
        nameParams.leftMargin = Utils.dip2px(context, 6);
        addView(userNameTv, nameParams);

        audioBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        audioBar.setMax(100);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, Utils.dip2px(context, 4));
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(audioBar, barParams);
        setVideoAvailable(false);
    }

    public TXCloudVideoView getVideoView() {
        return videoView;
    }

    public ImageView getHeadImg() {
        return headImg;
    }

    public TextView getUserNameTv() {
        return userNameTv;
    }

    /** Shows the video view when true, the avatar when false. */
    public void setVideoAvailable(boolean available) {
        videoView.setVisibility(available ? VISIBLE : GONE);
        noVideo.setVisibility(available ? GONE : VISIBLE);
    }

    /** Volume from 0 to 100. */
    public void setAudioVolumeProgress(int volume) {
        audioBar.setProgress(volume);
    }
}
