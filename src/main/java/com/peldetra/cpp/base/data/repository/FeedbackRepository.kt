package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.FeedbackDataSource
import com.peldetra.cpp.base.data.model.setting.FeedbackSubmitReqBean
import com.peldetra.network.core.ApiBean

class FeedbackRepository(
    private val dataSource: FeedbackDataSource
) {
    /**
     * The request bean is forwarded as is to the data source.
     */
    suspend fun feedbackSubmit(feedbackReqBean: FeedbackSubmitReqBean): ApiBean<Boolean> {
        return dataSource.feedbackSubmit(feedbackReqBean)
    }
}
