/*
 * Forwards user-related requests (pk history and detail, account, albums, pets, works, medals,
 * prizes) to a UserDataSource and returns its ApiBean results. Four paged list methods return a
 * Flow instead. For page 1 they first emit a cached copy read from ApiResultDataSource under a
 * path-like key. They then fetch from the network and store and emit that result only when it
 * differs from the cache. userQueryAccount also records a balance that haveMoreSalmon later reads,
 * so the order of those two calls matters.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.UserDataSource
import com.peldetra.cpp.base.data.local.datasource.ApiResultDataSource
import com.peldetra.cpp.base.data.model.common.PrizeInfoRespBean
import com.peldetra.cpp.base.data.model.user.CensorReq
import com.peldetra.cpp.base.data.model.user.UserAlbumDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserAlbumRespBean
import com.peldetra.cpp.base.data.model.user.UserMedalRespBean
import com.peldetra.cpp.base.data.model.user.UserPkDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.model.user.UserQueryOtherAccountRespBean
import com.peldetra.json.JsonUtil
import com.peldetra.network.core.ApiBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserRepository(
        private val dataSource: UserDataSource,
        private val apiResultDataSource: ApiResultDataSource
) {

    /**
     * pk历史
     */
    suspend fun userPkHistory(token: String, pageNo: Int, pageSize: Int): ApiBean<List<UserPkHistoryRespBean>> {
        // This overload has no cache step and returns the single network result directly.
        return dataSource.userPkHistory(token, pageNo, pageSize)
    }

    /**
     * pk历史
     */
    suspend fun userPkHistory(token: String, cupStatus: Int, pageNo: Int, pageSize: Int, cid: String): Flow<ApiBean<List<UserPkHistoryRespBean>>> = flow {
        // 第一页先发送缓存，网络数据与缓存不同时更新缓存并发送
        if (pageNo == 1){
            // The key holds both cupStatus and cid, so each filter and user pair gets its own
            // cache entry; pageSize is not part of it.
            val key = "/ipet/user/pk/history_${cupStatus}_$cid"
            val entity = apiResultDataSource.getApiResult(key)
            // The nested JsonTypes describe ApiBean<List<UserPkHistoryRespBean>>, so list elements
            // deserialize into that bean type; when nothing is stored, entity?.result is null and
            // local is expected to be null.
            val local: ApiBean<List<UserPkHistoryRespBean>>? = JsonUtil
                    .toBean(entity?.result, JsonUtil.JsonTypes<ApiBean<List<UserPkHistoryRespBean>>>(ApiBean::class.java,
                            JsonUtil.JsonType(List::class.java,UserPkHistoryRespBean::class.java)
                    ))
            if (local != null) {
                // The cached value goes out before the network call, so a collector can show stale
                // data at once.
                emit(local)
            }
            val netData = dataSource.userPkHistory(token,cupStatus,pageNo,pageSize)
            // Equality uses == on status and data. When both match, nothing is written or emitted
            // again, so a collector sees one value instead of two. If the network call throws, the
            // cached value has already been emitted and the stored entry stays as it was.
            if (local == null || !(local.status == netData.status && local.data == netData.data)){
                apiResultDataSource.insertApiResult(key, JsonUtil.toJson(netData))
                emit(netData)
            }
        }else{
            // Pages after the first skip the cache entirely and emit exactly one network result.
            emit(dataSource.userPkHistory(token, cupStatus, pageNo, pageSize))
        }
    }

    /**
     * 获取pk详情
     */
    suspend fun userPkDetail(token: String, pkNo: String?): ApiBean<UserPkDetailRespBean> {
        return dataSource.userPkDetail(token, pkNo)
    }

    fun haveMoreSalmon(): Boolean {
        // The threshold is inclusive: a recorded balance of 50 gives true, 49 gives false. The
        // method reads whatever userQueryAccount last stored, so it is false until such a call
        // succeeds.
        return salmonCount >= 50
    }

    /**
     * Starts at 0 and is written only by userQueryAccount; it is state held by this repository
     * instance.
     */
    private var salmonCount: Long = 0
    suspend fun userQueryAccount(token: String): ApiBean<UserQueryAccountRespBean> {
        val data = dataSource.userQueryAccount(token)
        // A failed response leaves the previously recorded balance unchanged.
        if (data.isSuccess) {
            data.data?.accountList?.let {
                // If several salmon items are present the last one wins; if none are present the
                // old value is kept.
                for (item in it) {
                    if (item.isSalmon) {
                        salmonCount = item.balance
                    }
                }
            }
        }
        return data
    }

    /**
     * 获取作品详情列表
     */
    suspend fun userAlbum(token: String, pageNo: Int, pageSize: Int, cid: String? = null): Flow<ApiBean<List<UserAlbumRespBean>>> = flow{

        if (pageNo == 1){
            // The key uses pageSize and cid; a null cid is rendered as "null" by the string
            // template, e.g. pageSize 20 and no cid give "/ipet/user/album_20_null".
            val key = "/ipet/user/album_${pageSize}_$cid"

            val entity = apiResultDataSource.getApiResult(key)
            val local = JsonUtil
                    .toBean<ApiBean<List<UserAlbumRespBean>>>(entity?.result, JsonUtil.JsonTypes<ApiBean<List<UserAlbumRespBean>>>(ApiBean::class.java,
                            JsonUtil.JsonType(List::class.java,UserAlbumRespBean::class.java)
                    ))
            if (local != null) {
                emit(local)
            }
            val netData = dataSource.userAlbum(token,pageNo,pageSize,cid)
            // Same rule as the pk history flow: the network result is stored and emitted only when
            // there was no cache or the status or data differ.
            if (local == null || !(local.status == netData.status && local.data == netData.data)){
                apiResultDataSource.insertApiResult(key, JsonUtil.toJson(netData))
                emit(netData)
            }
        }else{
            // Later pages bypass the cache and emit one network result.
            emit(dataSource.userAlbum(token, pageNo, pageSize, cid))
        }
    }

    /**
     * 获取作品详情
     */
    suspend fun userAlbumDetail(token: String, workNo: String, cid: String? = null): ApiBean<UserAlbumDetailRespBean> {
        return dataSource.userAlbumDetail(token, workNo, cid)
    }

    /**
     * 添加或修改宠物
     */
    suspend fun userModifyOrAddPet(token: String, nickName: String?, headImg: String?, petType: Int): ApiBean<String> {
        return dataSource.userModifyOrAddPet(token, nickName, headImg, petType)
    }

    /**
     * 提交作品
     */
    suspend fun userSubmitWork(
            token: String, mediaUrl: String, desc: String, tag: List<String>, slogans: List<String>, stickerIds: List<Long>, key: String
    ): ApiBean<String> {
        return dataSource.userSubmitWork(token, mediaUrl, desc, slogans, tag, stickerIds, key)
    }

    /**
     * 删除七牛文件
     */
    suspend fun userQiniuFileDelete(token: String, fileKey: String, workUrl: String, censorResult: CensorReq?): ApiBean<String> {
        return dataSource.userQiniuFileDelete(token, fileKey, workUrl, censorResult)
    }

    /**
     * 用户删除作品
     */
    suspend fun userDeleteWork(token: String, workNo: String): ApiBean<String> {
        return dataSource.userDeleteWork(token, workNo)
    }

    /**
     * 跳过指导
     */
    suspend fun userSkipGuide(token: String, cid: String): ApiBean<String> {
        return dataSource.userSkipGuide(token, cid)
    }

    /**
     * 查询他人的账户
     */
    suspend fun userQueryOtherAccount(token: String, cid: String?): ApiBean<UserQueryOtherAccountRespBean> {
        return dataSource.userQueryOtherAccount(token, cid)
    }

    /**
     * 用户勋章列表
     */
    suspend fun userMedal(token: String, pageNo: Int, pageSize: Int, cid: String): Flow<ApiBean<List<UserMedalRespBean>>> = flow {
        if (pageNo == 1){
            // Only cid is in the key, so requests with different page sizes share one cache entry.
            val key = "/ipet/user/medal_$cid"

            val entity = apiResultDataSource.getApiResult(key)
            val local: ApiBean<List<UserMedalRespBean>>? = JsonUtil
                    .toBean(entity?.result, JsonUtil.JsonTypes<ApiBean<List<UserMedalRespBean>>>(ApiBean::class.java,
                            JsonUtil.JsonType(List::class.java,UserMedalRespBean::class.java)
                    ))
            if (local != null) {
                emit(local)
            }
            val netData = dataSource.userMedal(token,pageNo,pageSize,cid)
            // The first page is written to the cache only when it differs from the stored copy,
            // which keeps an unchanged medal list from being emitted twice.
            if (local == null || !(local.status == netData.status && local.data == netData.data)){
                apiResultDataSource.insertApiResult(key, JsonUtil.toJson(netData))
                emit(netData)
            }
        }else{
            emit(dataSource.userMedal(token, pageNo, pageSize, cid))
        }
    }

    /**
     * 用户奖品列表
     */
    suspend fun userPrize(token: String, pageNo: Int, pageSize: Int, cid: String): Flow<ApiBean<List<PrizeInfoRespBean>>> = flow {

        if (pageNo == 1){
            // Like the medal cache, the prize key depends only on cid.
            val key = "/ipet/user/prize_$cid"

            val entity = apiResultDataSource.getApiResult(key)
            val local: ApiBean<List<PrizeInfoRespBean>>? = JsonUtil
                    .toBean(entity?.result, JsonUtil.JsonTypes<ApiBean<List<PrizeInfoRespBean>>>(ApiBean::class.java,
                            JsonUtil.JsonType(List::class.java, PrizeInfoRespBean::class.java)
                    ))
            if (local != null) {
                emit(local)
            }
            val netData = dataSource.userPrize(token,pageNo,pageSize,cid)
            // When the cache and network agree, the flow completes after the single cached
            // emission.
            if (local == null || !(local.status == netData.status && local.data == netData.data)){
                apiResultDataSource.insertApiResult(key, JsonUtil.toJson(netData))
                emit(netData)
            }
        }else{
            // Pages past the first are not cached.
            emit(dataSource.userPrize(token, pageNo, pageSize, cid))
        }
    }

}
