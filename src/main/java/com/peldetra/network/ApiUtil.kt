/*
 * Holds the process-wide networking setup. init caches the base URL and app version name once.
 * getRetrofit and getOkHttpClient then lazily build one shared client that stamps the version
 * header on each request. apiCall and apiCallFlow run requests on the IO dispatcher and turn every
 * failure into an ApiBean, calling the refresh and logout hooks from setAutoTokenRefreshAndLogout
 * on HTTP 401 or 403. The download overloads either report an existing file as done or forward
 * DownloadManager's statuses to a callback.
 */
package com.peldetra.network

import android.content.Context
import android.util.Log
import com.peldetra.json.JsonUtil
import com.peldetra.network.core.ApiBean
import com.peldetra.network.core.ApiException
import com.peldetra.network.download.DownloadManager
import com.peldetra.network.download.DownloadStatus
import com.peldetra.utils.AppUtil
import com.peldetra.utils.FileUtil
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object ApiUtil {
    /**
     * Guards init so that a second call keeps the base URL and version read by the first call.
     */
    private var isInit: Boolean = false
    private var xClientVersionNo: String = ""
    private var mRetrofit: Retrofit? = null
    private var mOkHttpClient: OkHttpClient? = null
    private var mBaseUrl: String = ""

    fun init(context: Context) {
        if (!isInit) {
            // On the first call mBaseUrl is still empty, so getBaseUrl reads it from the manifest
            // meta-data.
            mBaseUrl = getBaseUrl(context)
            xClientVersionNo = AppUtil.getVersionName(context)
            isInit = true
        }
    }

    /**
     * Built once and cached, so mBaseUrl is read only at the first call; calling this before init
     * builds on whatever mBaseUrl holds then, an empty string by default.
     */
    fun getRetrofit(): Retrofit {
        if (mRetrofit == null) {
            mRetrofit = Retrofit.Builder()
                .baseUrl(mBaseUrl)
                .client(getOkHttpClient())
                .addConverterFactory(JacksonConverterFactory.create(JsonUtil.getJsonMapper()))
                .build()
        }
        return mRetrofit!!
    }

    fun getOkHttpClient(): OkHttpClient {
        if (mOkHttpClient == null) {
            val builder = OkHttpClient.Builder()

            // The lambda reads xClientVersionNo each time a request is sent, not when the client
            // is built, so a value set by init after the client exists still reaches the header.
            builder.addInterceptor { chain ->
                val originalRequest = chain.request()
                val request = originalRequest.newBuilder()
                    .header("x-client-version-no", xClientVersionNo) // 添加版本号
                    .build()
                chain.proceed(request)
            }

            // Connecting may take up to 30 seconds; reading or writing a response body may take up
            // to 60.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(60, TimeUnit.SECONDS)
            builder.readTimeout(60, TimeUnit.SECONDS)
            mOkHttpClient = builder.build()
        }
        return mOkHttpClient!!
    }

    private fun logHttpMessage(message: String) {
        val tag = "HttpLoggingInterceptor"
        Log.d(tag, message)
    }

    /**
     * A cached URL takes precedence. Otherwise the PELDETRA_BASE_URL meta-data is used, or an empty
     * string if it is absent.
     */
    fun getBaseUrl(context: Context): String = if (mBaseUrl.isEmpty()) {
        AppUtil.getAppMetaData(context, "PELDETRA_BASE_URL") ?: ""
    } else {
        mBaseUrl
    }

    /**
     * Both hooks stay null until set; a null hook is simply skipped, so a token error then just
     * yields the error bean.
     */
    private var logoutCall: (suspend CoroutineScope.() -> Unit)? = null
    private var refreshCall: (suspend CoroutineScope.() -> ApiBean<*>?)? = null

    fun setAutoTokenRefreshAndLogout(
        refreshCall: (suspend CoroutineScope.() -> ApiBean<*>?)?,
        logoutCall: (suspend CoroutineScope.() -> Unit)?,
    ) {
        ApiUtil.refreshCall = refreshCall
        ApiUtil.logoutCall = logoutCall
    }

    /**
     * Only HTTP 401 and 403 count; network errors and other status codes take the plain error
     * path.
     */
    private fun Throwable.isTokenError(): Boolean =
        this is HttpException &&
                (this.code() == 401 || this.code() == 403)

    // On a token error, refreshes the token and retries once; logs out if the refresh fails.
    // Failures always yield a bean built from the original error.
    suspend fun <T> apiCall(call: suspend CoroutineScope.() -> ApiBean<T>): ApiBean<T> =
        withContext(Dispatchers.IO) {
            try {
                return@withContext call()
            } catch (e: Throwable) {
                println("apiCall:${e.message}")
                // Non-token failures become a bean at once, with no refresh attempt.
                if (!e.isTokenError()) {
                    return@withContext ApiException.build(e).toApiBean()
                }

                try {
                    // Refresh counts as successful only if it returns a non-null bean whose
                    // isSuccess is true; a null bean or a false flag leads to logout.
                    if (refreshCall?.invoke(this@withContext)?.isSuccess == true) {
                        // The retry runs once. If it throws, the outer catch below handles it; for
                        // example, a second 401 there triggers logout.
                        return@withContext call()
                    } else {
                        logoutCall?.invoke(this)
                        return@withContext ApiException.build(e).toApiBean()
                    }
                } catch (ex: Throwable) {
                    println("apiCall:e:${ex.message}")
                    if (!ex.isTokenError()) {
                        // Every bean here is built from e, the first error, not from ex, the error
                        // raised by refresh, retry or logout.
                        return@withContext ApiException.build(e).toApiBean()
                    }
                    try {
                        // Logout failures are swallowed so that the error bean is still returned.
                        logoutCall?.invoke(this)
                    } catch (_: Throwable) {

                    }
                    return@withContext ApiException.build(e).toApiBean()
                }
            }
        }

    /**
     * Failures while building the flow and failures while collecting it both go to
     * apiCallFlowError, which replaces them with a flow of one error bean.
     */
    suspend fun <T> apiCallFlow(call: suspend CoroutineScope.() -> Flow<ApiBean<T>>): Flow<ApiBean<T>> =
        withContext(Dispatchers.IO) {
            try {
                // Flows are cold: errors raised while collecting take the same path as errors
                // raised while building the flow.
                return@withContext call().catch { emitAll(apiCallFlowError(it, call)) }
            } catch (e: Throwable) {
                return@withContext apiCallFlowError(e, call)
            }
        }

    private suspend fun <T> apiCallFlowError(e: Throwable, call: suspend CoroutineScope.() -> Flow<ApiBean<T>>): Flow<ApiBean<T>> =
        withContext(Dispatchers.IO) {
            println("apiCallFlow:${e.message}")
            if (!e.isTokenError()) {
                return@withContext flow {
                    emit(ApiException.build(e).toApiBean())
                }
            }

            try {
                // The retried flow is returned still cold; errors raised while it is collected are
                // handled by the catch below, and errors raised while building it fall to the
                // outer catch.
                if (refreshCall?.invoke(this@withContext)?.isSuccess == true) {
                    return@withContext call().catch {
                        if (it.isTokenError()) {
                            // runCatching keeps a failing logout from hiding the error bean
                            // emitted next, which is again built from the original error e.
                            runCatching { logoutCall?.invoke(this@withContext) }
                        }
                        emit(ApiException.build(e).toApiBean())
                    }
                } else {
                    logoutCall?.invoke(this)
                    return@withContext flow {
                        emit(ApiException.build(e).toApiBean())
                    }
                }
            } catch (ex: Throwable) {
                println("apiCallFlow:e:${ex.message}")
                if (!ex.isTokenError()) {
                    return@withContext flow {
                        emit(ApiException.build(e).toApiBean())
                    }
                }
                try {
                    logoutCall?.invoke(this)
                } catch (_: Throwable) {

                }
                return@withContext flow {
                    emit(ApiException.build(e).toApiBean())
                }
            }
        }

    /**
     * Splits filePath into directory and file name; if FileUtil returns null for either, the
     * non-null assertion throws before any download starts.
     */
    fun download(
        coroutineScope: CoroutineScope,
        url: String,
        filePath: String,
        forcedDownload: Boolean = true,
        callback: ((status: DownloadStatus) -> Unit)? = null
    ): Job = download(
        coroutineScope = coroutineScope,
        url = url,
        path = FileUtil.getDirName(filePath)!!,
        fileName = FileUtil.getFileName(filePath)!!,
        forcedDownload = forcedDownload,
        callback = callback
    )

    /**
     * Runs the suspending download in the given scope and returns its Job, so the caller can
     * cancel the transfer.
     */
    fun download(
        coroutineScope: CoroutineScope,
        url: String,
        path: String,
        fileName: String,
        forcedDownload: Boolean = true,
        callback: ((status: DownloadStatus) -> Unit)? = null
    ): Job = coroutineScope.launch {
        download(
            url = url,
            path = path,
            fileName = fileName,
            forcedDownload = forcedDownload,
            callback = callback
        )
    }


    suspend fun download(
        url: String,
        filePath: String,
        forcedDownload: Boolean = true,
        callback: ((status: DownloadStatus) -> Unit)? = null
    ) {
        download(
            url = url,
            path = FileUtil.getDirName(filePath)!!,
            fileName = FileUtil.getFileName(filePath)!!,
            forcedDownload = forcedDownload,
            callback = callback
        )
    }

    suspend fun download(
        url: String,
        path: String,
        fileName: String,
        forcedDownload: Boolean = true,
        callback: ((status: DownloadStatus) -> Unit)? = null
    ) {
        val file = File(path, fileName)
        // Only existence is checked, so a partial or stale file counts as cached when
        // forcedDownload is false.
        if (file.exists() && !forcedDownload) {
            callback?.invoke(DownloadStatus.Done(filePath = file.path)) // 有缓存 直接回调完成
            return
        }
        // collect suspends until DownloadManager's flow completes, passing each status to the
        // callback in emission order.
        DownloadManager.download(
            url = url,
            path = path,
            fileName = fileName,
        ).collect {
            callback?.invoke(it)
        }
    }

}
