/*
 * A view model that loads daily cup start info or details, joins a daily cup, loads the daily cup
 * configurations, claims a gift, queries the user account and fetches a recommended championship
 * cup. Each public request launches a coroutine in viewModelScope and wraps a repository call in
 * ApiUtil, passing the token from loginRepository. It then posts Success or Error to a LiveData
 * that belongs to that request alone. The only shared state is the isTakePort flag kept in
 * dailyCupRepository. A successful dailyCupStartInfoOrDetail(true) sets it, and a successful
 * dailyCupTakePart clears it.
 */
package com.peldetra.cpp.daily

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupQueryConfigRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.DailyCupRepository
import com.peldetra.cpp.base.data.repository.GiftRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories, and each request calls loginRepository.getToken() inside its
 * ApiUtil lambda, so the token is read when the coroutine runs rather than when the view model is
 * built.
 */
@HiltViewModel
class DailyCupViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val dailyCupRepository: DailyCupRepository,
    private val giftRepository: GiftRepository,
    private val cupRepository: CupRepository,
) : BaseVModel() {

    /**
     * Each request pairs a private MutableLiveData with a read-only LiveData getter. The values
     * are assigned with .value from viewModelScope, which runs on the main dispatcher, so no
     * postValue is needed.
     */
    private val _dailyCupStartInfoOrDetailUiState =
        MutableLiveData<DailyCupStartInfoOrDetailUiState>()
    val dailyCupStartInfoOrDetailUiState: LiveData<DailyCupStartInfoOrDetailUiState>
        get() = _dailyCupStartInfoOrDetailUiState

    private val _dailyCupTakePartUiState = MutableLiveData<DailyCupTakePartUiState>()
    val dailyCupTakePartUiState: LiveData<DailyCupTakePartUiState>
        get() = _dailyCupTakePartUiState

    private val _dailyCupQueryConfigUiState = MutableLiveData<DailyCupQueryConfigUiState>()
    val dailyCupQueryConfigUiState: LiveData<DailyCupQueryConfigUiState>
        get() = _dailyCupQueryConfigUiState

    private val _giftReceiveUiState = MutableLiveData<GiftReceiveUiState>()
    val giftReceiveUiState: LiveData<GiftReceiveUiState>
        get() = _giftReceiveUiState

    private val _userQueryAccountUiStateUiState = MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState>
        get() = _userQueryAccountUiStateUiState

    private val _championshipCupRecommendUiState =
        MutableLiveData<ChampionshipCupRecommendUiState>()
    val championshipCupRecommendUiState: LiveData<ChampionshipCupRecommendUiState>
        get() = _championshipCupRecommendUiState

    /**
     * This uses apiCallFlow rather than apiCall, so each result the flow emits is collected and
     * replaces the previous state.
     */
    fun dailyCupStartInfoOrDetail(isTakePart: Boolean) {
        viewModelScope.launch {
            ApiUtil.apiCallFlow {
                dailyCupRepository.dailyCupStartInfoOrDetail(
                    loginRepository.getToken(),
                    isTakePart
                )
            }.collect {
                // Success needs both isSuccess and non-null data. A successful response without
                // data is reported as Error carrying errorInfo.
                if (it.isSuccess && it.data != null) {
                    // Remember that the user has joined, so it is cleared after taking part
                    if (isTakePart) {
                        // The flag is set only on a successful call with isTakePart true. A load
                        // with false leaves its current value untouched.
                        dailyCupRepository.isTakePort = true
                    }
                    _dailyCupStartInfoOrDetailUiState.value =
                        DailyCupStartInfoOrDetailUiState.Success(
                            it.data!!)
                } else {
                    _dailyCupStartInfoOrDetailUiState.value =
                        DailyCupStartInfoOrDetailUiState.Error(it.errorInfo)
                }
            }
        }
    }

    /**
     * The three nullable identifiers are passed through unchanged, so any null check is left to
     * the repository.
     */
    fun dailyCupTakePart(
        configCode: String?,
        promoterWorkNo: String?,
        rivalWorkNo: String?
    ) {
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                dailyCupRepository.dailyCupTakePart(
                    loginRepository.getToken(),
                    configCode,
                    promoterWorkNo,
                    rivalWorkNo
                )
            }
            // Only isSuccess is checked here because Success carries no payload.
            if (result.isSuccess) {
                // Clearing the flag here completes the cycle begun by a successful
                // dailyCupStartInfoOrDetail(true). For example, receiveAward sets it to true, then
                // a successful take-part call sets it back to false.
                dailyCupRepository.isTakePort = false
                _dailyCupTakePartUiState.value = DailyCupTakePartUiState.Success
            } else {
                _dailyCupTakePartUiState.value =
                    DailyCupTakePartUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * On success the state carries the list of configs. Null data falls through to Error, as it
     * does in the detail request.
     */
    fun dailyCupQueryConfig() {
        viewModelScope.launch {
            ApiUtil.apiCallFlow {
                dailyCupRepository.dailyCupQueryConfig(loginRepository.getToken())
            }.collect {
                if (it.isSuccess && it.data != null) {
                    _dailyCupQueryConfigUiState.value =
                        DailyCupQueryConfigUiState.Success(it.data!!)
                } else {
                    _dailyCupQueryConfigUiState.value =
                        DailyCupQueryConfigUiState.Error(it.errorInfo)
                }
            }
        }
    }

    fun giftReceive(
        pkNo: String?
    ) {
        viewModelScope.launch {
            // pkNo may be null and is forwarded as-is. Any response counted as successful becomes
            // Success, with no data check.
            val result = ApiUtil.apiCall { giftRepository.giftReceive(loginRepository.getToken(), pkNo) }
            if (result.isSuccess) {
                _giftReceiveUiState.value = GiftReceiveUiState.Success
            } else {
                _giftReceiveUiState.value = GiftReceiveUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * The flag has no backing field here. Reads and writes go straight to dailyCupRepository, so
     * the value is shared with anything else using that repository instance.
     */
    var isTakePort: Boolean
        get() = dailyCupRepository.isTakePort
        set(value) {
            dailyCupRepository.isTakePort = value
        }

    /**
     * This runs the same request as dailyCupStartInfoOrDetail(true), so its result lands in the
     * start-info state and a success also sets isTakePort.
     */
    fun receiveAward() = dailyCupStartInfoOrDetail(true)

    fun userQueryAccount() {
        // Among the requests shown, this is the only one that posts Loading. It is set
        // synchronously, before the coroutine starts, so observers see Loading before any result.
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            val result = ApiUtil.apiCall { userRepository.userQueryAccount(loginRepository.getToken()) }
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
     * The recommended cup goes into its own state. A response with null data is treated as an
     * Error.
     */
    fun getCupRecommend() {
        viewModelScope.launch {
            val result = ApiUtil.apiCall { cupRepository.cupRecommend(loginRepository.getToken()) }
            if (result.isSuccess && result.data != null) {
                _championshipCupRecommendUiState.value =
                    ChampionshipCupRecommendUiState.Success(result.data!!)
            } else {
                _championshipCupRecommendUiState.value =
                    ChampionshipCupRecommendUiState.Error(result.errorInfo)
            }
        }
    }

    /**
     * Each request has a state interface with Loading, Success and Error variants. The msg in
     * Error is nullable because errorInfo is passed straight through.
     */
    sealed interface DailyCupStartInfoOrDetailUiState {
        object Loading : DailyCupStartInfoOrDetailUiState
        data class Success(val dailyCupStartInfoOrDetail: DailyCupStartInfoOrDetailRespBean) :
            DailyCupStartInfoOrDetailUiState

        data class Error(val msg: String?) : DailyCupStartInfoOrDetailUiState
    }

    /**
     * Success here is an object without data, because only the outcome of the take-part call
     * matters.
     */
    sealed interface DailyCupTakePartUiState {
        object Loading : DailyCupTakePartUiState
        object Success : DailyCupTakePartUiState
        data class Error(val msg: String?) : DailyCupTakePartUiState
    }

    sealed interface DailyCupQueryConfigUiState {
        object Loading : DailyCupQueryConfigUiState
        data class Success(val dailyCupQueryConfigs: List<DailyCupQueryConfigRespBean>) :
            DailyCupQueryConfigUiState

        data class Error(val msg: String?) : DailyCupQueryConfigUiState
    }

    sealed interface GiftReceiveUiState {
        object Loading : GiftReceiveUiState
        object Success : GiftReceiveUiState
        data class Error(val msg: String?) : GiftReceiveUiState
    }

    sealed interface UserQueryAccountUiState {
        object Loading : UserQueryAccountUiState
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) :
            UserQueryAccountUiState

        data class Error(val msg: String?) : UserQueryAccountUiState
    }

    sealed interface ChampionshipCupRecommendUiState {
        object Loading : ChampionshipCupRecommendUiState
        data class Success(val cupInfo: CupInfoRespBean) : ChampionshipCupRecommendUiState
        data class Error(val msg: String?) : ChampionshipCupRecommendUiState
    }


}
