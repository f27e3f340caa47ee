/*
 * Runs a version check through the repository and publishes the outcome to observers as a UI
 * state. checkVersion wraps the repository call in ApiUtil.apiCall and then sets Success or Error
 * on the LiveData.
 */
package com.peldetra.cpp.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.common.VersionCheckRespBean
import com.peldetra.cpp.base.data.repository.CommonRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    private val commonRepository: CommonRepository
) :
    BaseVModel() {

    /**
     * Error's message is nullable, so observers must handle a missing text.
     */
    sealed interface CheckVersionUiState {
        object Loading : CheckVersionUiState
        data class Success(val versions: VersionCheckRespBean) : CheckVersionUiState
        data class Error(val msg: String?) : CheckVersionUiState
    }

    /**
     * Only this class writes it; observers get it read-only through checkVersionUiState.
     */
    private val _checkVersionUiState = MutableLiveData<CheckVersionUiState>()

    val checkVersionUiState: LiveData<CheckVersionUiState> = _checkVersionUiState

    // 检查版本
    fun checkVersion(currentVersion: String) {
        // viewModelScope cancels the request when the view model is cleared and runs on the main
        // dispatcher, so setting value directly is allowed.
        viewModelScope.launch {
            val configurations = ApiUtil.apiCall {
                commonRepository.checkVersion(currentVersion)
            }

            // A successful result with null data still counts as Error.
            if (configurations.isSuccess && configurations.data != null) {
                // 数据获取成功
                _checkVersionUiState.value = CheckVersionUiState.Success(configurations.data!!)
            } else {
                // 数据获取失败
                _checkVersionUiState.value = CheckVersionUiState.Error(configurations.errorInfo)
            }
        }

    }

}
