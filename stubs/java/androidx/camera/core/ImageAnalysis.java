// Stand-in for CameraX's ImageAnalysis (CameraX isn't served; a camera is a device): the use case that
// hands each camera frame to its analyzer. No camera delivers frames here, so the analyzer is never called.
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    /** Looks at one frame and closes it, so that the next one can come. */
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private Executor executor;
    private Analyzer analyzer;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public static final class Builder {
        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
