/*
 * Fetches the cup points-price settings for the logged-in user and exposes the outcome as
 * LiveData. cupFetchPointsPrice posts Loading at once. It then launches a coroutine in
 * viewModelScope that runs the repository call through ApiUtil.apiCall with the current login
 * token. The coroutine ends by posting Success with the AI recognition flag, or Error with the
 * response's error info.
 */
package com.peldetra.cpp.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.championship.CupFetchPointsPriceRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.network.ApiUtil
import com.peldetra.network.core.ApiBean
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class LocalDetectionViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository,
    ) : BaseVModel() {

    sealed interface CupFetchPointsPriceUiState {
        object Loading : CupFetchPointsPriceUiState
        data class Success(
            val aiRecognitionFlag: Boolean?
        ) : CupFetchPointsPriceUiState
        data class Error(val msg: String?) : CupFetchPointsPriceUiState
    }

    private val _cupFetchPointsPriceUiState = MutableLiveData<CupFetchPointsPriceUiState>()
    val cupFetchPointsPriceUiState: LiveData<CupFetchPointsPriceUiState> = _cupFetchPointsPriceUiState

    fun cupFetchPointsPrice() {
        // LiveData.value must be set on the main thread, so this method and the later assignments
        // rely on viewModelScope's main dispatcher.
        _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Loading

        viewModelScope.launch {
            val resp: ApiBean<CupFetchPointsPriceRespBean> = ApiUtil.apiCall {
                cupRepository.cupFetchPointsPrice(loginRepository.token)
            }
            // Success needs both the success flag and non-null data, so a successful response with
            // null data is reported as Error with its errorInfo.
            if (resp.isSuccess && resp.data != null) {
                _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Success(
                    resp.data?.aiRecognitionFlag
                )
            } else {
                _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Error(resp.errorInfo)
            }
        }
    }

}
