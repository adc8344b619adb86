/*
 * Queries the device MediaStore for external images and videos on the IO dispatcher and turns each
 * cursor row into a LocalImageModel or LocalVideoModel. Both loaders follow the same steps: build
 * a projection from the column constants in MediaModelKt, query sorted newest first, and look up
 * the column indexes once. They then walk the cursor, building a content Uri from each row id and
 * adding the row's bucket as a MediaAlbumModel the first time it appears. The ContentResolver is
 * taken from the application instance when the repository is constructed, so MyApplication must
 * already be set up. Each call runs a fresh query and returns a new list; nothing is cached
 * between calls.
 */
package com.syberix.qifan.ui.composables.repository

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.MediaStore
import com.syberix.qifan.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LocalMediaRepository {
    private val contentResolver: ContentResolver = MyApplication.instance().contentResolver

    /**
     * Runs inside withContext(Dispatchers.IO) because the provider query blocks; the returned
     * value is the List<LocalImageModel> from the block's last expression.
     */
    suspend fun loadImages() = withContext(Dispatchers.IO) {
        val imageAlbums = mutableListOf<MediaAlbumModel>()
        val imagesList = mutableListOf<LocalImageModel>()
        val imagesUri = IMAGES_MEDIA_URI
        val projection = arrayOf(
            VIDEO_BUCKET_ID,
            VIDEO_BUCKET_NAME,
            VIDEO_PATH,
            VIDEO_ID,
            VIDEO_NAME,
            VIDEO_DATE_ADDED,
            VIDEO_HEIGHT,
            VIDEO_WIDTH,
        )
        // Sorting by date added, descending, puts the newest item first. If the provider returns a
        // null cursor, the block is skipped and an empty list comes back; use closes the cursor
        // even when getColumnIndexOrThrow throws for a missing column.
        contentResolver.query(imagesUri, projection, null, null, "$VIDEO_DATE_ADDED DESC")?.use { cursor ->
            val bucketIdColumn = cursor.getColumnIndexOrThrow(VIDEO_BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(VIDEO_BUCKET_NAME)
            val idColumn = cursor.getColumnIndexOrThrow(VIDEO_ID)
            val nameColumn = cursor.getColumnIndexOrThrow(VIDEO_NAME)
            val timestampColumn = cursor.getColumnIndexOrThrow(VIDEO_DATE_ADDED)
            val heightColumn = cursor.getColumnIndexOrThrow(VIDEO_HEIGHT)
            val widthColumn = cursor.getColumnIndexOrThrow(VIDEO_WIDTH)
            while (cursor.moveToNext()) {
                val bucketId = cursor.getLong(bucketIdColumn)
                // A null bucket name becomes an empty string, so the album model always gets a
                // non-null name.
                val name = cursor.getString(bucketNameColumn) ?: ""
                val id = cursor.getLong(idColumn)
                val imageName = cursor.getString(nameColumn)
                val timestamp = cursor.getLong(timestampColumn)
                val height = cursor.getInt(heightColumn)
                val width = cursor.getInt(widthColumn)
                // Appends the row id to the collection Uri; for example, id 42 gives the images
                // collection Uri followed by /42.
                val uri = ContentUris.withAppendedId(
                    imagesUri,
                    id,
                )
                // Albums are deduplicated by bucket id with a linear scan. Rows with buckets 5, 5,
                // 7 yield albums 5 and 7, and because rows arrive newest first, each album's
                // thumbnail Uri is the Uri of its newest item.
                if (imageAlbums.none { bucketId == it.id }) {
                    imageAlbums.add(MediaAlbumModel(bucketId, name, uri))
                }
                imagesList.add(
                    LocalImageModel(
                        id,
                        imageName,
                        imageAlbums.first { it.id == bucketId }.id,
                        uri,
                        uri,
                        timestamp,
                        height,
                        width,
                    ),
                )
            }
        }
        imagesList
    }

    suspend fun loadVideos() = withContext(Dispatchers.IO) {
        val imageAlbums = mutableListOf<MediaAlbumModel>()
        val videosList = mutableListOf<LocalVideoModel>()
        val videosUri = VIDEOS_MEDIA_URI
        val projection = arrayOf(
            VIDEO_BUCKET_ID,
            VIDEO_BUCKET_NAME,
            VIDEO_PATH,
            VIDEO_ID,
            VIDEO_NAME,
            VIDEO_DATE_ADDED,
            VIDEO_DURATION,
            VIDEO_THUMBNAIL_PATH,
            VIDEO_HEIGHT,
            VIDEO_WIDTH,
        )
        contentResolver.query(videosUri, projection, null, null, "$VIDEO_DATE_ADDED DESC")?.use { cursor ->
            val bucketIdColumn = cursor.getColumnIndexOrThrow(VIDEO_BUCKET_ID)
            val bucketNameColumn = cursor.getColumnIndexOrThrow(VIDEO_BUCKET_NAME)
            val pathColumn = cursor.getColumnIndexOrThrow(VIDEO_PATH)
            val idColumn = cursor.getColumnIndexOrThrow(VIDEO_ID)
            val nameColumn = cursor.getColumnIndexOrThrow(VIDEO_NAME)
            val timestampColumn = cursor.getColumnIndexOrThrow(VIDEO_DATE_ADDED)
            val durationColumn = cursor.getColumnIndexOrThrow(VIDEO_DURATION)
            val thumbnailColumn = cursor.getColumnIndexOrThrow(VIDEO_THUMBNAIL_PATH)
            val heightColumn = cursor.getColumnIndexOrThrow(VIDEO_HEIGHT)
            val widthColumn = cursor.getColumnIndexOrThrow(VIDEO_WIDTH)
            while (cursor.moveToNext()) {
                val bucketId = cursor.getLong(bucketIdColumn)
                val name = cursor.getString(bucketNameColumn) ?: ""
                val path = cursor.getString(pathColumn)
                val id = cursor.getLong(idColumn)
                val videoName = cursor.getString(nameColumn)
                val timestamp = cursor.getLong(timestampColumn)
                val duration = cursor.getLong(durationColumn)
                // Loads a mini-kind thumbnail Bitmap for each row through the deprecated
                // Thumbnails API, which makes one blocking call per video inside the IO context.
                @Suppress("DEPRECATION")
                val thumbnail = MediaStore.Video.Thumbnails.getThumbnail(
                    contentResolver,
                    id,
                    MediaStore.Video.Thumbnails.MINI_KIND,
                    null,
                )
                // The thumbnail path is read but not passed on
                cursor.getString(thumbnailColumn)
                val height = cursor.getInt(heightColumn)
                val width = cursor.getInt(widthColumn)
                val uri = ContentUris.withAppendedId(
                    videosUri,
                    id,
                )
                if (imageAlbums.none { bucketId == it.id }) {
                    imageAlbums.add(MediaAlbumModel(bucketId, name, uri))
                }
                // formattedDuration is left null here; duration keeps the raw MediaStore value,
                // which is in milliseconds.
                videosList.add(
                    LocalVideoModel(
                        path,
                        id,
                        videoName,
                        timestamp,
                        duration,
                        null,
                        thumbnail,
                        imageAlbums.first { it.id == bucketId }.id,
                        uri,
                        height,
                        width,
                    ),
                )
            }
        }
        videosList
    }
}
