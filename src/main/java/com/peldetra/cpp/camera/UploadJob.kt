/*
 * Uploads the file at path to Qiniu after fetching an upload sign for the VOD bucket, and reports
 * the result through the view model's upload UI state. The result arrives through the
 * OnUploadListener passed to QiniuObsUtil.upload rather than as a return value of run().
 */
package com.peldetra.cpp.camera

import android.content.Context
import com.peldetra.network.ApiUtil
import com.peldetra.qiniuobs.QiniuObsUtil

/**
 * 获取七牛签名后上传文件
 */
internal class UploadJob(
    private val path: String,
    private val viewModel: WorkPublishViewModel,
    private val context: Context
) {
    suspend fun run() {
        val qiniuSignResp =
            ApiUtil.apiCall { viewModel.commonRepository.getQiniuSign(QiniuObsUtil.getVodBucket(context)) }
        val token = qiniuSignResp.data?.token
        // The CDN domain comes from the "mcxq-vod" entry of the sign config, and the safe-call
        // chain yields null if the data, config or entry is missing.
        val cdnDomain = qiniuSignResp.data?.config?.get("mcxq-vod")?.cdnDomain
        // The upload starts only after a successful response with a non-empty token and domain.
        // Otherwise the response's errorInfo is published as the error.
        if (qiniuSignResp.isSuccess && !token.isNullOrEmpty() && !cdnDomain.isNullOrEmpty()) {
            QiniuObsUtil.upload(path, token, cdnDomain, object : QiniuObsUtil.OnUploadListener {
                override fun onUpload(
                    filePath: String,
                    key: String,
                    uploadStatus: QiniuObsUtil.UploadStatus
                ) {
                    when (uploadStatus) {
                        is QiniuObsUtil.UploadStatus.Success -> {
                            viewModel._uploadUiState.value =
                                WorkPublishViewModel.UploadUiState.Success(
                                    uploadStatus.url,
                                    key
                                )
                        }

                        is QiniuObsUtil.UploadStatus.Failed -> {
                            // The status code is appended in parentheses, so error "timeout" with
                            // code 408 gives "timeout(408)". Statuses other than Success and
                            // Failed leave the state unchanged.
                            viewModel._uploadUiState.value =
                                WorkPublishViewModel.UploadUiState.Error(
                                    uploadStatus.error + "(" + uploadStatus.statusCode + ")"
                                )
                        }

                        else -> {}
                    }
                }
            })
        } else {
            viewModel._uploadUiState.value =
                WorkPublishViewModel.UploadUiState.Error(
                    qiniuSignResp.errorInfo
                )
        }
    }
}
