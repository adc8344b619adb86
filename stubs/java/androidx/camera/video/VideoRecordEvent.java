// Stand-in for CameraX's VideoRecordEvent (CameraX isn't served; a camera is a device): what a
// recording reports: it started, and it ended (with an error code, ERROR_NONE when the file is there).
package androidx.camera.video;

public abstract class VideoRecordEvent {
    VideoRecordEvent() {
    }

    public static final class Start extends VideoRecordEvent {
        Start() {
        }
    }

    public static final class Finalize extends VideoRecordEvent {
        public static final int ERROR_NONE = 0;
        public static final int ERROR_INVALID_OUTPUT_OPTIONS = 5;

        private final int error;

        Finalize(int error) {
            this.error = error;
        }

        public boolean hasError() {
            return error != ERROR_NONE;
        }

        public int getError() {
            return error;
        }
    }
}
