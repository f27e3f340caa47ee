/*
 * Loads the user's medals page by page and publishes each result as a LiveData UI state. userMedal
 * either resets the page counter to 1 or advances it, then requests 20 medals using the login
 * token and the given cid, or the stored one when it is null. Each emitted response becomes
 * Success or Error, and a failed load-more rolls the counter back so the same page is asked for
 * again.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserMedalRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MineMedalsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : BaseVModel(){

    interface UserMedalsUiState {
        data class Success(val userMedals: List<UserMedalRespBean>?, val isLoadMore: Boolean) : UserMedalsUiState
        data class Error(val msg : String?) : UserMedalsUiState
        object Loading : UserMedalsUiState
    }


    private val _userMedalsUiState = MutableLiveData<UserMedalsUiState>()
    val userMedalsUiState: LiveData<UserMedalsUiState> = _userMedalsUiState

    /**
     * Shared across calls, and a refresh resets it to 1.
     */
    private var userMedalPageNo = 1

    fun userMedal(isLoadMore: Boolean = false,cid : String?) {
        viewModelScope.launch {
            userMedalPageNo = if (isLoadMore) ++userMedalPageNo else {
                1
            }
            // Snapshot so the rollback only undoes this call's own increment, for example not
            // after a later refresh has reset the counter to 1.
            val pageNo = userMedalPageNo
            ApiUtil.apiCallFlow {
                userRepository.userMedal(loginRepository.token, userMedalPageNo,20,cid ?: loginRepository.getCid())
            }.collect {
                if (it.isSuccess && it.data != null) {
                    _userMedalsUiState.value = UserMedalsUiState.Success(it.data, isLoadMore)
                } else {
                    // roll back the page that failed to load
                    if (isLoadMore && userMedalPageNo == pageNo) --userMedalPageNo
                    _userMedalsUiState.value = UserMedalsUiState.Error(it.errorInfo)
                }
            }
        }
    }


    fun haveMoreSalmon(): Boolean {
        return userRepository.haveMoreSalmon()
    }


}
