/*
 * Keeps one boolean state and draws a start or stop icon to match it, with a spoken label for
 * accessibility; callers read the state with isPlaying and change it with setPlaying.
 */
package com.syberix.qifan.ui.camera;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.syberix.qifan.R;

/**
 * A start/stop toggle: shows "start" until setPlaying(true), then "stop" (view_playpause; the
 * camera's record button in XCaptureLayout).
 */
public class PlayPauseView extends AppCompatImageView {
    private boolean playing;

    public PlayPauseView(Context context) {
        this(context, null);
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setPlaying here makes a new view show the start icon and label before anyone
        // sets a state.
        setPlaying(false);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        setImageResource(playing ? R.mipmap.stop_play_icon : R.mipmap.start_play_icon);
        setContentDescription(playing ? "停止" : "开始");
    }
}
