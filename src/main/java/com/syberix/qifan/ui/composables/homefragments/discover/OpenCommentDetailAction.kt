/*
 * Callback that sends OpenCommentDetailActivity for the stored list index to handleEvent on each
 * invocation.
 */
package com.syberix.qifan.ui.composables.homefragments.discover

internal class OpenCommentDetailAction(
    private val handleEvent: (TrendsEvent) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        handleEvent(TrendsEvent.OpenCommentDetailActivity(index))
    }
}
