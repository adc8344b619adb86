// Stand-in for EasyPhotos (not served): start(requestCode) opens EasyPhotosActivity, which hands on to
// the system camera or picture picker and returns the picture to the calling activity's
// onActivityResult as an ArrayList<Photo> under RESULT_PHOTOS.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public class EasyPhotos {

    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    /** Takes a picture with the camera; the flag (use width and height) is not needed by the result. */
    public static Builder createCamera(Activity activity, boolean useWidth) {
        return new Builder(activity, true);
    }

    /** Picks a picture from the album; the flags (camera button, width and height) and engine are not needed by the system picker. */
    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        return new Builder(activity, false);
    }

    public static class Builder {
        private final Activity activity;
        private final boolean camera;
        private String authority;

        Builder(Activity activity, boolean camera) {
            this.activity = activity;
            this.camera = camera;
        }

        /** The FileProvider the camera writes its picture through. */
        public Builder setFileProviderAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public void start(int requestCode) {
            Intent intent = new Intent(activity, EasyPhotosActivity.class)
                    .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                    .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, authority);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
