/*
 * Binds a CameraX preview and video capture to a lifecycle owner once the camera provider arrives,
 * and drives the capture layout's record, stop, cancel and confirm buttons. A recording writes to
 * a new file while a handler ticks the elapsed time each second and stops it at the limit. Its
 * Finalize event either plays the file back for review or reports an error and resets. Callers set
 * the listener and then call start; rebinding and new recordings are blocked while recording is
 * non-null.
 */
package com.syberix.qifan.ui.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.FileOutputOptions;
import androidx.camera.video.Recorder;
import androidx.camera.video.Recording;
import androidx.camera.video.VideoCapture;
import androidx.camera.video.VideoRecordEvent;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.syberix.qifan.databinding.XcameraViewBinding;
import com.syberix.qifan.util.LucasUtil;
import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

/**
 * The camera (xcamera_view over the camera's picture): records a video with the record button, at
 * most TUIKit's video record limit (seconds; 60 when unset), counting the time; a recorded video
 * plays in place to be kept ("确定": the listener gets its file and length) or recorded again.
 * The switch button turns to the other lens, back asks the listener to leave.
 */
public class XCameraView extends FrameLayout {
    private static final String TAG = "XCameraView";
    private static final int DEFAULT_MAX_SECONDS = 60;

    public interface CameraListener {
        void onRecorded(String videoPath, long durationMillis);

        void onError(int code, String message);

        void onBack();
    }

    private final XcameraViewBinding binding;
    private final PreviewView previewView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraListener listener;
    private LifecycleOwner owner;
    private ProcessCameraProvider provider;
    private VideoCapture<Recorder> videoCapture;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    private Recording recording;
    private File videoFile;
    private long startedAt;
    private long durationMillis;

    /**
     * Each run shows whole elapsed seconds against the limit and stops at it; with the 60 second
     * default, the run at 60.2s computes 60 and calls stopRecord instead of posting again.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            int seconds = (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000);
            binding.tvTimecount.setText(LucasUtil.secToTime(seconds) + " / " + LucasUtil.secToTime(maxSeconds()));
            if (seconds >= maxSeconds()) {
                stopRecord();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public XCameraView(Context context) {
        this(context, null);
    }

    public XCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = XcameraViewBinding.inflate(LayoutInflater.from(context), this, true);
        previewView = new PreviewView(context);
        // Index 0 puts the camera picture under the inflated controls, so the buttons stay on top
        // of it.
        addView(previewView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        binding.fouceView.setVisibility(INVISIBLE);
        binding.imagePhoto.setVisibility(GONE);
        // Returning true marks playback errors as handled, so VideoView shows no error dialog.
        binding.videoPreview.setOnErrorListener((mp, what, extra) -> true);
        binding.imagBack.setOnClickListener(v -> {
            if (listener != null) {
                listener.onBack();
            }
        });
        binding.imageSwitch.setOnClickListener(v -> {
            // The lens flips even during a recording, when bind returns early; the switch button
            // is hidden then, and bind uses the new lens on its next run.
            lensFacing = lensFacing == CameraSelector.LENS_FACING_BACK ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
            bind();
        });
        binding.captureLayout.setCaptureListener(new XCaptureLayout.CaptureListener() {
            @Override
            public void onRecordStart() {
                startRecord();
            }

            @Override
            public void onRecordStop() {
                stopRecord();
            }

            @Override
            public void onCancel() {
                // Cancel deletes the recorded file before resetting, so a discarded video leaves
                // no file behind.
                if (videoFile != null) {
                    videoFile.delete();
                }
                reset();
            }

            @Override
            public void onConfirm() {
                // Confirm does nothing until a file has been recorded; durationMillis is the clock
                // time measured in stopRecord, not the file's own length.
                if (listener != null && videoFile != null) {
                    listener.onRecorded(videoFile.getPath(), durationMillis);
                }
            }
        });
        reset();
    }

    public void setCameraListener(CameraListener listener) {
        this.listener = listener;
    }

    /** Opens the camera for the owner's lifetime. */
    public void start(LifecycleOwner owner) {
        this.owner = owner;
        // The provider comes back asynchronously; the listener runs on the main executor, and a
        // failure reaches the listener as code -1 with "无法打开相机".
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getContext());
        future.addListener(() -> {
            try {
                provider = future.get();
                bind();
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                if (listener != null) {
                    listener.onError(-1, "无法打开相机");
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    private void bind() {
        // Rebinding during a recording would cut it off, and before the provider arrives there is
        // nothing to bind to.
        if (provider == null || recording != null) {
            return;
        }
        // unbindAll drops the previous preview and capture so the new selector can bind fresh
        // ones, each with a new Recorder.
        provider.unbindAll();
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        videoCapture = VideoCapture.withOutput(new Recorder.Builder().build());
        provider.bindToLifecycle(owner, new CameraSelector.Builder().requireLensFacing(lensFacing).build(), preview, videoCapture);
    }

    private int maxSeconds() {
        // A configured limit of zero or below falls back to 60 seconds.
        int max = TUIKit.getConfigs().getGeneralConfig().getVideoRecordMaxTime();
        return max > 0 ? max : DEFAULT_MAX_SECONDS;
    }

    private void startRecord() {
        if (videoCapture == null || recording != null) {
            return;
        }
        // Each recording gets a new timestamped mp4 in the app's external "media" folder, so
        // earlier takes are not overwritten.
        videoFile = new File(getContext().getExternalFilesDir("media"), "video_" + System.currentTimeMillis() + ".mp4");
        recording = videoCapture.getOutput()
                .prepareRecording(getContext(), new FileOutputOptions.Builder(videoFile).build())
                .start(ContextCompat.getMainExecutor(getContext()), event -> {
                    // Only the Finalize event is handled; it arrives after recording.stop(), once
                    // the file is complete.
                    if (event instanceof VideoRecordEvent.Finalize) {
                        onFinalized((VideoRecordEvent.Finalize) event);
                    }
                });
        // The clock starts after start() returns, and the first tick, posted at once, shows zero
        // elapsed time.
        startedAt = SystemClock.elapsedRealtime();
        binding.imageSwitch.setVisibility(INVISIBLE);
        binding.captureLayout.showRecording();
        handler.post(tick);
    }

    private void stopRecord() {
        // The tick is removed before the null check, so a detach also stops the counter when
        // nothing is recording.
        handler.removeCallbacks(tick);
        if (recording == null) {
            return;
        }
        durationMillis = SystemClock.elapsedRealtime() - startedAt;
        recording.stop();
        // Clearing recording here, before Finalize arrives, lets the lens switch and a new
        // recording run again.
        recording = null;
    }

    private void onFinalized(VideoRecordEvent.Finalize event) {
        if (event.hasError()) {
            // On failure the same cleanup as a stop runs here, because a recording can end with an
            // error without stopRecord.
            handler.removeCallbacks(tick);
            recording = null;
            if (listener != null) {
                listener.onError(event.getError(), "视频录制失败");
            }
            reset();
            return;
        }
        // A successful take plays in place so the user can keep it or record again from the
        // capture layout.
        binding.videoPreview.setVisibility(View.VISIBLE);
        binding.videoPreview.setVideoPath(videoFile.getPath());
        binding.videoPreview.start();
        binding.captureLayout.showRecorded();
    }

    /**
     * Returns the view to its ready-to-record look: playback stopped and hidden, the lens switch
     * shown, the counter at zero out of the limit.
     */
    private void reset() {
        binding.videoPreview.stopPlayback();
        binding.videoPreview.setVisibility(GONE);
        binding.imageSwitch.setVisibility(VISIBLE);
        binding.tvTimecount.setText(LucasUtil.secToTime(0) + " / " + LucasUtil.secToTime(maxSeconds()));
        binding.captureLayout.reset();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window stops any recording, so its file is finalized and the tick stops
        // posting.
        stopRecord();
        super.onDetachedFromWindow();
    }
}
