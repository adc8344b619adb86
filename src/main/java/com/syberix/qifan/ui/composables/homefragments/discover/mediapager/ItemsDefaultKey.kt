/*
 * A key function that ignores its item and always returns null.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

internal class ItemsDefaultKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
