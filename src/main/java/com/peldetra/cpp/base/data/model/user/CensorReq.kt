/*
 * Carries an optional numeric type, score and description, all defaulting to null.
 */
package com.peldetra.cpp.base.data.model.user

data class CensorReq(
        val type: Int? = null,
        val score: Double? = null,
        val desc: String? = null
)
