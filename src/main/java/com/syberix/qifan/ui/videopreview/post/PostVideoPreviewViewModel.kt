/*
 * Adds bucket uploads to the preview ViewModel. uploadVideo marks the stage as in progress,
 * initializes the OSS client, and in its callback uploads the file to uploadPathInBucket. Progress
 * goes into uploadProgress, and the stage ends as DONE with the returned URL or as FAIL.
 * uploadPathInBucket must be set before uploadVideo runs.
 */
package com.syberix.qifan.ui.videopreview.post

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.blankj.utilcode.util.FileUtils
import com.syberix.qifan.helper.AliOssRepository
import com.syberix.qifan.ui.videopreview.kj.KjVideoPreviewViewModel
import com.syberix.qifan.util.Stage
import java.io.File

class PostVideoPreviewViewModel : KjVideoPreviewViewModel() {

    // for uploading to server
    val uploadPathInBucket: MutableState<String> = mutableStateOf("")
    val uploadedUrl: MutableState<String> = mutableStateOf("")

    override fun uploadVideo(fileName: String) {
        uploadStage.value = Stage.IN_PROGRESS
        val file = FileUtils.getFileByPath(fileName)
        AliOssRepository.getInstance().initOSS {

            // continue uploading
            val instance = AliOssRepository.getInstance()
            // This check runs only after OSS init, so the stage is already IN_PROGRESS when it
            // throws.
            if (uploadPathInBucket.value == "") {
                throw Exception("No upload url specified!")
            }
            instance.upload(
                file,
                uploadPathInBucket.value,
                { _, url ->   // upload successfully
                    uploadStage.value = Stage.DONE
                    uploadedUrl.value = url; },
                { _, _ ->  // failed
                    uploadStage.value = Stage.FAIL
                },
                uploadProgress
            )
        }
    }
}
