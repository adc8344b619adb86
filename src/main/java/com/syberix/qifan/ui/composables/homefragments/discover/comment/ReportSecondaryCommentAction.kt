/*
 * Reports a secondary comment through TrendsViewModel.handleEvent directly; no moment or primary
 * comment is captured, only the reply itself.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.repository.SecondaryComment
import com.syberix.qifan.ui.composables.utils.ReportType

class ReportSecondaryCommentAction(private val secondaryComment: SecondaryComment) : () -> Unit {
    override fun invoke() {
        // Secondary replies use the same ReportType.COMMENT.type as primary comments; only the id
        // differs.
        TrendsViewModel.handleEvent(TrendsEvent.ReportComment(
            secondaryComment.id,
            ReportType.COMMENT.type
        ))
    }
}
