/*
 * Files a report against the current moment through the shared TrendsViewModel, tagged with the
 * moment report type.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

import com.syberix.qifan.ui.composables.homefragments.discover.TrendsEvent
import com.syberix.qifan.ui.composables.homefragments.discover.TrendsViewModel
import com.syberix.qifan.ui.composables.utils.ReportType

class ReportMomentAction(
    private val commentState: CommentState
) : () -> Unit {
    override fun invoke() {
        // momentId must be non-null when this runs, or the !! throws NullPointerException.
        TrendsViewModel.handleEvent(
            TrendsEvent.ReportMoment(
                momentId = commentState.momentId!!,
                reportType = ReportType.MOMENT.type
            )
        )
    }
}
