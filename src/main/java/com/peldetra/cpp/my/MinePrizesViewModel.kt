/*
 * Loads the user's prizes page by page through the repositories and publishes each result as a
 * UserPrizesUiState on LiveData. userPrize shares one page counter across calls. A fresh load
 * resets it to 1 and a load-more call advances it. A failed load-more steps it back so the next
 * attempt asks for the same page again.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MinePrizesViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository
) : BaseVModel() {
    private val _userPrizesUiState = MutableLiveData<UserPrizesUiState>()
    val userPrizesUiState: LiveData<UserPrizesUiState> = _userPrizesUiState

    /**
     * Shared by every userPrize call; it starts at 1 and is changed only inside userPrize.
     */
    private var userPrizePageNo = 1
    fun userPrize(isLoadMore: Boolean = false, cid: String?) {
        viewModelScope.launch {
            if (isLoadMore) {
                userPrizePageNo++
            } else {
                userPrizePageNo = 1
            }
            // Records the page this call asked for. The rollback below fires only while the
            // counter still equals it, so a failure does not undo a move made by a later call.
            // Example: load-more takes the counter from 1 to 2, the request fails, and the counter
            // returns to 1.
            val pageNo = userPrizePageNo
            ApiUtil.apiCallFlow {
                userRepository.userPrize(
                    loginRepository.getToken(),
                    userPrizePageNo,
                    20,
                    cid ?: loginRepository.getCid()
                )
            }.collect {
                // A success flag alone is not enough: null data is also published as Error with
                // the response's errorInfo.
                if (it.isSuccess && it.data != null) {
                    _userPrizesUiState.value = UserPrizesUiState.Success(it.data, isLoadMore)
                } else {
                    // roll back the page that failed to load
                    if (isLoadMore && userPrizePageNo == pageNo) userPrizePageNo--
                    _userPrizesUiState.value = UserPrizesUiState.Error(it.errorInfo)
                }
            }
        }
    }

    fun haveMoreSalmon() = userRepository.haveMoreSalmon()

    interface UserPrizesUiState {
        data class Success(val userPrizes: List<PrizeInfoRespBean>?, val isLoadMore: Boolean) : UserPrizesUiState
        data class Error(val msg: String?) : UserPrizesUiState
        object Loading : UserPrizesUiState
    }
}
