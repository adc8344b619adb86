// Stand-in for RxFFmpeg's progress item (not served): how far a command has got.
package io.microshow.rxffmpeg;

public class RxFFmpegProgress {

    /** The progress of a command that exit() stopped. */
    public static final int STATE_CANCEL = -1;

    public final int progress;
    public final long progressTime;

    public RxFFmpegProgress(int progress, long progressTime) {
        this.progress = progress;
        this.progressTime = progressTime;
    }
}
