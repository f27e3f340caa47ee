/*
 * Loads another account's profile for a cid, using the logged-in token, and publishes the outcome
 * as a LiveData of sealed states. The activity observes that LiveData and then calls
 * userQueryOtherAccount. Only Success and Error are assigned here.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PersonalWorksViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    internal val userRepository: UserRepository
) : BaseVModel() {

    sealed interface UserQueryOtherAccountUiState {
        object Loading : UserQueryOtherAccountUiState
        data class Success(
            val userQueryOtherAccountRespBean: UserQueryOtherAccountRespBean
        ) : UserQueryOtherAccountUiState

        data class Error(val msg: String?) : UserQueryOtherAccountUiState
    }

    /**
     * The mutable backing field stays private; observers get the read-only view below.
     */
    private val _userQueryOtherAccountUiState =
        MutableLiveData<UserQueryOtherAccountUiState>()
    val userQueryOtherAccountUiState: LiveData<UserQueryOtherAccountUiState>
        get() = _userQueryOtherAccountUiState

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared. A
     * successful response with null data is still reported as Error carrying errorInfo. Each call
     * overwrites the previous state, and observers receive only the latest one.
     */
    fun userQueryOtherAccount(cid: String?) {
        viewModelScope.launch {
            val resp = ApiUtil.apiCall {
                userRepository.userQueryOtherAccount(loginRepository.token, cid)
            }
            // The data null check guards the !! below.
            if (resp.isSuccess && resp.data != null) {
                _userQueryOtherAccountUiState.value =
                    UserQueryOtherAccountUiState.Success(userQueryOtherAccountRespBean = resp.data!!)
            } else {
                _userQueryOtherAccountUiState.value = UserQueryOtherAccountUiState.Error(resp.errorInfo)
            }
        }
    }


}
