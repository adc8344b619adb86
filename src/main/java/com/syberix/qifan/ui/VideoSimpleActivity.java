/*
 * Shows one video from the "url" intent extra in a CommonVideo with its fullscreen button hidden.
 * Pause, resume and destroy call the player's static helpers, and the player gets the first chance
 * to handle the back key. Playback does not resume while MusicManager is playing audio.
 */
package com.syberix.qifan.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.LogUtils;
import com.lzx.starrysky.manager.MusicManager;
import com.syberix.qifan.R;
import com.syberix.qifan.ui.video.CommonVideo;
import com.syberix.qifan.util.base.BaseActivity;

public class VideoSimpleActivity extends BaseActivity implements OnVideoPlayListener {

    CommonVideo mJC;

    private String url = "";
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_simple);
        changeStatusBarTextColor(true);
        initView();
    }


    public void initView(){
        mJC = (CommonVideo) findViewById(R.id.mJC);


        // A static field, so landscape fullscreen applies to every CommonVideo instance.
        CommonVideo.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        mJC.setOnVideoPlayListener(this);


        back = (ImageView)findViewById(R.id.imgback);
        back.setOnClickListener(v -> {
            onBackPressed();
        });

        url = getIntent().getStringExtra("url");
        // A null extra is not equal to "", so it still reaches startPlayVideo, whose catch logs
        // any failure.
        if (!"".equals(url)){
            // Logs the address with a "123" prefix before playback starts.
            LogUtils.e("123"+url);
            startPlayVideo(url);
        }
    }

    @Override
    public void onPlayCompletion() {

    }


    /**
     * 开始播放视频
     */
    public void startPlayVideo(String url) {
        try {
            // Stops and frees other players before setting up this one.
            CommonVideo.releaseAllVideos();
            mJC.setUp(url, "");
            mJC.fullscreenButton.setVisibility(View.INVISIBLE);
            mJC.startVideo();
        }catch (Exception e){
            // Logs the exception object itself, so the stack trace is kept.
            LogUtils.e("播放视频函数出错", e);
        }
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the player did not consume the back key.
        if (CommonVideo.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            if (mJC != null) {
                CommonVideo.goOnPlayOnPause();
            }
        }catch (Exception e){
            LogUtils.e(" goOnPlayOnPause(); 视频详情页错误",e.getMessage());
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Skips resuming while MusicManager is playing, so the video and the audio do not
            // overlap.
            if (!MusicManager.getInstance().isPlaying()){
                CommonVideo.goOnPlayOnResume();
            }
        }catch (Exception e){
            LogUtils.e("mJC.goOnPlayOnResume(); 视频详情页错误",e.getMessage());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mJC != null) {
            // Frees the player and clears the reference when the activity is destroyed.
            CommonVideo.releaseAllVideos();
            mJC = null;
        }
    }

}
