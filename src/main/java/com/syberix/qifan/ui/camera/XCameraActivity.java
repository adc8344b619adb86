package com.syberix.qifan.ui.camera;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.syberix.qifan.databinding.ActivityXcameraBinding;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;

/**
 * 录制视频: the camera (XCameraView). A kept video goes to mCallBack, set by the caller before it
 * starts this screen, as an Intent with "camera_video_path" and "video_time" (ms); a failure goes
 * to its onError. "camera_type" is the caller's kind of capture (258: a video).
 */
public class XCameraActivity extends AppCompatActivity {
    private static final String MODULE = "XCameraActivity";
    public static IUIKitCallBack mCallBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityXcameraBinding binding = ActivityXcameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.xcameraview.setCameraListener(new XCameraView.CameraListener() {
            @Override
            public void onRecorded(String videoPath, long durationMillis) {
                Intent result = new Intent()
                        .putExtra("camera_type", getIntent().getIntExtra("camera_type", 0))
                        .putExtra("camera_video_path", videoPath)
                        .putExtra("video_time", durationMillis);
                if (mCallBack != null) {
                    mCallBack.onSuccess(result);
                }
                finish();
            }

            @Override
            public void onError(int code, String message) {
                if (mCallBack != null) {
                    mCallBack.onError(MODULE, code, message);
                }
            }

            @Override
            public void onBack() {
                finish();
            }
        });
        binding.xcameraview.start(this);
    }

    @Override
    protected void onDestroy() {
        // The callback belongs to the caller that opened this screen.
        mCallBack = null;
        super.onDestroy();
    }
}
