// Stand-in for CameraX's Recorder (CameraX isn't served; a camera is a device): prepares recordings
// into files. No camera delivers frames here, so a recording's file stays empty.
package androidx.camera.video;

import android.content.Context;

public final class Recorder {
    private Recorder() {
    }

    public PendingRecording prepareRecording(Context context, FileOutputOptions options) {
        return new PendingRecording(options);
    }

    public static final class Builder {
        public Recorder build() {
            return new Recorder();
        }
    }
}
