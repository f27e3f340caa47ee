/*
 * Sends a user's feedback to the feedback repository and reports its progress to the screen
 * through LiveData. feedbackSubmit posts Loading first, then runs the request in viewModelScope
 * and turns the wrapped result into Success or Error. Observers read feedbackUiState, the
 * read-only view of the private mutable holder.
 */
package com.peldetra.cpp.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.setting.FeedbackSubmitReqBean
import com.peldetra.cpp.base.data.repository.FeedbackRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import com.peldetra.utils.DeviceUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class FeedbackViewModel @Inject constructor(
    private val feedbackRepository: FeedbackRepository
): BaseVModel() {

    private val _feedbackUiState: MutableLiveData<FeedbackUiState> = MutableLiveData()
    val feedbackUiState: LiveData<FeedbackUiState> = _feedbackUiState

    /**
     * 意见反馈
     */
    fun feedbackSubmit(phoneNo: String, feedback: String, versionName: String) {
        // Set through value, which LiveData only allows on the main thread, so callers must call
        // feedbackSubmit from there.
        _feedbackUiState.value = FeedbackUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                // The request bean joins the caller's phone number, text and version with the
                // Android version as a string and the device model.
                feedbackRepository.feedbackSubmit(
                    FeedbackSubmitReqBean(
                        appVersion = versionName,
                        netInfo = "",
                        osVersion = DeviceUtil.getAndroidVersion().toString(),
                        phoneModel = DeviceUtil.getDeviceModel(),
                        phoneNo = phoneNo,
                        sugContent = feedback
                    )
                )
            }
            if (result.isSuccess) {
                _feedbackUiState.value = FeedbackUiState.Success
            } else {
                // The error message is nullable and is passed on as result.errorInfo gives it.
                _feedbackUiState.value = FeedbackUiState.Error(result.errorInfo)
            }
        }
    }

    sealed interface FeedbackUiState {
        object Loading: FeedbackUiState
        object Success: FeedbackUiState
        data class Error(val msg: String?): FeedbackUiState
    }

}
