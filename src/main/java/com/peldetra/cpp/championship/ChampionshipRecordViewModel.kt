/*
 * Loads paged PK history and publishes Loading, Error or Success states through LiveData.
 * getPkHistory resets or advances a shared page counter, requests 20 records for the given status
 * using the login token and cid, and maps each emitted result to a UI state. A failed load-more
 * steps the counter back.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserPkHistoryRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChampionshipRecordViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : BaseVModel() {

    interface ChampionshipRecordUiState {
        object Loading : ChampionshipRecordUiState
        data class Error(val msg: String?) : ChampionshipRecordUiState
        data class Success(
            val championshipRecords: List<UserPkHistoryRespBean>?,
            val isLoadMore:Boolean
        ) : ChampionshipRecordUiState
    }

    private val _championshipRecordUiState = MutableLiveData<ChampionshipRecordUiState>()
    val championshipRecordUiState: LiveData<ChampionshipRecordUiState> = _championshipRecordUiState

    /**
     * Page counter shared by every call. It starts at 1, is reset to 1 on a fresh load and is
     * incremented for load-more.
     */
    private var pkHistoryPageNo = 1

    fun getPkHistory(isLoadMore: Boolean = false, status:Int) {
        _championshipRecordUiState.value = ChampionshipRecordUiState.Loading
        viewModelScope.launch {
            if (isLoadMore) {
                pkHistoryPageNo++
            } else {
                pkHistoryPageNo = 1
            }
            // Records which page this call asked for. Rollback then happens only if no later call
            // has moved the counter. For example, if page 3 fails while the counter still reads 3,
            // it returns to 2.
            val pageNo = pkHistoryPageNo
            ApiUtil.apiCallFlow {
                userRepository.userPkHistory(
                    loginRepository.token,
                    status,
                    pkHistoryPageNo,
                    20,
                    loginRepository.cid
                )
            }.collect {
                // A successful result with null data is treated as an error.
                if (it.isSuccess && it.data != null) {
                    _championshipRecordUiState.value =
                        ChampionshipRecordUiState.Success(it.data, isLoadMore)
                } else {
                    // Roll back the page that failed to load
                    if (isLoadMore && pkHistoryPageNo == pageNo) {
                        pkHistoryPageNo--
                    }
                    _championshipRecordUiState.value =
                        ChampionshipRecordUiState.Error(it.errorInfo)
                }
            }
        }
    }

    /**
     * Delegates straight to userRepository and reads no state from this class.
     */
    fun haveMoreSalmon() = userRepository.haveMoreSalmon()
}
