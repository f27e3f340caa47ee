/*
 * Holds version and download details; every field defaults to null when missing.
 */
package com.peldetra.cpp.base.data.model.common

data class AppVersionInfo(
    val downloadUrl: String? = null,
    val popsTitle: String? = null,
    val popsTitleDesc: String? = null,
    val versionNo: String? = null
)
