/*
 * Adapts a per-item content-type function to the per-index form by looking up items[index].
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

internal class ItemContentTypeLambda(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
