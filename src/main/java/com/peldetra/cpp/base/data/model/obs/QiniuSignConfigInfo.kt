/*
 * Holds a bucket name and domain string, both null unless given.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuSignConfigInfo(
    val bucket: String? = null,

    ///空间域名
    val cdnDomain: String? = null
)
