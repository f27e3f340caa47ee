/*
 * Checks an uploaded file at url against Qiniu content review and reports the outcome through the
 * view model's detect UI state. run() sends files that WorksUtil.isMp4 accepts down the video path
 * and all others down the image path. Each path first obtains a signed request from the view
 * model, then runs the detect call on Dispatchers.IO. Video review hands a job id to
 * getQiniuVideoDetectResult to wait for the result, while image review returns a state directly.
 * Every failure branch calls a view-model delete for key and url before publishing an error state.
 */
package com.peldetra.cpp.camera

import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.network.ApiUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 七牛审核作业
 *
 * @property url 要审核的文件url
 */
internal class QiniuDetectJob(
    val url: String,
    private val viewModel: WorkPublishViewModel,
    private val key: String,
) {
    suspend fun run() {
        if (WorksUtil.isMp4(url)) {
            val videoReqBean = QiniuDetectUtil.getVideoReqBean(url)
            val videoDetectResultApiBean = ApiUtil.apiCall { viewModel.getVideoCensorSign(videoReqBean) }
            // Both isSuccess and non-null data are required, so a successful response with null
            // data is handled as a sign failure and goes to deleteQiniuFileRetry.
            if (videoDetectResultApiBean.isSuccess && videoDetectResultApiBean.data != null) {
                val videoJobId = withContext(Dispatchers.IO) {
                    detectVideoJob(
                        videoReqBean,
                        videoDetectResultApiBean
                    )
                }
                // A null or empty job id means no review job was started, so the file is deleted
                // and DetectError carries the text "job error".
                if (!videoJobId.isNullOrEmpty()) {
                    // 等待异步审核结果
                    viewModel.getQiniuVideoDetectResult(url, videoJobId, key)
                } else {
                    ApiUtil.apiCall { viewModel.deleteQiniuFile(key, url) }
                    viewModel._qiniuDetectUiState.value = WorkPublishViewModel.QiniuDetectUiState.DetectError("job error")
                }
            } else {
                ApiUtil.apiCall { viewModel.deleteQiniuFileRetry(key, url) }
                viewModel._qiniuDetectUiState.value = WorkPublishViewModel.QiniuDetectUiState.Error(videoDetectResultApiBean.errorInfo)
            }
        } else {
            val imageReqBean = QiniuDetectUtil.getImageReqBean(url)
            val apiBean = ApiUtil.apiCall { viewModel.getImageCensorSign(imageReqBean) }
            if (apiBean.isSuccess && apiBean.data != null) {
                val qiniuDetectState = withContext(Dispatchers.IO) {
                    detectImageStatus(imageReqBean, apiBean)
                }
                when (qiniuDetectState) {
                    is QiniuDetectUtil.QiniuDetectState.Success -> {
                        viewModel._qiniuDetectUiState.value =
                            WorkPublishViewModel.QiniuDetectUiState.Success(
                                url,
                                key
                            )
                    }

                    is QiniuDetectUtil.QiniuDetectState.Loading -> {

                    }

                    is QiniuDetectUtil.QiniuDetectState.Error -> {
                        // A rejected image is deleted with its detect state passed along, and the
                        // state's msg then becomes the DetectError text.
                        ApiUtil.apiCall {
                            viewModel.deleteCensoredQiniuFile(
                                key,
                                url,
                                qiniuDetectState
                            )
                        }
                        viewModel._qiniuDetectUiState.value = WorkPublishViewModel.QiniuDetectUiState.DetectError(qiniuDetectState.msg)
                    }
                }

            } else {
                ApiUtil.apiCall { viewModel.deleteQiniuFileFallback(key, url) }
                viewModel._qiniuDetectUiState.value = WorkPublishViewModel.QiniuDetectUiState.Error(apiBean.errorInfo)
            }
        }
    }
}
