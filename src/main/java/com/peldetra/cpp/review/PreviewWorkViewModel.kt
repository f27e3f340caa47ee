/*
 * Fetches account data for a given cid and publishes the outcome as observable UI state. A caller
 * invokes userQueryOtherAccount, which reads the login token and queries the user repository
 * through ApiUtil.apiCall inside viewModelScope. The response then becomes a Success or Error
 * value on the exposed LiveData.
 */
package com.peldetra.cpp.review

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class PreviewWorkViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : BaseVModel() {
    /**
     * Error keeps the response's errorInfo as-is, so msg can be null.
     */
    sealed interface UserQueryOtherAccountUiState {
        object Loading : UserQueryOtherAccountUiState

        data class Success(
            val userQueryOtherAccountRespBean: UserQueryOtherAccountRespBean
        ) :
            UserQueryOtherAccountUiState

        data class Error(val msg: String?) : UserQueryOtherAccountUiState
    }

    /**
     * Only this class writes the state; observers get the read-only LiveData view.
     */
    private val _userQueryOtherAccountUiState = MutableLiveData<UserQueryOtherAccountUiState>()
    val userQueryOtherAccountUiState: LiveData<UserQueryOtherAccountUiState> =
        _userQueryOtherAccountUiState

    fun userQueryOtherAccount(cid: String?) {
        viewModelScope.launch {
            val userQueryOtherAccountRespBean = ApiUtil.apiCall {
                // The token is fetched each time the block runs, and cid is forwarded unchanged,
                // even when null.
                userRepository.userQueryOtherAccount(loginRepository.getToken(), cid)
            }
            // A response flagged successful but with null data still becomes Error, so Success
            // always holds a non-null bean.
            if (userQueryOtherAccountRespBean.isSuccess && userQueryOtherAccountRespBean.data != null)
                _userQueryOtherAccountUiState.setValue(
                    UserQueryOtherAccountUiState.Success(
                        userQueryOtherAccountRespBean.data!!
                    )
                ) else _userQueryOtherAccountUiState.setValue(
                UserQueryOtherAccountUiState.Error(
                    userQueryOtherAccountRespBean.errorInfo
                )
            )
        }
    }

}
