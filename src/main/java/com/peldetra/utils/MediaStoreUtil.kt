/*
 * Reads and writes device media through the MediaStore content provider, keeping no state between
 * calls. loadMedias builds an SQL selection with positional arguments over the external Files
 * collection. It runs that selection as a Bundle query on newer API levels or with a LIMIT/OFFSET
 * sort string on older ones, then maps each cursor row to a MediaFileBean. The save functions
 * share one path: createContentValues names the entry and sets its type and times, insert returns
 * a Uri, and the file's bytes or a re-encoded bitmap are written to that Uri's stream. A failed
 * write deletes the inserted row.
 */
package com.peldetra.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import java.io.File
import java.io.FileInputStream

/**
 * Every function takes the Context or ContentResolver it needs, so calls need no setup or
 * ordering.
 */
object MediaStoreUtil {

    /**
     * Holds one row of the Files query, with fields in the same order as the projection in
     * loadMedias; a column that failed to read holds 0 or null. dataAdded and dataModified carry
     * MediaStore's second-based DATE_ADDED and DATE_MODIFIED values.
     */
    data class MediaFileBean(
        val id: Long,
        val data: String?,
        val dataAdded: Long,
        val dataModified: Long,
        var displayName: String?,
        val mimeType: String?,
        val mediaType: Int,
        val size: Long,
        val width: Int,
        val height: Int,
        val orientation: Int,
        var duration: Long,
        val uri: Uri?,
        val isVideo: Boolean
    )

    /**
     * A negative pageNo (the default -1) turns paging off and returns every match. Pages count
     * from 1: startRow = (pageNo - 1) * pageSize - offsetSize, so pageNo 3, pageSize 20,
     * offsetSize 5 starts at row 35. maxDuration is in milliseconds, and a value of 0 or less
     * drops the duration filter.
     */
    fun loadMedias(
        context: Context,
        hasImage: Boolean = true,
        hasVideo: Boolean = true,
        hasGif: Boolean = false,
        pageNo: Int = -1,
        pageSize: Int = 20,
        offsetSize: Int = 0,
        maxDuration: Long = 3 * 60 * 1000L,
    ): MutableList<MediaFileBean> {
        val mediaList = mutableListOf<MediaFileBean>()
        /**
         * The "external" Files collection mixes images, videos and other files, so media type is
         * filtered in the selection rather than by the collection.
         */
        val collection = MediaStore.Files.getContentUri("external")

        /**
         * The column lookups after the query index this array by position, so reordering it means
         * updating those lookups too.
         */
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.ORIENTATION,
            MediaStore.Files.FileColumns.DURATION
        )

        /**
         * Each ? is bound positionally to whereArgs, so every appended clause must be paired with
         * its argument in the same order. This first group keeps only paths under one of four
         * public directories.
         */
        val where = StringBuilder("(")
        where.append("${MediaStore.Files.FileColumns.DATA} LIKE ?")
        val whereArgs = mutableListOf<String>()
        /**
         * The trailing % turns LIKE into a prefix match on the directory path.
         */
        whereArgs.add("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}%")

        where.append(" OR ${MediaStore.Files.FileColumns.DATA} LIKE ?")
        whereArgs.add("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)}%")

        where.append(" OR ${MediaStore.Files.FileColumns.DATA} LIKE ?")
        whereArgs.add("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}%")

        where.append(" OR ${MediaStore.Files.FileColumns.DATA} LIKE ?")
        whereArgs.add("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}%")
        where.append(")")

        /**
         * The type clauses are ORed inside one AND group. When all three flags are false, the
         * group is left out and only the directory filter applies.
         */
        if (hasImage || hasVideo || hasGif) {
            where.append(" AND (")
        }
        /**
         * Builds (media_type = ? AND ((mime_type = ? AND (_data LIKE ? OR _data LIKE ?)) OR
         * (mime_type = ? AND _data LIKE ?))). JPEG needs a .jpg or .jpeg path, and PNG needs a
         * .png path.
         */
        if (hasImage) {
            where.append("(${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
            // The integer media-type constant is bound as a string argument.
            whereArgs.add("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
            where.append(" AND ((${MediaStore.Files.FileColumns.MIME_TYPE} = ?")
            whereArgs.add("image/jpeg")
            where.append(" AND (${MediaStore.Files.FileColumns.DATA} LIKE ?")
            whereArgs.add("%.jpg")
            where.append(" OR ${MediaStore.Files.FileColumns.DATA} LIKE ?)")
            whereArgs.add("%.jpeg")
            where.append(") OR (${MediaStore.Files.FileColumns.MIME_TYPE} = ?")
            whereArgs.add("image/png")
            where.append(" AND ${MediaStore.Files.FileColumns.DATA} LIKE ?))")
            whereArgs.add("%.png")
            where.append(")")
        }

        if (hasVideo) {
            // " OR " is added only after an earlier type clause, which keeps the group
            // syntactically valid for any flag combination.
            if (hasImage) {
                where.append(" OR ")
            }
            where.append("(${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
            whereArgs.add("${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}")

            where.append(" AND ${MediaStore.Files.FileColumns.MIME_TYPE} = ? AND ${MediaStore.Files.FileColumns.DATA} LIKE ?")
            whereArgs.add("video/mp4")
            whereArgs.add("%.mp4")

            // DURATION is in milliseconds, so the default 3 * 60 * 1000 = 180000 keeps videos of
            // up to three minutes.
            if(maxDuration > 0){
                where.append(" AND ${MediaStore.Files.FileColumns.DURATION} <= ?")
                whereArgs.add("$maxDuration")
            }
            where.append(")")
        }

        /**
         * Unlike the image and video clauses, GIFs are matched on media type and MIME type only,
         * with no file-extension check.
         */
        if (hasGif) {
            if (hasImage || hasVideo) {
                where.append(" OR ")
            }
            where.append("(${MediaStore.Files.FileColumns.MEDIA_TYPE} = ?")
            whereArgs.add("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}")
            where.append(" AND ${MediaStore.Files.FileColumns.MIME_TYPE} = ?)")
            whereArgs.add("image/gif")
        }
        /**
         * Closes the group opened above under the same condition, so the parentheses stay
         * balanced.
         */
        if (hasImage || hasVideo || hasGif) {
            where.append(")")
        }

        /**
         * From API 26 the selection, paging and sort travel in a Bundle passed to the Bundle-based
         * query overload.
         */
        val cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val bundle = Bundle()
            if (pageNo >= 0) {
                bundle.putInt(ContentResolver.QUERY_ARG_LIMIT, pageSize)
                val startRow = (pageNo - 1) * pageSize - offsetSize
                bundle.putInt(ContentResolver.QUERY_ARG_OFFSET, startRow)
            }
            bundle.putString(
                ContentResolver.QUERY_ARG_SQL_SELECTION,
                where.toString()
            )
            bundle.putStringArray(
                ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                whereArgs.toTypedArray()
            )
            // Sorts newest modification first, so page 1 holds the most recently changed files.
            bundle.putStringArray(
                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                arrayOf(MediaStore.Files.FileColumns.DATE_MODIFIED)
            )
            bundle.putInt(
                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
            )

            context.contentResolver.query(
                collection,
                projection,
                bundle,
                null
            )
        } else {
            // Before API 26, paging is appended to the sort string, for example "date_modified
            // DESC LIMIT 20 OFFSET 40" for pageNo 3 with pageSize 20.
            val sortOrder = if (pageNo >= 0) {
                val startRow = (pageNo - 1) * pageSize - offsetSize
                "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC LIMIT $pageSize OFFSET $startRow"
            } else {
                "${MediaStore.Files.FileColumns.DATE_MODIFIED} DESC"
            }

            // The null is cast to the framework CancellationSignal type to pick that query
            // overload.
            ContentResolverCompat.query(
                context.contentResolver,
                collection, projection,
                where.toString(), whereArgs.toTypedArray(),
                sortOrder,
                null as android.os.CancellationSignal?
            )
        }

        /**
         * The query can return null, in which case the empty list is returned.
         */
        cursor?.let { c->
            c.let {
                // The count is checked first so that the do/while loop never reads from an empty
                // cursor.
                if (c.count > 0) {
                    // Indexes are looked up once, outside the loop. getColumnIndexOrThrow throws
                    // IllegalArgumentException for a missing column, and that exception is not
                    // caught here.
                    val idColumn = c.getColumnIndexOrThrow(projection[0])
                    val dataColumn = c.getColumnIndexOrThrow(projection[1])
                    val dateAddedColumn = c.getColumnIndexOrThrow(projection[2])

                    val dateModifiedColumn = c.getColumnIndexOrThrow(projection[3])
                    val displayNameColumn = c.getColumnIndexOrThrow(projection[4])
                    val mimeTypeColumn = c.getColumnIndexOrThrow(projection[5])
                    val mediaTypeColumn = c.getColumnIndexOrThrow(projection[6])
                    val sizeColumn = c.getColumnIndexOrThrow(projection[7])
                    val widthColumn = c.getColumnIndexOrThrow(projection[8])
                    val heightColumn = c.getColumnIndexOrThrow(projection[9])
                    val orientationColumn = c.getColumnIndexOrThrow(projection[10])
                    val durationColumn = c.getColumnIndexOrThrow(projection[11])
                    c.moveToFirst()
                    do {
                        // Each column is read in its own try so that one failing column falls back
                        // to 0 or null without dropping the whole row.
                        val id: Long = try {
                            c.getLong(idColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val imageData = try {
                            c.getString(dataColumn)
                        } catch (ignore: Exception) {
                            null
                        }

                        val dateAdded: Long = try {
                            c.getLong(dateAddedColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val dateModified: Long = try {
                            c.getLong(dateModifiedColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val displayName = try {
                            c.getString(displayNameColumn)
                        } catch (ignore: Exception) {
                            null
                        }

                        val mimeType = try {
                            c.getString(mimeTypeColumn)
                        } catch (ignore: Exception) {
                            null
                        }

                        val mediaType = try {
                            c.getInt(mediaTypeColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val size = try {
                            c.getLong(sizeColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val width = try {
                            c.getInt(widthColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val height = try {
                            c.getInt(heightColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val orientation = try {
                            c.getInt(orientationColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        val duration = try {
                            c.getLong(durationColumn)
                        } catch (ignore: Exception) {
                            0
                        }

                        // The Uri is built on the generic Files collection with the row id, not on
                        // the Images or Video collections.
                        val contentUri = ContentUris.withAppendedId(collection, id)
                        // GIF rows have the image media type, so they get isVideo false.
                        val isVideo = mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        val media = MediaFileBean(
                            id,
                            imageData,
                            dateAdded,
                            dateModified,
                            displayName,
                            mimeType,
                            mediaType,
                            size,
                            width,
                            height,
                            orientation,
                            duration,
                            contentUri,
                            isVideo
                        )
                        mediaList.add(media)

                    } while (c.moveToNext())
                }
            }
        }
        /**
         * Closed only after every row has been copied into beans, since the beans no longer depend
         * on the cursor.
         */
        cursor?.close()
        return mediaList
    }

    /**
     * Picks the re-encode format by lowercase extension. A null result makes saveImageToAlbum copy
     * the raw bytes instead. For .webp, API 30 and later gets WEBP_LOSSLESS and older levels get
     * WEBP.
     */
    private fun getBitmapFormat(path: String): Bitmap.CompressFormat? {
        val name = path.lowercase()
        return if (name.endsWith(".png")) {
            Bitmap.CompressFormat.PNG
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            Bitmap.CompressFormat.JPEG
        } else if (name.endsWith(".webp")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bitmap.CompressFormat.WEBP_LOSSLESS
            } else {
                Bitmap.CompressFormat.WEBP
            }
        } else {
            null
        }
    }

    /**
     * Decides by lowercase extension, so "Photo.JPG" gives "image/jpeg". An unknown extension
     * returns null, and createContentValues then leaves MIME_TYPE unset.
     */
    private fun getMimeType(path: String): String? {
        val name = path.lowercase()
        return if (name.endsWith(".png")) {
            "image/png"
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            "image/jpeg"
        } else if (name.endsWith(".webp")) {
            "image/webp"
        } else if (name.endsWith(".gif")) {
            "image/gif"
        } else if (name.endsWith(".mp4")) {
            "video/mp4"
        } else {
            null
        }
    }

    /**
     * The display name is prefixName, an underscore, the millisecond timestamp, a dot and the
     * extension that FileUtil.getFileExtName reports for filePath. The same timestamp feeds both
     * date columns.
     */
    fun createContentValues(filePath: String, prefixName: String, albumName: String?): ContentValues {
        val timestamp = System.currentTimeMillis()
        val contentValues = ContentValues()
        contentValues.put(
            MediaStore.MediaColumns.DISPLAY_NAME,
            "${prefixName}_$timestamp.${FileUtil.getFileExtName(filePath)}"
        )

        val mimeType = getMimeType(filePath)
        if (mimeType != null) {
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
        }

        // MediaStore dates are in seconds; integer division turns 1234567 ms into 1234.
        contentValues.put(MediaStore.MediaColumns.DATE_ADDED, timestamp / 1000)
        contentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, timestamp / 1000)

        // RELATIVE_PATH exists only from API 29, and there it places the file in DCIM/albumName. A
        // null or empty album, or an older API level, leaves placement to the provider's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!albumName.isNullOrEmpty()) {
                contentValues.put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    "${Environment.DIRECTORY_DCIM}/$albumName"
                )
            }
        }
        contentValues.putIsPending()
        return contentValues
    }

    // Currently a no-op.
    fun ContentValues.putIsPending() {
    }

    // Currently a no-op.
    fun finishIsPending(uri: Uri, contentResolver: ContentResolver) {
    }

    /**
     * Inserts into the Images collection with the "IMG" prefix. PNG, JPEG and WebP files are
     * decoded and re-compressed at quality 100, and any other file is copied byte for byte. Any
     * exception deletes the inserted row.
     */
    fun saveImageToAlbum(context: Context, filePath: String, albumName: String? = null) {
        val contentValues = createContentValues(filePath, "IMG", albumName)
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        uri?.let {
            try {
                context.contentResolver.openOutputStream(uri)?.use { os ->
                    val bitmapFormat = getBitmapFormat(filePath)
                    if (bitmapFormat != null) {
                        // decodeFile returns null for an undecodable file. The compress call on it
                        // then throws, and the catch below deletes the row.
                        val bitmap = BitmapFactory.decodeFile(filePath)
                        bitmap.compress(bitmapFormat, 100, os)
                        // Frees the bitmap's pixel memory once it has been written to the stream.
                        bitmap.recycle()
                    } else {
                        FileUtil.writeIO(
                            FileInputStream(File(filePath)),
                            context.contentResolver.openOutputStream(uri)
                        )
                    }
                }
                // Runs only when the write above finished without throwing.
                finishIsPending(uri, context.contentResolver)
            } catch (e: Exception) {
                context.contentResolver.delete(uri, null, null)
            }
        }
    }

    /**
     * Inserts into the Video collection with the "VID" prefix and copies the file's bytes
     * unchanged; an exception during the copy deletes the inserted row.
     */
    fun saveVideoToAlbum(context: Context, filePath: String, albumName: String? = null) {
        val contentValues = createContentValues(filePath, "VID", albumName)
        val uri = context.contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        uri?.let {
            try {
                FileUtil.writeIO(
                    FileInputStream(File(filePath)),
                    context.contentResolver.openOutputStream(uri)
                )
            } catch (e: Exception) {
                context.contentResolver.delete(uri, null, null)
            }
            // Called after the try/catch, so it runs whether the copy succeeded or the row was
            // deleted.
            finishIsPending(uri, context.contentResolver)
        }
    }

    /**
     * GIFs go into the Images collection with the "GIF" prefix. They are copied raw rather than
     * through Bitmap, because decoding would keep only a single frame.
     */
    fun saveGifToAlbum(context: Context, filePath: String, albumName: String? = null) {
        val contentValues = createContentValues(filePath, "GIF", albumName)
        val uri = context.contentResolver.insert(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            contentValues
        )
        uri?.let {
            try {
                FileUtil.writeIO(
                    FileInputStream(File(filePath)),
                    context.contentResolver.openOutputStream(uri)
                )
            } catch (e: Exception) {
                // Removes the inserted entry when opening or copying the file throws.
                context.contentResolver.delete(uri, null, null)
            }
            finishIsPending(uri, context.contentResolver)
        }
    }
}
