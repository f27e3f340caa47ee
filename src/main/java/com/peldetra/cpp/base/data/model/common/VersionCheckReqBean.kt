/*
 * Pairs an app name with its current version; both are required.
 */
package com.peldetra.cpp.base.data.model.common

data class VersionCheckReqBean(
    val appName: String,
    val currentVersion: String
)
