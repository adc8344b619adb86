// Stand-in for CameraX's CameraInfo (CameraX isn't served; a camera is a device): the app asks a
// bound camera for it and reads nothing from it.
package androidx.camera.core;

public interface CameraInfo {
}
