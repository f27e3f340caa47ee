/*
 * Runs the screen where a user types an SMS code to log in with a phone number and sign factor
 * taken from the router bundle. One EditText collects the digits; its text watcher copies them
 * into six boxes and clicks the login button once six are typed. The view model reports login,
 * resend, human-check and countdown states through LiveData observed here. Each successful resend
 * replaces signFactor, which goes with the next login. A global layout listener lifts the root
 * above the keyboard, and onDestroy removes the listeners.
 */
package com.peldetra.cpp.login

import android.graphics.Rect
import android.os.Bundle
import android.text.TextWatcher
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.ext.EditTextExt.afterTextChanged
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityLoginCheckCodeBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.pacheckcode.PACheckCodeUtils
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil
import com.peldetra.utils.UiUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginCheckCodeActivity : Hilt_LoginCheckCodeActivity<ActivityLoginCheckCodeBinding>() {
    val loginCheckCodeViewModel: LoginCheckCodeViewModel by viewModels()
    var phoneNumber: String? = null// 手机号
    /**
     * Login and resend do nothing while this or phoneNumber is null or empty.
     */
    private var signFactor: String? = null//验证码提交返回串
    private var textWatcher: TextWatcher? = null
    private val loadingDialog by lazy {
        LoadingDialog(this)
    }
    /**
     * Lazy, so it is first built here or in onDestroy, whichever touches it first.
     */
    private val paCheckCodeUtils: PACheckCodeUtils by lazy {
        PACheckCodeUtils(this)
    }

    override fun onInflateLayout() = ActivityLoginCheckCodeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no bundle both fields stay null, so the login button and the resend link have no
        // effect.
        RouterHelper.getBundle(intent)?.let {
            phoneNumber = it.getString("phoneNumber")
            signFactor = it.getString("signFactor")
        }

        // replaceRange swaps indices 3 to 6, so "13812345678" shows as "138****5678".
        phoneNumber?.apply {
            binding.tvSubtitle.text =
                getString(
                    R.string.send_to,
                    replaceRange(3, 7, "****").toString())
        }
        // Starting the countdown now makes the resend link begin disabled.
        loginCheckCodeViewModel.resendCountDown(lifecycleScope)
        binding.titleBar.setLeftClickListener {
            finish()
        }
        // 设置点击事件
        binding.clBoxGroup.setOnClickListenerV2 {
            showSoftInput()
        }
        binding.btnLogin.setOnClickListenerV2 {
            // The non-null assertions below rely on this check; the button is enabled only at six
            // digits, but the text itself is passed unchecked.
            if (!phoneNumber.isNullOrEmpty() && !signFactor.isNullOrEmpty()) {
                loginCheckCodeViewModel.loginByCode(
                    this,
                    phoneNumber!!,
                    binding.etNumber.text.toString(),
                    signFactor!!
                )
                ReportHelper.bg_page_verificationcode__login(this)
            }
        }
        // 重新发送验证码
        binding.tvResend.setOnClickListenerV2 {
            // Resend first asks whether a human check is needed; the answer arrives through
            // getValidateTypeQueryUiState below.
            phoneNumber?.let {
                loginCheckCodeViewModel.validateTypeQuery(this, it)
            }
        }
        // Null states are ignored.
        loginCheckCodeViewModel.getOtpRespBeanState().observe(this){ it ?: return@observe
            when(it){
                is LoginCheckCodeViewModel.OtpRespBeanState.Error -> {
                    Toast.makeText(this,it.msg,Toast.LENGTH_SHORT).show()
                    ReportHelper.bg_page_verificationcode__retrieveagain(this,false)
                }
                is LoginCheckCodeViewModel.OtpRespBeanState.Success -> {
                    // 获取验证码请求成功，更新signFactor
                    signFactor = it.otpRespBean.signFactor
                    // Success has just replaced signFactor, so the next login uses the factor of
                    // the newest code.
                    ReportHelper.bg_page_verificationcode__retrieveagain(this,true)
                }
            }
        }
        loginCheckCodeViewModel.getLoginResultUiState().observe(this) {
            it ?: return@observe
            // The dialog shows only for Loading; every other state dismisses it.
            if (it is LoginCheckCodeViewModel.LoginResultUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            when (it) {
                is LoginCheckCodeViewModel.LoginResultUiState.Error -> {
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                    ReportHelper.bg_page_verificationcode__Enterverificationcode(this,false)
                }
                is LoginCheckCodeViewModel.LoginResultUiState.Success -> {
                    hideSoftInput()
                    ReportHelper.bg_page_verificationcode__Enterverificationcode(this,true)
                    // Both routes finish this screen, so back does not return to code entry.
                    if (it.hasPetInfo) {//有宠物信息进入首页
                        RouterHelper.toHomeActivity()
                        finish()
                    } else {//无宠物信息进入宠物信息
                        RouterHelper.toLoginRegisterActivity()
                        finish()
                    }
                }
                else -> {}
            }
        }
        loginCheckCodeViewModel.getValidateTypeQueryUiState().observe(this) {
            it ?: return@observe
            when (it) {
                is LoginCheckCodeViewModel.ValidateTypeQueryUiState.Error -> {
                    Toast.makeText(this, it.msg, Toast.LENGTH_SHORT).show()
                }
                is LoginCheckCodeViewModel.ValidateTypeQueryUiState.Success -> {
                    // When a check is needed, the code request and the countdown restart only
                    // after the dialog reports success; any other status leaves the link as it
                    // was.
                    if (it.isNeed) {//人机校验
                        paCheckCodeUtils.start{ status ->
                            if (status is PACheckCodeUtils.CheckCodeStatus.DialogSuccessResult){
                                phoneNumber?.let {
                                    loginCheckCodeViewModel.getCode(it)
                                    loginCheckCodeViewModel.resendCountDown(lifecycleScope)
                                }
                            }
                        }
                    } else {
                        phoneNumber?.let {
                            loginCheckCodeViewModel.getCode(it)
                            loginCheckCodeViewModel.resendCountDown(lifecycleScope)
                        }
                    }
                }
                else -> {}
            }
        }

        loginCheckCodeViewModel.getLoginCheckCodeUiState().observe(this) {
            // Countdown mapping: null blanks and disables the link, 0 shows the resend text and
            // enables it, and 42 shows "42" followed by the s_can_resend text while it stays
            // disabled.
            when {
                null == it -> {
                    binding.tvResend.text = ""
                    binding.tvResend.isEnabled = false
                }
                0 == it -> {
                    binding.tvResend.text = getString(R.string.resend)
                    binding.tvResend.isEnabled = true
                }
                else -> {
                    binding.tvResend.text = "${it}${getString(R.string.s_can_resend)}"
                    binding.tvResend.isEnabled = false
                }
            }
        }

        // 将输入的验证码逐位显示到六个输入框中，输满六位自动登录
        textWatcher = binding.etNumber.afterTextChanged {
            // Each box shows one character, so "123" fills boxes 1 to 3, leaves 4 to 6 empty and
            // selects box 3 as the current position.
            binding.tvInput1.text = if (it.isNotEmpty()) it[0].toString() else ""
            binding.tvInput2.text = if (it.length > 1) it[1].toString() else ""
            binding.tvInput3.text = if (it.length > 2) it[2].toString() else ""
            binding.tvInput4.text = if (it.length > 3) it[3].toString() else ""
            binding.tvInput5.text = if (it.length > 4) it[4].toString() else ""
            binding.tvInput6.text = if (it.length > 5) it[5].toString() else ""
            binding.tvInput1.isSelected = it.length == 1
            binding.tvInput2.isSelected = it.length == 2
            binding.tvInput3.isSelected = it.length == 3
            binding.tvInput4.isSelected = it.length == 4
            binding.tvInput5.isSelected = it.length == 5
            binding.tvInput6.isSelected = it.length == 6
            // Enabling comes before performClick, so the auto-submit runs through the same click
            // listener as a tap.
            binding.btnLogin.isEnabled = it.length == 6
            if (it.length == 6) {
                binding.btnLogin.performClick()
            }
        }
        // The listener lives in a field so onDestroy can remove this same instance.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // withResumed delays focus and the keyboard until the activity is resumed.
        lifecycleScope.launch {
            lifecycle.withResumed {
                showSoftInput()
            }
        }
    }

    fun showSoftInput() {
        binding.etNumber.requestFocus()
        UiUtil.showSoftKeyboard(this)
    }

    private fun hideSoftInput() {
        binding.etNumber.clearFocus()
        UiUtil.hideSoftKeyboard(this)
    }

    /**
     * When the visible frame ends above the button, the root moves up by the overlap plus 15dp:
     * with a frame bottom of 1500, a button bottom of 1600 and 15dp equal to 45px, translationY
     * becomes -145. Otherwise it resets to 0.
     */
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        binding.root.translationY =
            if (rect.bottom < binding.btnLogin.bottom)
                -((binding.btnLogin.bottom - rect.bottom + SizeUtil.dp2px(15)).toFloat()) else 0f
    }

    override fun onDestroy() {
        // The watcher and the layout listener are removed before super.onDestroy, while the
        // binding is still in use here.
        binding.etNumber.removeTextChangedListener(textWatcher)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        paCheckCodeUtils.destroy()
        super.onDestroy()
    }

}
