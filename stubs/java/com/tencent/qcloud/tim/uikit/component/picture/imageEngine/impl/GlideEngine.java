// Stand-in for TUIKit's GlideEngine (not served): loads an image with rounded corners through
// Glide.
package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;

public class GlideEngine {
    /** radius in pixels; listener may be null. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadCornerImage(ImageView imageView, String filePath, RequestListener listener, float radius) {
        Glide.with(imageView.getContext())
                .load(filePath)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, (int) radius)))
                .listener(listener)
                .into(imageView);
    }
}
