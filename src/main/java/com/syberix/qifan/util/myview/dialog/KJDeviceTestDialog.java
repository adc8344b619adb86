/*
 * Runs a step-by-step device check inside a non-cancelable dialog: a microphone test that records
 * and plays back, then a camera preview, then a network speed test. Each step is shown by
 * processFlow, which makes exactly one of six panels visible. Buttons move between steps, and the
 * microphone and camera steps only continue after the permission helpers call back. The fields
 * shared across steps are the recorder, the recording path, the shared TRTC instance, the CameraX
 * provider future and the lens flag. These are all released together in onDetachedFromWindow.
 */
package com.syberix.qifan.util.myview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.syvilix.xaudio.XAudio;
import com.syvilix.xaudio.audioplayer.model.AudioBean;
import com.syvilix.xaudio.recorder.XRecorder;
import com.syvilix.xaudio.recorder.waveview.AudioWaveView;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.Controller.FanerKnife;
import com.syberix.qifan.R;
import com.syberix.qifan.helper.PermissionHelper;
import com.syberix.qifan.util.LucasUtil;
import com.syberix.qifan.util.myview.voiceview.VoisePlayingIcon;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

public class KJDeviceTestDialog extends Dialog {

    RelativeLayout re_camera_completed_is_useful;
    RelativeLayout re_camera_test;
    RelativeLayout re_micro_completed_is_useful;
    RelativeLayout re_net_quality;
    TextView tv_2_content;

    private AudioWaveView audioWave;
    XRecorder mRecorder;
    boolean mIsRecord=false;

    /**
     * Path of the current recording, without a file extension. resolveRecord sets it and
     * resolveStopRecord reads it to build the playback path.
     */
    private String recordPath="";

    RelativeLayout re_start_micro;
    RelativeLayout re_micro;
    RelativeLayout re_micro_complete;
    TextView tv_micro_record;

    TextView  bt_cannot_listen;
    TextView  bt_test_camera_can;
    TextView  bt_test_camera_can_not;
    TextView  bt_can_listen;
    TextView  bt_call_qifan2;
    Button    bt_call_qifan22;
    Button    bt_camera_test_again;
    TextView  bt_micro_test_again;
    TextView  tv_switch_camera;




    TextView  tv_micro_content1;
    TextView  tv_micro_content22;
    TextView  tv_micro_content2222;
    TextView  tv_3_intro;

    public PreviewView previewView;
    VoisePlayingIcon voisePlayingIcon;
    /**
     * Starts true, so the first camera step binds the back lens. switchCamera flips it, and a
     * later "test again" reuses the last chosen lens.
     */
    private boolean isbackCamera=true;

    private TRTCCloud mTRTCCloud;
    private TRTCCloudListener mTRTCCloudListener;

    /**
     * Obtained once in the constructor. Both preview methods and the teardown wait on this same
     * future, so the provider is not requested twice.
     */
    ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    ProcessCameraProvider   cameraProvider;
    Camera camera;
    ImageCapture mImageCapture;


    public KJDeviceTestDialog(Context context, String title, String confirm, String cancel) {
        super(context, R.style.custom_dialog_noinput);

        setContentView(R.layout.dialog_device_test);
        // The back key and outside taps cannot close the dialog, so the close icon and the
        // complete label are the only ways out.
        this.setCancelable(false);

        mTRTCCloud = TRTCCloud.sharedInstance(context);
        // The listener is built here but only attached to the shared TRTC instance when the
        // network step starts.
        mTRTCCloudListener=new TRTCCloudListener() {
            @Override
            public void onEnterRoom(long elapsed) {
                LogUtils.e("123123123onEnterRoomSeccess");
                super.onEnterRoom(elapsed);
            }


            @Override
            public void onError(int errCode, String errMsg, Bundle bundle) {
                LogUtils.e("onError: "+errCode+" "+errMsg);
            }

            @Override
            public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int finishedCount, int totalCount) {
                LogUtils.e("TRTC网络质量："+trtcSpeedTestResult.quality);
                if (trtcSpeedTestResult.quality==1){
                    setNetState(1);
                }else if (trtcSpeedTestResult.quality==2){
                    setNetState(2);
                } else {
                    setNetState(3);
                }
                super.onSpeedTest(trtcSpeedTestResult, finishedCount, totalCount);
            }
        };

        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
        re_camera_completed_is_useful=findViewById(R.id.re_camera_completed_is_useful);
        re_camera_test=findViewById(R.id.re_camera_test);
        re_micro_completed_is_useful=findViewById(R.id.re_micro_completed_is_useful);
        re_net_quality=findViewById(R.id.re_net_quality);

        ImageView img_close=findViewById(R.id.img_close);
        img_close.setOnClickListener(v -> cancel());

        tv_2_content=findViewById(R.id.tv_2_content);

        TextView tv_comlpete=findViewById(R.id.tv_comlpete);
        tv_comlpete.setOnClickListener(v->{
            cancel();
        });

        audioWave = (AudioWaveView)findViewById(R.id.audioWave);
        re_start_micro=findViewById(R.id.re_start_micro);
        re_micro=findViewById(R.id.re_micro);
        re_micro_complete=findViewById(R.id.re_micro_complete);
        tv_micro_record=findViewById(R.id.tv_micro_record);
        bt_cannot_listen=findViewById(R.id.bt_cannot_listen);
        bt_test_camera_can=findViewById(R.id.bt_test_camera_can);
        bt_test_camera_can_not=findViewById(R.id.bt_test_camera_can_not);
        bt_can_listen=findViewById(R.id.bt_can_listen);
        bt_call_qifan2=findViewById(R.id.bt_call_qifan2);
        bt_call_qifan22=findViewById(R.id.bt_call_qifan22);
        bt_camera_test_again=findViewById(R.id.bt_camera_test_again);
        bt_micro_test_again=findViewById(R.id.bt_micro_test_again);
        tv_switch_camera=findViewById(R.id.tv_switch_camera);
        tv_micro_content1=findViewById(R.id.tv_micro_content1);
        tv_micro_content22=findViewById(R.id.tv_micro_content22);
        tv_micro_content2222=findViewById(R.id.tv_micro_content2222);
        tv_3_intro=findViewById(R.id.tv_3_intro);
        previewView=findViewById(R.id.previewView);
        voisePlayingIcon=findViewById(R.id.voise_playint_icon);
        tv_micro_content1.setText(FanerKnife.INSTANCE.setCommonRedTag("请点击“开始录音”并念出下方文字，再次点击结束。",4,8));
        tv_micro_content22.setText(FanerKnife.INSTANCE.setCommonRedTag("检测失败，请检查设备是否处于静音状态、麦克风权限是否开启，或致电客服：010-12345678",35,47));
        tv_micro_content2222.setText(FanerKnife.INSTANCE.setCommonRedTag("检测失败，请检查设备摄像头权限是否开启、摄像头是否损坏，或致电客服：010-12345678",34,46));
        tv_switch_camera.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The dialog always opens on the microphone step, with the record label reset.
        processFlow(FLOW_MICRO);

        re_start_micro.setOnClickListener(v -> {
           PermissionHelper.requestMicroPhoneAndStorage(() -> {
               // mIsRecord false means a recording is starting, true means the user tapped to stop.
               // resolveRecord sets it only once the recorder has started. It is checked only after
               // permission is granted.
               if (!mIsRecord){
                   resolveRecord();
                   if (mIsRecord) tv_micro_record.setText("点击结束");
               }else {
                   processFlow(FLOW_MICRO_LISTEN);
                   resolveStopRecord();
                   voisePlayingIcon.start();
               }
           });
        });

        // The user heard nothing, so playback is stopped and cleared and the microphone failure
        // panel is shown.
        bt_cannot_listen.setOnClickListener(v -> {
            processFlow(FLOW_MICRO_CAN_NOT_LISTEN);
            XAudio.getInstance().pauseAudio();
            XAudio.getInstance().clearAudio();
            voisePlayingIcon.stop();
        });

        // Playback and the playing icon are stopped first. The camera step, and with it the
        // preview binding, only starts once camera permission is granted.
        bt_can_listen.setOnClickListener(v -> {
            XAudio.getInstance().pauseAudio();
            XAudio.getInstance().clearAudio();
            voisePlayingIcon.stop();
            PermissionHelper.requestCamera(() -> {
                processFlow(FLOW_CEMAR);
            });
        });



        // Opens the dialer with the support number already filled in and does not place the call.
        // The other button below does the same.
        bt_call_qifan22.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-12345678")));
        });

        bt_call_qifan2.setOnClickListener(v -> {
            ActivityUtils.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:010-12345678")));
        });

        // Returns to the first step. mIsRecord is already false after resolveStopRecord, so the
        // next tap starts a new recording with a new file name.
        bt_micro_test_again.setOnClickListener(v -> {
            processFlow(FLOW_MICRO);
        });

        bt_camera_test_again.setOnClickListener(v -> {
            processFlow(FLOW_CEMAR);
        });


        bt_test_camera_can_not.setOnClickListener(v -> {
            processFlow(FLOW_CEMAR_CAN_NOT);
        });

        // Confirming that the camera works moves on to the network speed test.
        bt_test_camera_can.setOnClickListener(v -> {
            processFlow(FLOW_CEMAR_GETNET);
        });
        tv_switch_camera.setOnClickListener(v -> { switchCamera(); });

    }

    /**
     * Makes the network panel visible and fills its text and color for codes 1, 2 and 3. For any
     * other code, the panel is shown unchanged.
     */
    public void setNetState(int id){
        re_net_quality.setVisibility(View.VISIBLE);
        if (id == 1){
            tv_3_intro.setText("设备测试通过！ \n祝您顺利通过考试～");
            tv_2_content.setText("网速极佳");
            tv_2_content.setTextColor(Color.parseColor("#43B843"));
        }else  if (id == 2){
            tv_3_intro.setText("设备测试通过！ \n祝您顺利通过考试～");
            tv_2_content.setText("网速一般");
            tv_2_content.setTextColor(Color.parseColor("#F7B500"));
        }else  if (id == 3){
            tv_3_intro.setText("当前网络环境较差！ \n建议使用其他网络");
            tv_2_content.setText("网速较差");
            tv_2_content.setTextColor(Color.parseColor("#C02C38"));
        }
    }

    /**
     * The steps processFlow shows; each value must stay distinct.
     */
    private static final int FLOW_MICRO=1;
    private static final int FLOW_MICRO_LISTEN=2;
    private static final int FLOW_MICRO_CAN_NOT_LISTEN=3;
    private static final int FLOW_CEMAR=4;
    private static final int FLOW_CEMAR_GETNET=5;
    private static final int FLOW_CEMAR_CAN_NOT=6;

    /**
     * Each branch hides five panels and shows one, so only one step is ever visible. Values that
     * match no constant change nothing. The camera and network branches also start work, binding a
     * preview and a speed test, not just the layout.
     */
    public void processFlow(int flow){
        if (flow==FLOW_MICRO){
            re_micro.setVisibility(View.VISIBLE);
            re_micro_complete.setVisibility(View.INVISIBLE);
            re_net_quality.setVisibility(View.INVISIBLE);
            re_camera_test.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.INVISIBLE);
            re_camera_completed_is_useful.setVisibility(View.INVISIBLE);

            tv_micro_record.setText("开始录音");
        }else if (flow==FLOW_MICRO_LISTEN){
            re_micro.setVisibility(View.INVISIBLE);
            re_micro_complete.setVisibility(View.VISIBLE);
            re_net_quality.setVisibility(View.INVISIBLE);
            re_camera_test.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.INVISIBLE);
            re_camera_completed_is_useful.setVisibility(View.INVISIBLE);

            tv_micro_record.setText("点击结束");
        }else if (flow==FLOW_MICRO_CAN_NOT_LISTEN){
            re_micro.setVisibility(View.INVISIBLE);
            re_micro_complete.setVisibility(View.INVISIBLE);
            re_net_quality.setVisibility(View.INVISIBLE);
            re_camera_test.setVisibility(View.INVISIBLE);
            re_camera_completed_is_useful.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.VISIBLE);

        }else  if (flow==FLOW_CEMAR){
            re_micro.setVisibility(View.INVISIBLE);
            re_micro_complete.setVisibility(View.INVISIBLE);
            re_net_quality.setVisibility(View.INVISIBLE);
            re_camera_test.setVisibility(View.VISIBLE);
            re_camera_completed_is_useful.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.INVISIBLE);

            // Entering the camera step binds the lens that isbackCamera names.
            if (isbackCamera) startCamerapreviewBack(); else startCamerapreviewFront();

        }else  if (flow==FLOW_CEMAR_GETNET){
            re_micro.setVisibility(View.INVISIBLE);
            re_micro_complete.setVisibility(View.INVISIBLE);
            re_net_quality.setVisibility(View.VISIBLE);
            re_camera_test.setVisibility(View.INVISIBLE);
            re_camera_completed_is_useful.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.INVISIBLE);

            // Resets the label and color before the test, so a result from an earlier run is not
            // shown while the new one is pending.
            tv_2_content.setText("网络测速中...");
            tv_2_content.setTextColor(Color.parseColor("#000000"));

            // The listener is attached before the test starts, so the first result callback
            // already reaches setNetState.
            mTRTCCloud.setListener(mTRTCCloudListener);
            // The speed test authenticates with the app id, user id and signature from the TUIKit
            // general config.
            mTRTCCloud.startSpeedTest(TUIKit.getConfigs().getGeneralConfig().getSDKAppId(), TUIKit.getConfigs().getGeneralConfig().getUserId(), TUIKit.getConfigs().getGeneralConfig().getUserSig());

        }else  if (flow==FLOW_CEMAR_CAN_NOT){
            re_micro.setVisibility(View.INVISIBLE);
            re_micro_complete.setVisibility(View.INVISIBLE);
            re_net_quality.setVisibility(View.INVISIBLE);
            re_camera_test.setVisibility(View.INVISIBLE);
            re_micro_completed_is_useful.setVisibility(View.INVISIBLE);
            re_camera_completed_is_useful.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Builds a new recorder for each recording, naming the file with a random UUID under the
     * XAudio folder of external storage. The recorder feeds the wave view's data list. mIsRecord
     * only becomes true if start succeeds. On IOException it shows a toast and returns with the
     * flag still false.
     */
    private void resolveRecord() {
        audioWave.setVisibility(View.VISIBLE);
        // The line spacing is 3dp in pixels. The second argument to setDataList is screen width
        // divided by that spacing. For example, a 1080px screen at density 3 gives 9px spacing and
        // 120 lines.
        int mSpeed = ConvertUtils.dp2px(3);
        String name= UUID.randomUUID().toString();
        // Kept without an extension. resolveStopRecord later appends .mp3 to find the file it
        // plays.
        recordPath=PathUtils.getExternalStoragePath()+"/XAudio/"+name;
        mRecorder = new XRecorder(PathUtils.getExternalStoragePath()+"/XAudio/", name);
        mRecorder.setDataList(audioWave.getRecList(), LucasUtil.getScreenWidth(getContext())/mSpeed);//设置数据源, 第二个参数: 屏幕宽度可容纳的线条数
        Paint mLinePaint = new Paint();
        mLinePaint.setColor(Color.WHITE);
        mLinePaint.setStrokeWidth(3);
        audioWave.setLinePaint(mLinePaint);
        //每隔 3dp 画一条线
        audioWave.setOffset(mSpeed);
        audioWave.setWaveCount(2);
        audioWave.setDrawBase(false);
        try {
            mRecorder.start();
            audioWave.startView();//开始自动绘制录音波形图
        } catch (IOException e) {
            e.printStackTrace();
            XToast.showShort("录音出现异常");
            return;
        }
        mIsRecord=true;
    }

    /**
     * Hides the wave view and stops the recorder only if it is still recording. It always clears
     * mIsRecord. It then queues the recorded file in the shared XAudio player and starts playback.
     */
    private void resolveStopRecord(){
        audioWave.setVisibility(View.INVISIBLE);
        if (mRecorder != null && mRecorder.isRecording()) {
            mRecorder.setPause(false);
            mRecorder.stop();
            audioWave.stopView();//停止自动绘制录音波形图
        }
        mIsRecord=false;
        // The playback path is recordPath plus .mp3, so it must match the file the recorder
        // produced.
        AudioBean mAudioBean = new AudioBean(recordPath+".mp3");
        XAudio.getInstance().addAudio(mAudioBean).playAudio();

    }


    /**
     * The lambda runs on the main thread once the provider future completes, or at once if it
     * already has. unbindAll comes before binding, so a rebind from switchCamera leaves only one
     * lens attached. The binding follows the lifecycle of the top activity, which is cast to
     * LifecycleOwner.
     */
    public void startCamerapreviewBack() {
        cameraProviderFuture.addListener(()->{
            try {
                cameraProvider = cameraProviderFuture.get();
                // 预览
                Preview preview = new Preview.Builder().build();
                // 摄像头
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                        .build();
                // 解绑所有用例
                cameraProvider.unbindAll();
                // 相机绑定
                camera=cameraProvider.bindToLifecycle((LifecycleOwner) ActivityUtils.getTopActivity(), cameraSelector, preview);
                // The bound camera is kept in the camera field. The front variant does not store
                // it.
                camera.getCameraInfo();

                // 预览绑定
                preview.setSurfaceProvider(previewView.getSurfaceProvider());

            } catch (ExecutionException | InterruptedException e) {
            }
        },ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * Same sequence as the back variant, but with the front lens selector.
     */
    public void startCamerapreviewFront() {
        cameraProviderFuture.addListener(()->{
            try {
                cameraProvider = cameraProviderFuture.get();
                // 预览
                Preview preview = new Preview.Builder().build();
                // 摄像头
                CameraSelector cameraSelector = new CameraSelector.Builder()
                        .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                        .build();
                // 解绑所有用例
                cameraProvider.unbindAll();
                // 相机绑定
                cameraProvider.bindToLifecycle((LifecycleOwner) ActivityUtils.getTopActivity(), cameraSelector, preview);
                // 预览绑定
                preview.setSurfaceProvider(previewView.getSurfaceProvider());
            } catch (ExecutionException | InterruptedException e) {
            }
        },ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * Flips the lens flag first, then rebinds. The back method runs when the new value is true and
     * the front method when it is false.
     */
    public void switchCamera(){
        isbackCamera=!isbackCamera;
        if (isbackCamera){
            startCamerapreviewBack();
        }else {
            startCamerapreviewFront();
        }

    }

    /**
     * Tears down everything the steps may have started: recorder, wave drawing, speed test,
     * playing icon, playback and camera binding.
     */
    @Override
    public void onDetachedFromWindow() {
        // Teardown runs in a fixed order: recorder, wave drawing, speed test, playing icon, shared
        // audio player, then camera.
        super.onDetachedFromWindow();
        //停止录音
        if (mRecorder!=null){
            //停止录音
            if (mRecorder != null && mRecorder.isRecording()) {
                mRecorder.setPause(false);
                mRecorder.stop();
            }
        }
        //结束波形图
        if (audioWave != null) {
            audioWave.stopView();
        }
        //停止网络测速
        if (mTRTCCloud!=null){
            mTRTCCloud.stopSpeedTest();
            mTRTCCloud.destroySubCloud(mTRTCCloud);
            mTRTCCloud.stopSpeedTest();
        }
        if (voisePlayingIcon!=null){
            voisePlayingIcon.stop();
        }
        // XAudio is a shared singleton, so its queue is paused and cleared here. Otherwise the
        // test recording could keep playing after the dialog is gone.
        XAudio.getInstance().pauseAudio();
        XAudio.getInstance().clearAudio();
        //停止摄像头
        if (cameraProviderFuture!=null){
            try {
                // get() blocks until the provider future completes. Unbinding all use cases then
                // releases whichever lens the camera step bound.
                cameraProvider = cameraProviderFuture.get();
                cameraProvider.unbindAll();
            } catch (ExecutionException | InterruptedException e) {
            }

        }
    }

    public void no() {
    }

    public void ok() {
    }
}
