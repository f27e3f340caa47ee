package com.peldetra.cpp.championship

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.MessageRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ChampionshipViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val userRepository: UserRepository,
    private val messageRepository: MessageRepository
) : BaseVModel() {

    private val _messageCenterUnread = MutableLiveData<Long>()
    val messageCenterUnread: LiveData<Long> = _messageCenterUnread

    fun messageCenterUnread(appVersion: String) {
        viewModelScope.launch {
            ApiUtil.apiCall {
                messageRepository.messageCenterUnread(loginRepository.token, appVersion)
            }.let {
                if (it.isSuccess) {
                    _messageCenterUnread.value = it.data?.unreadTotal ?: 0L
                }
            }
        }
    }
}
