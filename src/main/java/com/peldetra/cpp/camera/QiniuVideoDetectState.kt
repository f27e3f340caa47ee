/*
 * Maps a detection job's API response to a QiniuDetectState for that job; null response data
 * throws.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.network.core.ApiBean

fun qiniuVideoDetectState(jobId: String, result: ApiBean<String>): QiniuDetectUtil.QiniuDetectState {
    return QiniuDetectUtil.getVideoDetectResult(jobId, result.data!!)
}
