/*
 * Loads images into ImageView widgets through Glide, using the application context from
 * Utils.getApp() and setting an error placeholder on every request. The Object overloads replace a
 * null source with the placeholder itself. The String overloads add a webp style query suffix to
 * the URL before loading. A single instance is created lazily by the holder class.
 */
package com.syberix.lib_base_code.ImageShow;

import android.util.Log;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.syberix.lib_base_code.R;

public class XImageLoader {
    /**
     * Query suffix added to image URLs; displayImage checks for it first, so it is never appended
     * twice there.
     */
    private String webp_suffer = "?x-oss-process=style/webp";

    private XImageLoader() {
    }

    public static XImageLoader getInstance() {
        return SingletonHolder.instance;
    }

    // Holder类
    private static class SingletonHolder {
        /**
         * The JVM initializes this holder on the first getInstance call, which makes creation lazy
         * and thread-safe without locking.
         */
        private static XImageLoader instance = new XImageLoader();
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayImage(ImageView img, Object source) {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_avator);
        Glide.with(Utils.getApp()).load(source == null ? R.mipmap.default_avator : source).apply(requestOptions).into(img);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayImage(ImageView img, int defaultIcon, Object source) {
        RequestOptions requestOptions = new RequestOptions().error(defaultIcon);
        Glide.with(Utils.getApp()).load(source == null ? defaultIcon : source).apply(requestOptions).into(img);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayImage(ImageView img, int defaultIcon, String imgurl) {
        RequestOptions requestOptions = new RequestOptions().error(defaultIcon);
        // imgurl must be non-null here. Only URLs that contain the CDN host string and lack the
        // suffix get it; a CDN URL ending in .png becomes that URL plus the suffix, while other
        // hosts pass through unchanged.
        imgurl = imgurl.contains("oss.cdn.example") && !imgurl.contains(webp_suffer) ? imgurl + webp_suffer : imgurl;
        Glide.with(Utils.getApp()).load(imgurl).apply(requestOptions).into(img);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayImage(ImageView img, String imgurl) {
        // A String argument selects this overload over the Object one. Null is only logged, and
        // the view is left untouched instead of showing the placeholder.
        if (imgurl == null) {
            Log.e("XImageLoader：", "displayImage: imgurl为null");
            return;
        }
        displayImage(img, R.mipmap.default_avator, imgurl);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayAvator(ImageView img, Object source) {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_avator);
        Glide.with(Utils.getApp()).load(source == null ? R.mipmap.default_avator : source).apply(requestOptions).into(img);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayAvator(ImageView img, int defaultIcon, Object source) {
        RequestOptions requestOptions = new RequestOptions().error(defaultIcon);
        Glide.with(Utils.getApp()).load(source == null ? defaultIcon : source).apply(requestOptions).into(img);
    }

    /**
     * 图片显示 使用glide模式
     */
    public void displayAvator(ImageView img, String headUrl) {
        RequestOptions requestOptions = new RequestOptions().error(R.mipmap.default_avator);
        // Here the suffix is appended whatever the host, unlike in displayImage.
        headUrl = headUrl + webp_suffer;
        Glide.with(Utils.getApp()).load(headUrl).apply(requestOptions).into(img);
    }
}
