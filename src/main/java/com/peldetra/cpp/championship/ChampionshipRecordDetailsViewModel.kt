/*
 * Loads two independent pieces of championship data from the repositories and publishes each as a
 * UI state through its own LiveData. Each public method starts a coroutine in viewModelScope and
 * wraps the repository call in ApiUtil.apiCall. It then maps the result to a Success or Error
 * value of the matching sealed interface. The two methods share no state, so they can be called in
 * any order.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.model.user.UserPkDetailRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChampionshipRecordDetailsViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository,
    private val userRepository: UserRepository
) : BaseVModel() {

    /**
     * Only this class writes the mutable backing field; observers get the read-only LiveData
     * below.
     */
    private val _championshipRecordDetailUiState = MutableLiveData<ChampionshipRecordDetailUiState>()
    val championshipRecordDetailUiState: LiveData<ChampionshipRecordDetailUiState> = _championshipRecordDetailUiState

    private val _championshipCupRecommendUiState = MutableLiveData<ChampionshipCupRecommendUiState>()
    val championshipCupRecommendUiState: LiveData<ChampionshipCupRecommendUiState> = _championshipCupRecommendUiState

    fun getPkDetail(pkNo: String?) {
        // This is set synchronously before the coroutine starts, so observers see Loading before
        // any network result arrives.
        _championshipRecordDetailUiState.value = ChampionshipRecordDetailUiState.Loading
        viewModelScope.launch {
            val data = ApiUtil.apiCall {
                // The token is read inside the wrapped call on every request rather than once at
                // construction.
                userRepository.userPkDetail(loginRepository.getToken(), pkNo)
            }
            // A successful call with a null payload still counts as a failure and becomes Error;
            // errorInfo may itself be null.
            if (data.isSuccess && data.data != null) {
                _championshipRecordDetailUiState.value = ChampionshipRecordDetailUiState.Success(data.data!!)
            } else {
                _championshipRecordDetailUiState.value = ChampionshipRecordDetailUiState.Error(msg = data.errorInfo)
            }
        }
    }

    /**
     * Unlike getPkDetail, no Loading state is emitted first, so observers see only Success or
     * Error.
     */
    fun getCupRecommend() {
        viewModelScope.launch {
            val data = ApiUtil.apiCall {
                cupRepository.cupRecommend(loginRepository.getToken())
            }
            if (data.isSuccess && data.data != null) {
                _championshipCupRecommendUiState.value = ChampionshipCupRecommendUiState.Success(data.data!!)
            } else {
                _championshipCupRecommendUiState.value = ChampionshipCupRecommendUiState.Error(msg = data.errorInfo)
            }
        }
    }

    /**
     * Observers receive one of three states for the record-detail request.
     */
    sealed interface ChampionshipRecordDetailUiState {

        data class Success(val userPkDetailRespBean: UserPkDetailRespBean) : ChampionshipRecordDetailUiState

        data class Error(val msg: String?) : ChampionshipRecordDetailUiState

        object Loading : ChampionshipRecordDetailUiState

    }

    sealed interface ChampionshipCupRecommendUiState {

        data class Success(val cupInfo: CupInfoRespBean) : ChampionshipCupRecommendUiState

        data class Error(val msg: String?) : ChampionshipCupRecommendUiState

        object Loading : ChampionshipCupRecommendUiState

    }

}
