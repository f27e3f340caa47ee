/*
 * Declares the message center calls: one for the unread marker on the home page and one for the
 * message list. Both are POSTs with a caller-supplied Authorization value and a JSON request bean.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.message.MessageCenterListReqBean
import com.peldetra.cpp.base.data.model.message.MessageCenterListRespBean
import com.peldetra.cpp.base.data.model.message.MessageCenterUnreadReqBean
import com.peldetra.cpp.base.data.model.message.MessageCenterUnreadRespBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The unread call returns a single MessageCenterUnreadRespBean. The list call returns a plain List
 * with no paging wrapper, unlike the sticker list query.
 */
interface MessageApiService {
    /**
     * 查看消息红点
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.messageCenterUnread)
    suspend fun messageCenterUnread(
        @Header("Authorization") authorization: String,
        @Body getCurrentDayTaskReqBean: MessageCenterUnreadReqBean
    ): ApiBean<MessageCenterUnreadRespBean>

    /**
     * 查看消息列表
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.messageCenterList)
    suspend fun messageCenterList(
        @Header("Authorization") authorization: String,
        @Body getCurrentDayTaskReqBean: MessageCenterListReqBean
    ): ApiBean<List<MessageCenterListRespBean>>

}
