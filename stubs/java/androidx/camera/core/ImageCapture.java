// Stand-in for CameraX's ImageCapture (CameraX isn't served; a camera is a device). The app only
// declares a field of this type; nothing builds one.
package androidx.camera.core;

public final class ImageCapture extends UseCase {
    private ImageCapture() {
    }
}
