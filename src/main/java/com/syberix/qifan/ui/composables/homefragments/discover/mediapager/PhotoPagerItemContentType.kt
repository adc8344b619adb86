/*
 * Turns a content type function on items into the index form a lazy grid asks for, looking up
 * items[i].
 */
package com.syberix.qifan.ui.composables.homefragments.discover.mediapager

import com.syberix.qifan.ui.composables.repository.LocalImageModel

class PhotoPagerItemContentType(
    private val contentType: (MediaState<LocalImageModel>) -> Any?,
    private val items: List<MediaState<LocalImageModel>>
) {
    operator fun invoke(i: Int) = contentType(items[i])
}
