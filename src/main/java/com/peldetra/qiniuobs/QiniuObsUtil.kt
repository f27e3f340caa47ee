/*
 * Uploads local files to Qiniu storage through one lazily created UploadManager and reports
 * progress, success or failure to an OnUploadListener, tagging each report with the local path so
 * one listener can follow several uploads. Success carries a download URL built from the given CDN
 * domain and the stored key. Cancelling uses one shared volatile flag. upload resets it to false
 * and cancelAll sets it to true, and every upload's cancellation signal reads that flag. The
 * bucket name comes from app meta-data and is cached after the first non-empty read.
 */
package com.peldetra.qiniuobs

import android.content.Context
import com.peldetra.utils.AppUtil
import com.peldetra.utils.FileUtil
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions
import java.util.UUID
import org.json.JSONObject

/**
 * 七牛云OBS上传工具类
 *
 */
object QiniuObsUtil {

    //点播空间名，从meta-data读取
    fun getVodBucket(context: Context): String {
        // Re-reads the meta-data while the cached value is null or empty, so an empty value is
        // never treated as cached.
        if (vodBucket.isNullOrEmpty()) {
            vodBucket = AppUtil.getAppMetaData(context, "PELDETRA_VOD_BUCKET")
        }
        // `!!` throws NullPointerException if the meta-data lookup produced null.
        return vodBucket!!

    }

    /**
     * 上传文件
     * @param filePath 本地文件
     * @param token 文件上传的标识
     * @param cdnDomain 文件下载域名
     * @param callback 结果回调
     * @param keyName 文件名
     */
    fun upload(
        filePath: String,
        token: String,
        cdnDomain: String,
        callback: OnUploadListener?,
        keyName: String = createKey(filePath)
    ) {
        println("upload:filePath=$filePath token=$token cdnDomain=$cdnDomain keyName=$keyName")
        // The flag is shared, so this reset also clears a pending cancel for any other upload
        // still running.
        mIsCancelled = false
        // put is asynchronous; the completion handler receives the key that was actually stored.
        uploadManager.put(
            filePath, keyName, token,
            {
                    key: String, info: ResponseInfo, response: JSONObject? ->
                println(
                    "upload:$key statusCode=${info.statusCode} error=${info.error} response=$response"
                )
                if (info.isOK) {
                    callback?.onUpload(
                        filePath,
                        key,
                        UploadStatus.Success("https://$cdnDomain/$key", response)
                    )
                } else {
                    callback?.onUpload(
                        filePath,
                        key,
                        UploadStatus.Failed(info.statusCode, info.error)
                    )
                }
            },
            UploadOptions(
                null, null, false,
                {
                        // Progress reports pass through unchanged; the listener may receive many
                        // of them before the final Success or Failed.
                        key: String, percent: Double ->
                    callback?.onUpload(
                        filePath,
                        key,
                        UploadStatus.Progress(percent)
                    )
                },
                {
                    // The SDK polls this signal; returning true makes it stop the upload, and any
                    // later call to upload flips it back to false.
                    mIsCancelled
                }
            )
        )
    }

    //取消所有上传
    fun cancelAll() {
        mIsCancelled = true
    }

    private var vodBucket: String? = null
    private val uploadManager by lazy { UploadManager() }

    @Volatile
    private var mIsCancelled = false

    /**
     * Builds "attachment/" plus a UUID with its dashes removed (32 characters), a dot and the
     * extension. For example "a.mp4" gives "attachment/<32 chars>.mp4" if FileUtil returns "mp4".
     * An empty extension leaves a trailing dot.
     */
    fun createKey(filePath: String): String {
        val uuid = UUID.randomUUID().toString()
        val id = uuid.replace("-", "")
        val ext = FileUtil.getFileExtName(filePath)
        return "attachment/" + id + "." + ext
    }

    interface OnUploadListener {
        fun onUpload(filePath: String, key: String, uploadStatus: UploadStatus)
    }

    /**
     * Sealed, so a listener's `when` over the three cases can be exhaustive.
     */
    sealed interface UploadStatus {
        data class Success(val url: String, val response: JSONObject?) : UploadStatus
        data class Failed(val statusCode: Int, val error: String) : UploadStatus
        data class Progress(val percent: Double) : UploadStatus
    }
}
