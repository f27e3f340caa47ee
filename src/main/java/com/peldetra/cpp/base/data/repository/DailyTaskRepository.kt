/*
 * Forwards the current-day task query to the data source with the session token and an optional
 * list of works queries.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.DailyTaskDataSource
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskRespBean
import com.peldetra.cpp.base.data.model.daily.WorksQuery
import com.peldetra.network.core.ApiBean

class DailyTaskRepository(private val dataSource: DailyTaskDataSource) {
    suspend fun getCurrentDayTask(
        token: String,
        worksQueries: List<WorksQuery>?
    ): ApiBean<GetCurrentDayTaskRespBean> {
        // The ApiBean is returned unchanged, with no local caching.
        return dataSource.getCurrentDayTask(token, worksQueries)
    }
}
