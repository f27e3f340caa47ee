/*
 * A response body holding only an optional Int status, which defaults to null.
 */
package com.peldetra.cpp.base.data.model

data class StatusDataRespBean(
        val status : Int? = null
)
