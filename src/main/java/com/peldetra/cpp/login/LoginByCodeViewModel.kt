/*
 * Drives the phone-number login screen: it turns typed text into clear-button and login-button
 * state, requests a one-time code, and asks which validation type the number needs. Each network
 * action first sets its LiveData to Loading, then launches a coroutine in viewModelScope that
 * wraps the repository call in ApiUtil.apiCall. It posts Success only when the result reports
 * success and carries non-null data; otherwise it posts Error with the result's errorInfo. The
 * three LiveData streams are independent, so none of these calls has to run before another.
 */
package com.peldetra.cpp.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.login.OtpRespBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import com.peldetra.utils.DeviceUtil
import com.peldetra.utils.NetworkUtil
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * 验证码登录ViewModel。
 */
@HiltViewModel
class LoginByCodeViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseVModel() {

    /**
     * canClear is true whenever the field has any text, while isPhoneNameValid is true only at
     * exactly 11 characters.
     */
    data class LoginCodeUiState(
        val canClear: Boolean = false,    // 点击清除
        val isPhoneNameValid: Boolean = false  // 输入框输入内容是否合法
    )

    /**
     * Only phoneNumberChanged writes this, and it starts with no value, so observers get nothing
     * until the first text change.
     */
    private val _loginCodeUiState = MutableLiveData<LoginCodeUiState>()
    val loginCodeUiState: LiveData<LoginCodeUiState> = _loginCodeUiState

    sealed interface OtpRespBeanState {
        object Loading : OtpRespBeanState  // 请求中
        data class Success(val otpRespBean: OtpRespBean) : OtpRespBeanState    // 请求接口成功
        data class Error(val msg: String?) : OtpRespBeanState    // 请求接口失败
    }

    /**
     * Only getCode writes this stream.
     */
    private val _otpRespBeanState = MutableLiveData<OtpRespBeanState>()
    val otpRespBeanState: LiveData<OtpRespBeanState> = _otpRespBeanState

    sealed interface ValidateTypeQueryUiState {
        object Loading : ValidateTypeQueryUiState
        data class Error(val msg: String?) : ValidateTypeQueryUiState
        data class Success(val isNeed: Boolean) : ValidateTypeQueryUiState
    }

    private val _validateTypeQueryUiState = MutableLiveData<ValidateTypeQueryUiState>()
    val validateTypeQueryUiState: LiveData<ValidateTypeQueryUiState> = _validateTypeQueryUiState

    /**
     * 获取验证码
     */
    fun getCode(phoneNumber: String) {
        // Loading is set before the coroutine starts, so observers see it at once rather than
        // after the request returns.
        _otpRespBeanState.value = OtpRespBeanState.Loading
        viewModelScope.launch {
            ApiUtil.apiCall {
                loginRepository.generateOTP(phoneNumber)
            }.let {
                val data = it.data
                // A response flagged as successful but with null data is still reported as Error,
                // and its errorInfo may be null.
                if (it.isSuccess && data != null) {
                    _otpRespBeanState.value = OtpRespBeanState.Success(data)
                } else {
                    _otpRespBeanState.value = OtpRespBeanState.Error(it.errorInfo)
                }
            }
        }
    }

    /**
     * 输入框文本改变: 处理右侧清除按钮、登录按钮.
     */
    fun phoneNumberChanged(phoneNumber: String) {
        // Only the length is checked, not whether the characters are digits: "12345" gives
        // canClear true and valid false, and any 11 characters give both true.
        if (phoneNumber.isNotEmpty()) {
            if (phoneNumber.length == 11) {
                // 输入框是有内容，且号码是11位
                _loginCodeUiState.value = LoginCodeUiState(canClear = true, isPhoneNameValid = true)
            } else {
                // 输入框有内容，但号码不足11位
                _loginCodeUiState.value =
                    LoginCodeUiState(canClear = true, isPhoneNameValid = false)
            }
        } else {
            // 输入框没有内容
            _loginCodeUiState.value = LoginCodeUiState(canClear = false, isPhoneNameValid = false)
        }
    }

    /**
     * 查询验证类型: 类型为 2 或 4 时 isNeed 为 true。
     */
    fun validateTypeQuery(context: Context, phoneNumber: String) {
        _validateTypeQueryUiState.value = ValidateTypeQueryUiState.Loading
        viewModelScope.launch {
            // The device id and IP address are read again on every call, inside the coroutine.
            val udid = DeviceUtil.getUDID(context)
            val ipAddress = NetworkUtil.getIpAddress(context)

            val reqBean =
                ValidateTypeQueryReqBean(udid, ipAddress, phoneNumber, 2)
            ApiUtil.apiCall {
                loginRepository.validateTypeQuery(reqBean)
            }.let {
                val data = it.data
                _validateTypeQueryUiState.value = if (it.isSuccess && data != null) {
                    val validateType =
                        data.validateType
                    // For example, validateType 2 or 4 gives isNeed true, and 1 or 3 gives false.
                    val isNeed = validateType == 2 || validateType == 4
                    ValidateTypeQueryUiState.Success(isNeed)
                } else {
                    ValidateTypeQueryUiState.Error(it.errorInfo)
                }
            }
        }
    }
}
