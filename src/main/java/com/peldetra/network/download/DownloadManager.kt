/*
 * Downloads a URL into a directory and reports progress as a cold Flow of DownloadStatus. The
 * directory setup runs when download is called, but the request only starts when the flow is
 * collected, on the IO dispatcher. Bytes are written to a temp file, which is renamed to the
 * target name just before Done.
 */
package com.peldetra.network.download

import com.peldetra.logger.LogExt
import com.peldetra.network.ApiUtil
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request

object DownloadManager : LogExt {

    /**
     * Taken from ApiUtil once, when DownloadManager is first accessed.
     */
    private val okHttpClient: OkHttpClient = ApiUtil.getOkHttpClient()

    fun download(
        url: String,
        path: String,
        fileName: String,
    ): Flow<DownloadStatus> {
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }
        // The temp name comes from the file name's hash, so a repeat download of the same file
        // name first discards the earlier partial file.
        val tempFile = File(path, "temp_${fileName.hashCode()}.temp")

        if (tempFile.exists())
            tempFile.delete()

        return flow {
            val request = Request.Builder()
                .url(url)
                .get()
                .build()
            val call = okHttpClient.newCall(request)
            call.execute().run {
                logD("$url execute")
                if (isSuccessful) {
                    body!!.run {

                        // This is -1 when the server sends no length, and the progress check below
                        // skips that case.
                        val contentLength = contentLength()
                        logD("$url isSuccessful $contentLength")
                        var totalReadLength = 0L
                        var progress = 0L
                        val fos = FileOutputStream(tempFile)
                        val buf = ByteArray(8192)
                        fos.use { output ->
                            byteStream().use { byteStream ->
                                var len = byteStream.read(buf)
                                while (len >= 0) {
                                    output.write(buf, 0, len)
                                    totalReadLength += len
                                    len = byteStream.read(buf)
                                    // Progress is emitted only when the whole percentage changes,
                                    // e.g. 512 of 2048 bytes gives 25, and not for an unknown length.
                                    if (contentLength > 0 && progress != totalReadLength * 100 / contentLength) {
                                        progress = totalReadLength * 100 / contentLength
                                        logD("$url $progress%")
                                        emit(DownloadStatus.Progress(progress.toInt()))
                                    }
                                }
                                val targetFile = File(path, fileName)
                                // The rename happens only after the stream is fully read, so the
                                // target name only appears once every byte has been written.
                                tempFile.renameTo(targetFile)
                                emit(DownloadStatus.Done(targetFile.path))
                            }
                        }
                    }
                } else {
                    close()
                    // A response outside the 2xx range is closed and turned into an IOException,
                    // which the catch below then reports as Error.
                    throw IOException(toString())
                }
            }
        }.catch {
            if (tempFile.exists())
                tempFile.delete()
            emit(DownloadStatus.Error(it))
        }.flowOn(Dispatchers.IO)
    }

}
