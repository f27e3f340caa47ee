/*
 * Loads the cup tag list for the current login token and exposes the request's progress as
 * LiveData of a sealed UI state. cupTag sets Loading at once, then a coroutine in viewModelScope
 * collects the API flow and turns each emission into Success or Error.
 */
package com.peldetra.cpp.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.championship.CupTagRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class WorkTagViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository
) : BaseVModel() {

    private val _cupTagUiState = MutableLiveData<CupTagUiState>()
    val cupTagUiState: LiveData<CupTagUiState> = _cupTagUiState

    fun cupTag() {
        _cupTagUiState.value = CupTagUiState.Loading
        viewModelScope.launch {
            ApiUtil.apiCallFlow {
                cupRepository.cupTag(loginRepository.getToken())
            }.collect {
                // A successful response whose data is null is reported as Error, so Success is
                // only built with a non-null list.
                if (it.isSuccess && it.data != null) {
                    _cupTagUiState.value = CupTagUiState.Success(it.data)
                } else {
                    _cupTagUiState.value = CupTagUiState.Error(it.errorInfo)
                }
            }
        }
    }


    sealed interface CupTagUiState {
        data class Success(val tags: List<CupTagRespBean>?) : CupTagUiState
        data class Error(val msg: String?) : CupTagUiState
        object Loading : CupTagUiState
    }

}
