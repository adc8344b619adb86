// Stand-in for CameraX's Recording (CameraX isn't served; a camera is a device): a recording under
// way; stop ends it and reports VideoRecordEvent.Finalize once.
package androidx.camera.video;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public final class Recording implements AutoCloseable {
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private final int error;
    private boolean stopped;

    Recording(Executor executor, Consumer<VideoRecordEvent> listener, int error) {
        this.executor = executor;
        this.listener = listener;
        this.error = error;
    }

    public void stop() {
        if (stopped) {
            return;
        }
        stopped = true;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Finalize(error)));
    }

    @Override
    public void close() {
        stop();
    }
}
