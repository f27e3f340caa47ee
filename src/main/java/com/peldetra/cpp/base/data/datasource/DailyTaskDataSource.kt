/*
 * Forwards a request for the current day's tasks to DailyTaskApiService, wrapping the optional
 * works-query list in a GetCurrentDayTaskReqBean together with the caller's token.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.DailyTaskApiService
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskReqBean
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskRespBean
import com.peldetra.cpp.base.data.model.daily.WorksQuery
import com.peldetra.network.core.ApiBean

class DailyTaskDataSource(private val apiService: DailyTaskApiService) {

    /**
     * A null worksQueries is passed into the bean as-is, not replaced with an empty list.
     */
    suspend fun getCurrentDayTask(
        token: String, worksQueries: List<WorksQuery>?
    ): ApiBean<GetCurrentDayTaskRespBean> {
        return apiService.getCurrentDayTask(
            authorization = token,
            getCurrentDayTaskReqBean = GetCurrentDayTaskReqBean(worksQueries)
        )
    }
}
