/*
 * Fetches the signed-in user's account data with the login token and exposes it as a
 * UserQueryAccountUiState on LiveData. It also exposes the pet info held by the login repository.
 * userQueryAccount sets Loading first, then one Success or Error once the call returns.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MineViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : BaseVModel() {

    private val _userQueryAccountUiStateUiState = MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> =
        _userQueryAccountUiStateUiState

    fun userQueryAccount() {
        // Set before the coroutine starts, so observers see Loading before any result.
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            ApiUtil.apiCall {
                userRepository.userQueryAccount(loginRepository.getToken())
            }.let {
                // Success needs both the success flag and non-null data; anything else becomes
                // Error carrying errorInfo.
                if (it.isSuccess && it.data != null) {
                    _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Success(it.data!!)
                } else {
                    _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Error(it.errorInfo)
                }
            }
        }
    }

    /**
     * Read from loginRepository on every access instead of being stored in this ViewModel.
     */
    val petInfo: PetInfo? get() = loginRepository.getPetInfo()

    interface UserQueryAccountUiState {
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) : UserQueryAccountUiState
        data class Error(val msg: String?) : UserQueryAccountUiState
        object Loading : UserQueryAccountUiState
    }
}
