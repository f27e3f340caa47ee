/*
 * Passes reqBean and the result's data to image detection; null data throws NullPointerException.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.network.core.ApiBean

fun detectImageStatus(reqBean: String, result: ApiBean<String>) = QiniuDetectUtil.imageDetect(reqBean, result.data!!)
