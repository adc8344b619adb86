/*
 * Records a voice note into a cache file with MediaRecorder, plays back either that file or the
 * saved recording, and submits the text and audio. afterView starts the credential fetch, reads
 * the task and wires the buttons. complete() then picks a path from is_record_changed, whether the
 * cache file exists and whether the task is already signed. recorder, player, mIsRecord, mIsPlay
 * and is_record_changed are state shared by the click handlers. oss is filled in asynchronously
 * and stays null until credentials arrive. Success on either server call posts sticky EventBus
 * events and closes the screen.
 */
package com.syberix.qifan.ui.institution.classroom;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.syberix.lib_base_code.common_ui.dialog.XOkDialog;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.network.Network;
import com.syberix.qifan.ui.institution.classroom.bean.IsFreshTakWebViewBean;
import com.syberix.qifan.ui.institution.classroom.bean.SignBean;
import com.syberix.qifan.ui.institution.classroom.bean.TaskBean;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.jinbase.LucasBaseActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Timer;
import java.util.UUID;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Submits or edits a clock-in with text and recorded audio for the TaskBean passed as the "task"
 * extra. A new recording is uploaded to OSS first, and the record goes to the server only after
 * that upload succeeds.
 */
public class ClassroomClockinActivity extends LucasBaseActivity{

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_record_button)
    TextView tv_record_button;

    @BindView(R.id.chronometer)
    Chronometer chronometer;

    @BindView(R.id.seekBar)
    SeekBar seekBar;

    @BindView(R.id.img_play_or_pause)
    ImageView img_play_or_pause;

    @BindView(R.id.box_play_voice)
    View box_play_voice;

    @BindView(R.id.box_record_voice)
    View box_record_voice;

    @BindView(R.id.img_delete_voice)
    ImageView img_delete_voice;

    @BindView(R.id.tv_current_time)
    TextView tv_current_time;

    @BindView(R.id.tv_total_time)
    TextView tv_total_time;

    @BindView(R.id.tv_complete)
    TextView tv_complete;

    /**
     * Becomes true once a recording is stopped or deleted. From then on playback reads the cache
     * file, and complete() ignores the saved recording URL and length.
     */
    private boolean is_record_changed=false;

    /**
     * True between a successful startRecord and the next stopRecord; the record button chooses
     * between start and stop from it.
     */
    boolean mIsRecord = false;
    /**
     * True only while the player is running; pausing, playback completion and releasePlayer each
     * clear it.
     */
    boolean mIsPlay = false;
    boolean playeEnd;
    boolean seekBarTouch;
    int curPosition;
    /**
     * Whole seconds of the last recording, measured with the chronometer.
     */
    int duration;
    /**
     * Path of the cache file named by record_voice_id; it is set in afterView before any click
     * listener is attached.
     */
    String filePath;
    Timer timer;

    public TaskBean taskBean;

    @Override
    public int bindContentView() {
        return R.layout.activity_classroom_clockin;
    }

    @Override
    public void beforeView() {
        super.beforeView();
    }

    @Override
    public void afterView() {
        super.afterView();

        // Requested first so the upload client is likely ready when the user taps complete; if it
        // is not, complete() stops with a network error toast.
        initOSS();

        // One random name per screen. The cache file, the object key "app/" plus this name, and
        // the URL sent to the server all derive from it, so recording again overwrites the same
        // file and key.
        record_voice_id=UUID.randomUUID()+".mp3";

        // Null when the extra is missing. The sign checks below and complete() guard for that.
        taskBean=(TaskBean)getIntent().getSerializableExtra("task");

        box_play_voice.setVisibility(View.GONE);
        box_record_voice.setVisibility(View.VISIBLE);

        // A task that is already signed opens in playback mode with its saved description and
        // length, so the user can listen to it or replace it.
        if(taskBean!=null&&taskBean.isSign()){

            box_play_voice.setVisibility(View.VISIBLE);
            box_record_voice.setVisibility(View.GONE);


            et_content.setText(taskBean.getSign_data().getDescription());

            // Only the label is set here; recording_time stays empty until a new recording is
            // stopped.
            tv_total_time.setText(""+taskBean.getSign_data().getRecording_time());
        }

        // 录音、试听、删除录音与完成打卡
        filePath = new File(getCacheDir(), record_voice_id).getPath();
        // Tapping while recording stops the recording; otherwise startRecord is handed to the
        // permission helper for microphone and storage to run.
        tv_record_button.setOnClickListener(v -> {
            if (mIsRecord) {
                stopRecord();
            } else {
                PermissionHelper.requestMicroPhoneAndStorage(this::startRecord);
            }
        });
        img_play_or_pause.setOnClickListener(v -> playOrPause());
        img_delete_voice.setOnClickListener(v -> deleteVoice());
        tv_complete.setOnClickListener(v -> complete());
    }

    private MediaRecorder recorder;
    private MediaPlayer player;

    /**
     * Configures the recorder in the order MediaRecorder requires: source, format, encoder, file,
     * then prepare and start. It writes MPEG-4 with AAC audio over any earlier take. On any
     * failure mIsRecord stays false and the button label is unchanged.
     */
    private void startRecord() {
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
            ToastUtils.showShort("录音失败");
            return;
        }
        mIsRecord = true;
        tv_record_button.setText("停止录音");
        // Marks the start time on the chronometer; stopRecord derives the length from this base.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void stopRecord() {
        // stop() throws a RuntimeException when nothing usable was captured, for example when
        // stopping right after starting; catching it lets the release and the UI reset still run.
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            LogUtils.e(e.getMessage());
        }
        recorder.release();
        recorder = null;
        mIsRecord = false;
        chronometer.stop();
        // Integer division truncates: a 7.8 s take, 7800 ms, gives 7.
        duration = (int) ((SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000);
        recording_time = "" + duration;
        // Marks the cache file as the recording to play and upload, replacing any saved one.
        is_record_changed = true;
        tv_record_button.setText("开始录音");
        tv_total_time.setText(recording_time);
        box_record_voice.setVisibility(View.GONE);
        box_play_voice.setVisibility(View.VISIBLE);
    }

    //试听：新录的音频，或已打卡的录音
    private void playOrPause() {
        // A tap while playing pauses; the next tap resumes the same player from that position,
        // because the player is neither null nor ended.
        if (mIsPlay) {
            player.pause();
            mIsPlay = false;
            return;
        }
        // A fresh player is built on first play and after playback has completed, so a finished
        // clip starts again from the beginning.
        if (player == null || playeEnd) {
            releasePlayer();
            player = new MediaPlayer();
            try {
                // Reads the new cache file when the recording changed, and otherwise the saved
                // recording from the sign data; prepare() runs synchronously on this thread.
                player.setDataSource(is_record_changed ? filePath : taskBean.getSign_data().getRecording());
                player.prepare();
            } catch (Exception e) {
                LogUtils.e(e.getMessage());
                // After a bad source the player is dropped, so the next tap tries again from
                // scratch.
                releasePlayer();
                return;
            }
            player.setOnCompletionListener(mp -> {
                mIsPlay = false;
                playeEnd = true;
            });
            // The seek bar range is the clip length in milliseconds.
            seekBar.setMax(player.getDuration());
            playeEnd = false;
        }
        player.start();
        mIsPlay = true;
    }

    /**
     * Does nothing when there is no player, but it clears mIsPlay in every case.
     */
    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        mIsPlay = false;
    }

    /**
     * Counts as a change: with the file gone, complete() skips the upload and sends no audio for
     * this clock-in.
     */
    private void deleteVoice() {
        releasePlayer();
        new File(filePath).delete();
        is_record_changed = true;
        recording_time = "";
        box_play_voice.setVisibility(View.GONE);
        box_record_voice.setVisibility(View.VISIBLE);
    }

    /**
     * A new recording is uploaded first and the clock-in goes up after it (upload); otherwise the
     * text goes up at once, with the saved recording unless it was deleted.
     */
    private void complete() {
        // Stops an active recording first, so the file is finished and recording_time is set
        // before they are checked below.
        if (mIsRecord) {
            stopRecord();
        }
        if (taskBean == null) {
            ToastUtils.showShort("发布失败！");
            return;
        }
        File file = new File(filePath);
        // The progress indicator shown here is hidden by whichever step ends the flow: the oss
        // check, a failed upload, or the server response or error.
        mProgressBarHandler.show();
        // Examples: a signed task that was recorded again is uploaded, then update_clockin gets
        // the new URL; a signed task left untouched goes to update_clockin with the saved URL and
        // length; an unsigned task with no recording goes to up_clockin with empty audio fields.
        if (is_record_changed && file.exists()) {
            if (oss == null) {
                mProgressBarHandler.hide();
                ToastUtils.showShort("网络请求失败！");
                return;
            }
            upload(file);
        } else if (taskBean.isSign()) {
            SignBean sign = taskBean.getSign_data();
            // For a signed task whose audio was deleted, empty strings clear the saved recording;
            // otherwise the saved URL and length are sent back unchanged.
            update_clockin(sign.getId(), et_content.getText().toString(), is_record_changed ? "" : sign.getRecording(), is_record_changed ? "" : "" + sign.getRecording_time());
        } else {
            up_clockin(taskBean.getId(), et_content.getText().toString(), "", "");
        }
    }

    @Override
    protected void onDestroy() {
        // A recorder still running at teardown is released without calling stop, which frees the
        // microphone.
        if (recorder != null) {
            recorder.release();
        }
        releasePlayer();
        super.onDestroy();

    }




    /**
     * Stays null until initOSS gets credentials with an OK status; complete() checks it before
     * uploading.
     */
    private OSSClient oss;

    private OSSAsyncTask task;

    /**
     * Temporary STS credentials filled in by initOSS and passed to the credential provider.
     */
    private String AccessKeyId = "";
    private String AccessKeySecret = "";
    private String SecurityToken = "";
    private String record_voice_id = "";

    //音频时长
    public String recording_time="";


    /**
     * Fetches temporary credentials and builds the OSS client with 15 s connection and socket
     * timeouts, at most 5 parallel requests and 2 retries. Both subscribe and observe run on the
     * IO scheduler, so the client is created off the main thread. A status that is not OK leaves
     * oss null and shows no message.
     */
    public void initOSS() {
        disposable=Network.getUtilApi().getAliOss()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        JSONObject jo = new JSONObject(responseBody.string());
                        if(LucasUtil.isok(jo.optString("StatusCode"))){
                            AccessKeyId=jo.optString("AccessKeyId");
                            AccessKeySecret=jo.optString("AccessKeySecret");
                            SecurityToken=jo.optString("SecurityToken");
                            OSSStsTokenCredentialProvider credentialProvider =
                                    new OSSStsTokenCredentialProvider(AccessKeyId, AccessKeySecret, SecurityToken);


                            ClientConfiguration conf = new ClientConfiguration();
                            conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                            conf.setSocketTimeout(15 * 1000); // socket超时15秒
                            conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                            conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

                            // oss为全局变量，endpoint是一个OSS区域地址
                            oss = new OSSClient(getApplicationContext(), LucasUtil.getOssEndpoint(), credentialProvider, conf);

                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort("网络请求失败！");
                        LogUtils.e(throwable.getMessage());
                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * Uploads the file to bucket "ystm-file" under "app/" plus record_voice_id. The callbacks
     * arrive on an SDK thread, so the work that touches views is posted to the UI thread.
     */
    public void upload(final File file) {
        LogUtils.e("lucas time  upload ", TimeUtils.getNowString());
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest("ystm-file", "app/" + record_voice_id, file.getPath());

        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtils.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);

            }
        });

        task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtils.e("lucas time  uploadonSuccess ", TimeUtils.getNowString());

                // The server record is written only here, after the object exists. It carries the
                // URL that LucasUtil.getMusicUrl builds from the same name and the recording_time
                // set when recording stopped.
                runOnUiThread(() -> {
                    //上传记录
                    if(taskBean!=null&&taskBean.isSign()){
                        update_clockin(taskBean.getSign_data().getId(),et_content.getText().toString(), LucasUtil.getMusicUrl(record_voice_id),recording_time);

                    }else {
                        up_clockin(taskBean.getId(),et_content.getText().toString(), LucasUtil.getMusicUrl(record_voice_id),recording_time);
                    }

                });


                LogUtils.d("PutObject", "UploadSuccess");

                LogUtils.d("ETag", result.getETag());
                LogUtils.d("RequestId", result.getRequestId());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                runOnUiThread(() -> {
                    ToastUtils.showShort("发布失败！");
                    // The indicator is hidden here because no server call follows a failed upload.
                    mProgressBarHandler.hide();

                });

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
     * 上传打卡数据到服务器
     * @param task_id 任务id
     * @param content 打卡描述
     * @param record 音频地址
     * @param recording_time 音频时长
     */
    public void up_clockin(String task_id,String content,String record,String recording_time){
        LogUtils.e("lucas time  uploadonSuccess后上传打卡到服务器 ", TimeUtils.getNowString());
        // Creates a new clock-in record and handles the response on the main thread. On success it
        // marks the task signed in memory and posts the task and a refresh flag as sticky events,
        // so subscribers that register later still get them, then closes the activity.
        disposable=Network.getUtilApi().up_clockin(task_id,content,record,recording_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("上传打卡到服务器的返回",s);
                        mProgressBarHandler.hide();

                        JSONObject jsonObject = new JSONObject(s);

                        // On failure the screen stays open and the server message is shown in a
                        // dialog, so the user can edit and try again.
                        if(LucasUtil.isok(jsonObject.optString("status"))){

                            ToastUtils.showShort("打卡成功");
                            LogUtils.e("lucas time  uploadonSuccess后上传打卡到服务器  返回 打卡成功 ", TimeUtils.getNowString());
                            // The flag is set before posting, so subscribers receive the task
                            // already marked as signed.
                            taskBean.setSign(true);

                            //刷新监控室webview
                            EventBus.getDefault().postSticky(taskBean);
                            EventBus.getDefault().postSticky(new IsFreshTakWebViewBean(true));

                            finish();

                        }else {
                            String msg=jsonObject.optString("message");

                            new XOkDialog(mContext,msg,"确定"){
                                @Override
                                public void cancel() {
                                    super.cancel();

                                }
                            }.show();


                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("网络请求失败！");
                        mProgressBarHandler.hide();

                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }


    /**
     * 更新服务器上的打卡数据
     * @param sign_id 打卡记录id
     * @param content 打卡描述
     * @param record 音频地址
     * @param recording_time 音频时长
     */
    public void update_clockin(String sign_id,String content,String record,String recording_time){
        LogUtils.e("lucas time  uploadonSuccess后上传打卡到服务器 ", TimeUtils.getNowString());
        // Follows the up_clockin flow but targets an existing sign id. Only the refresh flag is
        // posted, not the task object, and a failure shows a toast instead of a dialog.
        disposable=Network.getUtilApi().update_clockin(sign_id,content,record,recording_time)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBody>() {
                    @Override
                    public void accept(ResponseBody responseBody) throws Exception {
                        String s = responseBody.string();
                        LogUtils.json("update打卡到服务器的返回",s);
                        mProgressBarHandler.hide();

                        JSONObject jsonObject = new JSONObject(s);

                        if(LucasUtil.isok(jsonObject.optString("status"))){

                            ToastUtils.showShort("更新打卡成功");

                            //刷新监控室webview
                            EventBus.getDefault().postSticky(new IsFreshTakWebViewBean(true));


                            finish();

                        }else {
                            ToastUtils.showShort(jsonObject.optString("message"));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e(throwable.getMessage());
                        ToastUtils.showShort("网络请求失败！");
                        mProgressBarHandler.hide();

                        LucasUtil.upBugly(String.valueOf(throwable.getMessage()).trim());
                    }
                });
    }

}
