/*
 * Gives the launch screen its login and pet-info checks from LoginRepository. It also registers
 * the API client's token-refresh and forced-logout callbacks.
 */
package com.peldetra.cpp

import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.PkRepository
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val pkRepository: PkRepository,
) : BaseVModel() {

    fun isLoggedIn(): Boolean = loginRepository.isLoggedIn()

    fun hasPetInfo(): Boolean {
        return loginRepository.hasPetInfo()
    }

    fun setAutoRefreshTokenAndLogout() {
        // The first lambda refreshes the token. The second logs out, resets the review index, then
        // opens login on the main dispatcher, because navigation has to run on the main thread.
        ApiUtil.setAutoTokenRefreshAndLogout({
            loginRepository.refreshToken()
        }, {
            loginRepository.logout()
            pkRepository.resetReviewIndex()
            withContext(Dispatchers.Main) {
                RouterHelper.toLoginActivity()
            }
        })
    }
}
