package com.syberix.qifan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a picture from the network as a Bitmap. It blocks, so callers run it off the main
 * thread.
 */
public class BitMap {
    private static final BitMap INSTANCE = new BitMap();

    private BitMap() {
    }

    public static BitMap getInstance() {
        return INSTANCE;
    }

    /**
     * The decoded picture, or null when the URL can't be read.
     */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoInput(true);
            connection.connect();
            try (InputStream in = connection.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            LogUtils.e("returnBitMap", url, e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
