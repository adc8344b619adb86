/*
 * Wraps a comment event handler as a callback that sends CommentEvent.BackEvent when invoked.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

class BackEventAction(
    private val handleEvent: (CommentEvent) -> Unit
) : () -> Unit {
    override fun invoke() {
        handleEvent(CommentEvent.BackEvent)
    }
}
