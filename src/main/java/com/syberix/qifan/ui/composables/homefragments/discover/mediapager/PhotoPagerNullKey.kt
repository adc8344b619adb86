/*
 * A key function that ignores its item and always returns null.
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

object PhotoPagerNullKey {
    operator fun invoke(item: Any): Nothing? {
        return null
    }
}
