// Stand-in for CameraX's PendingRecording (CameraX isn't served; a camera is a device): starting it
// creates the output file (empty: no camera delivers frames here) and reports VideoRecordEvent.Start.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class PendingRecording {
    private final FileOutputOptions options;

    PendingRecording(FileOutputOptions options) {
        this.options = options;
    }

    public Recording start(Executor executor, Consumer<VideoRecordEvent> listener) {
        File file = options.getFile();
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        try {
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            file.createNewFile();
        } catch (IOException e) {
            error = VideoRecordEvent.Finalize.ERROR_INVALID_OUTPUT_OPTIONS;
        }
        Recording recording = new Recording(executor, listener, error);
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
        return recording;
    }
}
