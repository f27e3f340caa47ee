/*
 * Passes gift giving and gift receiving requests for a PK to the data source and returns each
 * ApiBean as is.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.GiftDataSource
import com.peldetra.network.core.ApiBean

class GiftRepository(private val dataSource: GiftDataSource) {

    // 赠送礼物
    suspend fun giftGive(
        token: String,
        pkNo: String?,
        workNo: String?,
        giftIdList: Long?
    ): ApiBean<String> {
        // giftIdList is a single nullable Long and is passed through unchanged.
        return dataSource.giftGive(token, pkNo, workNo, giftIdList)
    }

    suspend fun giftReceive(
        token: String,
        pkNo: String?
    ) : ApiBean<String> {
        return dataSource.giftReceive(token, pkNo)
    }
}
