/*
 * Callback that sends CancelLikeMoment with the stored moment's id and its list index to
 * handleEvent each time it is invoked.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

import com.syberix.qifan.ui.composables.repository.Moment

internal class CancelLikeMomentAction(
    private val handleEvent: (TrendsEvent) -> Unit,
    private val data: Moment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        handleEvent(TrendsEvent.CancelLikeMoment(data.momentId, index))
    }
}
