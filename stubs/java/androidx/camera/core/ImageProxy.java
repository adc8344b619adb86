// Stand-in for CameraX's ImageProxy (CameraX isn't served; a camera is a device): a camera frame as an
// ImageAnalysis hands it to its analyzer. No camera delivers frames here, so none is ever made.
package androidx.camera.core;

import android.graphics.Bitmap;

public interface ImageProxy extends AutoCloseable {
    Bitmap toBitmap();

    @Override
    void close();
}
