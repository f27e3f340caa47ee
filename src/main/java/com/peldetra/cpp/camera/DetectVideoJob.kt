/*
 * Passes reqBean and the result's data to video detection; null data throws NullPointerException.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.network.core.ApiBean

fun detectVideoJob(reqBean: String, result: ApiBean<String>) = QiniuDetectUtil.videoDetect(reqBean, result.data!!)
