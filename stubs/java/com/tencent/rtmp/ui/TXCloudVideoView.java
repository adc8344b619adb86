// Stand-in for the real-time video SDK's TXCloudVideoView (the SDK renders with native code and a
// device camera, neither of which exists here): a real view that shows a dark surface with a short
// text telling what would be rendered on it (nothing, a camera preview, a remote user, a video).
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView label;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x26, 0x32, 0x38));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setSource(null);
    }

    /**
     * Names what this view shows (a camera, a user's stream, a video); null when nothing renders
     * on it. The stand-ins that render into the view call it.
     */
    public void setSource(String source) {
        label.setText(source == null ? "视频" : source);
        setBackgroundColor(source == null ? Color.rgb(0x26, 0x32, 0x38) : Color.rgb(0x1B, 0x5E, 0x20));
    }

    /** Nothing renders here, so there is no rendering to pause or resume. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        setSource(null);
    }
}
