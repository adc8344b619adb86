/*
 * Backs the comment screen of one moment. It holds a CommentState in a MutableStateFlow, turns
 * each CommentEvent from the UI into a repository call, and folds the response back into that
 * state. Primary comments form one paged list. Each primary comment's replies live in
 * secondaryCommentMap under the primary comment's id, with their own paging, expansion and hasMore
 * fields. Refresh, load-more and posting create those entries, and the reply, delete, close and
 * expand paths read them with !!, so an entry must exist first. Successful posts and replies also
 * raise commentCount of the matching moment in TrendsViewModel's shared state, and a failed
 * refresh removes the moment from it.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.syberix.qifan.MyApplication
import com.syberix.qifan.ui.LoginActivity
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.repository.COUNT_PER_PAGE
import com.syberix.qifan.ui.composables.repository.CommentRepository
import com.syberix.qifan.ui.composables.repository.CommentReply
import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.repository.START_PAGING
import com.syberix.qifan.ui.composables.repository.SecondaryComment
import com.syberix.qifan.ui.composables.viewmodel.BaseViewModel
import com.syberix.qifan.ui.video.JzVideoPlayerActivity
import com.syberix.qifan.util.LucasUtil
import com.syvilix.lib_net.XNetConst
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * momentIndex is used only when the moment is refreshed in TrendsViewModel on a manual refresh.
 * momentId keys every repository call made without an explicit id and every lookup in the Trends
 * moments list.
 */
class CommentViewModel(
    private val momentIndex: Int,
    private val momentId: String
) : BaseViewModel() {

    /**
     * Public and mutable so the UI can collect it. Every change in this class replaces it with a
     * new CommentState, built from copied lists and maps rather than by editing them in place.
     */
    val uiState = MutableStateFlow(CommentState())

    /**
     * Guards the primary load-more so that a second LoadMoreComments event arriving while a page
     * request is in flight returns early instead of fetching the same nextPage twice. It is set
     * before the request and cleared in a finally block.
     */
    private var isLoadingMorePrimaryComments = false

    init {
        // The ids are stored before the first refresh starts, so they are in the state even when
        // that refresh fails and only showEmptyCommentPage gets set.
        uiState.value = uiState.value.copy(
            momentIndex = momentIndex,
            momentId = momentId
        )
        // Any failure here also runs the error branch of the refresh, which removes this moment
        // from the Trends list.
        refreshPrimaryCommentsWithFoldedSecondaryComments()
    }

    /**
     * Single entry point from the UI, and each event goes to one private handler. Handlers that
     * call the repository wrap their work in launchDataLoad. Closing replies, playing video and
     * going back act directly.
     */
    fun handleEvent(event: CommentEvent) {
        when (event) {
            CommentEvent.BackEvent -> {
                onBack()
            }
            is CommentEvent.ShareEvent -> {
                share(event.momentId, event.userName, event.content)
            }
            CommentEvent.DismissError -> {
                dismissError()
            }
            CommentEvent.ManualRefreshComments -> {
                // The moment is refreshed in TrendsViewModel first, and then the comments restart
                // from the first page. A refresh replaces the primary list and every reply entry,
                // so any expanded reply list comes back collapsed.
                TrendsViewModel.refreshMoment(momentId, momentIndex)
                refreshPrimaryCommentsWithFoldedSecondaryComments()
            }
            CommentEvent.LoadMoreComments -> {
                loadMorePrimaryCommentsWithFoldedSecondaryComments()
            }
            is CommentEvent.PlayVideo -> {
                playVideo(event.url, event.duration)
            }
            is CommentEvent.LoadMoreSecondaryComments -> {
                loadMoreSecondaryComments(event.commentId)
            }
            is CommentEvent.CloseSecondaryComments -> {
                closeSecondaryComments(event.commentId)
            }
            is CommentEvent.PostPrimaryComment -> {
                postPrimaryComment(event.commentContent, event.momentId)
            }
            is CommentEvent.DeletePrimaryComment -> {
                deletePrimaryComment(event.index, event.commentId, event.momentId)
            }
            is CommentEvent.ReplyPrimaryComment -> {
                replyPrimaryComment(
                    event.momentId,
                    event.primaryCommentId,
                    event.commentContent
                )
            }
            is CommentEvent.ReplySecondaryComment -> {
                replySecondaryComment(
                    event.momentId,
                    event.primaryCommentId,
                    event.commentToBeRepliedId,
                    event.commentContent
                )
            }
            is CommentEvent.DeleteSecondaryComment -> {
                deleteSecondaryComment(
                    event.index,
                    event.momentId,
                    event.primaryCommentId,
                    event.commentToBeDeletedId
                )
            }
        }
    }

    /**
     * Posts a reply directly under a primary comment. On success the returned reply is put at the
     * top of that comment's reply list and the moment's commentCount in Trends goes up by one. The
     * primary comment's own replyList and primaryCommentsCount stay as they are.
     */
    private fun replyPrimaryComment(
        momentId: String,
        primaryCommentId: String,
        commentContent: String
    ) {
        launchDataLoad {
            // When the user is not logged in, only LoginActivity is opened. The typed reply is not
            // sent, and nothing resends it after login. The other write handlers follow the same
            // rule.
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                val response = CommentRepository.replyPrimaryComment(
                    momentId,
                    primaryCommentId,
                    primaryCommentId,
                    commentContent
                )
                if (response.status == XNetConst.NET_SEC) {
                    ToastUtils.showLong("评论成功！")
                    uiState.value = uiState.value.copy(
                        secondaryCommentMap = uiState.value.secondaryCommentMap.toMutableMap().apply {
                            // This needs an entry for primaryCommentId in secondaryCommentMap,
                            // which refresh, load-more and postPrimaryComment create. Without one,
                            // the !! throws. Index 0 puts the newest reply ahead of any pages
                            // already loaded.
                            put(
                                primaryCommentId,
                                uiState.value.secondaryCommentMap[primaryCommentId]!!.copy(
                                    comments = uiState.value.secondaryCommentMap[primaryCommentId]!!.comments.toMutableList()
                                        .apply {
                                            add(
                                                0,
                                                SecondaryComment(
                                                    mainIdea = response.data.mainIdea,
                                                    createTime = response.data.createTime,
                                                    id = response.data.id,
                                                    toWhom = response.data.toWhom,
                                                    master = response.data.master,
                                                    isDeleted = false
                                                )
                                            )
                                        }
                                        .toList()
                                )
                            )
                        }.toMap()
                    )
                    // The shared Trends state is updated by moment id, not by momentIndex. If the
                    // moment is not in that list, indexOfFirst returns -1 and set throws
                    // IndexOutOfBoundsException.
                    TrendsViewModel.uiState.update { trendsState ->
                        trendsState.copy(
                            moments = trendsState.moments
                                .toMutableList()
                                .apply {
                                    val index = indexOfFirst { it.momentId == momentId }
                                    set(index, get(index).copy(commentCount = get(index).commentCount + 1))
                                }
                                .toList()
                        )
                    }
                } else {
                    ToastUtils.showLong(response.message)
                }
            }
        }
    }

    /**
     * A reply to a reply is still filed under its primary comment. commentToBeRepliedId only goes
     * to the repository, and the result is inserted into primaryCommentId's list, so replies stay
     * one level deep in the state.
     */
    private fun replySecondaryComment(
        momentId: String,
        primaryCommentId: String,
        commentToBeRepliedId: String,
        commentContent: String
    ) {
        launchDataLoad {
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                val response = CommentRepository.replySecondaryComment(
                    momentId,
                    primaryCommentId,
                    commentToBeRepliedId,
                    commentContent
                )
                if (response.status == XNetConst.NET_SEC) {
                    ToastUtils.showLong("评论成功！")
                    val primaryCommentKey = primaryCommentId
                    uiState.value = uiState.value.copy(
                        secondaryCommentMap = uiState.value.secondaryCommentMap.toMutableMap().apply {
                            put(
                                primaryCommentKey,
                                uiState.value.secondaryCommentMap[primaryCommentKey]!!.copy(
                                    comments = uiState.value.secondaryCommentMap[primaryCommentKey]!!.comments
                                        .toMutableList()
                                        .apply {
                                            // The same newest-first insertion as a direct reply.
                                            // It does not place the new reply next to the comment
                                            // it answers.
                                            add(
                                                0,
                                                SecondaryComment(
                                                    mainIdea = response.data.mainIdea,
                                                    createTime = response.data.createTime,
                                                    id = response.data.id,
                                                    toWhom = response.data.toWhom,
                                                    master = response.data.master,
                                                    isDeleted = false
                                                )
                                            )
                                        }
                                        .toList()
                                )
                            )
                        }.toMap()
                    )
                    TrendsViewModel.uiState.update { trendsState ->
                        trendsState.copy(
                            moments = trendsState.moments
                                .toMutableList()
                                .apply {
                                    val index = indexOfFirst { it.momentId == momentId }
                                    set(index, get(index).copy(commentCount = get(index).commentCount + 1))
                                }
                                .toList()
                        )
                    }
                } else {
                    ToastUtils.showLong(response.message)
                }
            }
        }
    }

    /**
     * index is the reply's position in primaryCommentId's list. That reply is replaced by a copy
     * marked isDeleted with placeholder text rather than removed, so the list length and the
     * positions of later replies do not change.
     */
    private fun deleteSecondaryComment(
        index: Int,
        momentId: String,
        primaryCommentId: String,
        commentToBeDeletedId: String
    ) {
        launchDataLoad {
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                val response = CommentRepository.deleteSecondaryComment(
                    momentId,
                    primaryCommentId,
                    commentToBeDeletedId
                )
                if (response.status == XNetConst.NET_SEC) {
                    ToastUtils.showLong("删除成功！")
                    val primaryCommentKey = primaryCommentId
                    // Read after the request returns, so this reflects replies added or pages
                    // loaded while the delete was pending.
                    val state = uiState.value.secondaryCommentMap[primaryCommentKey]!!
                    uiState.value = uiState.value.copy(
                        secondaryCommentMap = uiState.value.secondaryCommentMap.toMutableMap().apply {
                            put(
                                primaryCommentKey,
                                state.copy(
                                    comments = state.comments
                                        .toMutableList()
                                        .apply {
                                            set(
                                                index,
                                                get(index).copy(
                                                    isDeleted = true,
                                                    mainIdea = "此评论已删除"
                                                )
                                            )
                                        }
                                        .toList()
                                )
                            )
                        }.toMap()
                    )
                } else {
                    ToastUtils.showLong(response.message)
                }
            }
        }
    }

    /**
     * Like the reply delete, the primary comment at index is kept and only marked isDeleted with
     * placeholder text. Its reply entry in secondaryCommentMap and primaryCommentsCount are left
     * unchanged.
     */
    private fun deletePrimaryComment(
        index: Int,
        commentId: String,
        momentId: String
    ) {
        launchDataLoad {
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                val response = CommentRepository.deletePrimaryComment(
                    commentId,
                    momentId
                )
                if (response.status == XNetConst.NET_SEC) {
                    ToastUtils.showLong("删除成功！")
                    uiState.value = uiState.value.copy(
                        primaryComments = uiState.value.primaryComments
                            .toMutableList()
                            .apply {
                                set(
                                    index,
                                    get(index).copy(
                                        isDeleted = true,
                                        mainIdea = "此评论已删除"
                                    )
                                )
                            }
                            .toList()
                    )
                } else {
                    ToastUtils.showLong(response.message)
                }
            }
        }
    }

    /**
     * Publishes a new top-level comment on the moment. On success the comment is added to the top
     * of the list, primaryCommentsCount goes up by one, an empty reply entry is created for it,
     * and the moment's commentCount in Trends rises by one.
     */
    private fun postPrimaryComment(
        comment: String,
        momentId: String
    ) {
        launchDataLoad {
            if (!LucasUtil.isLogin()) {
                ActivityUtils.startActivity(LoginActivity::class.java)
            } else {
                val response = CommentRepository.postPrimaryComment(
                    comment,
                    momentId
                )
                if (response.status == XNetConst.NET_SEC) {
                    ToastUtils.showLong("发布成功！")
                    // Uses update, so the list, the count and the new map entry are computed from
                    // the latest state in one change.
                    uiState.update { state ->
                        state.copy(
                            primaryComments = state.primaryComments
                                .toMutableList()
                                .apply {
                                    // The new comment starts with an empty CommentReply whose
                                    // count is 0. nextPage and totalPageCount are not recomputed,
                                    // so primary paging goes on from where it was.
                                    add(
                                        0,
                                        PrimaryComment(
                                            mainIdea = response.data.mainIdea,
                                            createTime = response.data.createTime,
                                            id = response.data.id,
                                            replyList = CommentReply(0, emptyList()),
                                            master = response.data.master,
                                            isDeleted = false
                                        )
                                    )
                                }
                                .toList(),
                            primaryCommentsCount = state.primaryCommentsCount + 1,
                            secondaryCommentMap = state.secondaryCommentMap
                                .toMutableMap()
                                .apply {
                                    // This creates the entry that the reply and delete handlers
                                    // read with !!. totalPageCount is 1, and the other fields keep
                                    // the SecondaryCommentState defaults.
                                    put(response.data.id, SecondaryCommentState(totalPageCount = 1))
                                }
                                .toMap()
                        )
                    }
                    TrendsViewModel.uiState.update { trendsState ->
                        trendsState.copy(
                            moments = trendsState.moments
                                .toMutableList()
                                .apply {
                                    val index = indexOfFirst { it.momentId == momentId }
                                    set(index, get(index).copy(commentCount = get(index).commentCount + 1))
                                }
                                .toList()
                        )
                    }
                } else {
                    ToastUtils.showLong(response.message)
                }
            }
        }
    }

    /**
     * Loads the first primary page and rebuilds the state from it. Called from init and on a
     * manual refresh.
     */
    private fun refreshPrimaryCommentsWithFoldedSecondaryComments() {
        launchDataLoad {
            val primaryCommentData =
                CommentRepository.refreshPrimaryComments(
                    momentId,
                    START_PAGING
                )
            if (primaryCommentData.status == XNetConst.NET_SEC) {
                // The state is replaced, not merged, so comments added locally and primary pages
                // loaded earlier are dropped.
                uiState.update {
                    // Each primary id maps to a collapsed reply entry seeded with the replies
                    // embedded in the page, and associate keeps the last pair if an id repeats.
                    // hasMore is true from three replies up: a count of 2 gives false and 3 gives
                    // true. Both totalPageCount values round up, so a count worth exactly two
                    // pages gives 2, one more comment gives 3, and 0 gives 0. nextPage is set to 2
                    // for the next load-more request.
                    it.copy(
                        primaryComments = primaryCommentData.data.comments,
                        primaryCommentsCount = primaryCommentData.data.count,
                        secondaryCommentMap = primaryCommentData.data.comments
                            .toMutableList()
                            .associate { comment ->
                                comment.id to SecondaryCommentState(
                                    comments = comment.replyList.secondaryReplies,
                                    isExpanded = false,
                                    hasMore = comment.replyList.count >= 3,
                                    // pages of 20, rounded up
                                    totalPageCount = (comment.replyList.count + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE,
                                    nextPage = START_PAGING
                                )
                            }
                            .toMap(),
                        totalPageCount = (primaryCommentData.data.count + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE,
                        nextPage = 2
                    )
                }
            } else {
                // On failure the moment is treated as gone. It is removed from the Trends list by
                // its id, wherever it sits there.
                uiState.update {
                    // Only the flag is set here. primaryComments keeps whatever it held before.
                    it.copy(
                        showEmptyCommentPage = true
                    )
                }
                TrendsViewModel.uiState.update {
                    it.copy(moments = it.moments.toMutableList().apply { removeAll { m -> m.momentId == momentId } }.toList())
                }
                // The repository message is published through errorMsg.
                errorMsg.value = primaryCommentData.message
            }
        }
    }

    /**
     * Appends the next primary page and creates reply entries for its comments. Unlike refresh, it
     * leaves primaryCommentsCount and totalPageCount unchanged.
     */
    private fun loadMorePrimaryCommentsWithFoldedSecondaryComments() {
        launchDataLoad {
            // Past the last page nothing is fetched. With totalPageCount 3, once pages 1 to 3 are
            // loaded nextPage is 4 and this returns.
            // While a page is still loading, nothing more is fetched.
            if (isLoadingMorePrimaryComments || uiState.value.nextPage > uiState.value.totalPageCount) {
                return@launchDataLoad
            } else {
                isLoadingMorePrimaryComments = true
                // The finally block clears the flag even when the repository call throws, so one
                // failed request does not block later load-more events.
                val primaryCommentData = try {
                    CommentRepository.refreshPrimaryComments(
                        momentId,
                        uiState.value.nextPage
                    )
                } finally {
                    isLoadingMorePrimaryComments = false
                }
                // nextPage advances only on success, so after a failed response the next
                // LoadMoreComments asks for the same page again.
                if (primaryCommentData.status == XNetConst.NET_SEC) {
                    uiState.update {
                        it.copy(
                            primaryComments = it.primaryComments
                                .toMutableList()
                                .apply { addAll(primaryCommentData.data.comments) }
                                .toList(),
                            secondaryCommentMap = it.secondaryCommentMap
                                .toMutableMap()
                                .apply {
                                    // put replaces any existing entry with the same id with a
                                    // fresh, collapsed one.
                                    primaryCommentData.data.comments.forEach { comment ->
                                        put(
                                            comment.id,
                                            SecondaryCommentState(
                                                comments = comment.replyList.secondaryReplies,
                                                isExpanded = false,
                                                hasMore = comment.replyList.count >= 3,
                                                totalPageCount = (comment.replyList.count + COUNT_PER_PAGE - 1) / COUNT_PER_PAGE,
                                                nextPage = START_PAGING
                                            )
                                        )
                                    }
                                },
                            nextPage = it.nextPage + 1
                        )
                    }
                    // This logs the Trends moment list, not the comment state.
                    LogUtils.d(
                        "DiscoverViewModel#loadMoreMomentList",
                        TrendsViewModel.uiState.value.moments
                    )
                } else {
                    errorMsg.value = primaryCommentData.message
                }
            }
        }
    }

    /**
     * Collapses one reply list. It leaves the loaded replies and nextPage as they are and sets
     * hasMore to true. Reopening goes through loadMoreSecondaryComments: if every page is already
     * loaded it only expands, and otherwise it fetches from the stored nextPage.
     */
    private fun closeSecondaryComments(commentId: String) {
        uiState.update {
            it.copy(
                secondaryCommentMap = it.secondaryCommentMap
                    .toMutableMap()
                    .apply {
                        put(
                            commentId,
                            it.secondaryCommentMap[commentId]!!
                                .copy(
                                    isExpanded = false,
                                    hasMore = true
                                )
                        )
                    }
                    .toMap()
            )
        }
        LogUtils.d("CommentViewModel#closeSecondaryComments")
    }

    /**
     * Expands one primary comment's replies and fetches their next page, and it needs the entry to
     * exist. For example, with nextPage 2 and totalPageCount 3, a successful call appends page 2
     * and sets nextPage to 3 and hasMore to true. The next call fetches page 3 and leaves nextPage
     * at 4 with hasMore false. A call after that takes the first branch and makes no request.
     */
    private fun loadMoreSecondaryComments(commentId: String) {
        launchDataLoad {
            // Paging is read from this snapshot. The loaded page is appended to the entry as it
            // is when the request completes.
            val currentSecondaryCommentState = uiState.value.secondaryCommentMap[commentId]!!
            // Every page is already loaded, so there is no request; the entry is only expanded and
            // hasMore is cleared. This is the path taken after closeSecondaryComments on a fully
            // loaded list.
            if (currentSecondaryCommentState.nextPage > currentSecondaryCommentState.totalPageCount) {
                uiState.update {
                    it.copy(
                        secondaryCommentMap = it.secondaryCommentMap
                            .toMutableMap()
                            .apply {
                                put(
                                    commentId,
                                    currentSecondaryCommentState.copy(
                                        isExpanded = true,
                                        hasMore = false
                                    )
                                )
                            }
                            .toMap()
                    )
                }
            } else {
                val response = CommentRepository.refreshSecondaryComments(
                    commentId,
                    currentSecondaryCommentState.nextPage
                )
                if (response.status == XNetConst.NET_SEC) {
                    uiState.update {
                        it.copy(
                            secondaryCommentMap = it.secondaryCommentMap
                                .toMutableMap()
                                .apply {
                                    // The current entry supplies the comments, so replies inserted
                                    // during the request are kept. If the entry is gone, the
                                    // snapshot is used instead. Paging is still computed from the
                                    // snapshot.
                                    val latestState = it.secondaryCommentMap[commentId] ?: currentSecondaryCommentState
                                    put(
                                        commentId,
                                        latestState.copy(
                                            comments = latestState.comments
                                                .toMutableList()
                                                .apply { addAll(response.data.comments) }
                                                .toList(),
                                            isExpanded = true,
                                            hasMore = currentSecondaryCommentState.nextPage + 1 <= currentSecondaryCommentState.totalPageCount,
                                            nextPage = currentSecondaryCommentState.nextPage + 1
                                        )
                                    )
                                }
                                .toMap()
                        )
                    }
                    LogUtils.d(
                        "CommentViewModel#loadMoreSecondaryComments",
                        "page",
                        currentSecondaryCommentState.nextPage
                    )
                } else {
                    // On failure the entry is left as it was, so a retry asks for the same page.
                    errorMsg.value = response.message
                }
            }
        }
    }

    /**
     * Opens the video player for the given url and passes the duration under a literal key that
     * the player must read.
     */
    private fun playVideo(url: String, duration: Long) {
        val startIntent = Intent(
            MyApplication.instance().applicationContext,
            JzVideoPlayerActivity::class.java
        )
        // The intent is started from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not an activity.
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startIntent.putExtra(JzVideoPlayerActivity.VIDEO_URL, url)
        startIntent.putExtra("duration", duration)
        MyApplication.instance().startActivity(startIntent)
    }

    /**
     * Passes the moment id, user name and content to umengShare unchanged.
     */
    private fun share(momentId: String, userName: String, content: String) {
        umengShare(momentId, userName, content)
    }

    /**
     * Finishes CommentActivity by class through ActivityUtils, since this ViewModel holds no
     * Activity reference.
     */
    private fun onBack() {
        ActivityUtils.finishActivity(CommentActivity::class.java)
    }
}
