/*
 * Carries one detail entry: label, score, suggestion and desc, each nullable.
 */
package com.peldetra.cpp.base.data.model.obs

data class QiniuDetectDetail(
    val label: String? = null,
    val score: Double? = null,
    val suggestion: String? = null,
    val desc: String? = null
)
