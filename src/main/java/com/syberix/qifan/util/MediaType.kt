/*
 * Lists two media kinds, each with its file extension and MIME type; MediaHelper.getMediaType
 * picks one by MIME prefix.
 */
package com.syberix.qifan.util

enum class MediaType {
    Image {
        override val fileExtension: String = ".jpg"
        override val mimeType: String = "image/jpeg"
    },
    Video {
        override val mimeType: String = "video/mp4"
        override val fileExtension: String = ".mp4"
    }
    ;
    abstract val fileExtension: String
    abstract val mimeType: String
}
