/*
 * Declares the Retrofit endpoints for signing in: requesting a one-time password, logging in and
 * out, refreshing the token, querying the validation type and checking new-member status. The OTP,
 * login and validation-type calls take no Authorization header. Logout and the new-member check
 * do.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.LoginRespBean
import com.peldetra.cpp.base.data.model.login.OtpReqBean
import com.peldetra.cpp.base.data.model.login.OtpRespBean
import com.peldetra.cpp.base.data.model.login.ValidateNewMemberRespBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryRespBean
import com.peldetra.network.core.ApiBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface ValidateApiService {

    @POST("/ipet/validate/generateOTP")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun generateOTP(
        @Body reqBean: OtpReqBean
    ): ApiBean<OtpRespBean>

    @POST("/ipet/validate/login")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun login(
        @Body reqBean: LoginReqBean
    ): ApiBean<LoginRespBean>

    /**
     * The payload type is a nullable String, so a successful response may carry no data.
     */
    @POST("/ipet/validate/logout")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun logout(
        @Header("Authorization") token: String
    ): ApiBean<String?>

    /**
     * There is no Content-Type header because a GET has no body. The refresh token travels in its
     * own header, and the Cookie value is supplied whole by the caller.
     */
    @GET("/ipet/validate/token/refresh")
    suspend fun refreshToken(
        @Header("refreshToken") refreshToken: String,
        @Header("Cookie") cookie: String
    ): ApiBean<String>

    @POST("/ipet/validate/validateType/query")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun validateTypeQuery(
        @Body reqBean: ValidateTypeQueryReqBean
    ): ApiBean<ValidateTypeQueryRespBean>

    /**
     * This GET still declares a JSON Content-Type, but it sends only the Authorization header.
     */
    @GET("/ipet/validate/newMember")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun validateNewMember(
        @Header("Authorization") token: String
    ): ApiBean<ValidateNewMemberRespBean>
}
