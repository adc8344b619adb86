/*
 * Turns raw sensor angles into the four right-angle orientations and reports each change to one
 * listener. A single process-wide instance holds the application context and one
 * OrientationEventListener, created on the first start. stop only disables that listener, and
 * start enables it again.
 */
package com.syberix.qifan.ui.video;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 屏幕旋转监听：按传感器方向（0、90、180、270 度）通知监听者，方向不变时不重复通知。
 */
public class ScreenRotateUtils {

    public interface OrientationChangeListener {
        void orientationChange(int orientation);
    }

    private static ScreenRotateUtils instance;
    private final Context context;
    private OrientationEventListener eventListener;
    private OrientationChangeListener listener;
    /**
     * -1 matches no rounded angle, so the first reading is always reported. stop does not reset
     * it, so after a restart the same orientation is not reported again.
     */
    private int orientation = -1;

    private ScreenRotateUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ScreenRotateUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ScreenRotateUtils(context);
        }
        return instance;
    }

    public void setOrientationChangeListener(OrientationChangeListener listener) {
        this.listener = listener;
    }

    /**
     * 开启监听
     */
    public void start(Context activity) {
        if (eventListener == null) {
            eventListener = new OrientationEventListener(context) {
                @Override
                public void onOrientationChanged(int degrees) {
                    if (degrees == ORIENTATION_UNKNOWN) {
                        return;
                    }
                    // Rounds to the nearest multiple of 90: 44 gives 0, 45 gives 90, 300 gives
                    // 345/90=3, so 270, and 350 gives 4 % 4 = 0.
                    int rounded = (degrees + 45) / 90 % 4 * 90;
                    if (rounded != orientation) {
                        orientation = rounded;
                        if (listener != null) {
                            listener.orientationChange(rounded);
                        }
                    }
                }
            };
        }
        // Without a usable sensor the listener is never enabled, and no change is reported.
        if (eventListener.canDetectOrientation()) {
            eventListener.enable();
        }
    }

    /**
     * 停止监听
     */
    public void stop() {
        if (eventListener != null) {
            eventListener.disable();
        }
    }
}
