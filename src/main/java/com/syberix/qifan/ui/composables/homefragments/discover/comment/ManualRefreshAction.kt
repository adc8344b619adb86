/*
 * A callback that sends CommentEvent.ManualRefreshComments to the given handler each time it is
 * invoked.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

class ManualRefreshAction(
    private val handleEvent: (CommentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        handleEvent(CommentEvent.ManualRefreshComments)
    }
}
