/*
 * Holds one daily start payload as two matching sets of fields, promoter and rival, plus a shared
 * theme and a hasWork flag.
 */
package com.peldetra.cpp.base.data.model.daily

/**
 * Every property defaults to null, so a payload with any field absent still constructs; a null
 * hasWork stays distinct from false.
 */
data class DailyStartInfoBean(
    val hasWork:Boolean? = null,
    val promoterCid: String? = null,
    val promoterHeadImg: String? = null,
    val promoterNickName: String? = null,
    val promoterWorkNo: String? = null,
    val promoterWorkUrl: String? = null,
    val promoterWorkUrlList: List<String>? = null,
    val rivalCid: String? = null,
    val rivalHeadImg: String? = null,
    val rivalNickName: String? = null,
    val rivalWorkNo: String? = null,
    val rivalWorkUrl: String? = null,
    val rivalWorkUrlList: List<String>? = null,
    val theme: String? = null
)
