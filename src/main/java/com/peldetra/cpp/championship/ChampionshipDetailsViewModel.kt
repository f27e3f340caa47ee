/*
 * Runs two independent request flows for a championship detail screen: fetching one cup's details
 * by its number, and querying the current user's account. Each flow sets its own LiveData to
 * Loading, then launches a coroutine in viewModelScope that calls a repository through
 * ApiUtil.apiCall with the token from loginRepository. The coroutine then publishes Success or
 * Error to that same LiveData. The flows share only loginRepository, can be called in any order,
 * and each call replaces the previous state of its own flow.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldetra.cpp.base.data.model.championship.CupDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Description 锦标赛详情
 */
class ChampionshipDetailsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository,
    private val userRepository: UserRepository
) : BaseVModel() {

    /**
     * Only this class writes the state; observers get the read-only view below.
     */
    private val _championshipsDetailUiState = MutableLiveData<ChampionshipsDetailUiState>()
    val championshipsDetailUiState: LiveData<ChampionshipsDetailUiState> =
        _championshipsDetailUiState

    fun checkShowChampionshipJoin(): Boolean {
        return loginRepository.checkShowChampionshipJoin()
    }

    /**
     * Read from loginRepository on every access rather than captured once, so it follows login
     * changes.
     */
    val mineCid: String get() {
        return loginRepository.getCid()
    }

    fun getCupDetail(cupNo: String) {
        // Set with value before the launch, so this must be called on the main thread, and
        // observers see Loading before any result.
        _championshipsDetailUiState.value = ChampionshipsDetailUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                cupRepository.cupDetail(loginRepository.getToken(), cupNo)
            }
            // A successful result with null data still lands in Error.
            if (result.isSuccess && result.data != null) {
                _championshipsDetailUiState.value =
                    ChampionshipsDetailUiState.Success(result.data!!)
            } else {
                _championshipsDetailUiState.value =
                    ChampionshipsDetailUiState.Error(result.errorInfo)
            }
        }
    }

    private val _userQueryAccountUiStateUiState = MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> =
        _userQueryAccountUiStateUiState

    fun userQueryAccount() {
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                userRepository.userQueryAccount(loginRepository.getToken())
            }
            if (result.isSuccess && result.data != null) {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Success(result.data!!)
            } else {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * Sealed interfaces let a when over the state be exhaustive.
     */
    sealed interface UserQueryAccountUiState {
        data class Success(
            val userQueryAccountRespBean: UserQueryAccountRespBean
        ) : UserQueryAccountUiState

        /**
         * msg is null when the result carries no error info.
         */
        data class Error(val msg: String?) : UserQueryAccountUiState

        object Loading : UserQueryAccountUiState
    }

    sealed interface ChampionshipsDetailUiState {
        data class Success(
            val cupDetailRespBean: CupDetailRespBean
        ) : ChampionshipsDetailUiState

        data class Error(val msg: String?) : ChampionshipsDetailUiState

        object Loading : ChampionshipsDetailUiState
    }
}
