/*
 * Request to take part, identified only by a required, non-null cupNo.
 */
package com.peldetra.cpp.base.data.model.share

data class ShareTakePartReqBean(
    val cupNo: String,
)
