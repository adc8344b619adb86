// Stand-in for CameraX's ProcessCameraProvider (CameraX isn't served; a camera is a device): the
// provider is ready at once and binding answers a camera, but no camera delivers frames here, so
// the PreviewView stays a plain dark surface and unbinding has nothing to release.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        return Futures.immediateFuture(INSTANCE);
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        CameraInfo info = new CameraInfo() {
        };
        return () -> info;
    }

    public void unbindAll() {
    }
}
