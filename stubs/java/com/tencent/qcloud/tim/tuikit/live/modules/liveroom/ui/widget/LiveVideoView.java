// Stand-in for the live kit's LiveVideoView (TUIKit's live module, not served): the video view of
// a co-host, shown as a TXCloudVideoView placeholder.
package com.tencent.qcloud.tim.tuikit.live.modules.liveroom.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class LiveVideoView extends TXCloudVideoView {
    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
