/*
 * Runs login and registration network calls in viewModelScope and reports each outcome through a
 * LiveData UI-state object. Each action wraps a repository call in ApiUtil.apiCall, checks
 * isSuccess and posts a Success or Error value. Images go through two steps. First, upload fetches
 * a signing token, stores the file in Qiniu storage and posts the file's url and key. Then
 * qiniuDetect takes that url and key, asks for a signed censor request and checks the image. If
 * the check fails or finds a violation, the uploaded file is deleted by its key. Most calls pass
 * loginRepository.token.
 */
package com.peldetra.cpp.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.repository.CommonRepository
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.network.ApiUtil
import com.peldetra.qiniuobs.QiniuObsUtil
import com.peldetra.qiniuobs.QiniuObsUtil.OnUploadListener
import com.peldetra.qiniuobs.QiniuObsUtil.UploadStatus
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 登录注册相关的ViewModel，如：完善宠物信息
 */
class LoginRegisterViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    internal val userRepository: UserRepository,
    internal val commonRepository: CommonRepository,
    internal val cupRepository: CupRepository,
) : BaseVModel() {

    /**
     * Only this class writes the backing field; observers see the read-only LiveData below.
     */
    private val _userModifyOrAddPetUiState = MutableLiveData<UserModifyOrAddPetUiState>()
    val userModifyOrAddPetUiState: LiveData<UserModifyOrAddPetUiState> =
        _userModifyOrAddPetUiState

    interface UserModifyOrAddPetUiState {
        object Loading : UserModifyOrAddPetUiState
        object Success : UserModifyOrAddPetUiState
        /**
         * Error carries both the server status code and its message.
         */
        data class Error(val code: Int, val msg: String?) : UserModifyOrAddPetUiState
    }

    /**
     * This backing field is internal rather than private, so other code in the module can also
     * post upload states.
     */
    internal val _uploadUiState = MutableLiveData<UploadUiState>()
    val uploadUiState: LiveData<UploadUiState> = _uploadUiState

    sealed interface UploadUiState {
        object Loading : UploadUiState
        /**
         * The key is kept with the url so that qiniuDetect can delete the stored file if the image
         * is rejected.
         */
        data class Success(val url: String, val key:String) : UploadUiState
        data class Error(val msg: String?) : UploadUiState
    }

    private val _cupFetchPointsPriceUiState = MutableLiveData<CupFetchPointsPriceUiState>()
    val cupFetchPointsPriceUiState: LiveData<CupFetchPointsPriceUiState> =
        _cupFetchPointsPriceUiState

    interface CupFetchPointsPriceUiState {
        object Loading : CupFetchPointsPriceUiState
        /**
         * The flag is nullable even when Success is posted with non-null data.
         */
        data class Success(val aiRecognitionFlag: Boolean?) : CupFetchPointsPriceUiState/*此值有可能为空*/
        data class Error(val msg: String?) : CupFetchPointsPriceUiState
    }

    /**
     * 七牛图片鉴定Ui的状态
     */
    internal val _qiniuDetectUiState = MutableLiveData<QiniuDetectUiState>()
    val qiniuDetectUiState: LiveData<QiniuDetectUiState> =
        _qiniuDetectUiState

    /**
     * Error means the signing request failed. DetectError means detection itself returned an Error
     * result. Both cases delete the uploaded file.
     */
    sealed interface QiniuDetectUiState {
        object Loading : QiniuDetectUiState
        data class Success(val url: String) : QiniuDetectUiState
        data class Error(val msg: String?) : QiniuDetectUiState

        /**
         * 违规
         */
        data class DetectError(val msg: String?) : QiniuDetectUiState
    }

    /**
     * 退出登录
     */
    fun logout() {
        // Fire-and-forget: the result is discarded and no UI state is posted.
        viewModelScope.launch {
            ApiUtil.apiCall {
                loginRepository.logout()
            }
        }
    }

    /**
     * 上传图片至七牛OBS
     */
    fun upload(context: Context, path: String) {
        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                commonRepository.getQiniuSign(QiniuObsUtil.getVodBucket(context))
            }
            // Both values are null-safe reads. A missing data object or config entry gives null,
            // which the next check treats as failure.
            val token = bean.data?.token
            val cdnDomain = bean.data?.config?.get("mcxq-vod")?.cdnDomain
            // The upload starts only when the request succeeded and both token and CDN domain are
            // non-empty. Otherwise the server's errorInfo is posted as the error.
            if (bean.isSuccess && !token.isNullOrEmpty() && !cdnDomain.isNullOrEmpty()) {
                QiniuObsUtil.upload(
                    filePath = path,
                    token = token,
                    cdnDomain = cdnDomain,
                    callback = object : OnUploadListener {
                        // Statuses other than Success and Failed are ignored, so they post no
                        // state.
                        override fun onUpload(filePath: String, key: String, uploadStatus: UploadStatus) {
                            if (uploadStatus is UploadStatus.Success) {
                                _uploadUiState.value = UploadUiState.Success(uploadStatus.url, key)
                            } else if (uploadStatus is UploadStatus.Failed) {
                                // The message joins the error text and the status code in
                                // parentheses. For example, error "x" with code 400 gives
                                // "x(400)".
                                _uploadUiState.value =
                                    UploadUiState.Error("${uploadStatus.error}(${uploadStatus.statusCode})")
                            }
                        }
                    })
            } else _uploadUiState.value = UploadUiState.Error(bean.errorInfo)
        }
    }

    fun userModifyOrAddPet(nickName: String?, headImg: String?, petType: Int) {
        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                userRepository.userModifyOrAddPet(loginRepository.token, nickName, headImg, petType)
            }
            if (bean.isSuccess) {
                // Local pet info is refreshed only after the server accepts the change, using the
                // same arguments that were sent.
                loginRepository.refreshPetInfo(headImg, nickName, petType)
                _userModifyOrAddPetUiState.value = UserModifyOrAddPetUiState.Success
            } else _userModifyOrAddPetUiState.value =
                UserModifyOrAddPetUiState.Error(bean.status, bean.errorInfo)
        }
    }

    /**
     * 获取杯子价格和信息
     */
    fun cupFetchPointsPrice() {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result.
        _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Loading
        viewModelScope.launch {
            val bean = ApiUtil.apiCall {
                cupRepository.cupFetchPointsPrice(loginRepository.token)
            }

            // A successful response with null data is still reported as an Error.
            if (bean.isSuccess && bean.data != null) {
                _cupFetchPointsPriceUiState.value =
                    CupFetchPointsPriceUiState.Success(bean.data?.aiRecognitionFlag)
            } else {
                _cupFetchPointsPriceUiState.value =
                    CupFetchPointsPriceUiState.Error(bean.errorInfo)
            }
        }
    }

    /**
     * 七牛图片鉴定
     */
    fun qiniuDetect(url: String, key: String) {
        viewModelScope.launch {
            // The same request object is used for signing and for detection, and it is passed to
            // the delete call on a violation.
            val censorReq = QiniuDetectUtil.getImageReqBean(url = url)

            val httpResultBean = ApiUtil.apiCall {
                commonRepository.obsQnGetSign(censorReq, "https://ai.qiniuapi.com/v3/image/censor")
            }
            // If signing fails, the uploaded file is deleted with a null censor request before the
            // Error is posted. The return then skips detection.
            if (!httpResultBean.isSuccess || httpResultBean.data == null) {
                ApiUtil.apiCall {
                    userRepository.userQiniuFileDelete(loginRepository.token, key, url, null)
                }
                _qiniuDetectUiState.value = QiniuDetectUiState.Error(httpResultBean.errorInfo)
                return@launch
            }

            // Detection runs on the IO dispatcher. The non-null assertion relies on the early
            // return above.
            val resultBean = withContext(Dispatchers.IO) {
                QiniuDetectUtil.imageDetect(censorReq, httpResultBean.data!!)
            }
            // A Loading result posts nothing, so observers keep their previous state.
            when (resultBean) {
                is QiniuDetectUtil.QiniuDetectState.Success -> {
                    _qiniuDetectUiState.value = QiniuDetectUiState.Success(url)
                }
                is QiniuDetectUtil.QiniuDetectState.Loading -> {
                }
                is QiniuDetectUtil.QiniuDetectState.Error -> {
                    // On a violation, the file is deleted together with the censor request that
                    // flagged it.
                    ApiUtil.apiCall {
                        userRepository.userQiniuFileDelete(loginRepository.token, key, url, resultBean.censorReq)
                    }
                    _qiniuDetectUiState.value = QiniuDetectUiState.DetectError(resultBean.msg)
                }
            }
        }
    }

}
