/*
 * Drives a login by phone number and one-time code: it requests a code, runs a resend countdown,
 * asks whether the phone needs extra validation, and submits the login with device details
 * attached. Each network call runs in viewModelScope through ApiUtil.apiCall and posts its outcome
 * as a sealed state into a private MutableLiveData, which the screen observes through a getter
 * returning the read-only LiveData. Login and validation post Loading before their coroutine
 * starts; code requests post nothing until the reply arrives. The countdown runs in a scope the
 * caller supplies, so it stops with that scope rather than with the view model.
 */
package com.peldetra.cpp.login

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.OtpRespBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.jpush.JPushUtils
import com.peldetra.network.ApiUtil
import com.peldetra.share.base.BaseVModel
import com.peldetra.utils.AppUtil
import com.peldetra.utils.DeviceUtil
import com.peldetra.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginCheckCodeViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseVModel() {


    private val _otpRespBeanState = MutableLiveData<OtpRespBeanState>()
    private val otpRespBeanState: LiveData<OtpRespBeanState> = _otpRespBeanState
    fun getOtpRespBeanState() = otpRespBeanState

    // 登陆验证码
    private val _loginCheckCodeUiState = MutableLiveData<Int>()
    private val loginCheckCodeUiState: LiveData<Int> = _loginCheckCodeUiState
    fun getLoginCheckCodeUiState() = loginCheckCodeUiState

    // 登陆结果
    private val _loginResultUiState = MutableLiveData<LoginResultUiState>()
    private val loginResultUiState: LiveData<LoginResultUiState> = _loginResultUiState
    fun getLoginResultUiState() = loginResultUiState

    // 校验类型
    private val _validateTypeQueryUiState = MutableLiveData<ValidateTypeQueryUiState>()
    private val validateTypeQueryUiState: LiveData<ValidateTypeQueryUiState> =
        _validateTypeQueryUiState

    /**
     * Posts Success only when the call succeeded and returned data; a successful result with null
     * data is reported as Error carrying result.errorInfo.
     */
    fun getCode(phoneNumber: String) {
        viewModelScope.launch {

            val result = ApiUtil.apiCall {
                loginRepository.generateOTP(phoneNumber)
            }
            val realDate = result.data
            if (result.isSuccess && realDate != null) {
                _otpRespBeanState.value =
                    OtpRespBeanState.Success(realDate)
            } else {
                _otpRespBeanState.value =
                    OtpRespBeanState.Error(result.errorInfo)
            }
        }
    }


    /**
     * onStart posts 60 at once, then the flow waits a second before each emit, so 60 is posted
     * twice and 0 arrives about 61 seconds in. onCompletion posts 0 on normal end, failure or
     * cancellation of the caller's scope, so the screen always ends at 0. The empty catch, placed
     * after onCompletion, swallows any failure instead of passing it to the scope.
     */
    fun resendCountDown(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Counts down from 60 to 0, one value per second
            flow {
                for (i in 60 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart { _loginCheckCodeUiState.value = 60 }.onCompletion {
                _loginCheckCodeUiState.value = 0
            }.catch {  }.collect {
                _loginCheckCodeUiState.value = it
            }
        }
    }

    /**
     * Fills the device fields of the given bean in place; it returns nothing, so callers read the
     * values from that same object.
     */
    private fun setLoginReqBeanDeviceInfo(context: Context, loginReqBean: LoginReqBean) {

        loginReqBean.apply {
            appPushId = JPushUtils.getRegistrationID(context)
            bundleId = AppUtil.getPackageName(context)
            deviceId = DeviceUtil.getUDID(context)
            deviceInfo = DeviceUtil.getDeviceInfo()
            deviceName = DeviceUtil.getDeviceModel()
            ipAddress = NetworkUtil.getIpAddress(context)
        }
    }


    /**
     * Outcome of loginByCode: Loading while the call runs, then Success or Error.
     */
    sealed interface LoginResultUiState {
        object Loading : LoginResultUiState
        data class Success(val hasPetInfo: Boolean) : LoginResultUiState
        data class Error(val msg: String?) : LoginResultUiState
    }

    sealed interface OtpRespBeanState {
        data class Success(val otpRespBean: OtpRespBean) : OtpRespBeanState
        data class Error(val msg: String?) : OtpRespBeanState
    }

    /**
     * Builds the request from the caller's input, fixes loginType at 2 and adds device details
     * last, so those fields always come from the current device.
     */
    private fun createLoginReqBean(
        context: Context,
        phoneNo: String,
        otp: String,
        signFactor: String
    ) = LoginReqBean().apply {
        this.phoneNo = phoneNo
        this.otp = otp
        this.signFactor = signFactor
        loginType = 2
        setLoginReqBeanDeviceInfo(context, this)
    }

    fun loginByCode(
        context: Context,
        phoneNumber: String,
        otp: String,
        signFactor: String
    ) {
        // Set before launching, so observers see Loading before any network work starts.
        _loginResultUiState.value = (LoginResultUiState.Loading)
        viewModelScope.launch {
            val result = ApiUtil.apiCall {
                loginRepository.login(createLoginReqBean(context, phoneNumber, otp, signFactor))
            }
            if (result.isSuccess) {
                // hasPetInfo is only asked after a successful login, and its answer becomes the
                // Success payload; the login result's data is not read.
                _loginResultUiState.value = LoginResultUiState.Success(loginRepository.hasPetInfo())
            } else {
                _loginResultUiState.value = LoginResultUiState.Error(result.errorInfo)
            }
        }
    }

    fun getValidateTypeQueryUiState() = validateTypeQueryUiState
    sealed interface ValidateTypeQueryUiState {
        object Loading : ValidateTypeQueryUiState
        data class Success(val isNeed: Boolean) : ValidateTypeQueryUiState
        data class Error(val msg: String?) : ValidateTypeQueryUiState
    }

    /**
     * Asks the server which validation the phone needs; device id and IP address go with the
     * number in the request.
     */
    fun validateTypeQuery(context: Context, phoneNumber: String) {
        _validateTypeQueryUiState.value = ValidateTypeQueryUiState.Loading
        viewModelScope.launch {
            val udid = DeviceUtil.getUDID(context)
            val ipAddress = NetworkUtil.getIpAddress(context)
            val validateTypeQueryReqBean = ValidateTypeQueryReqBean(udid, ipAddress, phoneNumber, 2)
            val result = ApiUtil.apiCall {
                loginRepository.validateTypeQuery(validateTypeQueryReqBean)
            }
            val realData = result.data
            if (result.isSuccess && realData != null) {
                val validateType = realData.validateType
                // Only types 2 and 4 need the extra step; for example, a type of 3 gives
                // Success(false).
                val isNeed =
                    validateType == 2 || validateType == 4
                _validateTypeQueryUiState.value =
                    ValidateTypeQueryUiState.Success(isNeed)
                // Leaving here keeps the Error state below from overwriting Success; a failed call
                // or null data falls through to it.
                return@launch
            }
            _validateTypeQueryUiState.value = ValidateTypeQueryUiState.Error(result.errorInfo)
        }
    }


}
