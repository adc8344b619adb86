package com.syvilix.library;

import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading over Glide, one instance for the app.
 */
public class XImg {
    private static final XImg INSTANCE = new XImg();

    private XImg() {
    }

    public static XImg getIns() {
        return INSTANCE;
    }

    public void loadImg(ImageView img, String url) {
        Glide.with(Utils.getApp()).load(url).into(img);
    }

    /**
     * Crops the image to a circle, as for avatars.
     */
    public void loadImgCircle(ImageView img, String url) {
        Glide.with(Utils.getApp()).load(url).apply(RequestOptions.circleCropTransform()).into(img);
    }
}
