/*
 * Cup tag with text, description, priority and a hot flag; getIsHot simply returns isHot.
 */
package com.peldetra.cpp.base.data.model.championship

/**
 * 比赛小标签
 */

data class CupTagRespBean(
    val isHot: Boolean? = null,
    val priority: Long? = null,
    val tag: String? = null,
    val tagDesc: String? = null
) {
    fun getIsHot(): Boolean? = isHot
}
