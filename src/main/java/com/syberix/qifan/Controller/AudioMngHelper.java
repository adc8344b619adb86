package com.syberix.qifan.Controller;

import android.content.Context;
import android.media.AudioManager;

/**
 * Sets the device's media volume.
 */
public class AudioMngHelper {
    private final AudioManager audioManager;
    private final int streamType = AudioManager.STREAM_MUSIC;

    public AudioMngHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Sets the volume to a percentage (0–100) of the maximum, e.g. 80 of a maximum of 15 gives 12.
     */
    public void setVoice100(int percent) {
        if (audioManager == null) {
            return;
        }
        int bounded = Math.max(0, Math.min(100, percent));
        int max = audioManager.getStreamMaxVolume(streamType);
        audioManager.setStreamVolume(streamType, Math.round(max * bounded / 100f), 0);
    }
}
