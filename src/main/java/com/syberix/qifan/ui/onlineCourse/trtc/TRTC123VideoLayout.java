/*
 * A tile that shows one participant in the room: live video, a placeholder frame when video is
 * off, a volume bar, a voice avatar overlay and a name label. setUserModel binds the participant.
 * Clicking the video then posts a Full123ScreenBean with that user's id on EventBus; before
 * binding, the click only logs an error.
 */
package com.syberix.qifan.ui.onlineCourse.trtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.SquareImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.lib_base_code.ImageShow.XImageLoader;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.onlineCourse.bean.Full123ScreenBean;

import org.greenrobot.eventbus.EventBus;

public class TRTC123VideoLayout extends RelativeLayout {

    private TXCloudVideoView mTcCloudViewTrtc;
    private SquareImageView mHeadImg;
    private TextView mUserNameTv;
    private TextView tv_user_role;
    private FrameLayout mFlNoVideo;
    private ProgressBar mAudioPb;
    private ImageView img_full_screen;
    private ImageView img_voice_avator2;
    private TextView tv_name;
    private ConstraintLayout re_voice_avator;
    /**
     * Stored for callers; this class itself only sets and returns it.
     */
    private boolean mMoveable;
    /**
     * Participant bound by setUserModel, read by the video click and by showVoiceAvator.
     */
    public UserModel userModel;

    public TRTC123VideoLayout(Context context) {
        this(context, null);
    }

    public TRTC123VideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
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
     * Shows exactly one of the video view and the no-video frame. GONE on the hidden one frees its
     * space for the other.
     */
    public void setVideoAvailable(boolean available) {
        if (available) {
            mTcCloudViewTrtc.setVisibility(View.VISIBLE);
            mFlNoVideo.setVisibility(View.GONE);
        } else {
            mTcCloudViewTrtc.setVisibility(View.GONE);
            mFlNoVideo.setVisibility(View.VISIBLE);
        }
    }

    public void setAudioVolumeProgress(int volumeProgress) {
        // The null checks let a layout without the pb_audio view still accept volume calls.
        if (mAudioPb != null) {
            mAudioPb.setProgress(volumeProgress);
        }
    }

    public void setAudioVolumeProgressBarVisibility(int visibility) {
        if (mAudioPb != null) {
            mAudioPb.setVisibility(visibility);
        }
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.videolayout_123_layout, this, true);
        mTcCloudViewTrtc = findViewById(R.id.trtc_tc_cloud_view);
        mHeadImg = findViewById(R.id.img_avatar);
        mUserNameTv = findViewById(R.id.tv_user_name);
        tv_user_role = findViewById(R.id.tv_user_role);
        mFlNoVideo = findViewById(R.id.fl_no_video);
        mAudioPb = findViewById(R.id.pb_audio);
        img_full_screen = findViewById(R.id.img_full_screen);
        img_voice_avator2 = findViewById(R.id.img_voice_avator2);
        tv_name = findViewById(R.id.tv_name);
        re_voice_avator = findViewById(R.id.re_voice_avator);
        // INVISIBLE hides the full-screen icon but keeps its space in the layout.
        img_full_screen.setVisibility(View.INVISIBLE);
        mTcCloudViewTrtc.setOnClickListener((view) -> {
            if (userModel == null) {
                LogUtils.e("错误！userModel为null！");
            } else {
                EventBus.getDefault().post(new Full123ScreenBean(userModel.userId));
            }
        });
    }

    public boolean isMoveable() {
        return mMoveable;
    }

    /**
     * 设置view可以移动
     *
     * @param mMoveable
     */
    public void setMoveable(boolean mMoveable) {
        this.mMoveable = mMoveable;
    }

    /**
     * 设置title栏状态
     *
     * @param type
     */
    public void setTitleBarStatus(TitleBarType type) {
        // Big-screen mode hides the name label as INVISIBLE, keeping its space, and small-screen
        // mode shows it.
        if (type == TitleBarType.大屏) {
            tv_name.setVisibility(View.INVISIBLE);
        } else if (type == TitleBarType.小屏) {
            tv_name.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 绑定了过了布局与 UserModel
     */
    public void setUserModel(UserModel user) {
        // user must not be null, since its name is read right away.
        this.userModel = user;
        tv_name.setText(user.userName);
    }


    /**
     * 显示声音图
     */
    public void showVoiceAvator() {
        re_voice_avator.setVisibility(View.VISIBLE);
        // The avatar is loaded only once a user is bound, but the overlay and image view are shown
        // either way.
        if (userModel != null) {
            XImageLoader.getInstance().displayImage(img_voice_avator2, userModel.userAvatar);
        }
        img_voice_avator2.setVisibility(View.VISIBLE);
    }

    public void hideVoiceAvator() {
        re_voice_avator.setVisibility(View.GONE);
    }

    /**
     * A disabled video view does not fire its click listener, so this also turns the full-screen
     * request on or off.
     */
    public void set0ClickEnable(boolean isEnable) {
        mTcCloudViewTrtc.setEnabled(isEnable);
    }

    /**
     * 标题栏的大屏/小屏状态
     */
    public enum TitleBarType {
        大屏, 小屏
    }
}
