/*
 * Runs the phone-number login screen that requests an SMS code. Typing feeds the ViewModel. Its
 * loginCodeUiState controls the clear icon and the send button, which is enabled only when the
 * agreement toggle is selected and the number is valid. Tapping the button runs validateTypeQuery.
 * On Success, the PACheckCodeUtils check runs first when isNeed is true, then getCode is called.
 * An otpRespBeanState Success opens the check-code screen with the number and signFactor. View
 * listeners are added in onViewCreated and removed in onDestroyView, and the check-code helper is
 * released in onDestroy.
 */
package com.peldetra.cpp.login

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels

import com.peldetra.cpp.base.R as LR
import com.peldetra.cpp.base.ext.EditTextExt.afterTextChanged
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentLoginByCodeBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.login.LoginByCodeViewModel.OtpRespBeanState
import com.peldetra.cpp.login.LoginByCodeViewModel.ValidateTypeQueryUiState
import com.peldetra.cpp.utils.PrivacyUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.pacheckcode.PACheckCodeUtils
import com.peldetra.pacheckcode.PACheckCodeUtils.CheckCodeStatus
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginByCodeFragment : Hilt_LoginByCodeFragment<FragmentLoginByCodeBinding>() {

    /**
     * This is scoped to the fragment rather than its view, so its LiveData can already hold values
     * when a recreated view starts observing.
     */
    internal val loginByCodeViewModel by viewModels<LoginByCodeViewModel>()
    private var spannableString: SpannableStringBuilder? = null
    /**
     * Both helpers are created on first use and live as long as the fragment.
     */
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(context()) }
    private val paCheckCodeUtils: PACheckCodeUtils by lazy { PACheckCodeUtils(activity()) }

    /**
     * Kept so onDestroyView can detach this exact watcher from etNumber.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        fun newInstance(): LoginByCodeFragment {
            return LoginByCodeFragment()
        }
    }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginByCodeBinding {
        return FragmentLoginByCodeBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textWatcher = binding.etNumber.afterTextChanged {
            loginByCodeViewModel.phoneNumberChanged(it)
        }

        //清除文字
        binding.ibClear.setOnClickListenerV2 {
            binding.etNumber.setText("")
        }
        binding.btnCode.setOnClickListenerV2 {
            // If no UI state has been posted yet, the tap does nothing. The report events fire
            // only when a request is actually started.
            loginByCodeViewModel.loginCodeUiState.value?.run {
                if (isPhoneNameValid) {
                    loginByCodeViewModel.validateTypeQuery(
                        activity(),
                        binding.etNumber.text.toString()
                    )
                    ReportHelper.bg_page_mobilenumber__phonenumber(context())
                    ReportHelper.bg_page_mobilenumber__button_verificationcode(context())
                }
            }
        }
        // State already held before this view observed it; a Success among them was handled.
        val previousOtpState = loginByCodeViewModel.otpRespBeanState.value
        loginByCodeViewModel.otpRespBeanState.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Loading shows the dialog, and every other non-null state hides it, so Success and
            // Error both dismiss it.
            if (it is OtpRespBeanState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            when (it) {
                is OtpRespBeanState.Success -> {
                    // The comparison is by reference, so a new Success with equal content still
                    // navigates.
                    if (it === previousOtpState) return@observe
                    RouterHelper.toLoginCheckCodeActivity(
                        binding.etNumber.text.toString(),
                        it.otpRespBean.signFactor
                    )
                }

                is OtpRespBeanState.Error -> {
                    Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
        loginByCodeViewModel.loginCodeUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            // checkBtnUi reads the ViewModel value itself rather than this observer's argument.
            checkBtnUi()
            binding.ibClear.isVisible = it.canClear
        }
        val previousValidateState = loginByCodeViewModel.validateTypeQueryUiState.value
        loginByCodeViewModel.validateTypeQueryUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                is ValidateTypeQueryUiState.Success -> {
                    // A Success already held before this view observed is skipped, so the check or
                    // the code request does not run again on view recreation.
                    if (it === previousValidateState) return@observe
                    if (it.isNeed) {
                        // Only DialogSuccessResult leads to getCode, and other statuses are
                        // ignored. The number is read from etNumber when the callback fires, not
                        // when the button was tapped.
                        paCheckCodeUtils.start {
                            when (it) {
                                is CheckCodeStatus.DialogSuccessResult -> {
                                    loginByCodeViewModel.getCode(
                                        binding.etNumber.text.toString()
                                    )
                                }

                                else -> {}
                            }
                        }
                    } else {
                        loginByCodeViewModel.getCode(
                            binding.etNumber.text.toString()
                        )
                    }
                }

                is ValidateTypeQueryUiState.Error -> {
                    Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }
        // If a hotspot string is not found in the privacy text, indexOf gives -1 and setSpan
        // throws. The exception is swallowed, and tvPrivacy keeps whatever text it had.
        try {
            updateSpanText()
        } catch (e: Exception) {
        }
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Setting the text triggers the watcher, so the ViewModel receives an empty number each
        // time the view is created.
        binding.etNumber.setText("")
        binding.ivAgree.setOnClickListenerV2 {
            binding.ivAgree.isSelected = !binding.ivAgree.isSelected
            checkBtnUi()
        }
        // Sets the button state before any observer has delivered a value.
        checkBtnUi()
    }

    private fun checkBtnUi() {
        // Evaluates to false while loginCodeUiState has no value.
        binding.btnCode.isEnabled = binding.ivAgree.isSelected && loginByCodeViewModel.loginCodeUiState.value?.isPhoneNameValid ?: false
    }

    private fun updateSpanText() {
        val text = getString(LR.string.login_privacy)
        spannableString = SpannableStringBuilder.valueOf(text)

        // Only the first occurrence of each hotspot is linked, and the span end is its start plus
        // the hotspot length.
        val start1 = text.indexOf(getResources().getString(LR.string.login_agreement_hotspot))
        val end1 =
            start1 + getResources().getString(LR.string.login_agreement_hotspot).length

        spannableString?.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.toWebViewActivity(
                    PrivacyUtil.getAgreementUrl(context()),
                    PrivacyUtil.getUserErrorUrl(context()),
                    getResources().getString(LR.string.agreement)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link look with a background highlight and no underline.
                ds.bgColor = resources.getColor(LR.color.c_ffda52, null)
                ds.isUnderlineText = false
            }
        }, start1, end1, 33)

        val start2 =
            text.indexOf(getResources().getString(LR.string.privacy_hotspot))
        val end2 =
            start2 + getResources().getString(LR.string.privacy_hotspot).length
        spannableString?.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.toWebViewActivity(
                    PrivacyUtil.getPrivacyUrl(context()),
                    PrivacyUtil.getPrivacyErrorUrl(context()),
                    getResources().getString(LR.string.privacy)
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.bgColor = resources.getColor(LR.color.c_ffda52, null)
                ds.isUnderlineText = false
            }
        }, start2, end2, 33)

        // Without LinkMovementMethod, taps on the ClickableSpans would not reach onClick.
        binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        binding.tvPrivacy.text = spannableString

    }

    override fun onDestroyView() {

        // The spans are anonymous objects that reference this fragment, so they are cleared along
        // with the text before the view goes away.
        spannableString?.clearSpans()
        binding.tvPrivacy.text = ""
        binding.tvPrivacy.movementMethod = null

        // This runs before super.onDestroyView while binding is still usable.
        binding.etNumber.removeTextChangedListener(textWatcher)
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(onGlobalLayoutListener)
        super.onDestroyView()
    }

    // Shifts the layout up while the keyboard covers the privacy text
    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        // r becomes the visible window frame, and the keyboard counts as showing when its bottom
        // is above tvPrivacy's bottom. For example, with r.bottom 1200, tvPrivacy.bottom 1500 and
        // dp2px(15) returning 45, translationY becomes -345.
        if (isVisible) {
            val r = Rect()
            activity().window.decorView.getWindowVisibleDisplayFrame(r)
            val isKeyboardShowing = r.bottom < binding.tvPrivacy.bottom
            binding.root.translationY = if (isKeyboardShowing) {
                -(binding.tvPrivacy.bottom - r.bottom + SizeUtil.dp2px(15)).toFloat()
            } else {
                // Restores the original position once the privacy text is no longer covered.
                0f
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is called in onDestroy rather than onDestroyView because paCheckCodeUtils is held
        // for the fragment's lifetime.
        paCheckCodeUtils.destroy()
    }
}
