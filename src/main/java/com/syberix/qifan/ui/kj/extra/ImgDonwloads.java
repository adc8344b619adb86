package com.syberix.qifan.ui.kj.extra;

import android.content.Context;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.syberix.lib_base_code.xutils.XToast;
import com.syberix.qifan.util.BitMap;

import java.io.File;

/**
 * 下载网络图片（准考证、电子证书）并保存到相册。下载在IO线程进行，结果在主线程提示。
 */
public class ImgDonwloads {

    public static void donwloadImg(Context context, String url) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<File>() {
            @Override
            public File doInBackground() {
                Bitmap bitmap = BitMap.getInstance().returnBitMap(url);
                return bitmap == null ? null : ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG);
            }

            @Override
            public void onSuccess(File file) {
                LogUtils.d("图片保存", url, file);
                XToast.showShort(file == null ? "图片下载失败" : "已保存到相册");
            }
        });
    }
}
