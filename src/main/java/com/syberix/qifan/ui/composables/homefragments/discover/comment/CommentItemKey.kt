/*
 * Feeds key each index together with items[index], so callers pass only the index; an out-of-range
 * index throws.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.comment

class CommentItemKey(private val key: (Int, Any?) -> Any, private val items: List<Any>) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
