/*
 * Loads one page of stickers for a category and publishes the outcome as a LiveData UI state. Each
 * call to stickerListQuery sets the shared pageNo counter inside a viewModelScope coroutine. It
 * sends the login token, category, page and a page size of 20 to the repository through
 * ApiUtil.apiCallFlow. It then turns each returned item into a StickerInfo marked by whether its
 * file is already on disk. A failure publishes Error and, for a load-more, moves pageNo back so
 * the same page is requested next time.
 */
package com.peldetra.cpp.camera

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.sticker.StickerInfo
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.StickerRepository
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import com.peldetra.utils.FileUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class StickerFragmentViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val stickerRepository: StickerRepository
) : BaseVModel() {

    /**
     * Loading is declared but never emitted in this class; only Error and Success are posted.
     */
    sealed interface StickerListQueryUiState {

        object Loading : StickerListQueryUiState
        data class Error(val msg: String?) : StickerListQueryUiState
        data class Success(val stickers: List<StickerInfo>?, val isLoadMore: Boolean) : StickerListQueryUiState
    }

    private val _stickerListQueryUiState = MutableLiveData<StickerListQueryUiState>()
    val stickerListQueryUiState: LiveData<StickerListQueryUiState> = _stickerListQueryUiState

    /**
     * The page index starts at 1 and is kept between calls. A load-more moves it forward before
     * the request, and a fresh query resets it.
     */
    private var pageNo = 1

    fun stickerListQuery(
        context: Context,
        isLoadMore: Boolean = false,
        categoryId: Int
    ) {
        viewModelScope.launch {
            // For example, after a first load pageNo is 1, a load-more asks for page 2, and if
            // that fails the counter drops back to 1.
            if (isLoadMore) {
                pageNo++
            } else {
                pageNo = 1
            }

            ApiUtil.apiCallFlow {
                stickerRepository.stickerListQuery(
                    loginRepository.token,
                    categoryId,
                    pageNo,
                    20
                )
            }
                .collect { bean ->
                    if (!bean.isSuccess || bean.data?.list == null) {
                        // Roll back the page advanced for this failed load-more request
                        if (isLoadMore) {
                            pageNo--
                        }
                        // A null errorInfo passes through as a null message.
                        _stickerListQueryUiState.value = StickerListQueryUiState.Error(bean.errorInfo)
                        return@collect
                    }

                    val resultList = ArrayList<StickerInfo>()
                    // Both non-null assertions hold because the check above returns when data or
                    // list is null.
                    for (item in bean.data!!.list!!) {
                        val sticker = StickerInfo(
                            item.coverUrl,
                            item.materialUrl,
                            item.stickerId,
                            false,
                            -1
                        )
                        // Progress is set to 100 when a file named by the sticker's hashName
                        // exists under the sticker path, and to -1 otherwise.
                        sticker.downloadProgress = if (FileUtil.isExists(PathUtil.getStickerFilePath(context, sticker.hashName()))) {
                            100
                        } else {
                            -1
                        }
                        resultList.add(sticker)
                    }

                    // isLoadMore is passed through so the observer can tell a following page from
                    // a fresh first page.
                    _stickerListQueryUiState.value = StickerListQueryUiState.Success(resultList, isLoadMore)
                }
        }
    }
}
