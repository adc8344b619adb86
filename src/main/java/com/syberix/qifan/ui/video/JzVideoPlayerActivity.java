/*
 * Plays one video-on-demand URL full screen with Tencent's TXVodPlayer and shows a seek bar with
 * mm:ss labels. onCreate reads the duration and URL from the Intent, wires the tap-to-pause area
 * and the seek bar, then calls startPlay. startPlay attaches this activity as the player listener,
 * so onPlayEvent keeps the seek bar and current-time label in step with playback. The bar's
 * maximum, its progress and the seek target all use the same unit (seconds), which keeps the
 * label, the bar and the player consistent. The lifecycle callbacks forward resume, pause and
 * destroy to both the player and the view. They also start and stop the ScreenRotateUtils
 * listener.
 */
package com.syberix.qifan.ui.video;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.syberix.qifan.R;

import java.util.Locale;
import java.util.Objects;

public class JzVideoPlayerActivity extends AppCompatActivity implements ScreenRotateUtils.OrientationChangeListener, ITXVodPlayListener {
    public static String VIDEO_URL = "jz_video_url";
    /**
     * 视频连接
     */
    private String url="";
    /**
     * 时间
     */
    public int duration=0;
    /**
     * 播放器相关
     */
    private TXVodPlayer mTXVodPlayer         = null;
    private TXVodPlayConfig mTXPlayConfig    = null;
    private TXCloudVideoView mTXCloudVideoView ;
    private SeekBar mSeekBar;
    private TextView currentTime,totalTime;
    /**
     * 播放按钮
     */
    private ImageView video_player_btn;
    private View video_player_container;

    ImageView back_up;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_jzvideoplayer);
        back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> onBackPressed());
        // The player and config are created here, and every later click, seek and lifecycle call
        // uses mTXVodPlayer without a check until onDestroy clears it.
        mTXVodPlayer = new TXVodPlayer(this);
        mTXPlayConfig = new TXVodPlayConfig();
        mTXCloudVideoView = findViewById(R.id.video_view);
        currentTime = findViewById(R.id.current_time);
        totalTime = findViewById(R.id.time_total);
        video_player_btn = findViewById(R.id.video_play_btn);
        video_player_container = findViewById(R.id.bg_container);
        // Tapping the video area toggles playback from the player's own isPlaying state. The play
        // icon is only a visual cue: visible while paused, hidden while playing.
        video_player_container.setOnClickListener(v -> {
            if (mTXVodPlayer.isPlaying()) {
                mTXVodPlayer.pause();
                video_player_btn.setVisibility(View.VISIBLE);
            } else {
                mTXVodPlayer.resume();
                video_player_btn.setVisibility(View.INVISIBLE);
            }
        });
        mSeekBar = findViewById(R.id.seekbar);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {
                if (currentTime != null) {
                    currentTime.setText(String.format(Locale.CHINA, "%02d:%02d", progress / 60, progress % 60));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(seekBar.getProgress());
                }
            }
        });

        // Bundle.getInt returns the default when the extra was stored as a long, so a 0 result
        // triggers a second read as long, narrowed to int. A genuine 0 leaves the label at "00:00"
        // and the bar max at 0.
        int dur = getIntent().getIntExtra("duration", 0);
        if (dur==0)
            dur =(int)getIntent().getLongExtra("duration", 0);
        totalTime.setText(String.format(Locale.CHINA, "%02d:%02d", dur / 60, dur % 60));
        // The bar max is set in seconds so that the progress values from EVT_PLAY_PROGRESS and the
        // argument passed to seek line up with it.
        mSeekBar.setMax(dur);

        url = getIntent().getStringExtra(VIDEO_URL);
        if (!Objects.equals(url, ""))
            startPlay(url);
        //设置屏幕方向改变监听器
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        mTXCloudVideoView.onResume();
        // Resume runs on every onResume, including the first one right after startPlay in
        // onCreate.
        mTXVodPlayer.resume();
        //开启屏幕旋转监听
        ScreenRotateUtils.getInstance(this).start(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Rotation listening runs only between onResume and onPause, so no orientation callbacks
        // arrive while the activity is in the background.
        ScreenRotateUtils.getInstance(this).stop();
        mTXCloudVideoView.onPause();
        mTXVodPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is cleared first so ScreenRotateUtils no longer calls back into this
        // finished activity.
        ScreenRotateUtils.getInstance(getApplicationContext()).setOrientationChangeListener(null);
        mTXCloudVideoView.onDestroy();
        // stopPlay(true) detaches the listener before stopping, so no onPlayEvent reaches the
        // released views, and it also clears the last frame.
        stopPlay(true);
        mTXVodPlayer = null;
        mTXPlayConfig = null;
        mTXCloudVideoView = null;
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(null);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home://相当于点击了返回键
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void orientationChange(int orientation) {

    }
    /**腾讯云播放器*/
    @Override
    public void onPlayEvent(TXVodPlayer txVodPlayer, int event, Bundle bundle) {
        LogUtils.d("event =", event);
        LogUtils.d("param =", bundle);
        // Each progress event moves the bar, which triggers onProgressChanged. It also writes the
        // same mm:ss text directly.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            int progress = bundle.getInt(TXLiveConstants.EVT_PLAY_PROGRESS);
            if (mSeekBar != null) {
                mSeekBar.setProgress(progress);
            }
            currentTime.setText(String.format(Locale.CHINA, "%02d:%02d", progress / 60, progress % 60));
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end the player is rewound to 0 and paused, and the play icon is shown, so the
            // next tap on the container replays from the start.
            LogUtils.d("TCRecordPlayBackActivity: PLAY_EVT_PLAY_END");
            mSeekBar.setProgress(0);
            mTXVodPlayer.seek(0);
            mTXVodPlayer.pause();
            video_player_btn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {

    }

    /**
     *开始播放视频
     */
    private boolean startPlay(String url) {
        // The view, the listener and the config are all applied before startVodPlay, so the first
        // frame and the first events use them. This method always returns true.
        mTXVodPlayer.setPlayerView(mTXCloudVideoView);
        //监听
        mTXVodPlayer.setVodListener(this);
        //关闭硬解
        mTXVodPlayer.enableHardwareDecode(false);
        mTXVodPlayer.setRenderRotation(0);
        mTXVodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        //设置
        mTXVodPlayer.setConfig(mTXPlayConfig);
        //开始播放
        mTXVodPlayer.startVodPlay(url);
        return true;
    }
    /**
     * 停止播放
     * @param clearLastState 是否清除最后一帧
     */
    protected void stopPlay(boolean clearLastState) {
        // The null check lets this run after the player field has been cleared.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setVodListener(null);
            mTXVodPlayer.stopPlay(clearLastState);
        }
    }

    private void changeScreenFullLandscape(float videoRatio) {}

    /**
     * 设置常规屏幕
     */
    private void changeScrenNormal() {}
}
