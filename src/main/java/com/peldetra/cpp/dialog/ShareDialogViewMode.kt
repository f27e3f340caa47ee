/*
 * Drives a share dialog's state. Each request method first posts Loading, then launches a
 * coroutine in viewModelScope that calls the share repository with the login token through
 * ApiUtil.apiCall. It then posts Success, LinkUrlSuccess or Error. All three methods write to one
 * LiveData, so observers see whichever request finished last. The isShareFriend argument is copied
 * unchanged into the result state so the observer knows which share target was chosen.
 */
package com.peldetra.cpp.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.ShareRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ShareDialogViewMode @Inject constructor(
    private val loginRepository: LoginRepository,
    private val shareRepository: ShareRepository
) : BaseVModel() {
    /**
     * Success carries the id returned by the take-part and vote calls. LinkUrlSuccess carries the
     * generated link.
     */
    sealed interface ShareDialogUiState {
        data class Success(val id: String, val isShareFriend: Boolean) : ShareDialogUiState
        data class Error(val msg: String?) : ShareDialogUiState
        object Loading : ShareDialogUiState
        data class LinkUrlSuccess(val linkUrl: String?, val isShareFriend: Boolean) : ShareDialogUiState
    }

    /**
     * Mutable only inside this class. Observers read it through the LiveData getter below.
     */
    private val _shareDialogUiStateUiState = MutableLiveData<ShareDialogUiState>()
    val shareDialogUiStateUiState: LiveData<ShareDialogUiState>
        get() = _shareDialogUiStateUiState

    fun shareTakePart(isShareFriend: Boolean, cupNo: String) {
        // This is set synchronously before the coroutine starts, and LiveData.value must be set on
        // the main thread, so callers must call from there.
        _shareDialogUiStateUiState.value = ShareDialogUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                shareRepository.shareTakePart(loginRepository.token, cupNo)
            }
            // A success flag with null data still falls through to Error.
            if (result.isSuccess && result.data != null) {
                _shareDialogUiStateUiState.value =
                    ShareDialogUiState.Success(result.data!!, isShareFriend)
            } else {
                _shareDialogUiStateUiState.value = ShareDialogUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * pkNo may be null and is passed to the repository as is.
     */
    fun shareVote(isShareFriend: Boolean, cupNo: String, pkNo: String?) {
        _shareDialogUiStateUiState.value = ShareDialogUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                shareRepository.shareVote(loginRepository.token, cupNo, pkNo)
            }
            if (result.isSuccess && result.data != null) {
                _shareDialogUiStateUiState.value =
                    ShareDialogUiState.Success(result.data!!, isShareFriend)
            } else {
                _shareDialogUiStateUiState.value = ShareDialogUiState.Error(result.errorInfo)
            }
        }
    }

    fun shareGenerateShareLink(isShareFriend: Boolean, path: String, id: String) {
        _shareDialogUiStateUiState.value = ShareDialogUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                shareRepository.shareGenerateShareLink(loginRepository.token, path, id)
            }
            if (result.isSuccess && result.data != null) {
                // The request succeeded, but linkUrl itself may still be null.
                _shareDialogUiStateUiState.value =
                    ShareDialogUiState.LinkUrlSuccess(result.data!!.linkUrl, isShareFriend)
            } else {
                _shareDialogUiStateUiState.value = ShareDialogUiState.Error(result.errorInfo)
            }
        }
    }
}
