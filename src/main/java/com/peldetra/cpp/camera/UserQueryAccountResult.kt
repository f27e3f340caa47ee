/*
 * Fetches the account query result for the current login token through the view model's user
 * repository.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.network.core.ApiBean

private suspend fun userQueryAccountResult(viewModel: WorkPublishViewModel): ApiBean<UserQueryAccountRespBean> =
    viewModel.userRepository.userQueryAccount(
        viewModel.loginRepository.token
    )
