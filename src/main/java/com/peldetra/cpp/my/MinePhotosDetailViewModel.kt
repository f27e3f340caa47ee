/*
 * Fetches the detail of one user album work and deletes a work through UserRepository, publishing
 * each outcome as a sealed UI state on its own LiveData. Each request runs in viewModelScope,
 * sends the current token from LoginRepository and is wrapped by ApiUtil.apiCall. The response's
 * isSuccess flag and errorInfo choose between Success and Error. The two flows share no state, and
 * the UI observes only the public LiveData fields.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserAlbumDetailRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MinePhotosDetailViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
) : BaseVModel() {
    sealed interface UserAlbumDetailUiState {
        data class Error(val msg: String?) : UserAlbumDetailUiState
        object Loading : UserAlbumDetailUiState
        data class Success(val userAlbumDetail: UserAlbumDetailRespBean) : UserAlbumDetailUiState
    }

    sealed interface UserDeleteWorkUiState {
        data class Error(val msg: String?) : UserDeleteWorkUiState
        object Loading : UserDeleteWorkUiState
        object Success : UserDeleteWorkUiState
    }

    private val _userAlbumDetailUiState = MutableLiveData<UserAlbumDetailUiState>()
    val userAlbumDetailUiState: LiveData<UserAlbumDetailUiState> =
        _userAlbumDetailUiState

    private val _userDeleteWorkUiState = MutableLiveData<UserDeleteWorkUiState>()
    val userDeleteWorkUiState: LiveData<UserDeleteWorkUiState> = _userDeleteWorkUiState

    fun userAlbumDetail(workNo: String, cid: String? = null) {
        // viewModelScope runs on the main dispatcher, so the result can be set with value rather
        // than postValue; the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val respBean = ApiUtil.apiCall {
                userRepository.userAlbumDetail(loginRepository.token, workNo, cid)
            }
            val data = respBean.data
            // A successful response with null data still becomes Error, so Success always holds a
            // non-null detail.
            if (respBean.isSuccess && data != null) {
                _userAlbumDetailUiState.value = UserAlbumDetailUiState.Success(data)
            } else {
                _userAlbumDetailUiState.value = UserAlbumDetailUiState.Error(respBean.errorInfo)
            }
        }
    }

    fun userDeleteWork(workNo: String) {
        viewModelScope.launch {
            val respBean = ApiUtil.apiCall {
                userRepository.userDeleteWork(
                    loginRepository.token,
                    workNo
                )
            }
            // Only isSuccess is checked here because Success carries no payload.
            if (respBean.isSuccess) {
                _userDeleteWorkUiState.value = UserDeleteWorkUiState.Success
            } else {
                _userDeleteWorkUiState.value = UserDeleteWorkUiState.Error(respBean.errorInfo)
            }
        }
    }
}
