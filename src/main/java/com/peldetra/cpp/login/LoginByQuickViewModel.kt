/*
 * Drives a quick phone-number login. It asks the quick-login SDK for the device's number and keeps
 * the returned result. That stored result is then used both to ask whether extra validation is
 * needed and to sign in. Each step reports to the UI through its own LiveData stream, fed by a
 * matching sealed state type. getPhoneNumberByQuick has to succeed before loginByQuick is called,
 * while validateTypeQuery can run without it. Both network calls run in viewModelScope through
 * ApiUtil.apiCall and publish Loading before starting.
 */
package com.peldetra.cpp.login

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.peldetra.cpp.base.data.model.login.LoginReqBean
import com.peldetra.cpp.base.data.model.login.ValidateTypeQueryReqBean
import com.peldetra.cpp.base.data.repository.LoginRepository
import com.peldetra.jpush.JPushUtils
import com.peldetra.network.ApiUtil
import com.peldetra.paquicklogin.PAQuickLoginResultBean
import com.peldetra.paquicklogin.PAQuickLoginUtils
import com.peldetra.share.base.BaseVModel
import com.peldetra.utils.AppUtil
import com.peldetra.utils.DeviceUtil
import com.peldetra.utils.NetworkUtil
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginByQuickViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseVModel() {

    /**
     * Outcome of the number lookup. Success carries the number and operator type, while Error
     * covers both a failed SDK call and an empty or null number.
     */
    sealed interface LoginQuickUiState {
        data class Success(val phoneNumber: String?, val operatorType: String?) : LoginQuickUiState
        object Error : LoginQuickUiState
    }

    /**
     * hasPetInfo is read from the repository only after a successful login, so the screen can pick
     * its next step.
     */
    sealed interface LoginResultUiState {
        data class Success(val hasPetInfo: Boolean) : LoginResultUiState
        object Loading : LoginResultUiState
        data class Error(val msg: String?) : LoginResultUiState
    }

    sealed interface ValidateTypeQueryUiState {
        object Loading : ValidateTypeQueryUiState
        data class Success(val isNeed: Boolean) : ValidateTypeQueryUiState
        data class Error(val msg: String?) : ValidateTypeQueryUiState
    }

    /**
     * Set only when the SDK returns a non-empty number, and read by both the validation and login
     * requests. A later failed lookup leaves the previous value in place.
     */
    private var _quickLoginBean: PAQuickLoginResultBean? = null

    private val _loginQuickUiState = MutableLiveData<LoginQuickUiState>()
    val loginQuickUiState: LiveData<LoginQuickUiState> = _loginQuickUiState

    private val _loginResultUiState = MutableLiveData<LoginResultUiState>()
    val loginResultUiState: LiveData<LoginResultUiState> = _loginResultUiState

    private val _validateTypeQueryUiState = MutableLiveData<ValidateTypeQueryUiState>()
    val validateTypeQueryUiState: LiveData<ValidateTypeQueryUiState> = _validateTypeQueryUiState

    /**
     * The callback writes LiveData with value rather than postValue, so it has to arrive on the
     * main thread.
     */
    fun getPhoneNumberByQuick(context: Activity) {
        viewModelScope.launch {
            PAQuickLoginUtils.mobileLogin(context) { result, data ->
                if (result && !data?.phoneNumber.isNullOrEmpty()) {
                    _quickLoginBean = data
                    _loginQuickUiState.value =
                        LoginQuickUiState.Success(data?.phoneNumber, data?.operatorType)
                } else {
                    _loginQuickUiState.value = LoginQuickUiState.Error
                }
            }
        }
    }

    /**
     * Fills the push, package, device and IP fields in place on the given bean and returns
     * nothing.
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
     * Maps the SDK result onto the request: appId goes to jtSafeKey, token to verifyCode, and
     * loginType is always 1.
     */
    private fun createLoginReqBean(
        context: Context,
        quickLoginResultBean: PAQuickLoginResultBean
    ): LoginReqBean {
        val loginReqBean = LoginReqBean()
        loginReqBean.gwAuth = quickLoginResultBean.gwAuth
        loginReqBean.jtSafeKey = quickLoginResultBean.appId
        loginReqBean.operateType = quickLoginResultBean.operatorType
        loginReqBean.phoneNo = quickLoginResultBean.phoneNumber
        loginReqBean.verifyCode = quickLoginResultBean.token
        loginReqBean.loginType = 1
        setLoginReqBeanDeviceInfo(context, loginReqBean)
        return loginReqBean
    }

    fun loginByQuick(context: Context) {
        // Set synchronously before launching, so observers see Loading before any result arrives.
        _loginResultUiState.value = LoginResultUiState.Loading
        viewModelScope.launch {
            val baseBaseRespBean = ApiUtil.apiCall {
                // Reads the stored SDK result with a non-null assertion, so a successful
                // getPhoneNumberByQuick is a precondition.
                val loginReqBean = createLoginReqBean(context, _quickLoginBean!!)
                loginRepository.login(loginReqBean)
            }
            if (baseBaseRespBean.isSuccess) {
                _loginResultUiState.value =
                    LoginResultUiState.Success(hasPetInfo = loginRepository.hasPetInfo())
            } else {
                _loginResultUiState.value =
                    LoginResultUiState.Error(msg = baseBaseRespBean.errorInfo)
            }
        }
    }

    fun validateTypeQuery(context: Context) {
        _validateTypeQueryUiState.value = ValidateTypeQueryUiState.Loading
        viewModelScope.launch {
            val deviceId = DeviceUtil.getUDID(context)
            val ipAddress = NetworkUtil.getIpAddress(context)
            // Null when no lookup has succeeded; the request is still sent with it.
            val phoneNumber = _quickLoginBean?.phoneNumber

            val validateTypeQueryReqBean = ValidateTypeQueryReqBean(
                deviceId,
                ipAddress,
                phoneNumber,
                1
            )
            val validateTypeQueryBean = ApiUtil.apiCall {
                loginRepository.validateTypeQuery(validateTypeQueryReqBean)
            }
            // A successful response that has no data is reported as Error, carrying errorInfo.
            if (validateTypeQueryBean.isSuccess && validateTypeQueryBean.data != null) {
                // A validateType of 2 or 4 gives isNeed true, and any other value, for example 1
                // or 3, gives false.
                val isNeed = validateTypeQueryBean.data!!.validateType.let {
                    it == 2 || it == 4
                }
                _validateTypeQueryUiState.value = ValidateTypeQueryUiState.Success(isNeed = isNeed)
            } else {
                _validateTypeQueryUiState.value =
                    ValidateTypeQueryUiState.Error(validateTypeQueryBean.errorInfo)
            }
        }
    }

}
