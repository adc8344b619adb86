// Stand-in for Umeng share's image media (the share SDK isn't served): an image to share, from a
// URL, a resource or a bitmap.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage extends BaseMedia {
    public enum CompressStyle { SCALE }

    /** How the image is shrunk before it is sent; by size unless the caller says otherwise. */
    public CompressStyle compressStyle = CompressStyle.SCALE;

    /** The URL (String), resource id (Integer) or Bitmap the image comes from. */
    private final Object source;

    public UMImage(Context context, String url) {
        source = url;
    }

    public UMImage(Context context, int resId) {
        source = resId;
    }

    public UMImage(Context context, Bitmap bitmap) {
        source = bitmap;
    }
}
