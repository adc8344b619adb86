/*
 * Finds .mp4 recordings under the app's external "media" folder and turns each into a preview
 * entry with a thumbnail and an hh:mm:ss duration. It also uploads a chosen file to object
 * storage. The three Compose state holders are shared with the preview screen: videoInfoList is
 * filled from a background coroutine, and uploadStage moves from INIT to IN_PROGRESS and then to
 * DONE or FAIL. After a successful upload, the URL goes to the WaitingForKJViewModel of
 * WaitingForKJActivity.mySelf, so that activity must still exist.
 */
package com.syberix.qifan.ui.videopreview.kj

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.media.MediaMetadataRetriever
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.syberix.qifan.helper.AliOssRepository
import com.syberix.qifan.ui.kj.WaitingForKJActivity
import com.syberix.qifan.ui.kj.WaitingForKJViewModel
import com.syberix.qifan.ui.videopreview.VideoPreviewModel
import com.syberix.qifan.util.Stage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The match is case-sensitive, so a file ending in .MP4 is not listed.
 */
private const val VIDEO_SUFFIX = ".mp4"

open class KjVideoPreviewViewModel : ViewModel() {

    val videoInfoList = mutableStateListOf<VideoPreviewModel>()
    val uploadStage = mutableStateOf(Stage.INIT)
    val uploadProgress = mutableStateOf(0F)

    fun addVideoInfo(resources: Resources) {
        // Runs on the IO dispatcher. One MediaMetadataRetriever is reused for every file and
        // released once at the end.
        viewModelScope.launch(Dispatchers.IO) {
            val retriever = MediaMetadataRetriever()
            try {
                // walk() also descends into subfolders. The sort compares file2 to file1, so newer
                // files come first: files modified at 200 and 100 are added 200, then 100.
                Utils.getApp().getExternalFilesDir("media")!!
                    .walk()
                    .filter { file ->
                        file.absolutePath.endsWith(suffix = VIDEO_SUFFIX)
                    }
                    .sortedWith { file1, file2 -> file2.lastModified().compareTo(file1.lastModified()) }
                    .forEach { file ->
                        try {
                            videoInfoList.add(retrieveVideoMetadata(
                                file.absolutePath,
                                file.name,
                                retriever,
                                resources
                            ))
                        } catch (error: Exception) {
                            // A file that cannot be read is skipped and the scan goes on.
                            error.printStackTrace()
                        }
                    }
            } catch (error: Exception) {
                // A failure outside a single file ends the scan; entries added before it stay in the list.
                error.printStackTrace()
            } finally {
                retriever.release()
            }
        }
    }

    private fun retrieveVideoMetadata(
        videoPath: String,
        fileName: String,
        retriever: MediaMetadataRetriever,
        res: Resources
    ): VideoPreviewModel {
        retriever.setDataSource(videoPath)
        // Duration arrives as milliseconds text, and integer division drops the fraction, so
        // 3,725,400 ms becomes 3725 s.
        val time =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong()
                ?.div(1000)
        // For 3725 s: hour 1, minute (3725-3600)/60 = 2, second 125-120 = 5, formatted as
        // 01:02:05.
        val hour = time!!.div(3600)
        val minute = (time - hour * 3600).div(60)
        val second = time - hour * 3600 - minute * 60
        val videoTime = String.format("%02d:%02d:%02d", hour, minute, second)
        // Frame time is in microseconds. 1 µs takes the opening frame and 10,000,000 µs takes a
        // frame near 10 s. The test uses the seconds part, not the total length, so a 00:01:05
        // clip still takes the opening frame.
        var timeScal = 1
        if (second >= 10) {
            timeScal = 10000000
        }
        val bitmap = retriever.getFrameAtTime(timeScal.toLong())!!
        val drawable = BitmapDrawable(res, bitmap)
        LogUtils.d("Video $fileName")
        return VideoPreviewModel(drawable, fileName, videoTime, videoPath, false)
    }

    /**
     * The argument is resolved as a file path. The stage changes before OSS setup, so the screen
     * shows progress at once.
     */
    open fun uploadVideo(fileName: String) {
        uploadStage.value = Stage.IN_PROGRESS
        val uploadFile = FileUtils.getFileByPath(fileName)
        // The upload starts only inside the initOSS callback. The file goes into folder
        // gt/senior/video, and uploadProgress is passed through to be updated.
        AliOssRepository.getInstance().initOSS {
            AliOssRepository.getInstance().upload(
                uploadFile,
                "gt/senior/video",
                { name, _ ->
                    uploadStage.value = Stage.DONE
                    //上传成功
                    val viewModel = ViewModelProvider(WaitingForKJActivity.mySelf!!).get(WaitingForKJViewModel::class.java)
                    // The URL is a fixed host plus the folder and the object name. The same value
                    // is sent as the url parameter and stored on examineeBean.
                    val videoUrl = "https://oss.media-host.example/" + "gt/senior/video/${name}"
                    LogUtils.d("KjVideoPreviewViewModel " + videoUrl)
                    val params: Map<String, String> = mapOf(
                        "test_level" to "${viewModel.examineeBean.id}",
                        "url" to "https://oss.media-host.example/gt/senior/video/${name}",
                    )
                    viewModel.examineeBean.url = videoUrl
                    // Posted through ThreadUtils so the record update runs on the main thread,
                    // whichever thread delivers the success callback.
                    ThreadUtils.runOnUiThread(kotlinx.coroutines.Runnable {
                        viewModel.UpdateRecordVideo(params)
                    })
                },
                { _, _ ->
                    uploadStage.value = Stage.FAIL
                },
                uploadProgress
            )
        }
    }
}
