/*
 * Shows an image that Coil loads asynchronously, after rewriting OSS string URLs so the server
 * returns WebP. Non-string sources pass through unchanged. The painter uses the application-wide
 * image loader, and a click anywhere on the image calls onClick.
 */
package com.syberix.qifan.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.Coil
import coil.compose.rememberAsyncImagePainter
import com.syberix.qifan.MyApplication

const val FANER_OSS = "oss.getfan.cn"
const val WEBP_SUFFIX = "?x-oss-process=style/webp"
const val X_OSS = "x-oss-process"

@Composable
fun MediaImageCard(
    uri: Any?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentScale: ContentScale = ContentScale.Crop
) {
    var webPImageUri = uri;
    // OSS images that are not yet processed (and not GIFs) are requested as WebP
    if (webPImageUri is String) {
        // For example, a URL containing FANER_OSS and ending in /a.jpg gets WEBP_SUFFIX appended.
        // A URL that already contains X_OSS or ".gif" is left as it is.
        if (webPImageUri.contains(FANER_OSS)
            && !webPImageUri.contains(X_OSS) && !webPImageUri.contains(".gif")) {
            webPImageUri += WEBP_SUFFIX
        }
    }
    val imageLoader = Coil.imageLoader(MyApplication.instance().applicationContext)
    val painter = rememberAsyncImagePainter(webPImageUri, imageLoader, )
    Image(
        modifier = modifier.clickable {
            onClick()
        },
        painter = painter,
        contentDescription = null,
        contentScale = contentScale
    )
}
