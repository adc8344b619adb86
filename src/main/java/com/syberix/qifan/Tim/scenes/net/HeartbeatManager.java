package com.syberix.qifan.Tim.scenes.net;

import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.LogUtils;
import com.syberix.qifan.network.Network;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps an anchor's open room on the server's list of rooms on air (RoomManager): one heartbeat
 * at start, then one every HEARTBEAT_MILLIS until stop. One room at a time; a new start ends the
 * previous one's heartbeat.
 */
public class HeartbeatManager {
    private static final String TAG = "HeartbeatManager";
    /** The server drops a room it hasn't heard from for three of these. */
    static final long HEARTBEAT_MILLIS = 10_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String type;
    private String roomId;
    private Disposable disposable;
    private final Runnable beat = new Runnable() {
        @Override
        public void run() {
            disposable = Network.getLiveRoomApi().heartbeat(roomId, type)
                    .subscribeOn(Schedulers.io())
                    .subscribe(body -> LogUtils.d(TAG, body.string()), throwable -> LogUtils.e(TAG, throwable.getMessage()));
            handler.postDelayed(this, HEARTBEAT_MILLIS);
        }
    };

    private static class SingletonHolder {
        private static final HeartbeatManager sInstance = new HeartbeatManager();
    }

    private HeartbeatManager() {
    }

    public static HeartbeatManager getInstance() {
        return SingletonHolder.sInstance;
    }

    public void start(String type, String roomId) {
        stop();
        this.type = type;
        this.roomId = roomId;
        beat.run();
    }

    public void stop() {
        handler.removeCallbacks(beat);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
