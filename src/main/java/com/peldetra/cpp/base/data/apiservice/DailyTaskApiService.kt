package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskReqBean
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskRespBean
import com.peldetra.network.core.ApiBean

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 每日任务
 */
interface DailyTaskApiService {
    /**
     * 获取当天任务
     */
    @Headers(ApiServiceConstant.Headers)
    @POST(ApiServiceConstant.getCurrentDayTask)
    suspend fun getCurrentDayTask(@Header("Authorization") authorization: String,@Body getCurrentDayTaskReqBean: GetCurrentDayTaskReqBean): ApiBean<GetCurrentDayTaskRespBean>
}
