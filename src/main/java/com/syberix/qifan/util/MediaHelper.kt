package com.syberix.qifan.util

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.fragment.app.Fragment

object MediaHelper {
    fun openPhoneGalleryForImage(fragment: Fragment) {
        // The result comes back to this fragment under PICK_IMAGE_FROM_DEVICE.
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        fragment.startActivityForResult(intent, PICK_IMAGE_FROM_DEVICE)
    }

    fun openPhoneGalleryForMedia(fragment: Fragment) {
        val intent = Intent("android.intent.action.GET_CONTENT")
        // this allows us to select any file type, not just media files
        intent.type = "*/*"

        fragment.startActivityForResult(intent, PICK_MEDIA_FROM_DEVICE)
    }

    /**
     * Matching is by prefix, so "image/png" gives Image. Returns null if the resolver has no type,
     * or for anything else, such as audio.
     */
    fun getMediaType(context: Context, source: Uri): MediaType? {
        val type = context.contentResolver.getType(source) ?: return null

        if (type.startsWith("image")) {
            return MediaType.Image
        }
        if (type.startsWith("video")) {
            return MediaType.Video
        }
        return null
    }

    fun getVideoDuration(context: Context, source: Uri): Long? {
        // Non-video sources return early, before any retriever is created.
        if (getMediaType(context, source) != MediaType.Video) {
            return null
        }

        val retriever = MediaMetadataRetriever()
        val time = try {
            retriever.setDataSource(context, source)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } catch (e: Exception) {
            null
        } finally {
            // Released before parsing. The result is milliseconds, or null if the source is
            // unreadable or the key is absent or not numeric.
            retriever.release()
        }
        return time?.toLongOrNull()
    }

    /**
     * These request codes must stay distinct so results can be told apart.
     */
    const val PICK_IMAGE_FROM_DEVICE = 100
    const val PICK_MEDIA_FROM_DEVICE = 101
}
