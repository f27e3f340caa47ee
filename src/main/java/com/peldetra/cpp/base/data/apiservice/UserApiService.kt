/*
 * Declares the Retrofit endpoints for a user's own data: submitting and deleting works, adding or
 * editing a pet, the account, albums, medals, prizes, PK detail and history, another user's
 * account and skipping the guide. Retrofit generates the implementation. Each method is a suspend
 * call that puts the caller's token, unchanged, in the Authorization header. Most methods also
 * serialise a request bean as the JSON body. Every response comes back wrapped in ApiBean with a
 * payload type fixed per method, so changing a return type here changes how that response is
 * decoded.
 */
package com.peldetra.cpp.base.data.apiservice

import com.peldetra.cpp.base.data.model.PagingReqBean
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.data.model.user.UserAlbumDetailReqBean
import com.peldetra.cpp.base.data.model.user.UserAlbumDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserAlbumReqBean
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.data.model.user.UserDeleteWorkReqBean
import com.peldetra.cpp.base.data.model.user.UserMedalReqBean
import com.peldetra.cpp.base.data.model.user.UserMedalRespBean
import com.peldetra.cpp.base.data.model.user.UserPkDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryReqBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryRespBean
import com.peldetra.cpp.base.data.model.user.UserPrizeReqBean
import com.peldetra.cpp.base.data.model.user.UserQiniuFileDeleteReqBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountReqBean
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountRespBean
import com.peldetra.cpp.base.data.model.user.UserSkipGuideReqBean
import com.peldetra.cpp.base.data.model.user.UserWorkSubmitReqBean
import com.peldetra.network.core.ApiBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface UserApiService {

    @POST("/ipet/user/submit/work")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userSubmitWork(
        @Header("Authorization") token: String, @Body reqBean: UserWorkSubmitReqBean
    ): ApiBean<String>

    /**
     * The shared PetInfo model is the body, so any field added to PetInfo is also sent by this
     * call.
     */
    @POST("/ipet/user/modifyOrAddPet")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userModifyOrAddPet(
        @Header("Authorization") token: String, @Body reqBean: PetInfo
    ): ApiBean<String>

    /**
     * This endpoint sends no body. The account is identified only by the token, yet the call is
     * still a POST.
     */
    @POST("/ipet/user/query/account")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userQueryAccount(
        @Header("Authorization") token: String
    ): ApiBean<UserQueryAccountRespBean>

    /**
     * The payload is decoded as a list, so one call returns several album entries.
     */
    @POST("/ipet/user/album")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userAlbum(
        @Header("Authorization") token: String, @Body reqBean: UserAlbumReqBean
    ): ApiBean<List<UserAlbumRespBean>>

    /**
     * This call takes a detail request bean and returns a single UserAlbumDetailRespBean, where
     * userAlbum above returns a list.
     */
    @POST("/ipet/user/album/detail")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userAlbumDetail(
        @Header("Authorization") token: String, @Body reqBean: UserAlbumDetailReqBean
    ): ApiBean<UserAlbumDetailRespBean>

    @POST("/ipet/user/medal")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userMedal(
        @Header("Authorization") token: String, @Body reqBean: UserMedalReqBean
    ): ApiBean<List<UserMedalRespBean>>

    @POST("/ipet/user/delete/work")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userDeleteWork(
        @Header("Authorization") token: String, @Body reqBean: UserDeleteWorkReqBean
    ): ApiBean<String>

    /**
     * The body bean describes the stored file to remove. The payload is a plain String, as with
     * the other delete call.
     */
    @POST("/ipet/user/qiniu/file/delete")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userQiniuFileDelete(
        @Header("Authorization") token: String, @Body reqBean: UserQiniuFileDeleteReqBean
    ): ApiBean<String>

    /**
     * This is the only GET in the interface. pkNo travels as a query parameter, and because it is
     * nullable, Retrofit omits the parameter entirely when it is null instead of sending an empty
     * value.
     */
    @GET("/ipet/user/pk/detail")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userPkDetail(
        @Header("Authorization") token: String,
        @Query("pkNo") pkNo: String?
    ): ApiBean<UserPkDetailRespBean>

    /**
     * The payload reuses the common PrizeInfoRespBean type rather than a user-specific one.
     */
    @POST("/ipet/user/prize")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userPrize(
        @Header("Authorization") token: String,
        @Body reqBean: UserPrizeReqBean
    ): ApiBean<List<PrizeInfoRespBean>>

    /**
     * Two overloads post to the same path and differ only in body type. Kotlin picks the overload
     * from the argument's static type.
     */
    @POST("/ipet/user/pk/history")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userPkHistory(
        @Header("Authorization") token: String,
        @Body reqBean: UserPkHistoryReqBean
    ): ApiBean<List<UserPkHistoryRespBean>>

    /**
     * This overload sends a generic PagingReqBean, so only paging fields reach the server. The
     * response decodes into the same list type as the overload above.
     */
    @POST("/ipet/user/pk/history")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userPkHistory(
        @Header("Authorization") token: String,
        @Body reqBean: PagingReqBean
    ): ApiBean<List<UserPkHistoryRespBean>>

    /**
     * The token authorises the caller, while the body names the other account being looked up.
     */
    @POST("/ipet/user/query/other/account")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userQueryOtherAccount(
        @Header("Authorization") token: String,
        @Body reqBean: UserQueryOtherAccountReqBean
    ): ApiBean<UserQueryOtherAccountRespBean>

    /**
     * The payload is a plain String. Any state change follows from the body bean sent.
     */
    @POST("/ipet/user/skip/guide")
    @Headers("Content-Type:application/json;charset=utf-8")
    suspend fun userSkipGuide(
        @Header("Authorization") token: String,
        @Body reqBean: UserSkipGuideReqBean
    ): ApiBean<String>
}
