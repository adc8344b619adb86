/*
 * Reports a primary comment by calling TrendsViewModel.handleEvent directly rather than an
 * injected handler, so only the comment is needed at construction.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.repository.PrimaryComment
import com.syberix.qifan.ui.composables.utils.ReportType

class ReportPrimaryCommentAction(private val primaryComment: PrimaryComment) : () -> Unit {
    override fun invoke() {
        // The report carries the comment id and ReportType.COMMENT.type.
        TrendsViewModel.handleEvent(TrendsEvent.ReportComment(
            primaryComment.id,
            ReportType.COMMENT.type
        ))
    }
}
