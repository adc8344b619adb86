/*
 * Runs a sing-along take: two MediaPlayers play an original vocal track and an accompaniment from
 * local files while a microphone recorder writes an AMR file, and lyrics and a seek bar follow the
 * playback position. onCreate asks the presenter for song details, and updateUI3 fills the views,
 * loads lyrics, wires the buttons and downloads both tracks. PlayMusic makes a fresh recording
 * file and both players; an end of playback or the finish button stops them and shows the save
 * panel. Saving converts the recording to MP3 with ffmpeg (after mixing in the accompaniment when
 * a wired headset is on), then either appends the song to a cached JSON list or uploads it through
 * OssPresenter. Most handlers share the fields isRecording, isYuanchang, recorder_file,
 * upload_record_music and currentPosition.
 */
package com.syberix.qifan.ui.music.improve;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syberix.lib_base_code.common_ui.lrcview.impl.DefaultLrcBuilder;
import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcRow;
import com.syberix.lib_base_code.common_ui.lrcview.impl.LrcView;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.CacheKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.databean.MusicDataBean;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.mvp.OSSBase.OssContract;
import com.syberix.qifan.mvp.OSSBase.OssPresenter;
import com.syberix.qifan.ui.LoginActivity;
import com.syberix.qifan.ui.dialog.DialogUtil;
import com.syberix.qifan.ui.music.PublishSuccessActivity;
import com.syberix.qifan.ui.music.audiorecorder.AudioRecorder;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.base.BaseActivity;
import com.syberix.qifan.util.downloader.DownloadListener;
import com.syberix.qifan.util.downloader.DownloadUtil;
import com.syberix.qifan.util.fanerutil.FanerUtils;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialogReloginImproved;
import com.syberix.qifan.util.myview.dialog.JinMixDialog;
import com.syberix.qifan.util.myview.dialog.JinOkDialog;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Serves as the view of two presenters: MusicRecordPresenter for details, collecting and
 * publishing, and OssPresenter for the file upload, whose callbacks chain into the former.
 */
public class MusicRecordMVPActivity extends BaseActivity implements MusicRecordContract.View, OssContract.View {


    /**
     * Arrives in the intent under the key "MusicDataBean" and is replaced in updateUI3 by the
     * detail the presenter returns; its islocaled and ispublished flags decide in onDestroy
     * whether the recording file survives.
     */
    MusicDataBean musicDataBean;
    private MusicRecordPresenter musicRecordPresenter;

    protected LrcView mLrcView;
    protected SeekBar mSeekBar;
    protected TextView mTvCurrentTime;
    protected TextView mTvPlayerDuration;
    /**
     * Follows only the recorder, set by resolveRecord and cleared by resolveStopRecord;
     * isRecording below is the flag the buttons read.
     */
    boolean mIsRecord = false;


    /**
     * Timer and task that keep the lyric view in sync with the playback position
     */
    private TimerTask mTask;
    private Timer mTimer;

    /**
     * Interval in milliseconds between lyric position updates
     */
    private int mPlayerTimerDuration = 100;
    /**
     * Written on the lyric thread in initLyric; the same text also travels to the handler in the
     * message.
     */
    private String lrcFromAssets;
    /**
     * "-1" means the current take has no converted MP3 yet; amr2mp3 stores the MP3 path here so a
     * second save tap skips conversion, and initAudioRecorder puts "-1" back for each new take.
     */
    String upload_record_music = "-1";

    /**
     * Both players are released and set to null by stopLrcPlay and recreated by PlayMusic, which
     * is why each use checks for null.
     */
    private MediaPlayer mPlayer = new MediaPlayer(); // original vocal track

    private MediaPlayer mPlayerAccompany = new MediaPlayer(); // accompaniment track
    /**
     * Set by PlayMusic once both players are prepared and cleared by reset, repeat and finish;
     * while true PlayMusic does nothing, so a second play tap cannot start an overlapping take.
     */
    boolean isRecording = false;
    boolean isYuanchang = false; // true while the original vocal track is audible
    /**
     * Volume given to whichever track the original/accompaniment toggle makes audible; PlayMusic
     * itself starts the audible track at a fixed 1f.
     */
    private float myvolumn = 1.0f;
    /**
     * Last playback position in milliseconds, written only by handler message 2;
     * select_local_server treats it as the recorded length and needs at least 20000.
     */
    int currentPosition = 0;
    /**
     * Becomes true when both files already exist or when the accompaniment download reports 99
     * percent; while false, onBackPressed asks before leaving.
     */
    private boolean flag_downloaded = false;
    private final boolean keepTrue = true;
    /**
     * Created and initialised in onCreate; upload results come back through freshUIUpFileSuccess
     * or freshUIUpFileFail.
     */
    private OssPresenter ossPresenter;

    @Override
    public void showProgress() {
        mProgressBarHandler.show();
    }

    @Override
    public void hideProgress() {
        mProgressBarHandler.hide();
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void freshUIUpFileSuccess(File file) {
        // Called after the OSS upload succeeds: the spinner from choosSaveLocalOrNet is closed and
        // the song is registered with the presenter under a URL built from the uploaded file name,
        // the same name choosSaveLocalOrNet passed to upload.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        musicRecordPresenter.upLocalMusicToFaner(musicDataBean.getMudicId(), LucasUtil.getMusicUrl(file.getName()));
    }

    @Override
    public void freshUIUpFileFail() {
        // Upload failure closes both the upload spinner and the base progress indicator;
        // musicDataBean keeps ispublished set, so onDestroy will not delete the recording.
        ToastUtils.showShort("\u53d1\u5e03\u5931\u8d25\uff01");
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        mProgressBarHandler.hide();

    }

    @Override
    public void freshUICollect(int isCollect) {
        // The presenter reports the new collect state; 1 shows R.mipmap.like_icon and any other
        // value shows R.mipmap.like, matching freshUI.
        musicDataBean.setCollected(isCollect);
        if (musicDataBean.getCollected() == 1) {
            img_collect.setImageResource(R.mipmap.like_icon);
        } else {
            img_collect.setImageResource(R.mipmap.like);
        }
    }

    @Override
    public void freshUiUpLocalMusicToFaner() {
        Intent intent = new Intent(mContext, PublishSuccessActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("musicDataBean", musicDataBean);
        // upload_record_music holds the converted MP3 path at this point, because
        // choosSaveLocalOrNet is only ever called with it, so this id matches the one registered
        // in freshUIUpFileSuccess.
        intent.putExtra("myMusicSongId", LucasUtil.getMusicUrl(FileUtils.getFileByPath(upload_record_music).getName()));
        ActivityUtils.startActivity(mContext, intent);
        ll_complete_bottom.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        ActivityUtils.finishActivity(mContext);
    }

    // what == 1: lyric text loaded; what == 2: playback progress update
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // Message 1 carries the lyric text from initLyric; DefaultLrcBuilder turns it into
                // timed rows for the view. The handler is built during construction on the main
                // thread, so both branches run there.
                DefaultLrcBuilder builder = new DefaultLrcBuilder();
                List<LrcRow> rows = builder.getLrcRows(((String) msg.obj));
                mLrcView.setLrc(rows);
            } else if (msg.what == 2) {
                Bundle bundle = msg.getData();
                int duration = bundle.getInt("duration");
                // Also stored in the field so the length check in select_local_server sees the
                // latest tick, which arrives at most once a second from updateSeekBar.
                currentPosition = bundle.getInt("currentPosition");

                mTvCurrentTime.setText(LucasUtil.getTimeFromInt(currentPosition));
                // The maximum is set again on each tick from the duration captured when
                // updateSeekBar started, so progress and max are both in milliseconds.
                mSeekBar.setMax(duration);
                mSeekBar.setProgress(currentPosition);
            }
        }
    };
    /**
     * File name of the mixed result, built in mixRecorder and read in its finish callback.
     */
    String output_source;
    public ProgressDialog progressDialog;
    /**
     * Shared by mixRecorder and amr2mp3 to show ffmpeg progress; onDestroy sets it to null so late
     * ffmpeg callbacks skip the dismiss.
     */
    public JinMixDialog dialogPro;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before the presenters attach because presenter callbacks such as
        // updateUI3 write to them.
        setContentView(R.layout.activity_record_music);
        changeStatusBarTextColor(true);
        musicDataBean = (MusicDataBean) getIntent().getSerializableExtra("MusicDataBean");
        findView();
        musicRecordPresenter = new MusicRecordPresenter();
        musicRecordPresenter.attachView(this);
        ossPresenter = new OssPresenter();
        ossPresenter.attachView(this);
        // OSS is initialised here, before any upload can be requested from the save dialog.
        ossPresenter.initOSS();
        // The detail request ends in updateUI3, which does the rest of the setup; the intent must
        // carry a MusicDataBean, since onDestroy and the buttons dereference this field.
        musicRecordPresenter.getMusicDetail(musicDataBean);
    }

    @Override
    public void updateUI3(MusicDataBean data) {
        // initLyric reads the lyric URL from this field rather than its argument, so the
        // assignment has to come first.
        this.musicDataBean = data;
        freshUI(data);
        initLyric(data.getLyric());
        // init only attaches listeners, so it must run before the user can tap, and here the views
        // already show the fetched data.
        init();
        // When both permissions are already granted the download starts from the helper's grant
        // callback; otherwise the dialog below asks for them with an empty grant callback, and the
        // download waits for the play or reset button, which each call downloadMusic.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    downloadMusic(data);
                }
            }, () -> XToast.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650..."));
        } else {
            // explain why microphone and storage access is needed before asking for it
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            alertDialog.setTitle("\u9ea6\u514b\u98ce\u3001\u5b58\u50a8\u6388\u6743\u63d0\u793a");
            alertDialog.setMessage("\u4e3a\u4e86\u5b9e\u73b0\u7ec3\u5531\u8ddf\u5531\u3001\u4ece\u672c\u5730\u8bfb\u53d6\u5f55\u5236\u97f3\u9891\u7684\u529f\u80fd\uff0c\u9700\u8981\u8bbf\u95ee\u60a8\u7684\u9ea6\u514b\u98ce\u548c\u5b58\u50a8\u6743\u9650\uff0c\u5982\u679c\u60a8\u62d2\u7edd\u5f00\u542f\uff0c\u5c06\u65e0\u6cd5\u4f7f\u7528\u4e0a\u8ff0\u529f\u80fd");
            alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "\u786e\u5b9a", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {

                        }
                    }, new PermissionHelper.OnPermissionDeniedListener() {
                        @Override
                        public void onPermissionDenied() {
                            ToastUtils.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650...");
                        }
                    });
                    dialog.dismiss();
                }
            });
            alertDialog.show();


        }
    }

    public void findView() {
        // The back arrow goes through onBackPressed so the download confirmation below also
        // applies to it.
        ImageView back_up = findViewById(R.id.back_up);
        back_up.setOnClickListener(view -> {
            onBackPressed();
        });
        iv_music_corver = (ImageView) findViewById(R.id.iv_music_corver);
        tv_music_name = findViewById(R.id.tv_music_name);
        tv_activity_title = findViewById(R.id.tv_activity_title);
        tv_sing_intro = findViewById(R.id.tv_sing_intro);
        tv_count = findViewById(R.id.tv_count);
        iv_play = findViewById(R.id.iv_play);


        // ban_yuan_sing and ll_original are bound to the same view id.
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
        img_collect = findViewById(R.id.img_collect);
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_complete_bottom = findViewById(R.id.ll_complete_bottom);

        view_progress = findViewById(R.id.view_progress);
        // The download overlay stays hidden until downloadMusic finds a track missing.
        view_progress.setVisibility(View.GONE);
        tv_progress = findViewById(R.id.tv_progress);
        tv_tag = findViewById(R.id.tv_tag);

    }

    public void initLyric(String Lyric) {
        // The fetch runs on its own thread because getLrcFromAssets blocks on HTTP; a null lyric
        // URL makes it throw, the catch here swallows that, and the lyric view is never filled.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    lrcFromAssets = MusicRecordMVPActivity.getLrcFromAssets(musicDataBean.getLyric());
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
    }


    /**
     * Downloads only when one of the two local files is missing, and then fetches the original
     * first and the accompaniment from its finish callback; callers invoke it on every play or
     * reset tap, and the file check makes later calls cheap.
     */
    public void downloadMusic(MusicDataBean data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("\u66f2\u5b50\u662f\u4e0d\u662f\u5b58\u5728\uff1a", FileUtils.isFile(LucasUtil.getLocalMusicMp3Path(data)) && FileUtils.isFile(LucasUtil.getLocalMusicAccompanyPath(data)));
                    if (FileUtils.isFile(LucasUtil.getLocalMusicMp3Path(data)) && FileUtils.isFile(LucasUtil.getLocalMusicAccompanyPath(data))) {
                        // both the original and the accompaniment are already on disk
                        flag_downloaded = true;

                    } else {
                        LogUtils.e("\u4f34\u594f\u548c\u539f\u5531\u6ca1\u5168\u4e0b\u8f7d\u597d\uff0c\u5f97\u4e0b\u8f7d");
                        ThreadUtils.runOnUiThread(() -> {
                            view_progress.setVisibility(View.VISIBLE);
                        });
                        String loadMp3 = data.getMp3();
                        String localSave = LucasUtil.getLocalMusicMp3Path(data);
                        // The target file and its folders are created before DownloadUtil writes
                        // to the path.
                        FileUtils.createOrExistsFile(localSave);
                        // download the original first, then the accompaniment
                        DownloadUtil.download(loadMp3, localSave, new DownloadListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onProgress(int currentLength) {
                                Log.e(TAG, "onProgress: " + currentLength);
                                // Progress callbacks update views, so they hop to the UI thread;
                                // the null checks cover views that are not bound.
                                ThreadUtils.runOnUiThread(() -> {
                                    if (view_progress != null && tv_progress != null) {
                                        view_progress.setVisibility(View.VISIBLE);
                                        tv_tag.setText("\u539f\u5531\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                                        tv_progress.setText(currentLength + "%");

                                    }
                                });
                            }

                            @Override
                            public void onFinish(String localPath) {
                                Log.e(TAG, "onFinish ");
                                // The accompaniment is fetched only after the original finishes so
                                // one overlay can show each download in turn; the path comes from
                                // the same LucasUtil helper PlayMusic reads.
                                DownloadUtil.download(data.getAccompaniment(), LucasUtil.getLocalMusicAccompanyPath(data), new DownloadListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onProgress(int currentLength) {
                                        Log.e(TAG, "onProgress: " + currentLength);
                                        ThreadUtils.runOnUiThread(() -> {
                                            if (view_progress != null && tv_progress != null) {
                                                view_progress.setVisibility(View.VISIBLE);
                                                tv_tag.setText("\u4f34\u594f\u6b63\u5728\u52a0\u8f7d\u4e2d...");
                                                tv_progress.setText(currentLength + "%");
                                                // Completion is taken from progress rather than
                                                // onFinish: a report of 99 already hides the overlay
                                                // and marks both tracks as present.
                                                if (currentLength >= 99) {
                                                    view_progress.setVisibility(View.INVISIBLE);
                                                    flag_downloaded = true;

                                                }
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFinish(String localPath) {
                                        Log.e(TAG, "onFinish ");
                                    }

                                    @Override
                                    public void onFail(String errorInfo) {
                                        // On failure the overlay goes away and flag_downloaded
                                        // stays false, so leaving still needs confirmation.
                                        ThreadUtils.runOnUiThread(() -> {
                                            view_progress.setVisibility(View.GONE);
                                            ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25");
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFail(String errorInfo) {
                                // Failure of the original stops the chain, so the accompaniment
                                // download is never started.
                                ThreadUtils.runOnUiThread(() -> {
                                    view_progress.setVisibility(View.GONE);
                                    ToastUtils.showShort("\u4e0b\u8f7d\u5931\u8d25");
                                });
                            }
                        });
                    }


                } catch (Exception e) {
                    // Exceptions thrown on this thread, from the file checks or from starting a
                    // download, are logged and sent through LucasUtil.upBugly.
                    e.printStackTrace();
                    LogUtils.e("\u8fdb\u5165\u66f2\u5e93\u540e\uff0c\u4e0b\u8f7d\u6b4c\u66f2\u90e8\u5206\u51fa\u9519", e.getMessage());
                    LucasUtil.upBugly(String.valueOf(e.getMessage()).trim());
                }
            }
        }).start();
    }


    public void init() {

        // Records a user-action line through LucasUtil.userDetail; each button below does the same
        // before its own work.
        LucasUtil.userDetail("\u70b9\u51fb\u4e86\u6f14\u5531  \u5f00\u59cb\u5f55\u5236");
        iv_play.setOnClickListener(view -> {
            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    // downloadMusic runs on its own thread, so PlayMusic below does not wait for
                    // it to finish.
                    downloadMusic(musicDataBean);
                    if (isRecording) {
                        ToastUtils.showShort("\u6b63\u5728\u5f55\u5236\u4e2d...");
                    } else {
                        PlayMusic(LucasUtil.getLocalMusicMp3Path(musicDataBean), LucasUtil.getLocalMusicAccompanyPath(musicDataBean));
                    }
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied() {
                    ToastUtils.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650...");
                }
            });

        });

        // restart singing from the beginning
        ll_reset.setOnClickListener(view -> {
            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    downloadMusic(musicDataBean);
                    LucasUtil.userDetail("\u70b9\u51fb\u4e86\u91cd\u5531");
                    // Reset acts only during a take. isRecording must be false before PlayMusic,
                    // which returns at once while it is true; stopLrcPlay releases both players,
                    // the recorder stops, the partial file is deleted, and PlayMusic makes a new
                    // file.
                    if (isRecording) {
                        isRecording = false;
                        isYuanchang = false;
                        tv_original_title.setText("\u539f\u5531");
                        stopLrcPlay();
                        resolveStopRecord();


                        FileUtils.delete(recorder_file);
                        PlayMusic(LucasUtil.getLocalMusicMp3Path(musicDataBean), LucasUtil.getLocalMusicAccompanyPath(musicDataBean));

                    } else {
                        ToastUtils.showShort("\u672a\u5f00\u59cb...");
                    }
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied() {
                    ToastUtils.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650...");
                }
            });

        });

        // sing again from the save panel
        ll_repeat.setOnClickListener(view -> {
            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    LucasUtil.userDetail("\u4fdd\u5b58\u5f39\u7a97\u65f6\u7684\u91cd\u5531");
                    findViewById(R.id.ll_bottom).setVisibility(View.VISIBLE);
                    findViewById(R.id.ll_complete_bottom).setVisibility(View.GONE);
                    // This checks recorder_file instead of isRecording because after finishing
                    // isRecording is already false while the recording remains; recorder_file is
                    // null only before the first PlayMusic call.
                    if (recorder_file != null) {
                        isRecording = false;
                        isYuanchang = false;
                        tv_original_title.setText("\u539f\u5531");
                        stopLrcPlay();
                        resolveStopRecord();
                        FileUtils.delete(recorder_file);
                        PlayMusic(LucasUtil.getLocalMusicMp3Path(musicDataBean), LucasUtil.getLocalMusicAccompanyPath(musicDataBean));
                    } else {
                        ToastUtils.showShort("\u672a\u5f00\u59cb...");
                    }
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied() {
                    ToastUtils.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650...");
                }
            });

        });


        // finish singing
        ll_complete.setOnClickListener(view -> {
            LucasUtil.userDetail("\u70b9\u51fb\u4e86\u7ed3\u675f\u6f14\u5531  \u6b64\u65f6\u5df2\u5f55\u5236\u65f6\u95f4\uff1a" + mTvCurrentTime.getText() + " \u603b\u65f6\u95f4\uff1a" + mTvPlayerDuration.getText());
            // isRecording is cleared even when nothing was recorded, so the play button can start
            // a take afterwards.
            isRecording = false;
            if (recorder_file == null) {
                ToastUtils.showShort("\u672a\u6f14\u5531\u6216\u6f14\u5531\u65f6\u95f4\u592a\u77ed~");
            } else {
                // The recorder stops before recordComplete releases the players, then the
                // presenter is told to add one to the song's sing count.
                resolveStopRecord();
                recordComplete();
                musicRecordPresenter.addSingNumber(musicDataBean.getMudicId());
            }
        });

        // toggle between the original vocal and the accompaniment
        ll_original.setOnClickListener(view -> {
            LucasUtil.userDetail("\u70b9\u51fb\u4e86\u4f34\u5531\u539f\u5531");
            // Flips which player is heard: the muted one keeps playing at volume 0, so both stay
            // in time. PlayMusic reads isYuanchang to set the starting volumes of the next take.
            if (isYuanchang) {
                isYuanchang = !isYuanchang;
                tv_original_title.setText("\u539f\u5531");
                if (mPlayerAccompany != null) {
                    mPlayerAccompany.setVolume(myvolumn, myvolumn);
                }
                if (mPlayer != null) {
                    mPlayer.setVolume(0f, 0f);
                }

            } else {
                isYuanchang = !isYuanchang;
                tv_original_title.setText("\u4f34\u594f");
                if (mPlayerAccompany != null) {
                    mPlayerAccompany.setVolume(0f, 0f);
                }
                if (mPlayer != null) {
                    mPlayer.setVolume(myvolumn, myvolumn);
                }
            }
        });

        // Opens the volume dialog from DialogUtil; nothing here reads a result from it.
        ll_volume.setOnClickListener(view -> {
            LucasUtil.userDetail("\u70b9\u51fb\u4e86\u5347\u964d\u8c03");
            DialogUtil.showVolumeControl(mContext);
        });

        // save the recording
        tvSave.setOnClickListener(view -> {
            PermissionHelper.requestMicroPhoneAndStorage(new PermissionHelper.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    LucasUtil.userDetail("\u70b9\u51fb\u4e86\u4fdd\u5b58\u672c\u5730");
                    // with a headset the microphone only captured the voice, so it must be mixed with the accompaniment
                    if (is_headset_on()) {
                        LogUtils.e("\u63d2\u8033\u673a\u4e86\uff0c\u9700\u8981\u5408\u6210\u97f3\u9891");
                        // "-1" means this take has not been converted yet; afterwards a tap goes
                        // straight to the save-or-publish choice with the existing MP3.
                        if (upload_record_music.equals("-1")) {
                            mixRecorder(musicDataBean);
                        } else {
                            choosSaveLocalOrNet(upload_record_music);
                        }


                    } else {
                        LogUtils.e("\u6ca1\u63d2\u8033\u673a\uff0c\u4e0d\u9700\u8981\u5408\u6210\u97f3\u9891");
                        if (upload_record_music.equals("-1")) {
                            // Without a headset the microphone file is converted alone, with no
                            // mixing step.
                            select_local_server(recorder_file);
                        } else {
                            choosSaveLocalOrNet(upload_record_music);
                        }
                    }
                }
            }, new PermissionHelper.OnPermissionDeniedListener() {
                @Override
                public void onPermissionDenied() {
                    ToastUtils.showShort("\u8bf7\u8d4b\u4e88\u8d77\u8303\u513f\u5b58\u50a8\u548c\u5f55\u5236\u9ea6\u514b\u98ce\u6743\u9650...");
                }
            });
        });

        // The collect call passes type "2" and the song id; the presenter answers through
        // freshUICollect, and users who are not logged in are sent to LoginActivity instead.
        img_collect.setOnClickListener(view -> {
            if (LucasUtil.isLogin(mContext)) {
                if (musicDataBean.getCollected() == 1) {
                    musicRecordPresenter.decollect("2", musicDataBean.getMudicId());
                } else {
                    musicRecordPresenter.collect("2", musicDataBean.getMudicId());
                }
            } else {
                ActivityUtils.startActivity(LoginActivity.class);
            }
        });
    }

    public void freshUI(MusicDataBean data) {
        if (data != null) {
            // length_time is in seconds and is multiplied by 1000 for getTimeFromInt; for example
            // 215 becomes 215000 milliseconds.
            mTvPlayerDuration.setText(LucasUtil.getTimeFromInt(data.getLength_time() * 1000));
            LucasUtil.loadImage(data.getImg(), iv_music_corver);
            tv_music_name.setText(data.getName());
            tv_activity_title.setText(data.getName());
            tv_sing_intro.setText(data.getAria());
            // A null data argument leaves every view unchanged.
            tv_count.setText(data.getPlay_num() + "\u4eba\u5531\u8fc7");
            if (data.getCollected() == 1) {
                img_collect.setImageResource(R.mipmap.like_icon);
            } else {
                img_collect.setImageResource(R.mipmap.like);

            }
        }
    }


    public void PlayMusic(String mp3LocalPath, String accompanyLocalPath) {
        LogUtils.e("xuxu", mp3LocalPath);
        // initAudioRecorder runs before the isRecording check, so each call makes a new recording
        // file and resets upload_record_music.
        initAudioRecorder();
        if (!isRecording) {
            try {
                // Players may be null after stopLrcPlay; reset() returns a reused player to the
                // idle state, the only state in which MediaPlayer accepts setDataSource.
                if (mPlayer == null) {
                    mPlayer = new MediaPlayer();
                }
                if (mPlayerAccompany == null) {
                    mPlayerAccompany = new MediaPlayer();
                }

                if (mPlayer != null) {
                    mPlayer.reset();
                }
                if (mPlayerAccompany != null) {
                    mPlayerAccompany.reset();
                }
                mPlayer.setDataSource(mp3LocalPath);

                mPlayerAccompany.setDataSource(accompanyLocalPath);
                // prepare() is the synchronous variant and blocks the calling thread until each
                // file is ready to play.
                mPlayer.prepare();
                mPlayerAccompany.prepare();

                mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        LogUtils.e(" \u539f\u5531\u6b4c\u66f2\u51c6\u5907\u5b8c\u6bd5  ok");
                        mPlayer.start();

                        // Both prepared listeners share mTimer, and the null check lets only the
                        // first one start the 100 ms lyric task.
                        if (mTimer == null) {
                            mTimer = new Timer();
                            mTask = new LrcTask();
                            mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                        }
                    }
                });

                // Whichever track ends first ends the take: the recorder stops and recordComplete
                // releases both players, so the other player's completion does not follow.
                mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        resolveStopRecord();
                        recordComplete();

                    }
                });
                mPlayerAccompany.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        LogUtils.e(" \u539f\u5531\u6b4c\u66f2\u51c6\u5907\u5b8c\u6bd5  ok");
                        mPlayerAccompany.start();

                        LogUtils.e("\u5f00\u59cb\u5f55\u5236");

                        // recording starts together with the accompaniment
                        resolveRecord(musicDataBean);


                        if (mTimer == null) {
                            mTimer = new Timer();
                            mTask = new LrcTask();
                            mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
                        }
                    }
                });
                mPlayerAccompany.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        resolveStopRecord();
                        recordComplete();
                    }
                });

                // Set only after both prepare calls return; if one throws, the catch below is
                // reached first and the flag stays false so another tap can retry.
                isRecording = true;

                // Starting volumes follow the toggle, a fixed 1f for the audible track and 0 for
                // the muted one.
                if (isYuanchang) {
                    mPlayerAccompany.setVolume(0f, 0f);
                    mPlayer.setVolume(1f, 1f);
                } else {
                    mPlayerAccompany.setVolume(1f, 1f);
                    mPlayer.setVolume(0f, 0f);

                }

                // The polling thread captures the mPlayer created in this call.
                updateSeekBar();


            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e("\u64ad\u653e\u6b4c\u66f2\u51fa\u9519", String.valueOf(e.getMessage()));
            }
        }

    }


    /**
     * Rewinds the lyrics to 0 and releases both players; setting them to null is the signal
     * LrcTask and the polling thread use to stop, and it makes the next PlayMusic build new ones.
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

        if (mPlayerAccompany != null) {
            mPlayerAccompany.stop();
            mPlayerAccompany.release();
            mPlayerAccompany = null;
        }
    }


    public void recordComplete() {
        stopLrcPlay();
        // Swaps the singing controls for the save panel; ll_repeat and freshUiUpLocalMusicToFaner
        // swap them back.
        findViewById(R.id.ll_bottom).setVisibility(View.GONE);
        findViewById(R.id.ll_complete_bottom).setVisibility(View.VISIBLE);


    }

    private void updateSeekBar() {
        // Duration is read once here and sent unchanged with every tick.
        int duration = mPlayer.getDuration();
        final MediaPlayer player = mPlayer;

        new Thread() {
            @Override
            public void run() {
                // One polling thread per PlayMusic call. It ticks every second and ends once
                // mPlayer is null or replaced, after stopLrcPlay.
                while (true) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // Comparing against the captured player means a thread from an earlier take
                    // ends once PlayMusic has built a new player, rather than reporting the new
                    // one's position.
                    if (mPlayer == null || mPlayer != player) {
                        // the player was released or replaced, stop polling
                        Log.d("lol", "\u64ad\u653e\u5668\u505c\u6b62\u64ad\u653e,\u8df3\u8fc7\u83b7\u53d6\u4f4d\u7f6e");
                        return;
                    }
                    try {
                        // Positions go out only while the player is playing; for example at 61.3
                        // seconds a message 2 carries currentPosition 61300.
                        if (mPlayer != null && mPlayer.isPlaying()) {
                            int currentPosition = mPlayer.getCurrentPosition();
                            Message message = Message.obtain();
                            Bundle bundle = new Bundle();
                            bundle.putInt("duration", duration);
                            bundle.putInt("currentPosition", currentPosition);
                            message.setData(bundle);
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        // A call on a player the main thread has just released can throw; the
                        // catch logs it and the next tick's check ends the loop.
                        LogUtils.e("\u66f2\u5e93\u5f55\u97f3\u62a5\u9519\uff01\uff1a", e.getMessage());
                    }
                }
            }
        }.start();


    }


    /**
     * Downloads the lyric text from the given URL, skipping blank lines.
     *
     * @param Url the url of the lrc file
     * @return the lrc text, or an empty string if the url is empty or the download fails
     */
    public static String getLrcFromAssets(String Url) {
        // Blocking network call, so it must run off the main thread. A null Url throws
        // NullPointerException from equals, which the IOException catch does not handle.
        Log.i("first", "getLrcFromAssets: " + Url);
        if (Url.equals("")) {
            return "";
        }
        try {
            // A malformed URL, a connect failure or an error status from getInputStream are all
            // IOExceptions and give "".
            URL url = new URL(Url);
            HttpURLConnection connection = (HttpURLConnection) url
                    .openConnection();
            connection.setDoInput(true);
            connection.setRequestMethod("GET");
            InputStream in = connection.getInputStream();
            // InputStreamReader without a charset decodes with the platform default.
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line;
            String result = "";
            while ((line = reader.readLine()) != null) {
                if (line.trim().equals("")) {
                    continue;
                }
                // Each kept line gets a CRLF ending; for example "[00:01]a", "", "[00:05]b"
                // becomes "[00:01]a\r\n[00:05]b\r\n".
                result = result + line + "\r\n";
                Log.i("first", "getLrcFromAssets: " + result);
            }
            Log.i("total", "getLrcFromAssets: " + result);
            reader.close();
            connection.disconnect();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Only the lyric timer stops here. The players keep playing, and onResume creates a new
        // timer for a take that is still running.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The timer comes back only while a take is running, a player exists, and no timer is
        // already scheduled.
        if (isRecording && mPlayer != null && mTimer == null) {
            mTimer = new Timer();
            mTask = new LrcTask();
            mTimer.scheduleAtFixedRate(mTask, 0, mPlayerTimerDuration);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the players and the lyric timer before the handler is cleared.
        stopLrcPlay();
        dialogPro = null;
        // Removes queued lyric and progress messages so they do not reach views after destruction.
        handler.removeCallbacksAndMessages(null);
        // drop the recording unless it was saved locally or published
        if (!musicDataBean.isIslocaled() && !musicDataBean.isIspublished()) {
            // recorder_file names only the latest take's AMR file, so it is the only file removed
            // here.
            FileUtils.delete(recorder_file);
        }
        // Presenters are detached so late network callbacks do not reach this view.
        musicRecordPresenter.detachView();
        ossPresenter.detachView();
        RxFFmpegInvoke.getInstance().exit();
    }


    @Override
    public void onBackPressed() {
        // Once both tracks are on disk, back behaves normally; otherwise a confirmation dialog
        // decides.
        if (flag_downloaded) {
            super.onBackPressed();
        } else {
            new JinBinaryDialogReloginImproved(ActivityUtils.getTopActivity(), "\u6b63\u5728\u4e0b\u8f7d\uff0c\u662f\u5426\u786e\u5b9a\u9000\u51fa\uff1f", "\u53d6\u6d88", "\u9000\u51fa") {
                @Override
                public void ok() {
                    // ok() only dismisses, keeping the activity; no() dismisses and finishes it.
                    super.ok();
                    dismiss();
                }

                @Override
                public void no() {
                    dismiss();
                    super.onBackPressed();
                    finish();
                }
            }.show();
        }


    }

    private void resolveRecord(MusicDataBean data) {
        // The song argument is not read; the recorder must have been prepared by initAudioRecorder
        // first.
        mAudioRecorder.startRecord();
        mIsRecord = true;
    }

    final void resolveStopRecord() {
        // mAudioRecorder is null until the first PlayMusic, and the null check lets reset and
        // finish call this before any take.
        if (mAudioRecorder != null) {
            mAudioRecorder.stopRecord();
        }
        mIsRecord = false;
    }

    /**
     * Obtained from AudioRecorder.getInstance() in initAudioRecorder.
     */
    private AudioRecorder mAudioRecorder;


    private void initAudioRecorder() {
        mAudioRecorder = AudioRecorder.getInstance();
        // Each take gets a random UUID name such as "<uuid>.amr", so takes never overwrite each
        // other.
        recorded_music_name = UUID.randomUUID() + ".amr";
        upload_record_music = "-1";
        // The directory string is joined to the name with no separator added.
        String recordAudioFilePath = FanerUtils.getAppRecordDir(this) + recorded_music_name;

        // Earlier files are not deleted here; reset and repeat delete recorder_file before calling
        // PlayMusic.
        if (recorder_file != null) {
            recorder_file = null;
        }
        recorder_file = new File(recordAudioFilePath);
        FanerUtils.createNewFile(recorder_file);
        // Records from the microphone in AMR wideband, which amr2mp3 later turns into MP3.
        mAudioRecorder.prepareRecord(MediaRecorder.AudioSource.MIC, MediaRecorder.OutputFormat.AMR_WB,
                MediaRecorder.AudioEncoder.AMR_WB, recorder_file);

    }


    private String recorded_music_name = "";
    /**
     * Current take's AMR file; deleted by reset and repeat, and by onDestroy unless the song was
     * saved or published.
     */
    File recorder_file;
    private TextView tvSave;


    /**
     * Runs on the Timer thread every mPlayerTimerDuration ms: it reads the position there and
     * posts only the lyric seek to the UI thread. When mPlayer is null it cancels its own timer
     * and clears mTimer so onResume or PlayMusic can schedule a new one.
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
     * Mixes the recorded voice with the local accompaniment using ffmpeg.
     */
    public void mixRecorder(MusicDataBean musicDataBean) {
        // The progress dialog is shown before any checks and is updated from ffmpeg's progress
        // callback.
        dialogPro = new JinMixDialog(mContext);
        dialogPro.show();


        LogUtils.e("\u6df7\u97f3 \u5f00\u59cb\u6df7\u97f3\uff01");
        String input_source_record = recorder_file.getName();
        String input_source_accompany = LucasUtil.getLocalMusicAccompanyPath(musicDataBean);
        // Built by removing ".mp3" from the recording name and appending "mixed.mp3": "abc.amr"
        // becomes "abc.amrmixed.mp3".
        output_source = input_source_record.replace(".mp3", "") + "mixed.mp3";


        boolean isExist = FileUtils.isFileExists(input_source_accompany);
        LogUtils.d("\u6df7\u97f3 \u4f34\u594f\u5728\u672c\u5730\u5b58\u5728\u5417\uff1f ", isExist, input_source_accompany);
        if (!isExist) {
            return;
        }

        // amix with duration=first ends at the voice recording's length, and dropout_transition=2
        // sets a two-second fade when an input ends. The command is split on spaces, so no path
        // may contain one.
        final String command = "ffmpeg -i " + FanerUtils.getAppRecordDir(mContext) + input_source_record + " -i " + input_source_accompany + " -filter_complex amix=inputs=2:duration=first:dropout_transition=2 -f mp3 " + FanerUtils.getAppRecordDir(mContext) + output_source;
        LogUtils.e("\u6df7\u97f3", command);
        String[] commands = command.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                LogUtils.e("\u6df7\u97f3 \u97f3\u9891\u5408\u6210\u6210\u529f");
                // The unmixed AMR file is deleted once the mix exists, and the mixed file goes
                // through the same length check and MP3 conversion as an unmixed take.
                FileUtils.delete(FanerUtils.getAppRecordDir(mContext) + input_source_record);
                select_local_server(FileUtils.getFileByPath(output_source));

            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (dialogPro != null) {
                    dialogPro.updateProgress("" + progress);
                }
                LogUtils.e("progress:" + progress + "\u6df7\u97f3 \u5df2\u5904\u7406progressTime=" + progressTime * 1.0 / 1000000.0 + "\u79d2");
            }

            @Override
            public void onCancel() {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                ToastUtils.showShort("\u5df2\u53d6\u6d88\u5408\u6210");
            }

            @Override
            public void onError(String message) {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                ToastUtils.showShort("\u97f3\u9891\u5408\u6210\u51fa\u9519 onError\uff1a" + message);
            }
        });
    }

    /**
     * ffmpeg picks the output format from the ".mp3" extension; on success the input is deleted
     * and the MP3 path stored for a later save tap.
     */
    public void amr2mp3(String AMRFilePath, String mp3FilePath) {

        LogUtils.e("amr  \u8f6c\u7801  mp3", AMRFilePath, mp3FilePath);
        dialogPro = new JinMixDialog(mContext, "\u7a0d\u7b49\uff0c\u97f3\u9891\u5904\u7406\u4e2d...");
        dialogPro.show();

        String command = "ffmpeg -i " + AMRFilePath + " " + mp3FilePath;
        LogUtils.e("\u5f00\u59cb  amr \u8f6c\u7801  mp3\uff01", command);
        String[] commands = command.split(" ");
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands).subscribe(new RxFFmpegSubscriber() {
            @Override
            public void onFinish() {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                LogUtils.e("\u5f00\u59cb  amr \u8f6c  mp3\u6210\u529f");
                FileUtils.delete(AMRFilePath);
                upload_record_music = mp3FilePath;
                choosSaveLocalOrNet(upload_record_music);


            }

            @Override
            public void onProgress(int progress, long progressTime) {
                if (dialogPro != null) {
                    dialogPro.updateProgress("" + progress);
                }
                LogUtils.e("progress:" + progress + "\u5f00\u59cb  amr \u8f6c  mp3  \u5df2\u5904\u7406progressTime=" + progressTime * 1.0 / 1000000.0 + "\u79d2");
            }

            @Override
            public void onCancel() {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                ToastUtils.showShort("\u5df2\u53d6\u6d88mp3\u8f6c\u6362\u5904\u7406");
            }

            @Override
            public void onError(String message) {
                if (dialogPro != null) {
                    dialogPro.dismiss();
                }
                ToastUtils.showShort("mp3\u8f6c\u6362\u51fa\u9519\uff0conError\uff1a" + message);
            }
        });

    }


    public void select_local_server(File mixed_file) {

        // recordings shorter than 20 seconds are rejected
        if (currentPosition < 20 * 1000) {
            LucasUtil.userDetail("\u4fdd\u5b58\u65f6 \u5f55\u5236\u65f6\u95f4\u592a\u77ed");
            new JinOkDialog(mContext, "\u5f55\u5236\u65f6\u95f4\u592a\u77ed\uff0c\u8bf7\u91cd\u65b0\u5f55\u5236", "\u786e\u5b9a").show();
        } else {
            // The path is rebuilt from the record directory and the file name, then ".amr" becomes
            // ".mp3": "abc.amr" gives "abc.mp3", and the mixed "abc.amrmixed.mp3" gives
            // "abc.mp3mixed.mp3".
            String record_mp3_path = FanerUtils.getAppRecordDir(mContext) + FileUtils.getFileName(mixed_file);
            amr2mp3(record_mp3_path, record_mp3_path.replace(".amr", ".mp3"));
        }

    }


    public void choosSaveLocalOrNet(String record_mp3_path) {
        // ok() saves locally and no() publishes; both require a login and otherwise open
        // LoginActivity while the dialog stays up.
        new JinBinaryDialog(mContext, "\u662f\u5426\u5c06\u4f5c\u54c1\u53d1\u5e03\u5230\u7f51\u7edc", "\u4fdd\u5b58\u672c\u5730", "\u7acb\u5373\u53d1\u5e03") {
            @Override
            public void ok() {
                super.ok();
                // save locally
                if (LucasUtil.isLogin(mContext)) {
                    LucasUtil.userDetail("\u4fdd\u5b58\u65f6 \u4fdd\u5b58\u672c\u5730  currentPosition\uff1a" + currentPosition);
                    // islocaled keeps onDestroy from deleting the recording.
                    musicDataBean.setIslocaled(true);
                    musicDataBean.setMyLocalSongId(FileUtils.getFileByPath(record_mp3_path).getName());
                    musicDataBean.setLocal_path(record_mp3_path);
                    List<MusicDataBean> pros = new ArrayList<>();
                    // The cache entry "music_product" holds a JSON list of saved songs; the code
                    // treats "-1" as no list yet, and entries are appended without checking for an
                    // existing one.
                    if (CacheKnife.INSTANCE.get("music_product").equals("-1")) {
                        pros.add(musicDataBean);
                    } else {
                        pros = new Gson().fromJson(CacheKnife.INSTANCE.get("music_product"), new TypeToken<List<MusicDataBean>>() {
                        }.getType());
                        pros.add(musicDataBean);
                    }
                    CacheKnife.INSTANCE.put("music_product", new Gson().toJson(pros));
                    ToastUtils.showShort("\u4fdd\u5b58\u6210\u529f");
                    Intent intent = new Intent(mContext, PublishSuccessActivity.class);
                    intent.putExtra("type", "0");
                    ActivityUtils.startActivity(mContext, intent);
                    finish();
                    ll_complete_bottom.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);
                    dismiss();
                    ActivityUtils.finishActivity(mContext);

                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }

            @Override
            public void no() {
                super.no();
                // publish online
                if (LucasUtil.isLogin(mContext)) {
                    // If the MP3 is missing, the dialog just closes and nothing is uploaded.
                    if (FileUtils.isFileExists(record_mp3_path)) {
                        LucasUtil.userDetail("\u4fdd\u5b58\u65f6 \u7acb\u5373\u53d1\u5e03currentPosition\uff1a" + currentPosition);
                        // Setting ispublished before the upload means onDestroy keeps the file
                        // even if the upload then fails.
                        musicDataBean.setIspublished(true);
                        musicDataBean.setMyLocalSongId(FileUtils.getFileByPath(record_mp3_path).getName());
                        List<MusicDataBean> pros = new ArrayList<>();
                        if (CacheKnife.INSTANCE.get("music_product").equals("-1")) {
                            pros.add(musicDataBean);
                        } else {
                            pros = new Gson().fromJson(CacheKnife.INSTANCE.get("music_product"), new TypeToken<List<MusicDataBean>>() {
                            }.getType());
                            pros.add(musicDataBean);
                        }
                        CacheKnife.INSTANCE.put("music_product", new Gson().toJson(pros));
                        progressDialog = new ProgressDialog(mContext);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                        progressDialog.setMessage("\u4e0a\u4f20\u4e2d...");
                        progressDialog.show();
                        // The file name is passed as the third argument; freshUIUpFileSuccess and
                        // freshUiUpLocalMusicToFaner build the song URL from the same name.
                        ossPresenter.upload(FileUtils.getFileByPath(record_mp3_path), musicDataBean, FileUtils.getFileByPath(record_mp3_path).getName());
                    }
                    dismiss();
                } else {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }.show();
    }


    // true if a wired headset is plugged in
    public boolean is_headset_on() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Only wired headsets count here; Bluetooth headsets are not reported, so they take the
        // unmixed path.
        boolean headsetOn = audioManager.isWiredHeadsetOn();
        LogUtils.e("\u8033\u673a\u662f\u4e0d\u662f\u63d2\u5165\u4e86\uff1a", headsetOn);
        return headsetOn;
    }

    private ImageView iv_music_corver, img_collect;
    private TextView tv_music_name, tv_count, tv_activity_title, tv_sing_intro, tv_original_title,tv_progress,tv_tag;
    private ImageView iv_play;
    /**
     * All bound in findView and null before it runs.
     */
    private View ll_bottom, ll_complete_bottom, ll_complete, ll_original, ll_reset, ll_repeat, ll_volume, ban_yuan_sing, view_progress;
}
