/*
 * Shows a Compose video preview screen and passes the URL of a finished upload back to the
 * activity that launched it. On create it requests storage permissions, fills the ViewModel's
 * video list once, and copies the bucket path from the intent into the ViewModel so uploads know
 * where to go. When the screen closes, finish returns the ViewModel's uploaded URL as the result.
 */
package com.syberix.qifan.ui.videopreview.post

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.ui.theme.FanerTheme
import com.syberix.qifan.ui.videopreview.VideoPreview

class PostVideoPreviewActivity : ComponentActivity() {

    private val videoViewModel: PostVideoPreviewViewModel by viewModels()

    /**
     * Always reports RESULT_OK; if no upload succeeded, the extra carries the ViewModel's initial
     * empty string.
     */
    override fun finish() {
        val returnIntent = Intent()
        returnIntent.putExtra("VIDEO_UPLOADED_URL_FROM_SERVER", videoViewModel.uploadedUrl.value)
        setResult(Activity.RESULT_OK, returnIntent)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        externalStoragePermissionRequest(this)
        // A retained instance means the ViewModel survived recreation and already holds the list.
        if (lastNonConfigurationInstance == null) {
            videoViewModel.addVideoInfo(resources)
        }

        val filePathInBucket = intent.getStringExtra("VIDEO_UPLOAD_TO_SERVER_PATH_IN_BUCKET")
        // Throws if the launcher left out the path extra, so callers must always supply it.
        videoViewModel.uploadPathInBucket.value = filePathInBucket!!

        setContent {
            FanerTheme {
                VideoPreview(
                    videoViewModel.videoInfoList,
                    onBackClicked = { ActivityUtils.finishActivity(PostVideoPreviewActivity::class.java) },
                    uploadVideo = { s -> videoViewModel.uploadVideo(s) },
                    uploadStage = videoViewModel.uploadStage,
                    progress = videoViewModel.uploadProgress
                )
            }
        }
    }

    private fun externalStoragePermissionRequest(activity: Activity) {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(permissions, 1)
        }
    }
}
