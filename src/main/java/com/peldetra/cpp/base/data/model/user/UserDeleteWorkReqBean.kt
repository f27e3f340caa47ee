/*
 * Wraps a single nullable work number, which must be passed explicitly because it has no default.
 */
package com.peldetra.cpp.base.data.model.user

data class UserDeleteWorkReqBean(
    val workNo: String?
)
