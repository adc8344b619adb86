/*
 * Runs the media-posting flow inside one activity: a media pager for choosing images or videos,
 * then an image or video posting screen. One MediaAdditionViewModel, scoped to the MEDIA_PAGER
 * back stack entry, carries the selection and upload state between screens. The posting routes can
 * only run while that entry is still on the stack. Back or a successful post finishes the whole
 * activity, while reselect pops back to the pager.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.syberix.qifan.ui.theme.FanerTheme
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.ui.composables.NoGrantedIndication

/**
 * Passes itself to MediaNav, which uses it for the permission check, the alert dialog and
 * finishing.
 */
class MediaAdditionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FanerTheme {
                MediaNav(this@MediaAdditionActivity)
            }
        }
    }
}


/**
 * Route strings for the NavHost destinations below.
 */
const val MEDIA_PAGER = "media_pager"
const val IMG_POSTING = "img_posting"
const val VIDEO_POSTING = "video_posting"
const val IMG_PREVIEW = "img_preview"

@Composable
fun MediaNav(context: Activity) {
    val navController = rememberNavController()
    // 由媒体选择页（授权后）初始化，发帖页从其返回栈条目取同一个，重建后也在
    @Composable
    fun mediaViewModel(): MediaAdditionViewModel = viewModel(navController.getBackStackEntry(MEDIA_PAGER))

    // MEDIA_PAGER is the start destination, so it stays at the bottom of the stack and
    // getBackStackEntry(MEDIA_PAGER) resolves from both posting routes.
    NavHost(navController, MEDIA_PAGER) {
        composable(MEDIA_PAGER) {
            // Becomes true only in the permission request callback, which moves this screen to the
            // else branch whatever the user chose.
            var permissionAsked by remember { mutableStateOf(false) }
            if (!permissionAsked && ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 未授权时提示并申请权限
                LaunchedEffect(Unit) {
                // Inside LaunchedEffect(Unit), the dialog is built once per entry into this branch
                // rather than on every recomposition.
                AlertDialog.Builder(context)
                    .setTitle("相册、相机、存储权限授权提示")
                    .setMessage("为了发现社区发帖、设置您的头像、录制发现社区的视频、拍照等功能，需要访问您的相册、拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。")
                    .setPositiveButton("确定") { dialog, id ->
                        PermissionHelper.requestCameraAndStorage { permissionAsked = true }
                    }.show()
                }
            } else {
                // 已授权
                com.syberix.qifan.ui.composables.PermissionHelper(
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                    noGrantedContent = { NoGrantedIndication { ActivityUtils.finishActivity(context) } },
                    content = {
                        val mediaViewModel = mediaViewModel()
                        MediaPager(
                            isRefreshing = mediaViewModel.isRefreshing.value,
                            videoDurationInSeconds = mediaViewModel.videoDurationInSeconds.value.toInt(),
                            images = mediaViewModel.imageList,
                            videos = mediaViewModel.videoList,
                            imageUiState = mediaViewModel.imageUiState,
                            videoUiState = mediaViewModel.videoUiState,
                            onMediaPagerBackClick = { ActivityUtils.finishActivity(context) },
                            onImageNext = { navController.navigate(IMG_POSTING) },
                            onVideoNext = { navController.navigate(VIDEO_POSTING) },
                        )
                    }
                )
            }
        }
        // Reads the selection from the shared view model, so onReselectClick can pop back to the
        // pager with the chosen images still in place.
        composable(IMG_POSTING) {
            val mediaViewModel = mediaViewModel()
            // On success the posting state is reset before the activity finishes.
            ImagePosting(
                list = mediaViewModel.imageUiState.selectedList,
                uiState = mediaViewModel.getImagePostingUiState(),
                onBackClick = { ActivityUtils.finishActivity(context) },
                onPostClick = { mediaViewModel.createMoment(Posting.IMAGE) },
                onPostSucceed = {
                    mediaViewModel.resetAll(mediaViewModel.getImagePostingUiState())
                    ActivityUtils.finishActivity(context)
                },
                onReselectClick = { navController.popBackStack() },
            )
        }
        // Mirrors the image route, but the selection and posting state come from the video side of
        // the view model.
        composable(VIDEO_POSTING) {
            val mediaViewModel = mediaViewModel()
            VideoPosting(
                list = mediaViewModel.videoUiState.selectedList,
                onBackClick = { ActivityUtils.finishActivity(context) },
                onPostClick = { mediaViewModel.createMoment(Posting.VIDEO) },
                onPostSucceed = {
                    mediaViewModel.resetAll(mediaViewModel.getVideoPostingUiState())
                    ActivityUtils.finishActivity(context)
                },
                onReselectClick = { navController.popBackStack() },
                uiState = mediaViewModel.getVideoPostingUiState(),
            )
        }
    }
}
