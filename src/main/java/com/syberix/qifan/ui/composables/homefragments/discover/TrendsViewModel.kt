/*
 * Keeps the discover feed's screen state in one process-wide object and turns UI events into
 * repository calls, state changes and screen launches. handleEvent sends each TrendsEvent to a
 * private handler. Network work runs inside launchDataLoad, and results are applied through
 * uiState.update with copy, so the moments list is replaced rather than changed in place.
 * refreshMomentList resets the paging fields nextPage and totalPageCount, and loadMoreMomentList
 * advances them under the loadingMore guard. Failures go to errorMsg, and actions that need an
 * account open LoginActivity when LucasUtil.isLogin() is false.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.AgentWebX.activity.BaseWebActivity
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.composables.homefragments.discover.comment.CommentActivity
import com.syberix.qifan.ui.composables.homefragments.discover.mediapager.MediaAdditionActivity
import com.syberix.qifan.ui.composables.repository.COUNT_PER_PAGE
import com.syberix.qifan.ui.composables.repository.DiscoverRepository
import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.repository.START_PAGING
import com.syberix.qifan.ui.composables.viewmodel.BaseViewModel
import com.syberix.qifan.ui.video.JzVideoPlayerActivity
import com.syberix.qifan.util.LucasUtil
import com.syvilix.lib_net.XNetConst
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Because this is an object, there is one instance per process, and init runs the first time
 * anything references it, so that first reference already starts a fetch of the first page.
 */
object TrendsViewModel: BaseViewModel() {
    /**
     * Every handler changes this only through update and copy, so collectors receive a new
     * TrendsState on each change.
     */
    val uiState = MutableStateFlow(TrendsState())

    /**
     * True while a load-more request is in flight; only loadMoreMomentList sets it and clears it.
     */
    private val loadingMore = AtomicBoolean(false)

    init {
        // An empty lambda is passed because at startup there is no top bar callback to run before
        // the fetch.
        refreshMomentList { }
    }

    fun handleEvent(event: TrendsEvent){
        // Events without a branch fall into else and are ignored.
        when(event) {
            // Refresh
            is TrendsEvent.RefreshMoments -> refreshMomentList(event.updateTopBar)
            // Loading
            is TrendsEvent.LoadMoreMoments ->  loadMoreMomentList()
            // Click
            TrendsEvent.OpenMediaAdditionActivity ->  openMediaAdditionActivity()
            is TrendsEvent.OpenCommentDetailActivity -> openCommentDetailActivity(event.commentIndex)
            TrendsEvent.ExitVideo -> exitVideo()
            TrendsEvent.DismissError -> dismissError()
            is TrendsEvent.PlayVideo ->  playVideo(event.url, event.duration)
            // Share
            is TrendsEvent.SocialShare -> umengShare(event.momentId, event.userName, event.content)
            is TrendsEvent.LikeTheMoment ->  likeMoment(event.momentId, event.index)
            is TrendsEvent.CancelLikeMoment -> unlikeMoment(event.momentId, event.index)
            is TrendsEvent.DeleteMoment -> deleteMoment(event.momentId, event.index)
            // Report
            is TrendsEvent.ReportMoment -> report(event.momentId, event.reportType)
            is TrendsEvent.ReportComment -> report(event.commentId, event.reportType)
            else -> {}
        }
    }

    /**
     * Moments and comments share this handler; only the type query parameter tells the web page
     * which kind the id belongs to. Without a login, the login screen opens instead of the report
     * page.
     */
    private fun report(id: String, type: Int) {
        if (LucasUtil.isLogin()) {
            val url = LucasUtil.getBaseUrlWeb() + "app/communityWX/dynamicReport.html?product_id=${id}&product_type=${type}"
            val intent = Intent(Utils.getApp(), BaseWebActivity::class.java)
            intent.putExtra("url_key", url)
            ActivityUtils.startActivity(intent)
        } else {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    fun insertMomentIntoUiState(moment: Moment){
        launchDataLoad {
            uiState.update { uiState ->
                val oldMomentList = uiState.moments.toMutableList()
                // Insert right after the pinned moments
                val firstNotOnTop = uiState.moments.indexOfFirst { moment -> !moment.onTop }
                // Example: with pinned flags [true, true, false], firstNotOnTop is 2, so the new
                // moment lands third. With an empty list or all pinned, indexOfFirst gives -1 and
                // the moment is appended.
                val insertIndex = if (firstNotOnTop == -1) oldMomentList.size else firstNotOnTop
                oldMomentList.add(insertIndex, moment)
                uiState.copy(
                    moments = oldMomentList.toList(),
                )
            }
        }
    }

    /**
     * momentIndex must still point at the same moment in the current list; an index outside the
     * list throws when the entry is replaced.
     */
    fun refreshMoment(momentId: String, momentIndex: Int) {
        launchDataLoad {
            val momentDetailModel = DiscoverRepository.refreshSingleMoment(momentId)
            if (momentDetailModel.status == XNetConst.NET_SEC) {
                ToastUtils.showShort("刷新成功")
                uiState.update { uiState ->
                    val oldMomentList = uiState.moments.toMutableList()
                    oldMomentList[momentIndex] = momentDetailModel.data
                    uiState.copy (
                        moments = oldMomentList.toList(),
                    )
                }
            } else {
                ToastUtils.showLong(momentDetailModel.message)
            }
        }
    }

    /**
     * Removal goes by position after the server confirms, so index must match the current list.
     * Unlike liking, this handler does no login check.
     */
    private fun deleteMoment(momentId: String, index: Int) {
        launchDataLoad {
            val model = DiscoverRepository.deleteMoment(momentId)
            if (model.status == XNetConst.NET_SEC) {
                ToastUtils.showShort("删除成功！")
                uiState.update { uiState ->
                    val oldMomentList = uiState.moments.toMutableList()
                    // On failure the message is both toasted and stored in errorMsg, and it is
                    // logged in either case.
                    oldMomentList.removeAt(index)
                    uiState.copy (
                        moments = oldMomentList.toList(),
                    )
                }
            } else {
                ToastUtils.showShort(model.message)
                errorMsg.value = model.message
            }
            LogUtils.d("DiscoverViewModel#deleteMoment", model.message)
        }
    }

    /**
     * The list is patched locally instead of refetched. Example: likeCount 6 with liked true
     * becomes 5 with liked false.
     */
    private fun unlikeMoment(momentId: String, index: Int){
        launchDataLoad {
            if (LucasUtil.isLogin()) {
                val model = DiscoverRepository.unlikeTheMoment(momentId)
                if (model.status == XNetConst.NET_SEC) {
                    ToastUtils.showShort("取消赞成功！")
                    uiState.update { uiState ->
                        val oldMomentList = uiState.moments.toMutableList()
                        // The moment is read from the state passed to update, so the change
                        // applies to the latest list at the time of the update.
                        val moment = uiState.moments[index]
                        oldMomentList[index] = moment.copy(
                            likeCount = moment.likeCount - 1,
                            liked = !moment.liked
                        )
                        uiState.copy(
                            moments = oldMomentList.toList(),
                        )
                    }
                } else {
                    ToastUtils.showShort(model.message)
                    errorMsg.value = model.message
                }
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }
    }

    /**
     * This mirrors unlikeMoment with +1. Example: likeCount 5 with liked false becomes 6 with
     * liked true.
     */
    private fun likeMoment(momentId: String, index: Int){
        launchDataLoad {
            if (LucasUtil.isLogin()) {
                val model = DiscoverRepository.likeTheMoment(momentId)
                if (model.status == XNetConst.NET_SEC) {
                    ToastUtils.showShort("点赞成功！")
                    uiState.update { uiState ->
                        val oldMomentList = uiState.moments.toMutableList()
                        val moment = uiState.moments[index]
                        oldMomentList[index] = moment.copy(
                            likeCount = moment.likeCount + 1,
                            liked = !moment.liked
                        )
                        uiState.copy(
                            moments = oldMomentList.toList(),
                        )
                    }
                } else {
                    ToastUtils.showShort(model.message)
                    errorMsg.value = model.message
                }
            } else {
                ActivityUtils.startActivity(LoginActivity::class.java)
            }
        }
    }

    /**
     * videoUrl is stored in state before launch; exitVideo clears it again.
     */
    private fun playVideo(url: String, duration: Long){
        uiState.update { uiState ->
            uiState.copy(
                videoUrl = url,
            )
        }
        // 开启播放的页面进入播放
        val intent = Intent(MyApplication.instance().applicationContext, JzVideoPlayerActivity::class.java)
        // The intent is started from the application context rather than an Activity, which
        // Android requires FLAG_ACTIVITY_NEW_TASK for.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(JzVideoPlayerActivity.VIDEO_URL, url)
        intent.putExtra("duration", duration)
        MyApplication.instance().startActivity(intent)
    }

    private fun exitVideo() {
        uiState.update { uiState ->
            uiState.copy(
                videoUrl = null,
            )
        }
    }

    // Refresh
    private fun refreshMomentList(updateTopBar: () -> Unit) {
        launchDataLoad {
            // The callback runs on the coroutine before the request is sent.
            updateTopBar()
            // A refresh always fetches the first page and replaces the whole list, which discards
            // any pages loaded earlier.
            val model = DiscoverRepository.fetchMomentList(START_PAGING)
            if (model.status == XNetConst.NET_SEC) {
                uiState.update { uiState ->
                    // 20 moments per page
                    val totalPageCount = (model.data.count + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE
                    uiState.copy(
                        moments = model.data.results,
                        totalPageCount = totalPageCount,
                        nextPage = 2
                    )
                }
                LogUtils.d("DiscoverViewModel#refreshMomentList", uiState.value.moments)
            } else {
                errorMsg.value = model.message
            }
        }
    }

    private fun loadMoreMomentList() {
        launchDataLoad {
            // Only one page fetch runs at a time.
            if (!loadingMore.compareAndSet(false, true)) return@launchDataLoad
            try {
                // Example: with 3 pages, load-more fetches pages 2 and 3, after which nextPage is
                // 4 and further calls do nothing.
                if (uiState.value.nextPage <= uiState.value.totalPageCount) {
                    val model = DiscoverRepository.fetchMomentList(uiState.value.nextPage)
                    if (model.status == XNetConst.NET_SEC) {
                        uiState.update { uiState ->
                            val oldMomentList = uiState.moments.toMutableList()
                            // New results are appended in server order, with no check for moments
                            // already in the list.
                            oldMomentList.addAll(model.data.results)
                            uiState.copy(
                                moments = oldMomentList.toList(),
                                nextPage = uiState.nextPage + 1,
                            )
                        }
                        LogUtils.d("DiscoverViewModel#loadMoreMomentList", uiState.value.moments)
                    } else {
                        errorMsg.value = model.message
                    }
                }
            } finally {
                // The flag is cleared in finally so a thrown fetch cannot leave load-more blocked
                // for the rest of the process.
                loadingMore.set(false)
            }
        }
    }

    /**
     * 打开添加动态的 Activity
     */
    private fun openMediaAdditionActivity(){
        // Without a login, the login screen opens instead of the composer.
        if (LucasUtil.isLogin()) {
            ActivityUtils.startActivity(MediaAdditionActivity::class.java)
        } else {
            ActivityUtils.startActivity(LoginActivity::class.java)
        }
    }

    private fun openCommentDetailActivity(index: Int) {
        val intent = Intent(MyApplication.instance().applicationContext, CommentActivity::class.java)
        // Only the list position is sent to CommentActivity, not a moment id.
        intent.putExtra("COMMENT_INDEX", index)
        ActivityUtils.startActivity(intent)
    }
}
