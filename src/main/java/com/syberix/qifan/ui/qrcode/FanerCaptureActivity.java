/*
 * Scans QR codes in two ways and hands the first text found back to the caller. onCreate builds
 * the view in code (camera preview, a 240dp frame, an album button) and then, once the camera
 * provider is ready, binds a CameraX preview and an analyzer to the back camera. Each analysed
 * frame goes through decode, and a hit sets RESULT_OK with "codedContent" and finishes. The album
 * button starts an image pick; onActivityResult reads the picked picture with readPicture and
 * passes it to the same decode.
 */
package com.syberix.qifan.ui.qrcode;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.syberix.qifan.R;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫: the back camera's picture with the scan frame in the colour of the caller's ZxingConfig
 * ("zxingConfig"), and "相册" to scan a QR code in a picture. The code's text goes back to the
 * caller as "codedContent" (RESULT_OK); a picture without a code says so and the scan goes on. A code
 * in the camera's picture is read the same way as soon as it comes into view.
 */
public class FanerCaptureActivity extends AppCompatActivity {
    private static final String TAG = "FanerCaptureActivity";
    /**
     * Request code for the image pick started by the album button, matched in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the caller passes no config; the frame colour then falls back below.
        ZxingConfig config = (ZxingConfig) getIntent().getSerializableExtra("zxingConfig");
        FrameLayout root = new FrameLayout(this);
        PreviewView preview = new PreviewView(this);
        root.addView(preview);

        TextView frame = new TextView(this);
        GradientDrawable border = new GradientDrawable();
        // getReactColor is used as a colour resource id, with 0 meaning unset, so a null config or
        // a 0 value both give R.color.usual_red.
        border.setStroke(SizeUtils.dp2px(3), ContextCompat.getColor(this, config != null && config.getReactColor() != 0 ? config.getReactColor() : R.color.usual_red));
        frame.setBackground(border);
        frame.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        frame.setTextColor(Color.WHITE);
        frame.setText("将二维码放入框内，即可自动扫描");
        int side = SizeUtils.dp2px(240);
        root.addView(frame, new FrameLayout.LayoutParams(side, side, Gravity.CENTER));

        TextView album = new TextView(this);
        album.setText("相册");
        album.setTextColor(Color.WHITE);
        // The padding is a twelfth of the 240dp frame side, so 20dp on each edge, which gives the
        // album label a larger touch area.
        album.setPadding(side / 12, side / 12, side / 12, side / 12);
        album.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_ALBUM));
        root.addView(album, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        setContentView(root);

        // The provider arrives asynchronously; the listener runs on the main executor after the
        // future completes, so future.get() inside it returns at once.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(this);
        future.addListener(() -> {
            try {
                Preview camera = new Preview.Builder().build();
                camera.setSurfaceProvider(preview.getSurfaceProvider());
                ImageAnalysis scan = new ImageAnalysis.Builder().build();
                // Frames are analysed on a background CPU pool thread, so the result is posted
                // back with runOnUiThread before setResult and finish are called.
                scan.setAnalyzer(ThreadUtils.getCpuPool(), image -> {
                    String text = decode(image.toBitmap());
                    // The frame is closed right after conversion because ImageAnalysis delivers no
                    // further frames until the current one is closed.
                    image.close();
                    if (text != null) {
                        runOnUiThread(() -> {
                            setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
                            finish();
                        });
                    }
                });
                // Binding to this activity's lifecycle lets CameraX start and stop the camera
                // along with the screen.
                future.get().bindToLifecycle(this, new CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build(), camera, scan);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
                ToastUtils.showShort("无法打开相机");
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled pick or a result without a URI are ignored, and the
        // scan screen stays open.
        if (requestCode != REQUEST_ALBUM || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // readPicture gives null when the URI can't be opened or decoded, and decode turns that
        // into null, so this case shows the same toast as a picture without a code.
        String text = decode(readPicture(data.getData()));
        if (text == null) {
            ToastUtils.showShort("未发现二维码");
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("codedContent", text));
        finish();
    }

    private Bitmap readPicture(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
            return null;
        }
    }

    /** The text of the QR code in the picture; null without a picture or a code. */
    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, row by row, which is the layout RGBLuminanceSource reads; a
        // 1000x1000 picture needs a million ints.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The hints restrict the reader to QR codes, let it search harder and read the payload as
        // UTF-8.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
