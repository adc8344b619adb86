/*
 * Plays a song passed in the intent as a MusicDataBean, in one of two modes: listen-only through
 * playMusic, or as a recorded take. For a take, beginLrcPlay prepares the accompaniment and
 * original tracks together, and startTakeIfReady starts both along with the microphone recorder
 * once both are prepared. A fixed-rate LrcTask scrolls the lyric view from the player position,
 * while the lyric download thread and updateSeekBar's polling thread post to the shared handler,
 * which either loads lyric rows or updates the seek bar depending on the message code. A finished
 * take can be kept locally or published: upload puts the AMR file into OSS through the client that
 * initOSS builds from fetched temporary credentials, and upLocalMusic then registers the resulting
 * URL. stopLrcPlay is the common teardown that releases both players, stops the recorder and
 * resets mRecordState so another take can begin.
 */
package com.syberix.qifan.ui.music;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.syberix.lib_base_code.common_ui.lrcview.ILrcViewListener;
import com.syberix.lib_base_code.common_ui.lrcview.impl.DefaultLrcBuilder;
import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcRow;
import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcView;
import com.syberix.qifan.FanerConstant;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.dialog.DialogUtil;
import com.syberix.qifan.ui.music.audiorecorder.AudioRecorder;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.fanerutil.FanerUtils;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * 网络歌曲播放与试唱
 */
public class MusicPlayActivity extends BaseActivity {

    /**
     * Shown only while publishing, and dismissed on upload success, on upload failure and when the
     * OSS client is missing.
     */
    public ProgressDialog progressDialog;
    private View ll_complete;
    private View ll_original;
    private TextView tv_original_title;
    private View ll_reset;
    private View ll_volume;
    private View ll_repeat;
    private ImageView iv_music_corver;
    private TextView tv_music_name;
    private TextView tv_activity_title;
    private TextView tv_sing_intro;
    private TextView tv_count;
    private ImageView iv_play;
    protected LrcView mLrcView;
    /**
     * Obtained from AudioRecorder.getInstance in initAudioRecorder; beginLrcPlay does nothing
     * while this is still null.
     */
    private AudioRecorder mAudioRecorder;
    private File mLrcFile;
    private final boolean keepTrue = true;
    /**
     * True while the original track is audible and the accompaniment is muted; the ll_original
     * handler flips it, and the restart handlers put it back to false.
     */
    private boolean isYuanchang = false;
    /**
     * Volume given to whichever track the ll_original toggle makes audible; nothing in this class
     * changes it from 1.0.
     */
    private float myvolumn = 1.0f;
    /**
     * During a take this plays the accompaniment and drives the lyrics, the seek bar and take
     * completion; in listen mode playMusic uses it for the original mp3. It is null whenever
     * nothing is playing, and the polling thread and LrcTask treat that null as their signal to
     * stop.
     */
    private MediaPlayer mPlayer;
    /**
     * Original vocal track, created only by beginLrcPlay and kept playing muted, so switching
     * tracks keeps both at the same position.
     */
    private MediaPlayer mPlayerYuan;
    private Timer mTimer;
    private TimerTask mTask;
    /**
     * Period of LrcTask in milliseconds, so the lyric highlight is refreshed about ten times per
     * second.
     */
    private int mPlayerTimerDuration = 100;
    /**
     * -1 when no take is running and 1 once beginLrcPlay has started one; beginLrcPlay refuses to
     * start while this is 1, and stopLrcPlay or onDestroy set it back to -1.
     */
    private int mRecordState = -1;
    private TextView tvSave;
    private ImageView img_play;
    /**
     * Mirrors the img_play icon in listen mode: true shows the pause icon, false the play icon.
     */
    private Boolean ispalying = false;
    MusicDataBean musicDataBean;
    private View ll_repaly;
    Thread thread;
    protected TextView mTvCurrentTime;
    protected TextView mTvPlayerDuration;
    /**
     * Static, so it is assigned in every onCreate and nulled in onDestroy; the handler skips
     * progress updates while it is null.
     */
    protected static SeekBar mSeekBar;
    private View ban_yuan_sing;
    private Dialog dialog;
    /**
     * Stays null until initOSS receives credentials with an ok status; upload reports failure
     * instead of uploading while it is null.
     */
    private OSSClient oss;
    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";
    /**
     * Pending upload, cancelled in onDestroy if it has not finished.
     */
    private OSSAsyncTask task;
    private String objectKey;
    private String lrcFromAssets;
    /**
     * File name of the current take, regenerated by each initAudioRecorder call; upload uses it
     * for the object key and also builds the published URL from it.
     */
    private String myMusicSongId = "";
    private ShareAction shareAction;
    File mAudioFile;  //自己录的音频文件保存目录+名称
    private View ll_share2;

    /**
     * Views must be bound before init, because init attaches listeners to them and reads
     * musicDataBean; the credential request and the duration probe both run in the background, so
     * the screen appears without waiting for them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);
        musicDataBean = (MusicDataBean) getIntent().getSerializableExtra("MusicDataBean");

        changeStatusBarTextColor(true);
        LucasUtil.userDetail("进入网络播放页曲子页面");
        img_play = findViewById(R.id.img_play);
        ll_repaly = findViewById(R.id.ll_repaly);
        findViewById(R.id.back_up).setOnClickListener(view -> onBackPressed());
        iv_music_corver = findViewById(R.id.iv_music_corver);
        tv_music_name = findViewById(R.id.tv_music_name);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_sing_intro = findViewById(R.id.tv_sing_intro);
        tv_count = findViewById(R.id.tv_count);
        iv_play = findViewById(R.id.iv_play);
        ban_yuan_sing = findViewById(R.id.ll_original);
        mLrcView = findViewById(R.id.lrc_view_full);
        mTvCurrentTime = findViewById(R.id.tvPlayerCurrentTime);
        mTvPlayerDuration = findViewById(R.id.tvPlayerDuration);
        mSeekBar = findViewById(R.id.sbPlayerProgress);
        ll_complete = findViewById(R.id.ll_complete);
        ll_original = findViewById(R.id.ll_original);
        tv_original_title = findViewById(R.id.tv_original_title);
        ll_reset = findViewById(R.id.ll_reset);
        ll_volume = findViewById(R.id.ll_volume);
        ll_repeat = findViewById(R.id.ll_repeat);
        tvSave = findViewById(R.id.tvSave);
        ll_share2 = findViewById(R.id.ll_share2);

        // The upload behind "立即发布" needs the OSS client, built asynchronously.
        initOSS();
        freshUI(musicDataBean);
        init();
        // A separate player is prepared synchronously on a background thread only to read the
        // original track's duration for the duration label; it is released in its prepared
        // callback, or in the catch when setDataSource or prepare throws an IOException.
        final MediaPlayer player = new MediaPlayer();
        new Thread(() -> {   //获取总时间
            try {
                player.setDataSource(musicDataBean.getMp3());
                player.setOnPreparedListener(mp -> {
                    if (mp != null) {
                        final int duration = mp.getDuration();
                        ThreadUtils.runOnUiThread(() -> {
                            mTvPlayerDuration.setText(LucasUtil.getTimeFromInt(duration));
                        });
                        LucasUtil.userDetail("网络播放页曲子准备完毕  " + mTvPlayerDuration.getText());
                        mp.release();
                    }
                });
                player.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                player.release();
            }
        }).start();
    }

    /**
     * Wires the controls for both modes: iv_play, ll_reset and ll_repeat start a recorded take,
     * img_play and ll_repaly drive listen-only playback, and ll_complete, tvSave and ll_share2 act
     * on the finished take; it also starts the lyric download.
     */
    public void init() {

        //试唱
        iv_play.setOnClickListener(view -> {
            // Both tracks stream from the network, so reachability is checked before asking for
            // microphone and storage permission; the recorder is created here only if none exists
            // yet, while the restart handlers always create a new one.
            if (NetworkUtils.isAvailableByPing()) {
                PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        if (mAudioRecorder == null) {
                            initAudioRecorder();
                        }
                        beginLrcPlay(musicDataBean.getAccompaniment(), musicDataBean.getMp3());
                    }
                });
            } else {
                ToastUtils.showShort("连接不到互联网...");
            }

        });
        //重唱
        ll_reset.setOnClickListener((View v) -> {
            isYuanchang = false;  //默认播放伴奏
            tv_original_title.setText("原唱");
            stopLrcPlay();
            FileUtils.delete(mAudioFile);
            if (NetworkUtils.isAvailableByPing()) {
                PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        initAudioRecorder();
                        beginLrcPlay(musicDataBean.getAccompaniment(), musicDataBean.getMp3());
                    }
                });
            } else {
                ToastUtils.showShort("连接不到互联网...");
            }
        });

        // Runs the same restart sequence as ll_reset.
        ll_repeat.setOnClickListener((View v) -> {
            isYuanchang = false;  //默认播放伴奏
            tv_original_title.setText("原唱");
            stopLrcPlay();
            FileUtils.delete(mAudioFile);
            if (NetworkUtils.isAvailableByPing()) {
                PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        initAudioRecorder();
                        beginLrcPlay(musicDataBean.getAccompaniment(), musicDataBean.getMp3());
                    }
                });
            } else {
                ToastUtils.showShort("连接不到互联网...");
            }
        });

        // Tapping a lyric row seeks both tracks and the seek bar to that row's start time in
        // milliseconds; the tap is ignored before any player exists.
        mLrcView.setListener(new ILrcViewListener() {
            @Override
            public void onLrcSought(int newPosition, LrcRow row) {
                if (mPlayer != null) {
                    LogUtils.d("歌词显示器", "onLrcSought:" + row.startTime);
                    mPlayer.seekTo((int) row.startTime);
                    if (mPlayerYuan != null) {
                        mPlayerYuan.seekTo((int) row.startTime);
                    }
                    mSeekBar.setProgress((int) row.startTime);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            /**
             * 拖动过程中回调该方法
             */
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("Log", "===onProgressChanged()==" + progress);
            }

            /**
             * 开始拖动时触发此方法
             */
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("Log", "===onStartTrackingTouch()==" + seekBar.getProgress());
            }

            /**
             * 当拖动停止后，会触发此方法
             */
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("Log", "===onStopTrackingTouch()==" + seekBar.getProgress());
                // Seeking happens only when the drag ends, and it moves both players and the lyric
                // view together; the bar's maximum is set to the duration in milliseconds by the
                // handler, so the progress value is a position in milliseconds.
                int p = seekBar.getProgress();
                if (mPlayer != null) {
                    mPlayer.seekTo(p);
                }
                if (mPlayerYuan != null) {
                    mPlayerYuan.seekTo(p);
                }
                mLrcView.seekLrcToTime(p);
            }

        });
        // Downloads the lyric text off the main thread and hands it to the handler with what set
        // to 1; any exception, including one caused by a null lyric URL, is caught and logged, and
        // then no lyrics are shown.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    lrcFromAssets = getLrcFromAssets(musicDataBean.getLyric());
                    LogUtils.d(TAG, "run: " + musicDataBean.getLyric());
                    Message message = new Message();
                    message.obj = lrcFromAssets;
                    message.what = 1;

                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();


        //录唱完成点击

        ll_complete.setOnClickListener(view -> {
            recordComplete();
        });

        // Both tracks play for the whole take, so switching between them is only a volume swap.
        // For example, while the accompaniment is playing, a tap sets the original to 1.0 and the
        // accompaniment to 0, and the label changes to "伴奏" as the next choice. The tap does
        // nothing outside a take, because mPlayerYuan exists only then.
        ll_original.setOnClickListener(view -> {
            if (mPlayer == null || mPlayerYuan == null) {
                return;
            }
            if (isYuanchang) {  //播放伴奏
                isYuanchang = !isYuanchang;
                tv_original_title.setText("原唱");
                mPlayerYuan.setVolume(0, 0);
                mPlayer.setVolume(myvolumn, myvolumn);
            } else {   //播放原唱
                isYuanchang = !isYuanchang;
                tv_original_title.setText("伴奏");
                mPlayerYuan.setVolume(myvolumn, myvolumn);
                mPlayer.setVolume(0, 0);
            }
        });

        ll_volume.setOnClickListener(view -> {
            //调节音量
            DialogUtil.showVolumeControl(mContext);
        });

        // "保存本地" (ok) only sets the bean's flags; "立即发布" (no) marks the bean as published, shows
        // the progress dialog and uploads mAudioFile, the file of the most recent take.
        tvSave.setOnClickListener((View v) -> {
            new JinBinaryDialog(mContext, "是否将作品发布到网络", "保存本地", "立即发布") {
                @Override
                public void ok() {
                    super.ok();
                    musicDataBean.setIslocaled(true);
                    musicDataBean.setIspublished(false);
                    dismiss();
                }

                @Override
                public void no() {
                    super.no();
                    musicDataBean.setIslocaled(false);
                    musicDataBean.setIspublished(true);
                    progressDialog =
                            new ProgressDialog(mContext);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setMessage("上传中...");
                    progressDialog.show();
                    upload(mAudioFile, musicDataBean);
                    dismiss();
                }
            }.show();
        });
        // Listen-only play and pause: the flag and icon flip first, then the existing player is
        // paused or resumed, or playMusic creates one on the first tap.
        img_play.setOnClickListener(view -> {   //播放/暂停音乐
            LucasUtil.userDetail("网络/暂停播放页曲子 ");
            if (ispalying) {
                ispalying = !ispalying;
                img_play.setImageResource(R.mipmap.musicplay);
                if (mPlayer != null) {
                    mPlayer.pause();
                }

            } else {
                ispalying = !ispalying;
                img_play.setImageResource(R.mipmap.musicstop);
                if (mPlayer != null) {
                    mPlayer.start();
                } else {
                    playMusic(musicDataBean.getMp3());
                }
            }
        });

        // Restarts listen-only playback from position 0, reusing the current player when there is
        // one and creating one through playMusic otherwise.
        ll_repaly.setOnClickListener((View v) -> {
            if (mPlayer == null) {
                playMusic(musicDataBean.getMp3());
            } else {
                mPlayer.seekTo(0);
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                }
            }
            ispalying = true;
            img_play.setImageResource(R.mipmap.musicstop);
        });

        // Shares a link built from the song id and the mp3 URL, with "name - aria" as its title.
        ll_share2.setOnClickListener((View v) -> {
            share(musicDataBean.getMudicId() + "", musicDataBean.getMp3(), musicDataBean.getImg(), musicDataBean.getName() + " - " + musicDataBean.getAria(), "分享这首曲给你，一起来练唱吧~");
        });
    }


    /**
     * Fills the cover, titles, intro and play count from the bean; a null bean leaves the views
     * unchanged.
     */
    public void freshUI(MusicDataBean bean) {
        if (bean != null) {
            LucasUtil.loadImage(bean.getImg(), iv_music_corver);
            tv_music_name.setText(bean.getName());
            tv_activity_title.setText(bean.getName());
            tv_sing_intro.setText(bean.getAria());
            tv_count.setText(bean.getPlay_num() + "人唱过");
        }
    }

    /**
     * Starts a take only when a recorder exists and no take is running; mp3 is the accompaniment
     * and goes into mPlayer, mp3Yuanchang is the original and goes into mPlayerYuan. mRecordState
     * becomes 1 right after the asynchronous prepare calls, so a second tap before preparation
     * finishes is ignored. If setDataSource throws, the exception is logged and mRecordState stays
     * -1.
     */
    public void beginLrcPlay(final String mp3, String mp3Yuanchang) {
        if (mAudioRecorder != null && mRecordState == -1) {
            mProgressBarHandler.show();
            mPlayer = new MediaPlayer();
            mPlayerYuan = new MediaPlayer();
            try {
                LogUtils.e(mp3);
                mPlayer.setDataSource(mp3);  //伴奏
                mPlayerYuan.setDataSource(mp3Yuanchang);  //原唱

                // Only the accompaniment's prepared callback hides the progress bar, disables the
                // start button for the length of the take and starts the lyric timer, and it does
                // so before it counts toward startTakeIfReady.
                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    public void onPrepared(MediaPlayer mp) {
                        LogUtils.d("mmmmmmmmmmmmmm", "onPrepared: music 加载完成");
                        mProgressBarHandler.hide();
                        iv_play.setEnabled(false);
                        if (mTimer == null) {
                            mTimer = new Timer();
                            mTask = new LrcTask();
                            mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                        }
                        startTakeIfReady();
                    }
                });

                // The take ends when the accompaniment finishes: recordComplete stops everything
                // and shows the completion bar, and the start button is enabled again; the
                // stopLrcPlay that follows finds every player already null.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        recordComplete();
                        iv_play.setEnabled(true);
                        stopLrcPlay();   //已经调用了 mAudioRecorder.stopRecord();
                    }
                });
                // Both tracks are prepared in the background; startTakeIfReady starts them back to
                // back once both are ready, so the accompaniment and original begin at nearly the
                // same point.
                mPreparedCount = 0;
                mPlayerYuan.setOnPreparedListener(mp -> startTakeIfReady());
                mPlayer.prepareAsync();
                mPlayerYuan.prepareAsync();

                mRecordState = 1;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Counts the prepared callbacks of the current take; beginLrcPlay resets it to 0 before either
     * prepare starts.
     */
    private int mPreparedCount = 0;

    /**
     * Starts both tracks and the recording once both players of beginLrcPlay are prepared.
     */
    private void startTakeIfReady() {
        // The pre-increment counts this callback before the check. Whichever player is prepared
        // first raises the count to 1 and returns; the second raises it to 2 and goes on. If the
        // take was torn down in the meantime, the null checks stop it.
        if (++mPreparedCount < 2 || mPlayer == null || mPlayerYuan == null) {
            return;
        }
        mPlayer.start();
        mPlayerYuan.start();

        // The original is muted so the take begins on the accompaniment, which matches isYuanchang
        // being false and the "原唱" label.
        mPlayerYuan.setVolume(0, 0);
        mAudioRecorder.startRecord();

        updateSeekBar();
    }

    /**
     * 录音完成.
     */
    public void recordComplete() {
        // Playback and recording are stopped first, so the file is complete before the bottom bar
        // is swapped for the one with the save and share actions.
        stopLrcPlay();
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        findViewById(R.id.ll_complete_bottom).setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the lyric timer and rewinds the lyrics, releases both players, then stops the
     * recorder and resets mRecordState. Setting the players to null also ends updateSeekBar's
     * polling thread at its next wake-up and makes any queued LrcTask run cancel itself. Each step
     * checks for null first, so a second call does nothing further.
     */
    public void stopLrcPlay() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mLrcView.seekLrcToTime(0);
        }

        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mPlayerYuan != null) {
            mPlayerYuan.stop();
            mPlayerYuan.release();
            mPlayerYuan = null;
        }

        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord();
            mRecordState = -1;
        }
    }

    /**
     * Reads the duration once, then polls the position every 500 ms on its own thread and sends it
     * to the handler in a message whose what is left at 0. For a three-minute track each message
     * carries a duration of 180000 and the current position in milliseconds. The loop ends at the
     * first wake-up after mPlayer becomes null.
     */
    private void updateSeekBar() {
        if (mPlayer != null) {
            final int duration = mPlayer.getDuration();
            thread = new Thread() {
                public void run() {
                    while (true) {
                        try {
                            Thread.sleep(500);
                            if (mPlayer == null) {//停止获取位置
                                Log.d("lol", "播放器停止播放,跳过获取位置");
                                break;
                            }
                            int currPos = mPlayer.getCurrentPosition();//当前位置
                            //使用Handler的机制更新UI
                            Message msg = Message.obtain();
                            Bundle data = new Bundle();
                            data.putInt("duration", duration);
                            data.putInt("currentPosition", currPos);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            };
            thread.start();
        }
    }

    /**
     * A what of 1 carries the lyric text, which is parsed into rows for the view; any other what
     * is a progress update from the polling thread, and it is skipped once onDestroy has cleared
     * mSeekBar.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what==1){
                DefaultLrcBuilder lrcBuilder = new DefaultLrcBuilder();
                List<LrcRow> rows = lrcBuilder.getLrcRows((String)msg.obj);
                mLrcView.setLrc(rows);
            }else if (mSeekBar != null) {
                Bundle data = msg.getData();
                int duration = data.getInt("duration");
                int currPos = data.getInt("currentPosition");
                mTvCurrentTime.setText(LucasUtil.getTimeFromInt(currPos));
                mTvPlayerDuration.setText(LucasUtil.getTimeFromInt(duration));
                mSeekBar.setMax(duration);
                mSeekBar.setProgress(currPos);
            }
        }

    };

    /**
     * Runs on the Timer's thread every mPlayerTimerDuration milliseconds, reads the player
     * position there and posts only the lyric scroll to the UI thread; when the player is gone it
     * cancels its own timer.
     */
    class LrcTask extends TimerTask {
        @Override
        public void run() {
            if (mPlayer != null) {
                if (mTimer != null) {
                    final long timePassed = mPlayer.getCurrentPosition();
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mLrcView.seekLrcToTime(timePassed);
                        }
                    });
                }
            } else {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
            }
        }
    }

    /**
     * Each call creates a new random .amr name and an empty file in the app's record directory,
     * then prepares the recorder for microphone input in AMR wide-band; recording itself starts
     * only in startTakeIfReady.
     */
    final void initAudioRecorder() {   //准备录音文件和录音器
        mAudioRecorder = AudioRecorder.getInstance();
        myMusicSongId = UUID.randomUUID() + ".amr";
        String fullName = FanerUtils.getAppRecordDir(MusicPlayActivity.this) + myMusicSongId;
        mAudioFile = new File(fullName);
        FanerUtils.createNewFile(mAudioFile);

        mAudioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.AMR_WB,
                MediaRecorder.AudioEncoder.AMR_WB, mAudioFile);
    }

    /**
     * Performs a blocking GET, so it must run off the main thread. An empty URL returns "" without
     * any request, and an IOException also returns "". For example, the lines "[00:01]a", "" and
     * "[00:02]b" give "[00:01]a\r\n[00:02]b\r\n". The finally block closes the reader and
     * disconnects on every path.
     */
    public static String getLrcFromAssets(String Url) {//从网络读取歌词文件，跳过空行，以回车换行拼接成一个字符串
        Log.i("first", "getLrcFromAssets: " + Url);
        if (Url.equals("")) {
            return "";
        }
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(Url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            InputStream inputStream = connection.getInputStream();
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = "";
            String result = "";
            while ((line = reader.readLine()) != null) {
                if (line.trim().equals("")) {
                    continue;
                }
                result = result + line + "\r\n";
                Log.i("first", "getLrcFromAssets: " + result);
            }
            Log.i("total", "getLrcFromAssets: " + result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Only the lyric timer stops here; the players and the recorder keep running while the
     * activity is paused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Restarts the lyric timer if a player still exists, so the lyrics catch up with the current
     * position when the activity returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mPlayer != null && mTimer == null) {
            mTimer = new Timer();
            mTask = new LrcTask();
            mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
        }
    }

    /**
     * Releases both players, stops the recorder only if a take was running, drops queued lyric and
     * progress messages, cancels an unfinished upload, and clears the static seek bar so that late
     * messages from the polling thread are ignored.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearMediaPlayer();
        if (mAudioRecorder != null && mRecordState == 1) {
            mAudioRecorder.stopRecord();
            mRecordState = -1;
        }
        dialog = null;
        handler.removeCallbacksAndMessages(null);
        if (task != null && !task.isCanceled()) {
            task.cancel();
        }
        mSeekBar=null;
    }

    /**
     * Unlike stopLrcPlay, this releases only the two players and leaves the timer, the recorder
     * and mRecordState untouched.
     */
    public void clearMediaPlayer() {
        if (mPlayer != null) {
            LogUtils.d("dage", "onDestroy: mPlayer  伴奏music停止了 ");
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;

        }
        if (mPlayerYuan != null) {
            LogUtils.d("dage", "onDestroy: mPlayerYuan 原唱 music停止了");
            mPlayerYuan.stop();
            mPlayerYuan.release();
            mPlayerYuan = null;
        }
    }

    /**
     * Uploads to the "ystm-file" bucket under "app/" plus myMusicSongId, so the file passed in
     * must be the take that initAudioRecorder named; upload progress is only logged.
     */
    public void upload(File file, final MusicDataBean musicDataBean) {
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ystm-file", "app/" + myMusicSongId, file.getPath());

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // The client is still null if the credential request failed, returned a non-ok status or
        // has not answered yet.
        if (oss == null) {
            ToastUtils.showShort("发布失败！");
            if (progressDialog != null) progressDialog.dismiss();
            return;
        }
        // The callbacks arrive off the UI thread, so toasts and dialog work are posted through
        // runOnUiThread. On success, the public URL is built from the same song id and registered
        // through upLocalMusic.
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                MusicPlayActivity.this.runOnUiThread(() -> {
                    ToastUtils.showShort("发布成功！");
                    if (progressDialog != null) progressDialog.dismiss();
                    upLocalMusic(musicDataBean.getMudicId(), LucasUtil.getMusicUrl(myMusicSongId));
                });

                LogUtils.d("PutObject", "UploadSuccess");
                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                MusicPlayActivity.this.runOnUiThread(() -> {
                    ToastUtils.showShort("发布失败！");
                    if (progressDialog != null) progressDialog.dismiss();
                });
                mProgressBarHandler.hide();
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Fetches temporary credentials on the io scheduler and parses the reply on the main thread.
     * Only a reply whose StatusCode passes isok builds the client, with 15-second connection and
     * socket timeouts, at most 5 concurrent requests and up to 2 retries; any other reply leaves
     * oss null. If the request itself fails, a toast is shown and the message is reported.
     */
    public void initOSS() {
        disposable = Network.getUtilApi().getAliOss().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String string = responseBody.string();

                JSONObject jsonarr = new JSONObject(string);
                if (LucasUtil.isok(jsonarr.optString("StatusCode"))) {
                    AccessKeyId = jsonarr.optString("AccessKeyId");
                    AccessKeySecret = jsonarr.optString("AccessKeySecret");
                    SecurityToken = jsonarr.optString("SecurityToken");
                    OSSStsTokenCredentialProvider ossCredentialProvider = new OSSStsTokenCredentialProvider(
                            AccessKeyId, AccessKeySecret, SecurityToken);
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                    conf.setSocketTimeout(15 * 1000); // socket超时15秒
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                    String endpoint = LucasUtil.getOssEndpoint();
                    oss = new OSSClient(getApplicationContext(), endpoint, ossCredentialProvider, conf);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "初始化网络请求失败！", Toast.LENGTH_SHORT).show();
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });

    }


    /**
     * Tells the server the URL of the uploaded take for this song id; a reply whose status is not
     * ok shows the server's message, and a successful reply shows nothing.
     */
    public void upLocalMusic(String mudicId, String soundUrl) {
        disposable = Network.getMusicApi().upPubilshedMusic(mudicId, soundUrl).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
            @Override
            public void accept(ResponseBody responseBody) throws Exception {
                String string = responseBody.string();
                LogUtils.json(string);

                JSONObject jsonarr = new JSONObject(string);
                if (!LucasUtil.isok(jsonarr.optString("status"))) {
                    ToastUtils.showShort(jsonarr.optString("message"));
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toast.makeText(mContext, "上传音乐网络请求失败！", Toast.LENGTH_SHORT).show();
                LogUtils.e(throwable.getMessage());
                LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
            }
        });
    }


    /**
     * Listen-only playback: a single player on url, with no recorder and no second track. The icon
     * switches to pause before preparation finishes, and the prepared callback starts the lyric
     * timer, the playback and the position polling.
     */
    public void playMusic(String url) {
        ispalying = true;
        img_play.setImageResource(R.mipmap.musicstop);
        mProgressBarHandler.show();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);

            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.d("mmmmmmmmmmmmmm", "onPrepared: music 加载完成");
                    mProgressBarHandler.hide();
                    iv_play.setEnabled(false);
                    if (mTimer == null) {
                        mTimer = new Timer();
                        mTask = new LrcTask();
                        mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                    }
                    mp.start();
                    updateSeekBar();
                }
            });

            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // stopLrcPlay releases the player and also stops the shared recorder if one
                    // exists, so the next play tap goes through playMusic again; the icon, the
                    // seek bar and the time label are then reset to the start.
                    stopLrcPlay();
                    ispalying = false;
                    img_play.setImageResource(R.mipmap.musicplay);
                    mSeekBar.setProgress(0);
                    LogUtils.e("opop", "附件拉三角阀");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mTvCurrentTime.setText("00:00");
                        }
                    });

                }
            });
            mPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared link is MUSIC_SHARE_URL followed by the id, "&mp3=" and the mp3 URL; the
     * thumbnail is the cover image, compressed by scaling, and the board lists four platforms.
     */
    public void share(String shareurl_id, String mp3, String imgurl, String title, String intro) {
        /*友盟分享设置*/
        ShareBoardConfig config = new ShareBoardConfig();
        config.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });
        //初始化含图片信息
        UMImage umImage = new UMImage(mContext, imgurl);  //网络图片
        umImage.compressStyle = UMImage.CompressStyle.SCALE;
        LogUtils.e("xuxu", FanerConstant.MUSIC_SHARE_URL + shareurl_id + "&mp3=" + mp3);
        UMWeb web = new UMWeb(FanerConstant.MUSIC_SHARE_URL + shareurl_id + "&mp3=" + mp3);
        web.setTitle(title);
        web.setThumb(umImage);
        web.setDescription(intro);


        shareAction = new ShareAction(mContext).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA).setCallback(umShareListener);
        shareAction.open(config);
    }

    /**
     * Only errors and cancellations are logged; start and result need no handling.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            LogUtils.e("分享失败的回调", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };
    @Override
    public void onBackPressed() {
        // Drops queued lyric and progress messages before the activity leaves, so none of them
        // reaches views that are being torn down.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }
}
