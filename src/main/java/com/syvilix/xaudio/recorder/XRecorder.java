package com.syvilix.xaudio.recorder;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Records the microphone with Android's MediaRecorder into the file dir + name + ".mp3" (AAC
 * sound, which Android's players read whatever the name says). While it records it adds the loudness
 * of the sound, sampled every {@link #SAMPLE_PERIOD} ms, to the list given to setDataList (an
 * AudioWaveView's), keeping its last maxSize values. Call it on the main thread.
 */
public class XRecorder {
    private static final int SAMPLE_PERIOD = 50;

    private final File file;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private List<Short> dataList;
    private int maxSize;
    private boolean recording;
    private boolean paused;

    private final Runnable sample = new Runnable() {
        @Override
        public void run() {
            if (recorder == null || paused) {
                return;
            }
            if (dataList != null) {
                dataList.add((short) Math.min(recorder.getMaxAmplitude(), Short.MAX_VALUE));
                while (dataList.size() > maxSize && !dataList.isEmpty()) {
                    dataList.remove(0);
                }
            }
            handler.postDelayed(this, SAMPLE_PERIOD);
        }
    };

    public XRecorder(String dir, String name) {
        file = new File(dir + name + ".mp3");
    }

    /** The list the loudness samples go to, and how many of the latest it keeps. */
    public void setDataList(List<Short> dataList, int maxSize) {
        this.dataList = dataList;
        this.maxSize = Math.max(1, maxSize);
    }

    public void start() throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setOutputFile(file.getPath());
            r.prepare();
            r.start();
        } catch (IOException | RuntimeException e) {
            r.release();
            throw e instanceof IOException ? (IOException) e : new IOException(e);
        }
        recorder = r;
        recording = true;
        paused = false;
        handler.post(sample);
    }

    public boolean isRecording() {
        return recording;
    }

    /** Pauses the recording (true) or goes on with it (false). */
    public void setPause(boolean pause) {
        if (!recording || pause == paused) {
            return;
        }
        paused = pause;
        if (pause) {
            handler.removeCallbacks(sample);
            recorder.pause();
        } else {
            recorder.resume();
            handler.post(sample);
        }
    }

    /** Ends the recording; the file holds what was recorded. */
    public void stop() {
        handler.removeCallbacks(sample);
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before any sound was taken: the file stays empty
        }
        recorder.release();
        recorder = null;
        recording = false;
        paused = false;
    }
}
