/*
 * Plays a recorded song stored on the device, scrolls its lyrics and shows progress, and can
 * upload the recording and open a share board for it. onCreate binds the views, starts the
 * credential request through initOSS, fills the labels, wires the controls in init, and reads the
 * track length with a short-lived probe player. Playback runs through one field, mPlayer, which
 * playMusic creates and stopLrcPlay, clearMediaPlayer or onPlayFailed release and set to null. Two
 * background loops poll that field: a Timer running LrcTask moves the lyrics, and a thread from
 * updateSeekBar sends progress messages to handler. Each loop stops by itself once mPlayer is
 * null. The upload path is uploadShare, then upLocalMusicShare, then share, and it needs the
 * client built by initOSS.
 */
package com.syberix.qifan.ui.music;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaPlayer;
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
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.music.audiorecorder.AudioRecorder;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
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

import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * The activity expects a MusicDataBean under the extra "LocalMusicDataBean". Fields are read from
 * the UI thread, the timer thread and the progress thread, and each loop treats a null mPlayer as
 * the signal to stop.
 */
public class MusicLocalPlayActivity extends BaseActivity {
    private ImageView iv_music_corver;
    private TextView tv_music_name;
    private TextView tv_activity_title;
    private TextView tv_sing_intro;
    private TextView tv_count;
    private ImageView iv_play;
    public ProgressDialog progressDialog;
    private Dialog dialog;

    //修改播放状态
    private View ll_repaly;
    private ImageView img_play;
    /**
     * This flag tracks whether the play button currently shows the playing state. The progress
     * thread reads it to decide whether to post an update.
     */
    private Boolean ispalying = false;

    protected LrcView mLrcView;

    protected TextView mTvCurrentTime;
    protected TextView mTvPlayerDuration;

    /**
     * The field is static and set to null in onDestroy. handler checks it for null before applying
     * a progress message, so messages that arrive late are skipped.
     */
    protected static SeekBar mSeekBar;
    private final boolean keepTrue = true;
    private Timer mTimer;

    /**
     * The lyric timer period is in milliseconds, so LrcTask runs about ten times a second.
     */
    private int mPlayerTimerDuration = 100;
    private TimerTask mTask;
    /**
     * There is at most one active player. playMusic is called only when this field is null, so a
     * running player is never overwritten.
     */
    private MediaPlayer mPlayer;
    private AudioRecorder mAudioRecorder;
    /**
     * The value -1 is the reset state that stopLrcPlay writes back after it stops the recorder.
     */
    private int mRecordState = -1;
    private String lrcFromAssets;
    private MusicDataBean musicDataBean;
    private View ban_yuan_sing;
    private View ll_share2;


    /**
     * The order matters. Views must be bound before freshUI and init use them, and init starts the
     * lyric download that needs musicDataBean to be read first.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_music);
        musicDataBean = (MusicDataBean) getIntent().getSerializableExtra("LocalMusicDataBean");
        changeStatusBarTextColor(true);
        LucasUtil.userDetail("用户进入本地播放页 ");
        img_play = findViewById(R.id.img_play);
        ll_repaly = findViewById(R.id.ll_repaly);
        ImageView back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(v -> onBackPressed());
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
        ll_share2 = findViewById(R.id.ll_share2);
        // This starts an asynchronous credential request. The upload client exists only after it
        // succeeds, so uploadShare cannot work before then.
        initOSS();
        freshUI(musicDataBean);
        init();
        // The probe player only reads the track length for the duration label. It is separate from
        // mPlayer, and its listener releases it once the length is known, so a later play builds a
        // fresh player in playMusic.
        final MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicDataBean.getLocal_path());
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mTvPlayerDuration.setText(LucasUtil.getTimeFromInt(mp.getDuration()));
                    LucasUtil.userDetail("本地播放页的本地曲子准备完毕 时长：  " + mTvPlayerDuration.getText());
                    mp.release();
                }
            });
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mediaPlayer.release();
        }
        LogUtils.e("录音本地路径", musicDataBean.getLocal_path());
    }

    /**
     * Two kinds of message reach this handler. what == 1 carries the downloaded lyric text from
     * init's thread. Every other message comes from updateSeekBar with what left at 0. For
     * example, duration 180000 and currentPosition 60000 put the bar one third of the way along.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The lyric string is parsed into timed rows here on the UI thread, so the view is
                // only touched from the main looper.
                List<LrcRow> lrcRows = new DefaultLrcBuilder().getLrcRows((String) msg.obj);
                mLrcView.setLrc(lrcRows);
            } else if (mSeekBar != null) {
                Bundle bundle = msg.getData();
                // duration holds the total length and currentTime the play position. Both are in ms
                // and set the bar's max and progress.
                int duration = bundle.getInt("duration");
                int currentTime = bundle.getInt("currentPosition");
                mTvCurrentTime.setText(LucasUtil.getTimeFromInt(currentTime));
                mTvPlayerDuration.setText(LucasUtil.getTimeFromInt(duration));
                mSeekBar.setMax(duration);
                mSeekBar.setProgress(currentTime);
            }
        }
    };

    public void init() {
        // Tapping a lyric line seeks the player to that row's start time and moves the bar to
        // match. Without a player the tap does nothing.
        mLrcView.setListener(new ILrcViewListener() {
            @Override
            public void onLrcSought(int position, LrcRow row) {
                if (mPlayer != null) {
                    LogUtils.d("歌词显示器", "onLrcSought:" + row.startTime);
                    mPlayer.seekTo((int) row.startTime);
                    mSeekBar.setProgress((int) row.startTime);
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("Log", "===onProgressChanged()==" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e("Log", "===onStartTrackingTouch()==" + seekBar.getProgress());
            }

            // Only the release of a drag seeks. Progress changes during the drag are only logged,
            // so dragging does not stutter the audio. The lyrics follow the drop point even when
            // no player exists.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e("Log", "===onStopTrackingTouch()==" + seekBar.getProgress());
                int progress = seekBar.getProgress();
                if (mPlayer != null) {
                    mPlayer.seekTo(progress);
                }
                mLrcView.seekLrcToTime(progress);
            }
        });
        // The lyric file is fetched off the main thread because getLrcFromAssets opens a blocking
        // HTTP connection. The result goes back through handler with what = 1. Any exception,
        // including one raised from the lyric URL, is caught here, and the lyric view is then left
        // empty.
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
        // This toggles between pause and play. With a live player it only pauses or resumes.
        // Without one it checks that the file still exists before calling playMusic, and otherwise
        // shows the "recording deleted or damaged" toast.
        img_play.setOnClickListener(v -> {
            LucasUtil.userDetail("本地播放页  播放/暂停 音乐  ");
            if (ispalying) {
                // The flag is flipped before pausing, so the progress thread stops posting even if
                // pause throws.
                ispalying = !ispalying;
                img_play.setImageResource(R.mipmap.musicplay);

                try {
                    if (mPlayer != null) {
                        mPlayer.pause();
                    }
                } catch (Exception e) {
                    LogUtils.e("播放音乐的异常捕捉");
                }
            } else {
                // playMusic also sets the flag and the icon itself, so setting them here first
                // keeps both branches consistent.
                ispalying = !ispalying;
                img_play.setImageResource(R.mipmap.musicstop);
                if (mPlayer != null) {
                    mPlayer.start();
                } else {
                    if (FileUtils.isFileExists(musicDataBean.getLocal_path())) {
                        File localFile = FileUtils.getFileByPath(musicDataBean.getLocal_path());
                        playMusic(localFile);
                    } else {
                        ToastUtils.showShort("抱歉，歌曲已被清除或意外损坏，请删除重新录制~");
                    }
                }

            }
        });


        // Replay restarts from 0 on an existing player, or builds a new one through playMusic. If
        // the file is missing, the failure is reported through onPlayFailed. Either way the button
        // ends in the playing state.
        ll_repaly.setOnClickListener(v -> {
            if (mPlayer == null) {
                File localFile = FileUtils.getFileByPath(musicDataBean.getLocal_path());
                playMusic(localFile);
            } else {
                mPlayer.seekTo(0);
                if (!mPlayer.isPlaying()) {
                    mPlayer.start();
                }
            }
            ispalying = true;
            img_play.setImageResource(R.mipmap.musicstop);

        });

        // Sharing is turned off for local songs on this button and only shows a toast.
        ll_share2.setOnClickListener(v -> ToastUtils.showShort("本地歌曲暂不支持分享...."));


    }


    /**
     * A null bean leaves the views unchanged. The play count is shown with a suffix, so 12 becomes
     * "12人唱过".
     */
    public void freshUI(MusicDataBean musicDataBean) {
        if (musicDataBean != null) {
            LucasUtil.loadImage(musicDataBean.getImg(), iv_music_corver);
            tv_music_name.setText(musicDataBean.getName());
            tv_activity_title.setText(musicDataBean.getName());
            tv_sing_intro.setText(musicDataBean.getAria());
            tv_count.setText(musicDataBean.getPlay_num() + "人唱过");
        }
    }



    /**
     * This is called when playback completes. It stops the lyric timer and resets the lyrics to
     * the start, then releases the player. Setting mPlayer to null also ends the progress thread
     * at its next tick, and it makes the next play tap build a new player.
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
        // The recorder is stopped only if one was assigned, and the record state returns to -1.
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord();
            mRecordState = -1;
        }
    }

    /**
     * The duration is read once and reused in every message. The polling thread has no other exit
     * than finding mPlayer null.
     */
    private void updateSeekBar() {
        final int duration = mPlayer.getDuration();
        new Thread() {
            @Override
            public void run() {
                while (true) {
                    try {
                        Thread.sleep(1000);
                        // The field is copied to a local so that a release on another thread
                        // between the null check and getCurrentPosition cannot leave a null
                        // reference. An IllegalStateException from a player that is already
                        // released is caught below, and the loop goes on.
                        MediaPlayer player = mPlayer;
                        if (player == null) {
                            Log.d("lol", "播放器停止播放,跳过获取位置");
                            break;
                        }
                        // While paused the loop keeps sleeping but posts nothing, so the bar stays
                        // where it stopped.
                        if (ispalying) {
                            int currentPosition = player.getCurrentPosition();
                            Message message = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putInt("duration", duration);
                            bundle.putInt("currentPosition", currentPosition);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Despite the method name, lrcUrl is a URL fetched over HTTP GET. An empty string or an
     * IOException gives "". Blank lines are dropped and each kept line ends with "\r\n".
     */
    public static String getLrcFromAssets(String lrcUrl) {
        URL url;
        Log.i("first", "getLrcFromAssets: " + lrcUrl);
        // An empty URL returns at once without a connection.
        if (lrcUrl.equals("")) {
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            HttpURLConnection conn = null;
            BufferedReader bf = null;
            try {
                // 将歌词读取为字符串
                url = new URL(lrcUrl);
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoInput(true);
                conn.setRequestMethod("GET");
                InputStream in = conn.getInputStream();
                // InputStreamReader is built without a charset, so the bytes are decoded with the
                // platform default.
                bf = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = bf.readLine()) != null) {
                    // Blank or whitespace-only lines are skipped. For example, "[00:01.00]a", "",
                    // "[00:02.00]b" gives "[00:01.00]a\r\n[00:02.00]b\r\n".
                    if (line.trim().equals("")) {
                        continue;
                    }
                    result.append(line).append("\r\n");
                    Log.i("first", "getLrcFromAssets: " + result);
                }
                Log.i("total", "getLrcFromAssets: " + result);
                // The return happens inside try, and the finally block still closes the reader and
                // disconnects before the method returns.
                return result.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bf != null) {
                        bf.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
        return "";
    }

    /**
     * Only the lyric timer stops here; playback itself is not paused. A new timer is created
     * in playMusic's onPrepared or in onResume.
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
     * The lyric timer is restarted only when a player exists and no timer is running. This matches
     * onPause cancelling it and avoids a second timer when playMusic already made one.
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
     * The player is released first, then queued handler messages are dropped and the static bar is
     * set to null, so late progress messages find nothing to update.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        clearMediaPlayer();
        if (dialog != null) {
            dialog = null;
        }

        handler.removeCallbacksAndMessages(null);
        mSeekBar = null;
    }

    /**
     * Stop and release are safe to call repeatedly because of the null check and the reset to
     * null. The progress and lyric loops end once they see the null.
     */
    public void clearMediaPlayer() {
        if (mPlayer != null) {
            LogUtils.d("dage", "onDestroy: mPlayer  伴奏music停止了 ");
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * The spinner shown by playMusic is hidden, and the half-built player is released so the next
     * tap starts over through playMusic.
     */
    private void onPlayFailed() {
        mProgressBarHandler.hide();
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        ToastUtils.showShort("抱歉，歌曲已被清除或意外损坏，请删除重新录制~");
    }

    /**
     * Preparation is synchronous, so start and updateSeekBar run only after prepare returns. Any
     * IllegalArgumentException, IllegalStateException or IOException from the steps before is sent
     * to onPlayFailed.
     */
    public void playMusic(File file) {
        ispalying = true;
        img_play.setImageResource(R.mipmap.musicstop);
        mProgressBarHandler.show();
        mPlayer = new MediaPlayer();
        try {

            mPlayer.setDataSource(file.getPath());

            // When preparation finishes, the spinner is hidden, iv_play is disabled, and the lyric
            // timer starts, unless onResume already started one.
            mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    LogUtils.d("mmmmmmmmmmmmmm", "onPrepared: music 加载完成");
                    mProgressBarHandler.hide();
                    iv_play.setEnabled(false);
                    if (mTimer == null) {
                        mTimer = new Timer();
                        mTask = new LrcTask();
                        mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                    }
                }
            });

            // At the end of the track everything is released through stopLrcPlay, and the controls
            // are reset to the idle state with the bar and time at zero.
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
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
            mPlayer.prepare();
            mPlayer.start();
            mPlayer.setVolume(1, 1);
            updateSeekBar();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            onPlayFailed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            onPlayFailed();
        } catch (IOException e) {
            e.printStackTrace();
            onPlayFailed();
        }

    }

    /**
     * This task runs on the Timer thread every mPlayerTimerDuration ms. It reads the position
     * there and posts only the lyric scroll to the UI thread. When the player is gone it cancels
     * its own timer, so no separate cleanup is needed.
     */
    class LrcTask extends TimerTask {

        @Override
        public void run() {
            if (mPlayer != null) {
                // The timer check skips a tick that runs after onPause has cancelled and cleared
                // the timer.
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
     * The link is the share base URL followed by the id and "&mp3=" plus the audio URL. The image
     * is scaled down for the thumbnail. Results go to umShareListener, which only logs errors and
     * cancels.
     */
    public void share(String shareurl_id, String mp3, String imgurl, String title, String intro) {
        ShareBoardConfig   mShareBoardConfig = new ShareBoardConfig();

        mShareBoardConfig.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LogUtils.w(TAG, "友盟  ShareBoardConfig  onDismiss:------- ");
            }
        });

        UMImage image = new UMImage(mContext, imgurl);//网络图片
        image.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(FanerConstant.MUSIC_SHARE_URL + shareurl_id + "&mp3=" + mp3);
        web.setTitle(title);//标题
        web.setThumb(image);  //缩略图
        web.setDescription(intro);//描述

        // The board offers the four platforms passed to setDisplayList and opens with the dismiss
        // listener set above.
        shareAction = new ShareAction(mContext).withMedia(web).
                setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE,
                        SHARE_MEDIA.WEIXIN,
                        SHARE_MEDIA.QQ,
                        SHARE_MEDIA.SINA).
                setCallback(umShareListener);
        shareAction.open(mShareBoardConfig);
    }

    private ShareAction shareAction;

    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";

    /**
     * This holds the handle of the last asynchronous upload started by uploadShare.
     */
    private OSSAsyncTask task;
    private OSSClient oss;

    /**
     * The response must report an ok StatusCode before its three credential values are used. The
     * client is set up with 15 s connect and socket timeouts, at most 5 concurrent requests and 2
     * retries. On a bad status oss stays null. On a network error a toast is shown and the message
     * is logged and reported.
     */
    public void initOSS() {
        disposable = Network.getUtilApi().getAliOss().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe((ResponseBody responseBody) -> {
            String json = responseBody.string();
            LogUtils.json(json);
            JSONObject jb = new JSONObject(json);
            if (LucasUtil.isok(jb.optString("StatusCode"))) {
                AccessKeyId = jb.optString("AccessKeyId");
                AccessKeySecret = jb.optString("AccessKeySecret");
                SecurityToken = jb.optString("SecurityToken");
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);

                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                oss = new OSSClient(getApplicationContext(), LucasUtil.getOssEndpoint(), credentialProvider, conf);
            }

        }, throwable -> {

            Toast.makeText(mContext, "初始化oss网络请求失败！", Toast.LENGTH_SHORT).show();
            LogUtils.e(throwable.getMessage());
            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
        });
    }

    /**
     * The file is put under the key "app/" plus the song's local id, and progress is only logged.
     * The callbacks run off the main thread, so the UI work in them is posted with runOnUiThread.
     */
    public void uploadShare(File localFile, MusicDataBean musicDataBean) {

        // Create the upload request
        PutObjectRequest put = new PutObjectRequest("ystm-file",
                "app/" + musicDataBean.getMyLocalSongId(), localFile.getPath());

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });
        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                // After the upload succeeds, the server is told the new URL through
                // upLocalMusicShare, and the bean is marked as published and no longer local.
                runOnUiThread(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    upLocalMusicShare(musicDataBean.getMudicId(), LucasUtil.getMusicUrl(musicDataBean.getMyLocalSongId()),musicDataBean);
                    musicDataBean.setIslocaled(false);
                    musicDataBean.setIspublished(true);
                });

                LogUtils.d("PutObject", "UploadSuccess");
                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // On failure only the dialog is dismissed on the UI thread. The client and service
                // errors are logged, and no retry or toast follows.
                runOnUiThread(() -> {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                });

                mProgressBarHandler.hide();

                // Request exception
                if (clientExcepion != null) {

                    // Local exception, such as a network exception
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // Service exception
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    private UMShareListener umShareListener = new UMShareListener() {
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
        public void onCancel(SHARE_MEDIA platform) {
            LogUtils.e(TAG, "onCancel: ++++++++++++   这里是友盟分享的取消！");
        }
    };


    /**
     * The bean's id and the mp3 URL are sent to the server. The shareurl_id argument is used only
     * to build the share link.
     */
    public void upLocalMusicShare(String shareurl_id, String mp3, MusicDataBean musicDataBean) {
        disposable = Network.getMusicApi().upPubilshedMusic(musicDataBean.getMudicId(), mp3).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe((ResponseBody responseBody) -> {
            mProgressBarHandler.hide();
            String json = responseBody.string();
            LogUtils.json(json);
            JSONObject jb = new JSONObject(json);
            // When the status is ok, the share board opens with ".amr" replaced by ".mp3", so
            // "x/5.amr" becomes "x/5.mp3". The title is "name - aria". Any other status shows the
            // server's message.
            if (LucasUtil.isok(jb.optString("status"))) {
                LogUtils.e("进进", mp3.replace(".amr", ".mp3"));
                share(shareurl_id, mp3.replace(".amr", ".mp3"),musicDataBean .getImg(), musicDataBean .getName() + " - " + musicDataBean .getAria(), "分享这首曲给你，一起来练唱吧~");
            } else {
                ToastUtils.showShort(jb.optString("message"));
            }
        }, throwable -> {
            // A failed request hides the spinner, shows a toast, and logs and reports the error
            // message.
            mProgressBarHandler.hide();
            Toast.makeText(mContext, "上传音乐网络请求失败！", Toast.LENGTH_SHORT).show();
            LogUtils.e(throwable.getMessage());
            LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
        });
    }


}
