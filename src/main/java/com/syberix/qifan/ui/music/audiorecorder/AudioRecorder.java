package com.syberix.qifan.ui.music.audiorecorder;

import android.media.MediaRecorder;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * The microphone recorder of the singing screens, one for the app, on Android's MediaRecorder.
 * prepareRecord sets up a take into a file, startRecord starts it and stopRecord ends it (the file
 * then holds the take); stopRecord without a running take does nothing.
 */
public class AudioRecorder {
    private static AudioRecorder instance;

    private MediaRecorder recorder;
    private boolean prepared;
    private boolean recording;

    private AudioRecorder() {
    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    /**
     * @param audioSource  a MediaRecorder.AudioSource value, e.g. MIC
     * @param outputFormat a MediaRecorder.OutputFormat value, e.g. AMR_WB
     * @param audioEncoder a MediaRecorder.AudioEncoder value, e.g. AMR_WB
     * @param file         where the take goes
     */
    public void prepareRecord(int audioSource, int outputFormat, int audioEncoder, File file) {
        release();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(audioSource);
            recorder.setOutputFormat(outputFormat);
            recorder.setAudioEncoder(audioEncoder);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            prepared = true;
        } catch (IOException | RuntimeException e) {
            LogUtils.e("AudioRecorder", "录音准备失败", e.getMessage());
            release();
        }
    }

    public void startRecord() {
        if (!prepared || recording) {
            return;
        }
        try {
            recorder.start();
            recording = true;
        } catch (RuntimeException e) {
            LogUtils.e("AudioRecorder", "录音开始失败", e.getMessage());
            release();
        }
    }

    public void stopRecord() {
        if (recording) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // stopped before any sound was taken: the file stays empty
                LogUtils.e("AudioRecorder", "录音结束时没有声音", e.getMessage());
            }
        }
        release();
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
        }
        recorder = null;
        prepared = false;
        recording = false;
    }
}
