/*
 * Adapts user account, album, pet, work and reward calls to UserApiService. Each method forwards
 * the token and wraps its other arguments in a request bean, except userPkDetail and
 * userQueryAccount, which pass their arguments directly. The class keeps no state beyond the
 * injected service, so calls can be made in any order, and results come back exactly as
 * UserApiService returns them.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.UserApiService
import com.peldetra.cpp.base.data.model.PagingReqBean
import com.peldetra.cpp.base.data.model.common.PetInfo
import com.peldetra.cpp.base.data.model.user.CensorReq
import com.peldetra.cpp.base.data.model.user.UserAlbumDetailReqBean
import com.peldetra.cpp.base.data.model.user.UserAlbumReqBean
import com.peldetra.cpp.base.data.model.user.UserDeleteWorkReqBean
import com.peldetra.cpp.base.data.model.user.UserMedalReqBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryReqBean
import com.peldetra.cpp.base.data.model.user.UserPrizeReqBean
import com.peldetra.cpp.base.data.model.user.UserQiniuFileDeleteReqBean
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountReqBean
import com.peldetra.cpp.base.data.model.user.UserSkipGuideReqBean
import com.peldetra.cpp.base.data.model.user.UserWorkSubmitReqBean

class UserDataSource(private val apiService: UserApiService) {
    /**
     * The bean is built positionally, with pageNo first and pageSize second; swapping the
     * arguments here would silently swap the paging values.
     */
    suspend fun userPkHistory(token: String, pageNo: Int, pageSize: Int) = apiService.userPkHistory(token, PagingReqBean(pageNo, pageSize))
    /**
     * This overload sends cupStatus, while the three-argument overload sends paging
     * only.
     */
    suspend fun userPkHistory(token: String, cupStatus: Int, pageNo: Int, pageSize: Int) = apiService.userPkHistory(token, UserPkHistoryReqBean(pageNo = pageNo, pageSize = pageSize, cupStatus = cupStatus))
    /**
     * pkNo is passed straight through, null included, with no bean wrapped around it.
     */
    suspend fun userPkDetail(token: String, pkNo: String?) = apiService.userPkDetail(token, pkNo)
    suspend fun userQueryAccount(token: String) = apiService.userQueryAccount(token)
    /**
     * cid defaults to null, so a call that omits it still builds the bean with a null cid;
     * userAlbumDetail behaves the same way.
     */
    suspend fun userAlbum(token: String, pageNo: Int, pageSize: Int, cid: String? = null) = apiService.userAlbum(token, UserAlbumReqBean(pageNo, pageSize, cid))
    suspend fun userAlbumDetail(token: String, workNo: String, cid: String? = null) = apiService.userAlbumDetail(token, UserAlbumDetailReqBean(workNo, cid))
    /**
     * One method serves both modify and add. The bean carries only the head image, nickname and
     * pet type, and both strings may be null.
     */
    suspend fun userModifyOrAddPet(token: String, nickName: String?, headImg: String?, petType: Int) = apiService.userModifyOrAddPet(token, PetInfo(headImg = headImg, nickName = nickName, petType = petType))
    /**
     * The bucket is always "ipet-app-media", and key is sent as fileKey. userQiniuFileDelete
     * hardcodes the same bucket, so keep the two literals in step.
     */
    suspend fun userSubmitWork(token: String, mediaUrl: String, desc: String, slogans: List<String>, tag: List<String>, stickerIds: List<Long>, key: String) = apiService.userSubmitWork(token, UserWorkSubmitReqBean(mediaUrl = mediaUrl, desc = desc, slogans = slogans, tags = tag, stickerIds = stickerIds, fileKey = key, channel = "ipet-app-media"))
    /**
     * fileKey and workUrl are sent under their own names, with the censor result attached
     * unchanged.
     */
    suspend fun userQiniuFileDelete(token: String, fileKey:String, workUrl:String, censorResult:CensorReq?) = apiService.userQiniuFileDelete(token, UserQiniuFileDeleteReqBean(channel = "ipet-app-media", fileKey = fileKey, workUrl = workUrl, censorResult = censorResult))
    suspend fun userDeleteWork(token: String, workNo: String) = apiService.userDeleteWork(token, UserDeleteWorkReqBean(workNo))
    suspend fun userSkipGuide(token: String, cid: String) = apiService.userSkipGuide(token, UserSkipGuideReqBean())
    /**
     * cid may be null and goes into the bean as given.
     */
    suspend fun userQueryOtherAccount(token: String, cid: String?) = apiService.userQueryOtherAccount(token, UserQueryOtherAccountReqBean(cid))
    /**
     * userMedal and userPrize have the same shape: paging plus a non-null cid, placed positionally
     * in the bean as pageNo, pageSize, cid.
     */
    suspend fun userMedal(token: String, pageNo: Int, pageSize: Int, cid: String) = apiService.userMedal(token, UserMedalReqBean(pageNo, pageSize, cid))
    suspend fun userPrize(token: String, pageNo: Int, pageSize: Int, cid: String) = apiService.userPrize(token, UserPrizeReqBean(pageNo, pageSize, cid))
}
