package com.syberix.qifan.util.fanerutil;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;

import java.io.File;
import java.io.IOException;

/**
 * Where the app keeps its recordings, and making their files.
 */
public class FanerUtils {

    /**
     * The recordings folder, ending in "/": in the app's external files when there are any,
     * otherwise in its internal files.
     */
    public static String getAppRecordDir(Context context) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, "record");
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }

    /**
     * Makes the file (and its folders) when it isn't there yet.
     */
    public static void createNewFile(File file) {
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            LogUtils.e("createNewFile", file.getPath(), e.getMessage());
        }
    }
}
