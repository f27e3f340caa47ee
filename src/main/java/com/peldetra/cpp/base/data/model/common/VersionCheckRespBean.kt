/*
 * Holds version-check reply flags, latest version info and wgts; each may be null.
 */
package com.peldetra.cpp.base.data.model.common

data class VersionCheckRespBean(
    val forceUpgrade: Boolean? = null,
    val latestVersionInfo: AppVersionInfo? = null,
    val popsUpgrade: Boolean? = null,
    val wgts: List<AppWgtInfo>? = null
)
