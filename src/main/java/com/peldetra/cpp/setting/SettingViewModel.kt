/*
 * Backs the settings screen: it starts logout and reads the stored pet info and phone number from
 * LoginRepository.
 */
package com.peldetra.cpp.setting

import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.PkRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val pkRepository: PkRepository
): BaseVModel() {

    /**
     * 退出登录
     */
    fun logout() {
        // NonCancellable lets logout finish even if viewModelScope is cancelled as the screen
        // closes. The review index is reset before the server call, and the call's result is not
        // checked.
        viewModelScope.launch(NonCancellable) {
            pkRepository.resetReviewIndex()
            ApiUtil.apiCall {
                loginRepository.logout()
            }
        }
    }

    /**
     * Read from the repository on each access, not cached.
     */
    val petInfo: PetInfo? get() {
        return loginRepository.getPetInfo()
    }

    fun getPhoneNo(): String {
        return loginRepository.getPhoneNo()
    }

}
