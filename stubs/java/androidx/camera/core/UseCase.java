// Stand-in for CameraX's UseCase (CameraX isn't served; a camera is a device): what a camera is bound for.
package androidx.camera.core;

public abstract class UseCase {
}
