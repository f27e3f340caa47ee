/*
 * Declares the feedback submission call, posted as JSON without an Authorization header.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.setting.FeedbackSubmitReqBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * @Description 反馈相关
 */
interface FeedbackApiService {

    /**
     * The reply carries only a Boolean inside ApiBean.
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.feedbackSubmit)
    suspend fun feedbackSubmit(@Body reqBean: FeedbackSubmitReqBean): ApiBean<Boolean>

}
