/*
 * Carries the nullable cid, pkNo and workNo values of a works query.
 */
package com.peldetra.cpp.base.data.model.daily

data class WorksQuery (
        val cid:String? = null,
        val pkNo:String? = null,
        val workNo:String? = null
)
