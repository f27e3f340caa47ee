/*
 * Requests a share link for a required applet type, with optional path and query parameters.
 */
package com.peldetra.cpp.base.data.model.share

data class ShareGenerateShareLinkReqBean(
    val appletType: String?,
    val path: String? = null,
    val queryParams: Map<String, String>? = null
)
