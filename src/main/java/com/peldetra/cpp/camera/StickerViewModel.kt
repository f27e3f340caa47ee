/*
 * Exposes sticker-screen state to the UI. Each public method starts a request through ApiUtil,
 * using the token it reads from loginRepository at call time. It then writes the outcome into its
 * own LiveData as Loading, Success or Error. The four LiveData streams are independent, so the
 * calls may run in any order, and a repeated call overwrites the previous state. Requests run in
 * viewModelScope and are cancelled when the model is cleared, while clickSticker does no I/O and
 * only relays the chosen sticker to observers.
 */
package com.peldetra.cpp.camera

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.common.PointsPriceInfo
import com.peldetra.cpp.base.data.model.sticker.StickerCategoryInfoRespBean
import com.peldetra.cpp.base.data.model.sticker.StickerInfo
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.StickerRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class StickerViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val cupRepository:  CupRepository,
    private val stickerRepository: StickerRepository,
) : BaseVModel() {

    /**
     * Holds the latest category result. Observers see nothing until the first response arrives,
     * because stickerCategoryListQuery never posts Loading.
     */
    private val _stickerCategoryListQueryUiState: MutableLiveData<StickerCategoryListQueryUiState> = MutableLiveData()
    val stickerCategoryListQueryUiState: LiveData<StickerCategoryListQueryUiState> = _stickerCategoryListQueryUiState

    sealed interface StickerCategoryListQueryUiState {
        object Loading : StickerCategoryListQueryUiState
        data class Error(val msg: String?) : StickerCategoryListQueryUiState
        data class Success(val stickerCategorys: List<StickerCategoryInfoRespBean>?) : StickerCategoryListQueryUiState
    }

    private val _userQueryAccountUiStateUiState: MutableLiveData<UserQueryAccountUiState> = MutableLiveData()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> = _userQueryAccountUiStateUiState

    sealed interface UserQueryAccountUiState {
        object Loading : UserQueryAccountUiState
        data class Error(val msg: String?) : UserQueryAccountUiState
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) : UserQueryAccountUiState
    }

    private val _cupFetchPointsPriceUiState: MutableLiveData<CupFetchPointsPriceUiState> = MutableLiveData()
    val cupFetchPointsPriceUiState: LiveData<CupFetchPointsPriceUiState> = _cupFetchPointsPriceUiState

    sealed interface CupFetchPointsPriceUiState {
        object Loading : CupFetchPointsPriceUiState
        data class Error(val msg: String?) : CupFetchPointsPriceUiState
        data class Success(val useStickerPrice: List<PointsPriceInfo>?, val submitWorkPrice: List<PointsPriceInfo>?) : CupFetchPointsPriceUiState
    }

    private val _clickStickerUiState: MutableLiveData<ClickStickerUiState> = MutableLiveData()
    val clickStickerUiState: LiveData<ClickStickerUiState> = _clickStickerUiState

    sealed interface ClickStickerUiState {
        data class ClickSticker(val stickerInfo: StickerInfo) : ClickStickerUiState
    }

    /**
     * Collects a flow rather than awaiting a single result, so each item apiCallFlow emits
     * replaces the state in turn. A failure yields Error with the server's errorInfo, which may be
     * null.
     */
    fun stickerCategoryListQuery() {
        // viewModelScope runs on the main dispatcher, which the value setter used below requires.
        viewModelScope.launch {
            ApiUtil.apiCallFlow { stickerRepository.stickerCategoryListQuery(loginRepository.token) }.collect {
                if (it.isSuccess) {
                    _stickerCategoryListQueryUiState.value = StickerCategoryListQueryUiState.Success(it.data)
                } else {
                    _stickerCategoryListQueryUiState.value = StickerCategoryListQueryUiState.Error(it.errorInfo)
                }
            }
        }
    }


    fun userQueryAccount() {
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            val bean = ApiUtil.apiCall { userRepository.userQueryAccount(loginRepository.token) }
            // A success flag with a null payload is treated as a failure, so Success always
            // carries non-null account data.
            if (bean.isSuccess && bean.data != null) {
                _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Success(bean.data!!)
            } else {
                _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Error(bean.errorInfo)
            }
        }
    }

    fun cupFetchPointsPrice() {
        _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Loading
        viewModelScope.launch {
            val bean = ApiUtil.apiCall { cupRepository.cupFetchPointsPrice(loginRepository.token) }
            if (bean.isSuccess && bean.data != null) {
                // Each price list is passed through as it is and may be null. Observers must
                // therefore handle a missing use-sticker list or submit-work list separately.
                val data = bean.data
                _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Success(data?.useStickerPrice, data?.submitWorkPrice)
            } else {
                _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Error(bean.errorInfo)
            }
        }
    }


    /**
     * LiveData keeps its last value, so an observer attached later receives the most recently
     * clicked sticker again. Clicking the same sticker twice still dispatches a new value to
     * active observers.
     */
    fun clickSticker(stickerInfo: StickerInfo) {
        _clickStickerUiState.value = ClickStickerUiState.ClickSticker(stickerInfo)
    }

}
