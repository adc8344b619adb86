/*
 * Offers two sources for a course cover: the positive button opens the camera and the negative one
 * the album, both started from the course-creating activity under the same request code.
 */
package com.syberix.qifan.ui.onlineCourse;

import android.content.Context;

import com.huantansheng.easyphotos.EasyPhotos;
import com.syberix.qifan.helper.GlideEngine;
import com.syberix.qifan.util.myview.dialog.JinBinaryDialog;

/**
 * The cover's source: the camera or the album. Either answers in the activity's onActivityResult
 * with its requestCode_easyPhotos.
 */
public class SelectCoverDialog extends JinBinaryDialog {
    private final DBLiveCreateActivity activity;

    public SelectCoverDialog(DBLiveCreateActivity activity, Context context) {
        super(context, "请选择封面来源", "拍照", "相册");
        this.activity = activity;
        setCancelable(true);
    }

    @Override
    public void ok() {
        // The camera hands out its photo file through this FileProvider authority, which has to
        // match the provider the app declares.
        EasyPhotos.createCamera(activity, false)
                .setFileProviderAuthority("com.syberix.qifan.provider")
                .start(activity.getRequestCode_easyPhotos());
    }

    @Override
    public void no() {
        EasyPhotos.createAlbum(activity, false, false, GlideEngine.getInstance())
                .start(activity.getRequestCode_easyPhotos());
    }
}
