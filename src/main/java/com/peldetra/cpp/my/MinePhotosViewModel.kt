/*
 * Loads the user's album photos page by page and publishes each result as a UserAlbumsUiState
 * through LiveData. userAlbum shares one page counter across calls: a fresh load resets it to 1, a
 * load-more advances it, and a failed load-more steps it back. Observers get Success with the
 * isLoadMore flag, which tells them whether to append or replace, or get Error.
 */
package com.peldetra.cpp.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MinePhotosViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
) : BaseVModel() {

    private val _userAlbumsUiState = MutableLiveData<UserAlbumsUiState>()
    val userAlbumsUiState: LiveData<UserAlbumsUiState> = _userAlbumsUiState
    /**
     * Next page to request; it persists between calls.
     */
    private var userAlbumPageNo = 1
    fun userAlbum(isLoadMore: Boolean = false, cid: String?) {
        viewModelScope.launch {
            if (isLoadMore) {
                userAlbumPageNo++
            } else {
                userAlbumPageNo = 1
            }
            // Records this call's page so the rollback below only acts if no later call has moved
            // the counter.
            val pageNo = userAlbumPageNo
            ApiUtil.apiCallFlow {
                userRepository.userAlbum(
                    token = loginRepository.getToken(),
                    pageNo = userAlbumPageNo,
                    // Page size is 20 whenever there is no cid, otherwise 21
                    pageSize = if (cid.isNullOrEmpty()) 20 else {
                        21
                    },
                    cid = cid?: loginRepository.getCid()
                )
            }.collect {
                val data = it.data
                if (it.isSuccess && data != null) {
                    _userAlbumsUiState.value = UserAlbumsUiState.Success(data, isLoadMore)
                } else {
                    // For example, if page 3 fails while still current, the counter returns to 2
                    // and the next load-more asks for page 3 again.
                    if (isLoadMore && userAlbumPageNo == pageNo) {
                        --userAlbumPageNo
                    }
                    _userAlbumsUiState.value = UserAlbumsUiState.Error(it.errorInfo)
                }
            }
        }
    }

    interface UserAlbumsUiState {
        object Loading : UserAlbumsUiState
        data class Error(val msg: String?) : UserAlbumsUiState
        data class Success(val userAlbums: List<UserAlbumRespBean>?, val isLoadMore: Boolean) :
            UserAlbumsUiState
    }
}
