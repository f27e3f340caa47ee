/*
 * Holds the logged-in session in memory and mirrors it as JSON to the data store under LOGIN_INFO,
 * so the session is restored when the repository is constructed. Login and token refresh update
 * the session only on success. Logout clears it once the server call returns, whatever the result.
 * The token, cid, phone and pet info accessors read the cached bean and fall back to empty strings
 * or null. The remaining methods manage show-once guide flags in the data store, and each flag
 * reads as true when unset.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.LoginDataSource
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.LoginRespBean
import com.peldetra.cpp.base.data.model.login.OtpRespBean
import com.peldetra.cpp.base.data.model.login.ValidateNewMemberRespBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryRespBean
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.json.JsonUtil
import com.peldetra.logger.LogExt
import com.peldetra.network.core.ApiBean

class LoginRepository(private val dataSource: LoginDataSource) : LogExt {

    /**
     * Null means logged out. Every change to this field is followed by setLoggedIn, which keeps
     * memory and storage in step.
     */
    private var loginInfo: LoginRespBean? = null

    init {
        // This is a synchronous read during construction, so the session is available before any
        // suspend call.
        loginInfo = JsonUtil.toBean(
            DataStoreUtil.getStringSync("LOGIN_INFO"),
            LoginRespBean::class.java
        )
    }

    fun isLoggedIn(): Boolean = loginInfo != null

    private fun setLoggedIn(loggedInUser: LoginRespBean?) {
        this.loginInfo = loggedInUser
        // When toJson yields null, an empty string is stored in its place.
        DataStoreUtil.putStringSync("LOGIN_INFO", JsonUtil.toJson(loggedInUser)?:"")
    }

    /**
     * Returns an empty string rather than null when logged out, so callers always get a String.
     */
    val token:String
        get() = loginInfo?.token.orEmpty()

    /**
     * The JvmName stops this function from clashing on the JVM with the property's generated
     * getToken getter; Java callers use requireToken.
     */
    @JvmName("requireToken")
    fun getToken():String = token

    fun getPetInfo():PetInfo? = loginInfo?.petInfo

    val cid:String
        get() = loginInfo?.cid.orEmpty()

    @JvmName("requireCid")
    fun getCid():String = cid

    fun getPhoneNo():String = loginInfo?.phoneNo.orEmpty()

    /**
     * True only when both the nickname and the head image are non-empty; petType is not checked.
     */
    fun hasPetInfo():Boolean =
        !loginInfo?.petInfo?.nickName.isNullOrEmpty() && !loginInfo?.petInfo?.headImg.isNullOrEmpty()

    fun refreshPetInfo(headImg:String?, nickName:String?, petType:Int) {
        // When logged out, loginInfo is null, so this assignment is skipped and setLoggedIn(null)
        // simply stores the logged-out state again.
        this.loginInfo?.petInfo = PetInfo(headImg, nickName, petType)
        setLoggedIn(loginInfo)
    }


    suspend fun logout(): ApiBean<String?> {
        // The token is read before the session is cleared. The local session is cleared whenever
        // the call returns, even with a failed bean, but not if it throws.
        val bean = dataSource.logout(token)
        setLoggedIn(null)
        return bean
    }

    suspend fun login(loginReqBean: LoginReqBean): ApiBean<LoginRespBean> {
        val bean = dataSource.login(loginReqBean)
        // A failed login leaves any existing session untouched.
        if (bean.isSuccess){
            setLoggedIn(bean.data)
        }
        return bean
    }

    suspend fun generateOTP(mobileNo:String): ApiBean<OtpRespBean> {
        return dataSource.generateOTP(mobileNo)
    }

    suspend fun refreshToken(): ApiBean<String> {
        // Uses the cached refresh token, or an empty string when none is cached.
        val bean = dataSource.refreshToken(loginInfo?.refreshToken.orEmpty())
        if (bean.isSuccess){
            val newToken = bean.data
            // A successful response carrying a null or empty token keeps the old token.
            if (!newToken.isNullOrEmpty()){
                loginInfo?.token = newToken
                setLoggedIn(loginInfo)
            }
        }
        return bean
    }

    suspend fun validateTypeQuery(validateTypeQueryReqBean: ValidateTypeQueryReqBean): ApiBean<ValidateTypeQueryRespBean> {
        return dataSource.validateTypeQuery(validateTypeQueryReqBean)
    }

    suspend fun validateNewMember(): ApiBean<ValidateNewMemberRespBean> =
        dataSource.validateNewMember(token)

    /**
     * 用户新人点击不再提示，不需要显示新人指南，本地缓存
     */
    fun setNoNeedNewMemberGuide(){
        // This key is shared with checkShowReviewGuide and skipGuide, so either of them can undo
        // this setting.
        DataStoreUtil.putBooleanSync("CHECK_SHOW_REVIEW_GUIDE", false)
    }

    /**
     * 用户新人指南是否需要显示
     */
    fun checkShowReviewGuide():Boolean =
        DataStoreUtil.getBooleanSync("CHECK_SHOW_REVIEW_GUIDE", true)

    /**
     * 跳过页面指南
     * @param doNotSkip 不忽略，显示指导
     */
    fun skipGuide(doNotSkip:Boolean = false){
        // Calling skipGuide() with the default false turns off all three guides; skipGuide(true)
        // turns them back on so they show again.
        DataStoreUtil.putBooleanSync("CHECK_SHOW_REVIEW_GUIDE", doNotSkip)
        DataStoreUtil.putBooleanSync("CHECK_SHOW_CHAMPIONSHIP_JOIN", doNotSkip)
        DataStoreUtil.putBooleanSync("CHECK_SHOW_GUIDE_CHAMPIONSHIP_JOIN", doNotSkip)
    }

    fun checkShowChampionshipJoin():Boolean {
        // Returns true only once after the flag is reset, because reading true writes false back.
        val showChampionship = DataStoreUtil.getBooleanSync("CHECK_SHOW_CHAMPIONSHIP_JOIN", true)
        if (showChampionship){
            DataStoreUtil.putBooleanSync("CHECK_SHOW_CHAMPIONSHIP_JOIN", false)
        }
        return showChampionship
    }

    fun checkShowGuideChampionship():Boolean {
        // Uses the same show-once pattern as checkShowChampionshipJoin, on its own key.
        val guideChampionship = DataStoreUtil.getBooleanSync("CHECK_SHOW_GUIDE_CHAMPIONSHIP_JOIN", true)
        if (guideChampionship){
            DataStoreUtil.putBooleanSync("CHECK_SHOW_GUIDE_CHAMPIONSHIP_JOIN", false)
        }
        return guideChampionship
    }
}
