/*
 * Shows a Compose preview screen for recorded videos. On creation it asks for storage permissions
 * and has the view model scan for videos once. It then passes the list, the upload callback and
 * the upload stage and progress state to VideoPreview inside FanerTheme.
 */
package com.syberix.qifan.ui.videopreview.kj

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.ui.theme.FanerTheme
import com.syberix.qifan.ui.videopreview.VideoPreview

class KjVideoPreviewActivity : ComponentActivity() {

    /**
     * Scoped to this activity, so the list and the upload state outlive configuration changes.
     */
    private val videoViewModel by viewModels<KjVideoPreviewViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request does not block; the scan below starts before the user answers.
        externalStoragePermissionRequest(this)
        // A retained instance means the ViewModel survived recreation and already holds the list.
        if (lastNonConfigurationInstance == null) {
            videoViewModel.addVideoInfo(resources)
        }
        setContent {
            FanerTheme {
                VideoPreview(
                    videoViewModel.videoInfoList,
                    { ActivityUtils.finishActivity(this.javaClass) },
                    videoViewModel::uploadVideo,
                    videoViewModel.uploadStage,
                    videoViewModel.uploadProgress
                )
            }
        }
    }

    /**
     * Asks for external storage read and write with request code 1. Below API 23 (M) there is no
     * runtime request, because those permissions are granted at install.
     */
    private fun externalStoragePermissionRequest(activity: Activity) {
        val PERMISSION_STORAGE = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(PERMISSION_STORAGE, 1)
        }
    }
}
