/*
 * Wraps the two message-center calls. Each builds a request bean from the app version, plus paging
 * values for the list call, and sends it with the caller's token.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.MessageApiService
import com.peldetra.cpp.base.data.model.message.MessageCenterListReqBean
import com.peldetra.cpp.base.data.model.message.MessageCenterListRespBean
import com.peldetra.cpp.base.data.model.message.MessageCenterUnreadReqBean
import com.peldetra.cpp.base.data.model.message.MessageCenterUnreadRespBean
import com.peldetra.network.core.ApiBean

class MessageDataSource(private val apiService: MessageApiService) {

    /**
     * pageNo and pageSize go into the body unchanged, with no bounds applied. Callers must pass
     * paging values the server accepts, and the payload decodes as a list for that page.
     */
    suspend fun messageCenterList(
        token: String,
        appVersion: String,
        pageNo: Int,
        pageSize: Int,
    ): ApiBean<List<MessageCenterListRespBean>> {
        return apiService.messageCenterList(
            authorization = token, getCurrentDayTaskReqBean = MessageCenterListReqBean(
                appVersion = appVersion,
                pageNo = pageNo, pageSize = pageSize
            )
        )
    }

    /**
     * The body carries only appVersion. The result is a single MessageCenterUnreadRespBean rather
     * than a list.
     */
    suspend fun messageCenterUnread(
        token: String, appVersion: String
    ): ApiBean<MessageCenterUnreadRespBean> {
        return apiService.messageCenterUnread(
            authorization = token, getCurrentDayTaskReqBean = MessageCenterUnreadReqBean(
                appVersion = appVersion
            )
        )
    }
}
