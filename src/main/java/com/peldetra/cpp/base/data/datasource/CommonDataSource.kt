/*
 * Wraps CommonApiService, building the request values for the version check, storage signing and
 * generic signing calls.
 */
package com.peldetra.cpp.base.data.datasource

import com.peldetra.cpp.base.data.apiservice.CommonApiService
import com.peldetra.cpp.base.data.model.common.VersionCheckReqBean
import com.peldetra.cpp.base.data.model.common.VersionCheckRespBean
import com.peldetra.cpp.base.data.model.obs.GetQiniuSignRespBean
import com.peldetra.network.core.ApiBean

class CommonDataSource(private val apiService: CommonApiService) {

    suspend fun checkVersion(currentVersion: String): ApiBean<VersionCheckRespBean> {
        // The first argument is a fixed constant. Only the version string comes from the caller.
        return apiService.checkVersion(VersionCheckReqBean("MCXQ_ANDROID", currentVersion))
    }

    suspend fun getQiniuSign(bucket: String): ApiBean<GetQiniuSignRespBean> {
        return apiService.getQiniuSign(bucket = bucket)
    }

    suspend fun obsQnGetSign(
        reqBean: String, apiUrl: String, isPost: Boolean = true
    ): ApiBean<String> {
        // isPost maps to the literal method name, so the default sends "POST" and false sends
        // "GET". The raw reqBean string and URL pass through unchanged.
        return apiService.obsQnGetSign(
            body = reqBean, url = apiUrl,
            method = if (isPost) "POST" else "GET"
        )
    }

}
