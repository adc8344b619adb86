package com.syberix.qifan.ui.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The camera's controls: the record button (tap to start, tap again to stop) and, once a video is
 * recorded, "重录" and "确定" in its place.
 */
public class XCaptureLayout extends LinearLayout {
    public interface CaptureListener {
        void onRecordStart();

        void onRecordStop();

        void onCancel();

        void onConfirm();
    }

    private final PlayPauseView record;
    private final TextView cancel;
    private final TextView confirm;
    private CaptureListener listener;

    public XCaptureLayout(Context context) {
        this(context, null);
    }

    public XCaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        record = new PlayPauseView(context);
        cancel = button("重录");
        confirm = button("确定");
        addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(record, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(confirm, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        record.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (record.isPlaying()) {
                listener.onRecordStop();
            } else {
                listener.onRecordStart();
            }
        });
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        reset();
    }

    private TextView button(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public void setCaptureListener(CaptureListener listener) {
        this.listener = listener;
    }

    /** Ready to record. */
    public void reset() {
        record.setPlaying(false);
        record.setVisibility(VISIBLE);
        cancel.setVisibility(INVISIBLE);
        confirm.setVisibility(INVISIBLE);
    }

    public void showRecording() {
        record.setPlaying(true);
    }

    /** A video is recorded: keep it or record again. */
    public void showRecorded() {
        record.setPlaying(false);
        record.setVisibility(INVISIBLE);
        cancel.setVisibility(VISIBLE);
        confirm.setVisibility(VISIBLE);
    }
}
