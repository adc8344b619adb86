// Stand-in for CameraX's Camera (CameraX isn't served; a camera is a device): what binding use cases
// to a lifecycle returns.
package androidx.camera.core;

public interface Camera {
    CameraInfo getCameraInfo();
}
