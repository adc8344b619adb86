package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.ui.composables.NoGrantedIndication

/**
 * Route strings for the NavHost destinations below. MEDIA_PAGER is the start destination.
 */
const val MEDIA_PAGER = "media_pager"
const val IMG_POSTING = "img_posting"
const val VIDEO_POSTING = "video_posting"
const val IMG_PREVIEW = "img_preview"

@Composable
fun MediaNav(context: Activity) {
    val navController = rememberNavController()
    // 由媒体选择页初始化，供发帖页共用
    lateinit var mediaViewModel: MediaAdditionViewModel

    NavHost(navController, MEDIA_PAGER) {
        composable(MEDIA_PAGER) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // 未授权时提示并申请权限
                AlertDialog.Builder(context)
                    .setTitle("相册、相机、存储权限授权提示")
                    .setMessage("为了发现社区发帖、设置您的头像、录制发现社区的视频、拍照等功能，需要访问您的相册、拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。")
                    .setPositiveButton("确定") { dialog, id ->
                        PermissionHelper.requestCameraAndStorage {}
                    }.show()
            } else {
                // 已授权
                com.syberix.qifan.ui.composables.PermissionHelper(
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                    noPermissionTip = { NoGrantedIndication { ActivityUtils.finishActivity(context) } },
                    permissionGranted = {
                        mediaViewModel = viewModel()
                        MediaPager(
                            isRefreshing = mediaViewModel.isRefreshing.value,
                            videoDurationInSeconds = mediaViewModel.videoDurationInSeconds.value.toInt(),
                            imageList = mediaViewModel.imageList,
                            videoList = mediaViewModel.videoList,
                            imageUiState = mediaViewModel.imageUiState,
                            videoUiState = mediaViewModel.videoUiState,
                            onClose = { ActivityUtils.finishActivity(context) },
                            onImagePostingNavigate = { navController.navigate(IMG_POSTING) },
                            onVideoPostingNavigate = { navController.navigate(VIDEO_POSTING) },
                        )
                    }
                )
            }
        }
        composable(IMG_POSTING) {
            ImagePosting(
                imgUrlList = mediaViewModel.imageUiState.selectedList,
                imagePostingUiState = mediaViewModel.imagePostingUiState,
                onClose = { ActivityUtils.finishActivity(context) },
                onPostingMoment = { mediaViewModel.createMoment(Posting.IMAGE) },
                onPostingSucceed = {
                    mediaViewModel.resetAll(mediaViewModel.imagePostingUiState)
                    ActivityUtils.finishActivity(context)
                },
                onBack = { navController.popBackStack() },
            )
        }
        composable(VIDEO_POSTING) {
            VideoPosting(
                videoUrlList = mediaViewModel.videoUiState.selectedList,
                onClose = { ActivityUtils.finishActivity(context) },
                onPostingMoment = { mediaViewModel.createMoment(Posting.VIDEO) },
                onPostingSucceed = {
                    mediaViewModel.resetAll(mediaViewModel.videoPostingUiState)
                    ActivityUtils.finishActivity(context)
                },
                onBack = { navController.popBackStack() },
                videoPostingUiState = mediaViewModel.videoPostingUiState,
            )
        }
    }
}
