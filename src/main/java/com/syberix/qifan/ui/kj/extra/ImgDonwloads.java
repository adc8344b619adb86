/*
 * Fetches a picture from the url through BitMap on the IO pool, inserts it into the device's media
 * store images, and reports the outcome as a toast on the main thread, logging the url and the
 * returned location.
 */
package com.syberix.qifan.ui.kj.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.util.BitMap;

/**
 * 下载网络图片（准考证、电子证书）并保存到相册。下载在IO线程进行，结果在主线程提示。
 */
public class ImgDonwloads {

    /**
     * Returns at once; the download and the save both run off the calling thread.
     */
    public static void donwloadImg(Context context, String url) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                // A fetch that yields null skips the insert, so the failure toast follows.
                Bitmap bitmap = BitMap.getInstance().returnBitMap(url);
                // The album takes a picture of a concrete type (image/jpeg here); null when it can't be saved.
                return bitmap == null ? null : MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "qifan_" + System.currentTimeMillis(), null);
            }

            @Override
            public void onSuccess(String file) {
                LogUtils.d("图片保存", url, file);
                // onSuccess runs on the main thread, so the toast can be shown here.
                XToast.showShort(file == null ? "图片下载失败" : "已保存到相册");
            }
        });
    }
}
