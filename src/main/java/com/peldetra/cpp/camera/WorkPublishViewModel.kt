/*
 * Backs a work-publishing screen: each public method launches a coroutine in viewModelScope, makes
 * a request through ApiUtil, and maps the outcome onto one sealed UI state exposed as a private or
 * internal MutableLiveData paired with a read-only LiveData. Upload and content detection are
 * handed to UploadJob and QiniuDetectJob, which receive this ViewModel, so the states they drive
 * are internal rather than private. The url and key that UploadUiState.Success and
 * QiniuDetectUiState.Success carry have the same shape as the arguments of qiniuDetect and
 * publish. The LiveData values are set directly, so these methods must be called on the main
 * thread.
 */
package com.peldetra.cpp.camera

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.championship.CupSloganRespBean
import com.peldetra.cpp.base.data.model.common.PointsPriceInfo
import com.peldetra.cpp.base.data.model.user.UserQueryAccountRespBean
import com.peldetra.cpp.base.data.repository.CommonRepository
import com.peldetra.cpp.base.data.repository.CupRepository
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.cpp.base.data.repository.UserRepository
import com.peldetra.cpp.utils.QiniuDetectUtil
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The repositories are internal, so code elsewhere in this module can reach them through the
 * ViewModel, not only through this class.
 */
class WorkPublishViewModel @Inject constructor(
    internal val loginRepository: LoginRepository,
    internal val userRepository: UserRepository,
    internal val cupRepository: CupRepository,
    internal val commonRepository: CommonRepository,
) :
    BaseVModel() {


    /**
     * 作品发布页面状态
     */
    sealed interface UploadUiState {
        object Loading : UploadUiState
        data class Success(val url: String, val key: String) : UploadUiState
        data class Error(val msg: String?) : UploadUiState
    }

    /**
     * Error keeps the numeric API status next to the message, so the screen can tell failure kinds
     * apart by code.
     */
    sealed interface PublishUiState {
        object Loading : PublishUiState
        data class Success(val data: String?) : PublishUiState
        data class Error(val code: Int, val msg: String?) : PublishUiState
    }

    sealed interface UserQueryAccountUiState {
        object Loading : UserQueryAccountUiState
        data class Success(val userQueryAccountRespBean: UserQueryAccountRespBean) : UserQueryAccountUiState
        data class Error(val msg: String?) : UserQueryAccountUiState
    }

    sealed interface CupFetchPointsPriceUiState {
        object Loading : CupFetchPointsPriceUiState
        data class Success(val useStickerPrice: List<PointsPriceInfo>?, val submitWorkPrice: List<PointsPriceInfo>?) : CupFetchPointsPriceUiState
        data class Error(val msg: String?) : CupFetchPointsPriceUiState
    }

    /**
     * Error is set when the job-result request itself fails, while DetectError is set when
     * detection finishes with an Error state; both come after a delete request for the file.
     */
    sealed interface QiniuDetectUiState {
        object Loading : QiniuDetectUiState
        data class Success(val url: String, val key: String) : QiniuDetectUiState
        data class Error(val msg: String?) : QiniuDetectUiState
        data class DetectError(val msg: String?) : QiniuDetectUiState
    }

    /**
     * No Loading case: cupSlogan only ever reports a finished result.
     */
    sealed interface CupSloganUiState {
        data class Success(val cupSloganList: List<CupSloganRespBean>) : CupSloganUiState
        data class Error(val msg: String?) : CupSloganUiState
    }

    sealed interface CupTakePartUiState {
        object Loading : CupTakePartUiState
        object Success : CupTakePartUiState
        data class Error(val msg: String?) : CupTakePartUiState
    }


    private val _userQueryAccountUiStateUiState = MutableLiveData<UserQueryAccountUiState>()
    val userQueryAccountUiStateUiState: LiveData<UserQueryAccountUiState> = _userQueryAccountUiStateUiState

    /**
     * Internal rather than private, so code outside this class in the same module can set upload
     * progress.
     */
    internal val _uploadUiState = MutableLiveData<UploadUiState>()
    val uploadUiState: LiveData<UploadUiState> = _uploadUiState

    private val _publishUiState = MutableLiveData<PublishUiState>()
    val publishUiState: LiveData<PublishUiState> = _publishUiState

    private val _cupFetchPointsPriceUiState = MutableLiveData<CupFetchPointsPriceUiState>()
    val cupFetchPointsPriceUiState: LiveData<CupFetchPointsPriceUiState> = _cupFetchPointsPriceUiState

    internal val _qiniuDetectUiState = MutableLiveData<QiniuDetectUiState>()
    val qiniuDetectUiState: LiveData<QiniuDetectUiState> = _qiniuDetectUiState

    internal val _cupSloganUiStateUiState = MutableLiveData<CupSloganUiState>()
    val cupSloganUiStateUiState: LiveData<CupSloganUiState> = _cupSloganUiStateUiState

    private val _cupTakePartUiState = MutableLiveData<CupTakePartUiState>()
    val cupTakePartUiState: LiveData<CupTakePartUiState> = _cupTakePartUiState


    /**
     * 查询用户信息
     */
    fun userQueryAccount() {
        // Loading is set before the coroutine starts, so observers see it before any request is
        // made.
        _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Loading
        viewModelScope.launch {
            val apiBean = ApiUtil.apiCall { userRepository.userQueryAccount(loginRepository.token) }
            // A success response with null data is treated as an error and reports errorInfo.
            if (apiBean.isSuccess && apiBean.data != null) {
                _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Success(apiBean.data!!)
            } else {
                _userQueryAccountUiStateUiState.value = UserQueryAccountUiState.Error(apiBean.errorInfo)
            }
        }
    }

    /**
     * 上传文件
     * @param context 上下文
     * @param path 文件路径
     */
    fun upload(context: Context, path: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so this Loading still reaches observers
            // before the upload job starts.
            _uploadUiState.value = UploadUiState.Loading
            UploadJob(path, this@WorkPublishViewModel, context).run()
        }
    }

    /**
     * 提交作品
     * @param mediaUrl 作品地址
     * @param desc 作品描述
     * @param slogans 口号列表
     * @param tag 标签列表
     * @param stickerIds 贴纸列表
     * @param key 七牛文件唯一标识
     */
    fun publish(mediaUrl: String, desc: String, slogans: List<String>, tag: List<String>, stickerIds: List<Long>, key: String?) {
        // No Loading state is set for publishing, and the state only changes once the request
        // returns.
        viewModelScope.launch {
            val apiBean = ApiUtil.apiCall {
                // A null key is sent as an empty string.
                submitWorkResult(mediaUrl, desc, tag, slogans, stickerIds, key.orEmpty())
            }
            if (apiBean.isSuccess) {
                // Only isSuccess is checked, so Success can carry null data.
                _publishUiState.value = PublishUiState.Success(apiBean.data)
            } else {
                _publishUiState.value = PublishUiState.Error(apiBean.status, apiBean.errorInfo)
            }
        }
    }

    fun cupFetchPointsPrice() {
        _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Loading
        viewModelScope.launch {
            val apiBean = ApiUtil.apiCall { cupFetchPointsPriceResult() }
            if (apiBean.isSuccess && apiBean.data != null) {
                _cupFetchPointsPriceUiState.value =
                    CupFetchPointsPriceUiState.Success(apiBean.data?.useStickerPrice, apiBean.data?.submitWorkPrice)
            } else {
                _cupFetchPointsPriceUiState.value = CupFetchPointsPriceUiState.Error(apiBean.errorInfo)
            }
        }
    }


    fun qiniuDetect(url: String, key:String) {
        viewModelScope.launch {
            _qiniuDetectUiState.value = QiniuDetectUiState.Loading
            QiniuDetectJob(url, this@WorkPublishViewModel, key).run()
        }
    }

    /**
     * 每隔两秒轮询一次审核结果，审核中时继续轮询
     */
    internal suspend fun getQiniuVideoDetectResult(url: String, jobId: String, key: String) {
        // Every poll waits two seconds first. For example, two Loading results followed by Success
        // take three requests and at least six seconds.
        delay(2000L)
        val result = ApiUtil.apiCall { qiniuVideoJobResult(jobId) }
        if (!result.isSuccess || result.data == null) {
            // The file is deleted before the error is reported, and the result of the delete call
            // is not checked.
            ApiUtil.apiCall { qiniuVideoFileDelete(key, url) }
            _qiniuDetectUiState.value = QiniuDetectUiState.Error(result.errorInfo)
            return
        }
        // The detection state is worked out on the IO dispatcher, and the code then returns to the
        // main dispatcher before the LiveData is set.
        val status = withContext(Dispatchers.IO) {
            qiniuVideoDetectState(jobId, result)
        }
        println("getQiniuVideoDetectResult:$status")
        when (status) {
            is QiniuDetectUtil.QiniuDetectState.Success -> {
                _qiniuDetectUiState.value = QiniuDetectUiState.Success(url, key)
            }
            is QiniuDetectUtil.QiniuDetectState.Loading -> {
                // Polling continues by recursion with the same url, jobId and key, so each round
                // adds one more suspended call.
                getQiniuVideoDetectResult(url, jobId, key)
            }
            is QiniuDetectUtil.QiniuDetectState.Error -> {
                // The detection status goes along with the delete request, and DetectError then
                // reports that status's own message.
                ApiUtil.apiCall { qiniuVideoFileDeleteWithStatus(key, url, status) }
                _qiniuDetectUiState.value = QiniuDetectUiState.DetectError(status.msg)
            }
            else -> {}
        }
    }

    fun cupSlogan() {
        viewModelScope.launch {
            // Each value the flow emits replaces the slogan state, and collection ends only when
            // the flow completes or the scope is cancelled.
            ApiUtil.apiCallFlow { cupSloganResult() }.collect { apiBean ->
                val data = apiBean.data
                if (apiBean.isSuccess && data != null) {
                    _cupSloganUiStateUiState.value = CupSloganUiState.Success(data)
                } else {
                    _cupSloganUiStateUiState.value = CupSloganUiState.Error(apiBean.errorInfo)
                }
            }
        }
    }

    /**
     * No Loading state is set here. costSalmonAmount is passed through unchanged, and only
     * isSuccess decides between Success and Error.
     */
    fun cupTakePart(cupNo: String, workNo: String, costSalmonAmount: Long) {
        viewModelScope.launch {
            val apiBean = ApiUtil.apiCall { cupTakePartResult(cupNo, workNo, costSalmonAmount) }
            if (apiBean.isSuccess) {
                _cupTakePartUiState.value = CupTakePartUiState.Success
            } else {
                _cupTakePartUiState.value = CupTakePartUiState.Error(apiBean.errorInfo)
            }
        }
    }

}
