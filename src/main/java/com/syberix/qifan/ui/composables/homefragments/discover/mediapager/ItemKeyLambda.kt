/*
 * Turns a per-item key function into a per-index one by resolving items[index].
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

internal class ItemKeyLambda(
    private val key: (item: Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
