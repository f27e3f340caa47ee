/*
 * Immutable single-field data: pkNo must be passed as an argument but may be null.
 */
package com.peldetra.cpp.base.data.model.gift

data class GiftReceiveReqBean(
    val pkNo: String?,
)
