package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.MessageDataSource
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.local.entity.ApiResultEntity
import com.peldetra.cpp.base.data.model.message.MessageCenterListRespBean
import com.peldetra.cpp.base.data.model.message.MessageCenterUnreadRespBean
import com.peldetra.json.JsonUtil
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Message Repository
 *
 * Repository for retrieving resources specifically for messages.
 * Helps manage data across various Data Sources.
 */

class MessageRepository(
    private val dataSource: MessageDataSource,
    private val apiResultDataSource: ApiResultDataSource
) {

    /**
     * Message Center List
     *
     * Submits a request to query messages.
     */

    suspend fun messageCenterList(
        token: String,
        appVersion: String,
        pageNo: Int,
        pageSize: Int,
        cid: String
    ): Flow<ApiBean<List<MessageCenterListRespBean>>> = flow {

        // Only page 1 is cached, under a key per cid, so each cid keeps its own cached first page.
        if (pageNo == 1) {
            // The first page is served from the local cache first, then refreshed from the network
            val apiResultEntity: ApiResultEntity? =
                apiResultDataSource.getApiResult("/ipet/message/center/list_$cid")
            val api =
                JsonUtil.toBean<ApiBean<List<MessageCenterListRespBean>>>(
                    apiResultEntity?.result,
                    JsonUtil.JsonTypes(
                        ApiBean::class.java,
                        JsonUtil.JsonType(
                            List::class.java,
                            MessageCenterListRespBean::class.java
                        )
                    ) // 注意参数类型跟上面对应
                )

            // The cached copy is emitted before the network call, so the list can appear without
            // waiting.
            if (api != null) {
                emit(api)
            }

            dataSource.messageCenterList(token, appVersion, pageNo, pageSize).also {
                // The fresh response is stored and emitted only if there was no cached copy or its
                // status or data differ; an identical response emits nothing, so collectors see
                // one or two values.
                if (!(api != null &&
                            api.status == it.status &&
                            api.data == it.data)
                ) {
                    apiResultDataSource.insertApiResult(
                        "/ipet/message/center/list_$cid",
                        JsonUtil.toJson(it)
                    )
                    emit(it)
                }
            }
        } else {
            // Later pages skip the cache entirely and always emit exactly one network result.
            emit(dataSource.messageCenterList(token, appVersion, pageNo, pageSize))
        }
    }

    /**
     * Message Center Unread
     *
     * Submits a request to query how many unread messages exist.
     */

    suspend fun messageCenterUnread(
        token: String,
        appVersion: String,
    ): ApiBean<MessageCenterUnreadRespBean> {
        return dataSource.messageCenterUnread(token, appVersion)
    }
}
