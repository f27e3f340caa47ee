/*
 * Holds one optional interval_msecs value, which defaults to null.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuCutParam(
    val interval_msecs: Int? = null
)
