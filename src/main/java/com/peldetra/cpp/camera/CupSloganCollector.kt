/*
 * Turns each cup slogan API response into a success or error UI state on the view model.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.base.data.model.championship.CupSloganRespBean
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.FlowCollector

class CupSloganCollector(
    private val model: WorkPublishViewModel
) : FlowCollector<ApiBean<List<CupSloganRespBean>>> {
    override suspend fun emit(value: ApiBean<List<CupSloganRespBean>>) {
        // Success needs both the success flag and non-null data; otherwise the response's error
        // info is published as the Error state.
        if (value.isSuccess && value.data != null) {
            model._cupSloganUiStateUiState.value =
                WorkPublishViewModel.CupSloganUiState.Success(value.data!!)
        } else {
            model._cupSloganUiStateUiState.value =
                WorkPublishViewModel.CupSloganUiState.Error(value.errorInfo)
        }
    }
}
