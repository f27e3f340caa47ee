/*
 * Passes a ready-made FeedbackSubmitReqBean to FeedbackApiService unchanged. It takes no token,
 * and the response payload is a Boolean.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.FeedbackApiService
import com.peldetra.cpp.base.data.model.setting.FeedbackSubmitReqBean
import com.peldetra.network.core.ApiBean

class FeedbackDataSource(private val apiService: FeedbackApiService) {

    suspend fun feedbackSubmit(
        feedbackReqBean: FeedbackSubmitReqBean
    ): ApiBean<Boolean> {
        return apiService.feedbackSubmit(feedbackReqBean)
    }
}
