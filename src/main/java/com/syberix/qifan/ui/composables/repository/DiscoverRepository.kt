/*
 * Wraps DiscoverInterface for the moment and tab endpoints, and publishes a moment whose media
 * must first be uploaded through AliOssRepository. Most wrappers switch to Dispatchers.Default and
 * return the Retrofit result. createMoment starts uploads through ossUploadMedia, whose callbacks
 * either append the returned URLs to the shared lists uploadImgRes and uploadVideoRes or set the
 * caller's stage to FAIL. It polls those lists every 500 ms, rewrites the PostModel's local paths
 * to the uploaded URLs and then calls create. The stage goes to IN_PROGRESS and then to DONE or
 * FAIL, and the lists are emptied after each attempt.
 */
package com.syberix.qifan.ui.composables.repository

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.syberix.qifan.helper.AliOssRepository
import com.syberix.qifan.ui.composables.homefragments.discover.mediapager.Posting
import com.syberix.qifan.ui.composables.repository.model.CommonResponseModel
import com.syberix.qifan.ui.composables.repository.model.TabModel
import com.syberix.qifan.ui.composables.repository.model.VideoDurationData
import com.syberix.qifan.util.Stage
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * These are the OSS folder paths for images and videos; createMoment passes the same strings as
 * literals.
 */
const val AliOSS_IMAGE = "app/sns/img"
const val AliOSS_VIDEO = "app/sns/video"


object DiscoverRepository {
    /**
     * Built once, when the object is first used, so every call goes through one Retrofit proxy.
     */
    private val discoverInterface = Network.retrofit.create(DiscoverInterface::class.java)

    /**
     * Collect OSS URLs in the order that success callbacks arrive. They live on the object, so
     * each createMoment attempt empties them in its finally block.
     */
    private val uploadImgRes = mutableStateListOf<String>()
    private val uploadVideoRes = mutableStateListOf<String>()

    /**
     * Like the wrappers below, this runs the Retrofit suspend call on Dispatchers.Default and lets
     * any HttpException or IOException reach the caller.
     */
    suspend fun refreshSingleMoment(momentId: String): CommonResponseModel<Moment> =
        withContext(Dispatchers.Default) {
            discoverInterface.refreshSingleMoment(momentId)
        }

    suspend fun videoUploadDurationLimitation(): CommonResponseModel<VideoDurationData> =
        withContext(Dispatchers.Default) {
            discoverInterface.videoUploadDurationLimitation()
        }

    suspend fun likeTheMoment(momentId: String): CommonResponseModel<Any> =
        withContext(Dispatchers.Default) {
            discoverInterface.likeTheMoment(momentId)
        }

    suspend fun unlikeTheMoment(momentId: String): CommonResponseModel<Any> =
        withContext(Dispatchers.Default) {
            discoverInterface.unlikeTheMoment(momentId)
        }

    suspend fun fetchMomentList(page: Int): MomentModel =
        withContext(Dispatchers.Default) {
            discoverInterface.list(page)
        }

    suspend fun deleteMoment(momentId: String): CommonResponseModel<Any> =
        withContext(Dispatchers.Default) {
            discoverInterface.deleteMoment(momentId)
        }

    /**
     * Returns the create response, or on an HTTP error a model built from its code and message;
     * upload and network failures set FAIL and are rethrown as IOException.
     */
    suspend fun createMoment(
        postModel: PostModel,
        postingStage: MutableState<Stage>,
        posting: Posting
    ) = withContext(Dispatchers.IO) {
        // Set before any upload so observers see progress; the branches below overwrite it with
        // DONE or FAIL.
        postingStage.value = Stage.IN_PROGRESS

        when (posting) {
            Posting.IMAGE -> async {
                try {
                    // Pictures upload one at a time, and the next starts only after this one's URL
                    // arrives, so uploadImgRes[i] belongs to pictures[i].
                    postModel.pictures!!.forEachIndexed { index, picture ->
                        ossUploadMedia(
                            uploadRes = uploadImgRes,
                            mediaPath = picture.url,
                            postingStage = postingStage,
                            uploadPath = "app/sns/img"
                        )
                        // For index 0 this waits until the size reaches 1; a failure callback sets
                        // FAIL, which ends the wait instead.
                        while (uploadImgRes.size <= index && postingStage.value != Stage.FAIL) {
                            delay(500L)
                        }
                    }

                    LogUtils.d("DiscoverRepository#image", "wait...")
                    // Upload results arrive asynchronously through callbacks; poll until all are in.
                    while (uploadImgRes.size < postModel.pictures!!.size && postingStage.value != Stage.FAIL) {
                        delay(500L)
                    }
                    // Turns an upload failure into an IOException, which the IOException catch
                    // below rethrows after marking FAIL.
                    if (postingStage.value == Stage.FAIL) throw IOException("upload failed")
                    LogUtils.d("DiscoverRepository#image", "wait done.")

                    // Replaces each local path with its uploaded URL by index, relying on the
                    // one-at-a-time order kept above.
                    repeat(uploadImgRes.size) { index ->
                        postModel.pictures!![index].url = uploadImgRes[index]
                        LogUtils.d(
                            "DiscoverRepository#image",
                            uploadImgRes[index]
                        )
                    }

                    LogUtils.d("DiscoverRepository#image", "create done!")
                    // create throws HttpException on a non-2xx status, so only a successful call
                    // reaches DONE.
                    return@async create(postModel).apply {
                        LogUtils.d("DiscoverRepository#video", "response", this)
                        postingStage.value = Stage.DONE
                    }
                } catch (e: HttpException) {
                    LogUtils.d(e.response(), e.message)
                    postingStage.value = Stage.FAIL
                    // The HTTP failure is returned rather than thrown, as its code and message
                    // plus a Moment with liked = false.
                    return@async CommonResponseModel(
                        e.code(), e.message(), Moment(liked = false)
                    )
                } catch (e: IOException) {
                    postingStage.value = Stage.FAIL
                    throw e
                } finally {
                    // Runs on success and failure alike, so the next posting does not read this
                    // attempt's URLs.
                    uploadImgRes.clear()
                }
            }.await()

            Posting.VIDEO -> async {
                try {

                    // The video and cover upload concurrently; separate lists keep their URLs
                    // apart whichever callback arrives first.
                    ossUploadMedia(
                        uploadRes = uploadVideoRes,
                        mediaPath = postModel.video!!.path,
                        postingStage = postingStage,
                        uploadPath = "app/sns/video"
                    )

                    ossUploadMedia(
                        uploadRes = uploadImgRes,
                        mediaPath = postModel.video!!.cover!!,
                        postingStage = postingStage,
                        uploadPath = "app/sns/img"
                    )

                    LogUtils.d("DiscoverRepository#video", "wait...")
                    // Wait for both the cover and the video upload callbacks.
                    while (uploadImgRes.size < 1 && postingStage.value != Stage.FAIL) {
                        delay(500L)
                    }
                    while (uploadVideoRes.size < 1 && postingStage.value != Stage.FAIL) {
                        delay(500L)
                    }
                    // Checked after both waits, because either loop may have ended on FAIL rather
                    // than on a result.
                    if (postingStage.value == Stage.FAIL) throw IOException("upload failed")
                    LogUtils.d("DiscoverRepository#video", "wait done.")

                    // Each list received a single upload in this branch, so index 0 holds this
                    // posting's URL.
                    postModel.video!!.path = uploadVideoRes[0]
                    postModel.video!!.cover = uploadImgRes[0]

                    LogUtils.d("DiscoverRepository#video", "wait done.")
                    LogUtils.d(
                        "DiscoverRepository#video",
                        uploadVideoRes[0],
                        uploadImgRes[0]
                    )
                    return@async create(postModel).apply {
                        LogUtils.d("DiscoverRepository#video", this)
                        postingStage.value = Stage.DONE
                    }
                } catch (e: HttpException) {
                    LogUtils.d(e.response(), e.message)
                    postingStage.value = Stage.FAIL
                    return@async CommonResponseModel(
                        e.code(), e.message(), Moment(liked = false)
                    )
                } catch (e: IOException) {
                    postingStage.value = Stage.FAIL
                    throw e
                } finally {
                    // Both lists are emptied, including the image list that held the cover URL.
                    uploadImgRes.clear()
                    uploadVideoRes.clear()
                }
            }.await()
        }
    }

    /**
     * A bare Retrofit call that runs on createMoment's IO context.
     */
    private suspend fun create(postModel: PostModel) = discoverInterface.create(postModel)

    /**
     * Starts an upload and returns at once; the result arrives only through the callbacks, which
     * is why createMoment polls.
     */
    private fun ossUploadMedia(
        uploadRes: SnapshotStateList<String>,
        mediaPath: String,
        postingStage: MutableState<Stage>,
        uploadPath: String
    ) {
        AliOssRepository.getInstance().initAndUpload(
            File(mediaPath),
            uploadPath,
            { objectName, ossObjectUrl ->
                LogUtils.d(
                    "DiscoverRepository#upload", "success",
                    ", filename: ", objectName, ", url:", ossObjectUrl
                )
                // The append is the only success signal that the polling loops in createMoment
                // watch.
                uploadRes.add(ossObjectUrl)
            },
            { clientMessage, errorMessage ->
                LogUtils.d(
                    "DiscoverRepository#upload", "fail",
                    clientMessage, errorMessage
                )
                // FAIL is the only failure signal, and it stops every polling loop in
                // createMoment.
                postingStage.value = Stage.FAIL
            },
            mutableStateOf(0F)
        )
    }

    /**
     * Unlike the wrappers above, this calls the endpoint on the caller's own dispatcher.
     */
    suspend fun tabs() = discoverInterface.tabs()

    /**
     * Returns the LiveData at once and sets its value later from the network callback, so callers
     * must observe it rather than read it immediately.
     */
    fun getTabs(): MutableLiveData<CommonResponseModel<List<TabModel>>> {
        val result = MutableLiveData<CommonResponseModel<List<TabModel>>>()
        discoverInterface.getTabs().enqueue(object : Callback<CommonResponseModel<List<TabModel>>> {
            override fun onResponse(
                call: Call<CommonResponseModel<List<TabModel>>>,
                response: Response<CommonResponseModel<List<TabModel>>>
            ) {
                // body() is null for a non-2xx response, so observers can receive null; postValue
                // hands the value to the main thread.
                result.postValue(response.body())
            }

            override fun onFailure(call: Call<CommonResponseModel<List<TabModel>>>, t: Throwable) {
                // On failure nothing is posted, so the LiveData keeps no value and observers are
                // never called.
                LogUtils.d("DiscoverRepository#tabs", t.message)
            }
        })
        return result
    }
}
