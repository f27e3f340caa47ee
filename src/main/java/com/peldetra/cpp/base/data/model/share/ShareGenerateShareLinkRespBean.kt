/*
 * Holds a generated share link; linkUrl defaults to null when not supplied.
 */
package com.peldetra.cpp.base.data.model.share

data class ShareGenerateShareLinkRespBean(
    val linkUrl: String? = null
)
