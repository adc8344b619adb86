package com.syberix.qifan.ui.composables.homefragments.discover.comment

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.ToastUtils
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.theme.FanerTheme

class CommentActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // -1 marks a missing extra; finishing and returning before setContent keeps a screen from
        // being built without a moment.
        val momentIdx = intent.getIntExtra("COMMENT_INDEX", -1)
        if (momentIdx == -1) {
            ToastUtils.showLong("未传入comment index.")
            finish()
            return
        }

        // The index must be valid for the shared moments list, since list indexing throws
        // otherwise.
        val moment = TrendsViewModel.uiState.value.moments[momentIdx]

        setContent {
            FanerTheme {
                // The factory passes the index and moment id so this view model loads comments for
                // that moment.
                val viewModel = viewModel<CommentViewModel>(factory = CommentViewModelFactory(momentIdx, moment.momentId))
                Comment(
                    discoverState = TrendsViewModel.uiState.collectAsState().value,
                    commentPagingData = viewModel.uiState.collectAsState().value,
                    enableRefreshing = viewModel.isRefreshing.value,
                    errorMsg = viewModel.errorMsg.value,
                    handleEvent = { event -> viewModel.handleEvent(event) }
                )
            }
        }
    }
}
