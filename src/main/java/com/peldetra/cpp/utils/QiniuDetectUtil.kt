/*
 * Builds JSON censor requests for image and video URLs, sends them with a caller-supplied
 * Authorization signature, and maps the replies to QiniuDetectState. An image check is one
 * blocking POST that yields Success or Error. A video check takes two steps: videoDetect submits a
 * job and returns its id, then getVideoDetectResult is polled with that id until the job is no
 * longer Loading. Both paths share DETECT_TYPES and a score threshold of 0.8. Every call blocks
 * the calling thread.
 */
package com.peldetra.cpp.utils

import com.peldetra.cpp.base.data.model.obs.ObsQnGetSignReqBean
import com.peldetra.cpp.base.data.model.obs.QiniuDetectImageRespBean
import com.peldetra.cpp.base.data.model.obs.QiniuDetectVideoRespBean
import com.peldetra.cpp.base.data.model.obs.QiniuDetectVideoResultRespBean
import com.peldetra.cpp.base.data.model.user.CensorReq
import com.peldetra.json.JsonUtil
import com.peldetra.network.ApiUtil
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 七牛云审核
 */
object QiniuDetectUtil {

    /**
     * Scenes that are requested and scanned. A scene's index here (0, 1, 2) becomes the type in
     * CensorReq and in the Error message, so reordering the list changes the reported codes.
     */
    private val DETECT_TYPES = listOf("pulp", "terror", "politician")

    const val IMAGE_API_URL = "https://ai.qiniuapi.com/v3/image/censor"

    /**
     * The URL goes in as data.uri with all scenes. The `!!` throws if serialization returns null.
     */
    fun getImageReqBean(url: String): String {
        val bean = ObsQnGetSignReqBean(
            data = ObsQnGetSignReqBean.ObsData(uri = url),
            params = ObsQnGetSignReqBean.ObsParams(scenes = DETECT_TYPES),
        )
        return JsonUtil.toJson(bean)!!
    }

    const val VIDEO_API_URL = "https://ai.qiniuapi.com/v3/video/censor"
    const val VIDEO_DETECT_RESULT_API_URL = "https://ai.qiniuapi.com/v3/jobs/video/"
    /**
     * Same as the image body, but adds a cut parameter so the video is judged as frames sampled
     * every 1000 ms.
     */
    fun getVideoReqBean(url: String): String {
        val bean = ObsQnGetSignReqBean(
            data = ObsQnGetSignReqBean.ObsData(uri = url),
            params = ObsQnGetSignReqBean.ObsParams(
                scenes = DETECT_TYPES,
                cut_param= ObsQnGetSignReqBean.ObsCutParam(interval_msecs = 1000)
            ),
        )
        return JsonUtil.toJson(bean)!!
    }

    /**
     * An overall suggestion of "pass" returns Success. Otherwise, scenes are scanned in
     * DETECT_TYPES order, and the first detail scoring 0.8 or more returns Error. Example: terror
     * not passing with score 0.85 gives type 1 and msg "1，0.85". If no detail reaches 0.8, the
     * result is still Success.
     */
    fun imageDetect(reqBean: String, sign: String): QiniuDetectState {
        val request = Request.Builder()
            .url(IMAGE_API_URL)
            .post(reqBean.toRequestBody())
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", sign)
            .build()
        val response = ApiUtil.getOkHttpClient().newCall(request).execute()
        if (response.isSuccessful) {
            val respBean = JsonUtil.toBean(
                json = response.body?.string(),
                clazz = QiniuDetectImageRespBean::class.java,
            )
            // A null respBean has no scenes to scan, so it falls through to Success.
            if (respBean?.result?.suggestion == "pass") {
                return QiniuDetectState.Success
            } else {
                for (type in DETECT_TYPES) {
                    val scene = respBean?.result?.scenes?.get(type)
                    if (scene?.suggestion == "pass" || scene == null) continue
                    scene.details?.let { list ->
                        for (detail in list) {
                            // A detail without a score counts as 1.0, so it always blocks.
                            val score = detail.score ?: 1.0
                            if (score >= 0.8) {
                                return QiniuDetectState.Error(
                                    censorReq = CensorReq(
                                        type = DETECT_TYPES.indexOf(type),
                                        score = score,
                                        desc = detail.desc
                                    ),
                                    msg = "${DETECT_TYPES.indexOf(type)}，$score"
                                )
                            }
                        }
                    }
                }
                return QiniuDetectState.Success
            }
        } else {
            // The body is never read on failure, so the response is closed here. A null censorReq
            // marks a request failure rather than blocked content.
            response.close()
            return QiniuDetectState.Error(censorReq = null, msg = "request error")
        }
    }

    /**
     * Returns the job id that getVideoDetectResult appends to its URL, or null if the HTTP call
     * fails or the reply has no job.
     */
    fun videoDetect(reqBean: String, sign: String): String? {
        var videoId: String? = null
        val request = Request.Builder()
            .url(VIDEO_API_URL)
            .post(reqBean.toRequestBody())
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", sign)
            .build()
        val response = ApiUtil.getOkHttpClient().newCall(request).execute()
        if (response.isSuccessful) {
            val respBean = JsonUtil.toBean(
                json = response.body?.string(),
                clazz = QiniuDetectVideoRespBean::class.java,
            )
            videoId = respBean?.job
        } else {
            response.close()
        }
        return videoId
    }

    /**
     * Checks the job once. FINISHED is judged like an image, but per frame: passing cuts are
     * skipped. FAILED and RESCHEDULED return Error with the status as msg. Any other status,
     * including an unparseable reply, returns Loading so the caller polls again.
     */
    fun getVideoDetectResult(jobId: String, sign: String): QiniuDetectState {
        val request = Request.Builder()
            .url(VIDEO_DETECT_RESULT_API_URL + jobId)
            .get()
            .addHeader("Content-Type", "application/json")
            .addHeader("Authorization", sign)
            .build()
        val response = ApiUtil.getOkHttpClient().newCall(request).execute()
        if (response.isSuccessful) {
            val respBean = JsonUtil.toBean(
                json = response.body?.string(),
                clazz = QiniuDetectVideoResultRespBean::class.java,
            )
            if (respBean?.status == "FINISHED") {
                if (respBean.result?.result?.suggestion == "pass") {
                    return QiniuDetectState.Success
                } else {
                    for (type in DETECT_TYPES) {
                        val scene = respBean.result?.result?.scenes?.get(type)
                        if (scene?.suggestion == "pass" || scene == null) continue
                        scene.cuts?.let { cuts ->
                            for (cut in cuts) {
                                // 只有如果该帧不通过，才需要进行该帧鉴片结果
                                if (cut.suggestion == "pass") continue
                                cut.details?.let { details ->
                                    for (detail in details) {
                                        val score = detail.score ?: 1.0
                                        if (score >= 0.8) {
                                            return QiniuDetectState.Error(
                                                censorReq = CensorReq(
                                                    type = DETECT_TYPES.indexOf(type),
                                                    score = score,
                                                    desc = detail.desc
                                                ),
                                                msg = "${DETECT_TYPES.indexOf(type)}，$score"
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return QiniuDetectState.Success
                }
            } else if (respBean?.status == "FAILED" || respBean?.status == "RESCHEDULED") {
                return QiniuDetectState.Error(censorReq = null, msg = respBean.status)
            } else {
                return QiniuDetectState.Loading
            }
        } else {
            response.close()
            return QiniuDetectState.Error(censorReq = null, msg = "request error")
        }
    }

    /**
     * Loading is returned only while a video job is unfinished.
     */
    sealed interface QiniuDetectState {
        object Success : QiniuDetectState
        object Loading : QiniuDetectState
        data class Error(val censorReq: CensorReq?, val msg: String?) : QiniuDetectState
    }
}
