/*
 * Fetches the message-center list page by page and publishes each outcome to observers as a UI
 * state. A call to messageCenterList sets the shared page counter, asks the repository for 20
 * items of that page with the login token and cid, and turns each response into Success or Error.
 */
package com.peldetra.cpp.msg

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.message.MessageCenterListRespBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.MessageRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MessageCenterViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val messageRepository: MessageRepository) : BaseVModel() {

    sealed interface MessageCenterListUiState {
        object Loading : MessageCenterListUiState

        //error 收到的错误信息
        data class Error(val msg: String?) : MessageCenterListUiState

        //data 为成功时服务器返回信息
        data class Success(
            val messageCenterList: List<MessageCenterListRespBean>,
            val isLoadMore: Boolean
        ) : MessageCenterListUiState
    }

    private val _messageCenterListUiState = MutableLiveData<MessageCenterListUiState>()
    val messageCenterListUiState: LiveData<MessageCenterListUiState> = _messageCenterListUiState

    /**
     * Starts at 1; for example, a refresh followed by two load-more calls asks for pages 1, 2 and
     * 3.
     */
    private var pageNo = 1

    fun messageCenterList(isLoadMore: Boolean = false, appVersion:String) {
        viewModelScope.launch {
            if (isLoadMore) {
                // The counter moves before the request is sent and is put back if the request
                // fails.
                pageNo++
            } else {
                pageNo = 1
            }
            // Every response the flow emits is handled, and setting value directly works because
            // viewModelScope runs on the main thread.
            ApiUtil.apiCallFlow {
                messageRepository.messageCenterList(loginRepository.token, appVersion, pageNo, 20, loginRepository.cid)
            }.collect { bean ->
                if (bean.isSuccess && bean.data != null) {
                    // Success needs both the success flag and non-null data; otherwise Error
                    // carries errorInfo, which may be null.
                    _messageCenterListUiState.value =
                        MessageCenterListUiState.Success(bean.data!!, isLoadMore)
                } else {
                    _messageCenterListUiState.value =
                        MessageCenterListUiState.Error(bean.errorInfo)
                    if (isLoadMore) pageNo--

                }
            }
        }
    }
}
