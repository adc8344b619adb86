// Stand-in for CameraX's Preview (CameraX isn't served; a camera is a device): the preview use case,
// shown by the PreviewView whose surface provider it is given. No camera delivers frames here.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview is shown; a PreviewView hands one out. */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
