/*
 * A tile for one participant: a cloud video view or a no-video frame with avatar and name, an
 * audio level bar, a role tag, an embedded KjCountDownView and a close button. Callers switch
 * between video and fallback with setVideoAvailable, feed volume levels that reach both bars, and
 * start the examinee timer with startCountView. Pressing close posts an EndExamineeBean to the
 * default EventBus, carrying whatever examinee the countdown view holds. On detach, the countdown
 * is cleared before the normal detach.
 */
package com.syberix.qifan.ui.kj.trtc_exam_room;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;
import com.syberix.qifan.myview.button.FunButton;
import com.syberix.qifan.ui.institution.bean.EndExamineeBean;
import com.syberix.qifan.ui.institution.bean.ExamineeBean;

import org.greenrobot.eventbus.EventBus;

public class TRTCKjVideoLayout extends RelativeLayout {

    private TXCloudVideoView mTcCloudViewTrtc;
    private SquareImageView mHeadImg;
    private TextView mUserNameTv;
    private FrameLayout mFlNoVideo;
    private ProgressBar mAudioPb;
    /**
     * Only stored and returned here.
     */
    private boolean mMoveable;
    public FunButton funbt_close;
    public KjCountDownView kjCountDownView;
    private TextView tv_user_role;

    public TRTCKjVideoLayout(Context context) {
        this(context, null);
    }

    public TRTCKjVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        // Marks the tile as clickable, so it handles the touch events it receives.
        setClickable(true);
    }

    public TXCloudVideoView getVideoView() {
        return mTcCloudViewTrtc;
    }

    public SquareImageView getHeadImg() {
        return mHeadImg;
    }

    public TextView getUserNameTv() {
        return mUserNameTv;
    }

    /**
     * Exactly one of the video view and the no-video frame is visible after each call.
     */
    public void setVideoAvailable(boolean available) {
        if (available) {
            mTcCloudViewTrtc.setVisibility(VISIBLE);
            mFlNoVideo.setVisibility(GONE);
        } else {
            mTcCloudViewTrtc.setVisibility(GONE);
            mFlNoVideo.setVisibility(VISIBLE);
        }
    }

    /**
     * The same level goes to the tile's bar and to the countdown view's bar. Each write is skipped
     * when its view is null.
     */
    public void setAudioVolumeProgress(int val) {

        if (mAudioPb != null) {
            mAudioPb.setProgress(val);
        }
        if (kjCountDownView != null) {
            if (kjCountDownView.progress != null)
                kjCountDownView.progress.setProgress(val);
        }
    }

    /**
     * Changes only the tile's own bar, not the one inside the countdown view.
     */
    public void setAudioVolumeProgressBarVisibility(int val) {
        if (mAudioPb != null) {
            mAudioPb.setVisibility(val);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.videocall_item_kj_user_layout, this, true);
        mTcCloudViewTrtc = findViewById(R.id.trtc_tc_cloud_view);
        mHeadImg = findViewById(R.id.img_avatar);
        mUserNameTv = findViewById(R.id.tv_user_name);
        tv_user_role = findViewById(R.id.tv_user_role);
        mFlNoVideo = findViewById(R.id.fl_no_video);
        mAudioPb = findViewById(R.id.pb_audio);
        kjCountDownView = findViewById(R.id.kjCountDownView);

        funbt_close = findViewById(R.id.funbt_close);

        funbt_close.setOnClickListener(v -> {
            // If startCountView was never called, the event carries a null examinee.
            EventBus.getDefault().post(new EndExamineeBean(kjCountDownView.examineeBean));
        });
    }

    public boolean isMoveable() {
        return mMoveable;
    }

    public void setMoveable(boolean moveable) {
        mMoveable = moveable;
    }

    /**
     * The tag is shown for any value. Only "主考官" (red) and "监考官" (blue) change the background; any
     * other tag keeps the previous background.
     */
    public void setKjTag(String tag) {
        tv_user_role.setText(tag);
        tv_user_role.setVisibility(VISIBLE);
        if ("主考官".equals(tag))
            tv_user_role.setBackgroundColor(Color.parseColor("#FF0000"));
        if ("监考官".equals(tag))
            tv_user_role.setBackgroundColor(Color.parseColor("#1677FF"));
    }

    public void startCountView(ExamineeBean examineeBean){
        // A null examinee leaves the countdown view unchanged.
        if(examineeBean==null)
            return;
        kjCountDownView.setVisibility(VISIBLE);
        kjCountDownView.startCountTime(examineeBean);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Resets the countdown texts and disposes its timer before the tile's own detach runs.
        kjCountDownView.clearCountDown();
        super.onDetachedFromWindow();
    }
}
