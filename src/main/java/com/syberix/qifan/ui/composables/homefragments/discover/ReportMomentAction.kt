/*
 * Callback that reports a moment by sending ReportMoment to handleEvent, using the moment's id and
 * the type value of ReportType.MOMENT.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import com.syberix.qifan.ui.composables.repository.Moment
import com.syberix.qifan.ui.composables.utils.ReportType

internal class ReportMomentAction(
    private val handleEvent: (TrendsEvent) -> Unit,
    private val data: Moment
) : () -> Unit {
    override fun invoke() {
        handleEvent(TrendsEvent.ReportMoment(data.momentId, ReportType.MOMENT.type))
    }

}
