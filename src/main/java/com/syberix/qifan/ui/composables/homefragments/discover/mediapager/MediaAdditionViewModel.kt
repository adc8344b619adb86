/*
 * Loads the device's images and videos into observable lists, tracks which of them are selected,
 * and turns a selection plus typed text into a moment post. Construction starts the duration-limit
 * request and both media scans, after building the two selection states and two posting states
 * that the UI and later calls read. createMoment builds a PostModel from the selected items and
 * the matching posting state's text, then createMomentInner sends it and, on success, passes the
 * returned moment to TrendsViewModel. Images and videos each have their own posting state, so
 * their text and progress stay apart.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import android.media.MediaMetadataRetriever
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.tencent.qcloud.tim.uikit.utils.FileUtil
import com.syberix.qifan.Controller.ServiceManager
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.repository.DiscoverRepository
import com.syberix.qifan.ui.composables.repository.LocalImageModel
import com.syberix.qifan.ui.composables.repository.LocalMediaRepository
import com.syberix.qifan.ui.composables.repository.LocalVideoModel
import com.syberix.qifan.ui.composables.repository.MomentMediaType
import com.syberix.qifan.ui.composables.repository.Picture
import com.syberix.qifan.ui.composables.repository.PostModel
import com.syberix.qifan.ui.composables.repository.Video
import com.syberix.qifan.ui.composables.repository.model.UserSoft
import com.syberix.qifan.ui.composables.viewmodel.BaseViewModel
import com.syberix.qifan.util.LucasUtil
import com.syberix.qifan.util.Stage
import com.syvilix.lib_net.XNetConst

/**
 * Provides the local images/videos and the posting state for adding a moment.
 */
class MediaAdditionViewModel : BaseViewModel() {

    private val mediaRepo = LocalMediaRepository()

    /**
     * Filled only by refreshImages and refreshVideos, started from init, which append each scan's
     * results to these lists.
     */
    val imageList = mutableStateListOf<MediaState<LocalImageModel>>()
    val videoList = mutableStateListOf<MediaState<LocalVideoModel>>()

    /** 视频时长限制（秒） */
    val videoDurationInSeconds = mutableStateOf(180)

    /**
     * Selection holders capped at MAX_IMG_NUM (9) and MAX_VIDEO_NUM (1); createMoment reads their
     * selectedList.
     */
    var imageUiState: MediaSelectedState<LocalImageModel>
    var videoUiState: MediaSelectedState<LocalVideoModel>

    /**
     * Each starts with 0, an empty string and Stage.INIT; its postingState is passed along with
     * the post in createMomentInner.
     */
    private val videoPostingUiState: PostingUiState
    private val imagePostingUiState: PostingUiState

    init {
        // videoDurationInSeconds keeps its default of 180 until this request's result is applied.
        videoUploadDurationLimitation()
        imageUiState = MediaSelectedState(MAX_IMG_NUM, this)
        videoUiState = MediaSelectedState(MAX_VIDEO_NUM, this)
        videoPostingUiState = PostingUiState(
            mutableStateOf(0),
            mutableStateOf(""),
            mutableStateOf(Stage.INIT),
        )
        imagePostingUiState = PostingUiState(
            mutableStateOf(0),
            mutableStateOf(""),
            mutableStateOf(Stage.INIT)
        )

        refreshImages()
        refreshVideos()
    }

    /**
     * 获取视频发布状态全局 UI
     * @return [PostingUiState]
     */
    fun getVideoPostingUiState(): PostingUiState {
        return videoPostingUiState
    }

    /**
     * 获取图片发布状态全局 UI
     * @return [PostingUiState]
     */
    fun getImagePostingUiState(): PostingUiState {
        return imagePostingUiState
    }

    /** 获取动态发布时视频时长限制 */
    private fun videoUploadDurationLimitation() = launchDataLoad {
        val response = DiscoverRepository.videoUploadDurationLimitation()
        LogUtils.d("动态视频时长限制: ${response.status} ${response.data} ${response.message}")
        // On success the server default is applied first, then replaced by a more specific
        // non-zero value. Institution accounts take the institution limit and skip the user-level
        // check. Example: default 180 with institution 0 leaves 180; institution 300 gives 300.
        if (response.status == XNetConst.NET_SEC) {

            videoDurationInSeconds.value = response.data.default

            if (ServiceManager.getInstance().checkServiceBean.institution != null) {  // 机构
                LogUtils.d("动态视频时长限制：机构 ${response.data.institution}")
                if (response.data.institution != 0)
                    videoDurationInSeconds.value = response.data.institution
                return@launchDataLoad
            }

            // Any other user_soft level keeps the default, as does a zero user or tutor value.
            when (LucasUtil.getUser().user_soft) {
                UserSoft.NORMAL_USER.level -> {
                    LogUtils.d("动态视频时长限制：用户 ${response.data.user}")
                    if (response.data.user != 0) videoDurationInSeconds.value = response.data.user
                }
                UserSoft.TUTOR.level -> {
                    LogUtils.d("动态视频时长限制：老师 ${response.data.tutor}")
                    if (response.data.tutor != 0) videoDurationInSeconds.value = response.data.tutor
                }
            }
        } else {
            // On failure the limit stays at its previous value and only the message is shown.
            ToastUtils.showLong(response.message)
        }
    }

    fun createMoment(type: Posting) = launchDataLoad {

        when (type) {

            Posting.IMAGE -> {

                val postModel = PostModel(
                    momentType = MomentMediaType.PICTURE.ordinal,
                    pictures = imageUiState.selectedList.map {
                        // Picture takes height before width, and the content URI is resolved to a
                        // real file path.
                        Picture(
                            it.model.height,
                            it.model.width,
                            null,
                            FileUtil.getRealFilePath(it.model.uri)
                        )
                    },
                    text = imagePostingUiState.currentText.value
                )

                createMomentInner(imagePostingUiState, postModel, Posting.IMAGE)
            }

            Posting.VIDEO -> {

                // Needs at least one selected video; with MAX_VIDEO_NUM of 1, index 0 is the
                // single selection.
                val localVideo = videoUiState.selectedList[0].model as LocalVideoModel
                // duration is in milliseconds, so 95500 ms is posted as 95 s because integer
                // division truncates.
                val postModel = PostModel(
                    momentType = MomentMediaType.VIDEO.ordinal,
                    video = Video(
                        cover = getThumbnailFilePath(
                            localVideo.storagePath,
                            localVideo.duration
                        ),
                        durationInSeconds = localVideo.duration / 1000,
                        height = localVideo.height,
                        width = localVideo.width,
                        path = localVideo.storagePath
                    ),
                    text = videoPostingUiState.currentText.value
                )

                createMomentInner(videoPostingUiState, postModel, Posting.VIDEO)
            }

        }
    }

    /**
     * 获取视频首帧图片路径
     * @param videoPath 视频路径
     * @param durationInMillis 视频时长 毫秒
     */
    private fun getThumbnailFilePath(videoPath: String, durationInMillis: Long): String =
        MediaMetadataRetriever().use {
            it.setDataSource(videoPath)
            // getFrameAtTime takes microseconds, so 1L asks for the frame at the very start of the
            // video.
            val bitmap = it.getFrameAtTime(1L)
            // The frame is written into the app cache directory, and the returned path becomes the
            // video cover.
            FileUtil.saveBitmap(MyApplication.instance().cacheDir.absolutePath, bitmap)
        }

    /**
     * 动态发布内部逻辑：请求、刷新UI
     */
    private suspend fun createMomentInner(
        uiState: PostingUiState,
        postModel: PostModel,
        type: Posting
    ) {
        // On success the created moment is inserted into the trends feed's UI state; on failure
        // the status and message are shown in a toast.
        val response =
            DiscoverRepository.createMoment(postModel, uiState.postingState, type)
        if (response.status == XNetConst.NET_SEC) {
            LogUtils.d("MediaAdditionViewModel", "response", response)
            TrendsViewModel.insertMomentIntoUiState(moment = response.data)
        }
        else {
            LogUtils.d(response.status, response.message)
            ToastUtils.showLong("发布失败: ${response.status} ${response.message}")
        }
    }

    /**
     * Clears the given posting state and both selection states together.
     */
    fun resetAll(postingUiState: PostingUiState) {
        postingUiState.resetState()
        imageUiState.resetState()
        videoUiState.resetState()
    }


    /**
     * 读取本地图片
     */
    private fun refreshImages() = launchDataLoad {
        // Results are collected locally and added with a single addAll, so the observed list
        // changes once.
        val newList = mutableListOf<MediaState<LocalImageModel>>()
        mediaRepo.loadImages().forEach {
            newList.add(MediaState(it))
        }
        imageList.addAll(newList)

        LogUtils.d("MediaAdditionViewModel", "Images Amount: " + newList.size)
    }

    /**
     * 读取本地视频
     */
    private fun refreshVideos() = launchDataLoad {
        val newList = mutableListOf<MediaState<LocalVideoModel>>()
        mediaRepo.loadVideos().forEach {
            // For example, 125000 ms is 125 s, giving 2 minutes and 5 seconds and the text 02:05.
            // Minutes are not capped at 59, so 6000000 ms shows as 100:00.
            val minutes = (it.duration / 1000) / 60
            val seconds = (it.duration / 1000) % 60

            LogUtils.d("MediaAdditionViewModel", "Video duration: " + "%02d:%02d".format(minutes, seconds))
            LogUtils.d("MediaAdditionViewModel", it)
            it.formattedDuration = "%02d:%02d".format(minutes, seconds)
            newList.add(MediaState(it))
        }
        videoList.addAll(newList)

        LogUtils.d("MediaAdditionViewModel", "Video Amount: " + newList.size)
    }
}
