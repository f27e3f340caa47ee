/*
 * Request bean holding an optional WorksQuery list, null by default.
 */
package com.peldetra.cpp.base.data.model.daily

data class GetCurrentDayTaskReqBean(
    val worksQueries: List<WorksQuery>? = null
)
