/*
 * Sends a champion's delivery details for a cup to CupRepository and reports the outcome to the
 * screen through LiveData. Each call starts its own coroutine in viewModelScope and wraps the
 * repository request in ApiUtil.apiCall. It then publishes Success, or Error carrying the result's
 * errorInfo. Repeated calls are not merged, so two taps send two requests.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class InputReceiverAddressViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository
) : BaseVModel() {

    /**
     * This mutable backing field is written only by cupAddChampionInfo, and the screen sees it
     * only through the read-only property below.
     */
    private val _cupAddChampionInfoUiState =
        MutableLiveData<CupAddChampionInfoUiState>()
    val cupAddChampionInfoUiState: LiveData<CupAddChampionInfoUiState> = _cupAddChampionInfoUiState
    fun cupAddChampionInfo(
        cupNo: String,
        address: String,
        name: String,
        phoneNo: String
    ) {
        // The request is cancelled if the view model is cleared. Because viewModelScope runs on
        // the main dispatcher, setting value directly is allowed.
        viewModelScope.launch {
            with(
                ApiUtil.apiCall {
                    cupRepository.cupAddChampionInfo(
                        token = loginRepository.token,
                        cupNo = cupNo,
                        address = address,
                        name = name,
                        phoneNo = phoneNo
                    )
                }
            ) {
                // Inside with, isSuccess and errorInfo refer to the result returned by apiCall.
                if (isSuccess) {
                    _cupAddChampionInfoUiState.value =
                        CupAddChampionInfoUiState.Success
                } else {
                    _cupAddChampionInfoUiState.value =
                        CupAddChampionInfoUiState.Error(errorInfo)
                }
            }
        }
    }

    /**
     * No code in this file ever emits Loading.
     */
    sealed interface CupAddChampionInfoUiState {
        object Loading : CupAddChampionInfoUiState
        data class Error(val msg: String?) : CupAddChampionInfoUiState
        object Success : CupAddChampionInfoUiState
    }
}
