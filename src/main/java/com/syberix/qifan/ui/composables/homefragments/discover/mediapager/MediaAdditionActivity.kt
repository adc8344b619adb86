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
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.ActivityUtils
import com.syberix.qifan.helper.PermissionHelper
import com.syberix.qifan.ui.composables.NoGrantedIndication

class MediaAdditionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FanerTheme {
                // MediaNav gets this activity instance itself; FanerTheme around it themes
                // everything it shows.
                MediaNav(this@MediaAdditionActivity)
            }
        }
    }
}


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
                    noGrantedContent = { NoGrantedIndication { ActivityUtils.finishActivity(context) } },
                    content = {
                        mediaViewModel = viewModel()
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
        composable(IMG_POSTING) {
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
        composable(VIDEO_POSTING) {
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
