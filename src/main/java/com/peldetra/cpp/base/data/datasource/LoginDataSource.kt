/*
 * Forwards sign-in calls to ValidateApiService. Beans and tokens mostly pass through unchanged.
 * Two methods build values: the OTP request from a mobile number, and the cookie for the token
 * refresh.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.ValidateApiService
import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.LoginRespBean
import com.peldetra.cpp.base.data.model.login.OtpReqBean
import com.peldetra.cpp.base.data.model.login.OtpRespBean
import com.peldetra.cpp.base.data.model.login.ValidateNewMemberRespBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryRespBean
import com.peldetra.network.core.ApiBean

class LoginDataSource(private val apiService: ValidateApiService) {

    suspend fun login(loginReqBean: LoginReqBean): ApiBean<LoginRespBean> {
        return apiService.login(reqBean = loginReqBean)
    }

    suspend fun generateOTP(mobileNo: String): ApiBean<OtpRespBean> {
        // The OTP request bean is built from the mobile number alone.
        return apiService.generateOTP(reqBean = OtpReqBean(mobileNo = mobileNo))
    }

    suspend fun logout(token: String): ApiBean<String?> {
        return apiService.logout(token = token)
    }

    /**
     * The same refresh token is sent twice: raw in the refreshToken header, and inside the Cookie
     * value. For a token abc, the Cookie header reads refresh-token=abc.
     */
    suspend fun refreshToken(refreshToken: String): ApiBean<String> {
        return apiService.refreshToken(refreshToken = refreshToken, cookie = "refresh-token=$refreshToken")
    }

    /**
     * The caller builds the full ValidateTypeQueryReqBean, and it is forwarded without change.
     */
    suspend fun validateTypeQuery(validateTypeQueryReqBean: ValidateTypeQueryReqBean): ApiBean<ValidateTypeQueryRespBean> {
        return apiService.validateTypeQuery(reqBean = validateTypeQueryReqBean)
    }

    suspend fun validateNewMember(token: String): ApiBean<ValidateNewMemberRespBean> {
        return apiService.validateNewMember(token = token)
    }
}
