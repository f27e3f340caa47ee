/*
 * Loads the championship home page for the signed-in user and publishes it as a screen state
 * through LiveData. getCupMainPage takes the token and cid from the login repository, calls the
 * cup repository through ApiUtil.apiCallFlow, and turns each result into Loading, Success or
 * Error. checkShowGuideChampionship passes the guide flag straight through from the login
 * repository.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChampionshipHomeViewModel @Inject constructor(private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository,
    private val userRepository: UserRepository) : BaseVModel() {

    /**
     * Only this class writes the state; observers get it through championshipsUiState as read-only
     * LiveData.
     */
    private val _championshipsUiState: MutableLiveData<ChampionshipsUiState> = MutableLiveData()

    val championshipsUiState: LiveData<ChampionshipsUiState> = _championshipsUiState

    fun checkShowGuideChampionship(): Boolean {
        return loginRepository.checkShowGuideChampionship()
    }

    sealed interface ChampionshipsUiState {
        object Loading : ChampionshipsUiState
        data class Error(
            val msg: String?,
        ) : ChampionshipsUiState

        data class Success(
            val recruitChampionships: List<CupInfoRespBean>?,
            val inProgressChampionships: List<CupInfoRespBean>?,
            val endChampionships: List<CupInfoRespBean>?,
        ) : ChampionshipsUiState
    }

    /**
     * Loading is set at once, before the coroutine starts, so observers see it before any result
     * arrives. Each item the flow collects overwrites the previous state.
     */
    fun getCupMainPage() {
        _championshipsUiState.value = ChampionshipsUiState.Loading
        viewModelScope.launch {
            ApiUtil.apiCallFlow {
                cupRepository.cupMainPage(loginRepository.getToken(), loginRepository.getCid())
            }.collect {
                // Success needs both a success flag and non-null data, but each of the three lists
                // may still be null. Any other result becomes Error, whose message can be null.
                if (it.isSuccess && it.data != null) {
                    val recruitChampionships = it.data!!.recruitList
                    val inProgressChampionships = it.data!!.inProgressList
                    val endChampionships = it.data!!.endList
                    _championshipsUiState.value = ChampionshipsUiState.Success(recruitChampionships, inProgressChampionships, endChampionships)
                } else {
                    _championshipsUiState.value = ChampionshipsUiState.Error(it.errorInfo)
                }
            }
        }
    }
}
