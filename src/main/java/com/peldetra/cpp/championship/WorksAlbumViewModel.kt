/*
 * A view model that loads a user's account, the cup entry price list and paged albums, and submits
 * a work to a cup. Each request has a private MutableLiveData and a read-only LiveData view. Each
 * method launches in viewModelScope, calls a repository with the token from loginRepository, and
 * posts Success or Error. The only state shared between calls is the album page counter, which
 * load-more calls advance and failures roll back.
 */
package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.peldetra.cpp.base.data.model.common.PointsPriceInfo
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel

import javax.inject.Inject

import kotlinx.coroutines.launch

class WorksAlbumViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val cupRepository: CupRepository,
    private val userRepository: UserRepository,
) : BaseVModel() {

    private val _userQueryAccountUiStateUiState =
        MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> =
        _userQueryAccountUiStateUiState

    fun userQueryAccount() {
        // Loading is posted at once, before the coroutine starts, so observers see it before any
        // result.
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading

        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                userRepository.userQueryAccount(loginRepository.getToken())
            }
            // Success needs both the success flag and non-null data; otherwise Error carries
            // errorInfo, which may itself be null.
            if (bean.isSuccess && bean.data != null) {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Success(bean.data!!)
            } else {
                _userQueryAccountUiStateUiState.value =
                    UserQueryAccountUiState.Error(bean.errorInfo)
            }
        }
    }

    sealed interface UserQueryAccountUiState {
        object Loading : UserQueryAccountUiState
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) :
            UserQueryAccountUiState

        data class Error(val msg: String?) : UserQueryAccountUiState
    }

    private val _cupFetchPointsPriceUiState =
        MutableLiveData<CupFetchPointsPriceUiState>()
    val cupFetchPointsPriceUiState: LiveData<CupFetchPointsPriceUiState> =
        _cupFetchPointsPriceUiState

    fun cupFetchPointsPrice() {
        // Like the account query, this posts Loading before the request is launched.
        _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Loading

        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                cupRepository.cupFetchPointsPrice(loginRepository.getToken())
            }
            if (bean.isSuccess && bean.data != null) {
                // Only the takePartCupPrice list is passed on, and it may still be null even
                // though data is not.
                _cupFetchPointsPriceUiState.value =
                    CupFetchPointsPriceUiState.Success(bean.data?.takePartCupPrice)
            } else {
                _cupFetchPointsPriceUiState.value =
                    CupFetchPointsPriceUiState.Error(bean.errorInfo)
            }
        }
    }

    sealed interface CupFetchPointsPriceUiState {
        object Loading : CupFetchPointsPriceUiState
        data class Success(val takePartCupPrice: List<PointsPriceInfo>?) :
            CupFetchPointsPriceUiState

        data class Error(val msg: String?) : CupFetchPointsPriceUiState
    }

    private val _userAlbumsUiState = MutableLiveData<UserAlbumsUiState>()
    val userAlbumsUiState: LiveData<UserAlbumsUiState> = _userAlbumsUiState

    /**
     * This is the last album page requested. It starts at 1, is reset to 1 by a refresh, and is
     * advanced by each load-more call.
     */
    private var userAlbumPageNo = 1

    /**
     * isLoadMore is false by default, which reloads from page 1; true asks for the following page.
     */
    fun userAlbum(isLoadMore: Boolean = false) {
        viewModelScope.launch {

            if (isLoadMore) {
                // The counter advances before the request, so a load-more from page 1 asks for
                // page 2.
                userAlbumPageNo++
            } else {
                userAlbumPageNo = 1
            }
            // This keeps the page number as it was at launch, so the failure branch can tell
            // whether another call has changed the counter since.
            val pageNo = userAlbumPageNo

            ApiUtil
                .apiCallFlow {
                    // Each page asks for 40 albums for the current cid.
                    userRepository.userAlbum(
                        loginRepository.getToken(),
                        userAlbumPageNo,
                        40,
                        loginRepository.getCid()
                    )
                }
                .collect { bean ->
                    if (bean.isSuccess && bean.data != null) {
                        // isLoadMore is passed along so the observer can append the page or
                        // replace the list.
                        _userAlbumsUiState.value =
                            UserAlbumsUiState.Success(bean.data, isLoadMore)
                    } else {
                        // Step back so the failed page is requested again next time
                        if (isLoadMore && userAlbumPageNo == pageNo) {
                            userAlbumPageNo--
                        }
                        _userAlbumsUiState.value =
                            UserAlbumsUiState.Error(bean.errorInfo)
                    }
                }
        }
    }

    sealed interface UserAlbumsUiState {
        object Loading : UserAlbumsUiState
        data class Success(
            val userAlbums: List<UserAlbumRespBean>?,
            val isLoadMore: Boolean
        ) : UserAlbumsUiState

        data class Error(val msg: String?) : UserAlbumsUiState
    }

    private val _cupTakePartUiState = MutableLiveData<CupTakePartUiState>()
    val cupTakePartUiState: LiveData<CupTakePartUiState> = _cupTakePartUiState

    fun cupTakePart(cupNo: String, workNo: String, costSalmonAmount: Long) {
        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                cupRepository.cupTakePart(
                    loginRepository.getToken(),
                    cupNo,
                    workNo,
                    costSalmonAmount
                )
            }
            // Taking part needs only the success flag; no data is read, so Success carries
            // nothing.
            if (bean.isSuccess) {
                _cupTakePartUiState.value = CupTakePartUiState.Success
            } else {
                _cupTakePartUiState.value = CupTakePartUiState.Error(bean.errorInfo)
            }
        }
    }

    /**
     * Loading is declared here, but cupTakePart only ever posts Success or Error.
     */
    sealed interface CupTakePartUiState {
        object Loading : CupTakePartUiState
        object Success : CupTakePartUiState
        data class Error(val msg: String?) : CupTakePartUiState
    }
}
