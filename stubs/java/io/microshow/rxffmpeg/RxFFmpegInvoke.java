// Stand-in for RxFFmpeg (not served): ffmpeg is native code and no served package can mix or convert
// audio here, so every command fails at once, through the subscriber's onError.
package io.microshow.rxffmpeg;

import io.reactivex.Flowable;

public class RxFFmpegInvoke {

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.error(new UnsupportedOperationException("ffmpeg is not available"));
    }

    /** Stops the running command; none is ever left running. */
    public void exit() {
    }
}
