/*
 * Offers three suspend calls that pass their arguments straight to the injected CommonDataSource
 * and return its ApiBean result as is. The repository keeps no state of its own, so the calls may
 * run in any order.
 */
package com.peldetra.cpp.base.data.repository

import com.peldetra.cpp.base.data.datasource.CommonDataSource
import com.peldetra.cpp.base.data.model.common.VersionCheckRespBean
import com.peldetra.cpp.base.data.model.obs.GetQiniuSignRespBean
import com.peldetra.network.core.ApiBean

/**
 * Callers omit obsQnGetSign's isPost argument only for POST requests, since it defaults to true.
 */
class CommonRepository constructor(
    private val dataSource: CommonDataSource
) {
    /**
     * 版本检测
     */
    suspend fun checkVersion(currentVersion: String): ApiBean<VersionCheckRespBean> =
        dataSource.checkVersion(currentVersion)

    /**
     * 文件上传 token
     */
    suspend fun getQiniuSign(bucket: String): ApiBean<GetQiniuSignRespBean> =
        dataSource.getQiniuSign(bucket)

    /**
     * 获取七牛签名
     */
    suspend fun obsQnGetSign(
        reqBean: String,
        apiUrl: String,
        isPost: Boolean = true
    ): ApiBean<String> =
        dataSource.obsQnGetSign(reqBean, apiUrl, isPost)
}
