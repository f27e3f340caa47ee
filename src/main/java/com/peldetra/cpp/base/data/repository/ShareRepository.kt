package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.ShareDataSource
import com.peldetra.cpp.base.data.model.share.ShareGenerateShareLinkRespBean
import com.peldetra.network.core.ApiBean

/**
 * Share Repository
 *
 * Repository for retrieving resources specifically for shares.
 * Helps manage data across various Data Sources.
 */

class ShareRepository(private val dataSource: ShareDataSource) {

    /**
     * Share Vote
     *
     */
    suspend fun shareVote(token: String, cupNo: String, pkNo: String?): ApiBean<String> {
        // Each call passes its arguments straight to the data source; this repository keeps no
        // cache or state.
        return dataSource.shareVote(token, cupNo, pkNo)
    }

    /**
     * Share Take Part
     *
     */
    suspend fun shareTakePart(token: String, cupNo: String): ApiBean<String> {
        return dataSource.shareTakePart(token, cupNo)
    }

    /**
     * Share Generate Share Link
     *
     */
    suspend fun shareGenerateShareLink(
        token: String,
        path: String,
        id: String
    ): ApiBean<ShareGenerateShareLinkRespBean> {
        // path and id are forwarded as given, with no checks here.
        return dataSource.shareGenerateShareLink(token, path, id)
    }
}
