/*
 * Drives a one-tap phone-number login screen. The view model's quick state shows the detected
 * number and the operator-specific consent text, and it gates the login button together with the
 * agree toggle. Tapping login starts a chain: first a validation query, then an optional
 * check-code dialog, then the actual login. The login result shows or hides a loading dialog and
 * routes onward. A failed login fetches the number again. The number is also fetched on every
 * resume, so the screen refreshes after the user returns from the web pages opened by the consent
 * links.
 */
package com.peldetra.cpp.login

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentLoginByQuickBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.PrivacyUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.pacheckcode.PACheckCodeUtils
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginByQuickFragment : Hilt_LoginByQuickFragment<FragmentLoginByQuickBinding>() {
    /**
     * Fragment-scoped, so the quick-login states are rebuilt when the fragment is recreated; the
     * fields below are lazy and only built on first use, after the fragment is attached.
     */
    internal val loginByQuickViewModel by viewModels<LoginByQuickViewModel>()
    /**
     * Activity-scoped and shared with the host activity; it only receives the quick-mode failure
     * signal.
     */
    private val loginViewModel by activityViewModels<LoginViewModel>()
    private val loadingDialog by lazy { LoadingDialog(context()) }
    private val paCheckCodeUtils by lazy { PACheckCodeUtils(activity()) }

    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginByQuickBinding {
        return FragmentLoginByQuickBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLogin.setOnClickListenerV2 {
            // Clicks are ignored until the first quick state arrives; validateTypeQuery then feeds
            // validateTypeQueryUiState below.
            if (loginByQuickViewModel.loginQuickUiState.value != null) {
                loginByQuickViewModel.validateTypeQuery(context())
                ReportHelper.bg_page_Login__login(context())
            }
        }

        loginByQuickViewModel.loginQuickUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Only Success can enable the button. The catch absorbs any exception from building
            // the spans, for example setSpan rejecting a start of -1 when a hotspot text is
            // missing. The number and provider text already set are kept.
            if (it is LoginByQuickViewModel.LoginQuickUiState.Success) {
                checkBtnUi()
                try {
                    updateSpanText(it)
                } catch (_: Exception) {
                }
            } else {
                // Any non-Success quick state is passed to the activity-level model instead of
                // being shown here.
                loginViewModel.loginQuickModeError()
            }
        }

        loginByQuickViewModel.loginResultUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            // Every non-null result state other than Loading dismisses the dialog, including
            // Success before routing.
            if (it is LoginByQuickViewModel.LoginResultUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            if (it is LoginByQuickViewModel.LoginResultUiState.Success) {
                // With pet info the user goes home and this activity finishes. Without it the
                // register activity opens and this one stays on the back stack.
                if (it.hasPetInfo) {
                    RouterHelper.toHomeActivity()
                    activity().finish()
                } else {
                    RouterHelper.toLoginRegisterActivity()
                }
            } else if (it is LoginByQuickViewModel.LoginResultUiState.Error) {
                Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
                // Re-requests the number, so the quick state is refreshed after a failed login.
                loginByQuickViewModel.getPhoneNumberByQuick(activity())
            }
        }

        loginByQuickViewModel.validateTypeQueryUiState.observe(viewLifecycleOwner) {
            it ?: return@observe
            if (it is LoginByQuickViewModel.ValidateTypeQueryUiState.Success) {
                // isNeed decides whether the check-code dialog must pass before login. Only a
                // DialogSuccessResult continues; any other status ends the chain silently.
                if (it.isNeed) {
                    paCheckCodeUtils.start { value ->
                        if (value is PACheckCodeUtils.CheckCodeStatus.DialogSuccessResult) {
                            loginByQuickViewModel.loginByQuick(activity())
                        }
                    }
                } else {
                    loginByQuickViewModel.loginByQuick(activity())
                }
            } else if (it is LoginByQuickViewModel.ValidateTypeQueryUiState.Error) {
                Toast.makeText(context(), it.msg, Toast.LENGTH_SHORT).show()
            }
        }

        binding.ivAgree.setOnClickListenerV2 {
            // Toggles consent and re-evaluates the button, since both conditions are needed.
            binding.ivAgree.isSelected = !binding.ivAgree.isSelected
            checkBtnUi()
        }
        // Sets the initial disabled state before any quick state arrives.
        checkBtnUi()
    }

    /**
     * Enabled only when consent is selected and the quick state is Success. For example, consent
     * selected with an Error state leaves the button disabled.
     */
    private fun checkBtnUi() {
        binding.btnLogin.isEnabled =
            binding.ivAgree.isSelected && loginByQuickViewModel.loginQuickUiState.value is LoginByQuickViewModel.LoginQuickUiState.Success
    }

    /**
     * Kept as a field so onDestroyView can strip the clickable spans that reference this fragment.
     */
    private var spannableString: SpannableStringBuilder? = null

    private fun updateSpanText(loginQuickUiState: LoginByQuickViewModel.LoginQuickUiState.Success) {
        var privacyInfo = ""
        var linkInfo = ""
        var link = ""
        binding.tvNumber.text = loginQuickUiState.phoneNumber
        // The operator code picks the provider label, the consent sentence suffix, its hotspot
        // text and the web page. For an unknown code tvProvider is left unchanged and only the
        // base sentence is used.
        when (loginQuickUiState.operatorType) {
            "CM" -> {
                binding.tvProvider.text = getString(R.string.china_cmcc) + getString(R.string.phone_number_auth)
                privacyInfo = getString(R.string.login_privacy) + getString(R.string.auth_cmcc)
                linkInfo = getString(R.string.auth_hotspot_cmcc)
                link = "https://wap.cmpassport.com/resources/html/contract1.html"
            }
            "CU" -> {
                binding.tvProvider.text = getString(R.string.china_cucc) + getString(R.string.phone_number_auth)
                privacyInfo = getString(R.string.login_privacy) + getString(R.string.auth_cucc)
                linkInfo = getString(R.string.auth_hotspot_cucc)
                link = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
            }
            "CT" -> {
                binding.tvProvider.text = getString(R.string.china_ctcc) + getString(R.string.phone_number_auth)
                privacyInfo = getString(R.string.login_privacy) + getString(R.string.auth_ctcc)
                linkInfo = getString(R.string.auth_hotspot_ctcc)
                link = "https://e.189.cn/sdk/agreement/show.do?order=1&type=main&appKey=&hidetop=true&returnUrl="
            }
            else -> {
                privacyInfo = getString(R.string.login_privacy)
            }
        }

        // The builder copies privacyInfo, so offsets found with privacyInfo.indexOf line up with
        // the builder's characters.
        spannableString = SpannableStringBuilder.valueOf(privacyInfo)
        spannableString?.let { info ->
            val agreement = resources.getString(R.string.login_agreement_hotspot)


            // Example: if the agreement hotspot starts at 7 and is 6 characters long, the span
            // covers 7 to 13. EXCLUSIVE_EXCLUSIVE means characters inserted at either edge are not
            // included.
            val indexAgreement = privacyInfo.indexOf(agreement)
            info.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RouterHelper.toWebViewActivity(
                            PrivacyUtil.getAgreementUrl(context()),
                            PrivacyUtil.getUserErrorUrl(context()),
                            resources.getString(R.string.agreement)
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        // Hotspots are marked with a background color instead of the default
                        // underline.
                        ds.bgColor = resources.getColor(R.color.c_ffda52, null)
                        ds.isUnderlineText = false
                    }
                },
                indexAgreement,
                indexAgreement + agreement.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val privacy = resources.getString(R.string.privacy_hotspot)
            val indexPrivacy = privacyInfo.indexOf(privacy)
            info.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        RouterHelper.toWebViewActivity(
                            PrivacyUtil.getPrivacyUrl(context()),
                            PrivacyUtil.getPrivacyErrorUrl(context()),
                            resources.getString(R.string.privacy)
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.bgColor = resources.getColor(R.color.c_ffda52, null)
                        ds.isUnderlineText = false
                    }
                },
                indexPrivacy,
                indexPrivacy + privacy.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // linkInfo is empty only for an unknown operator, and then no operator link span is
            // added.
            if (linkInfo.isNotEmpty()) {
                val indexLinkInfo = privacyInfo.indexOf(linkInfo)
                info.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The operator page passes no fallback URL and uses the hotspot text
                            // as its title.
                            RouterHelper.toWebViewActivity(
                                link,
                                null,
                                linkInfo
                            )
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            ds.bgColor = resources.getColor(R.color.c_ffda52, null)
                            ds.isUnderlineText = false
                        }
                    },
                    indexLinkInfo,
                    indexLinkInfo + linkInfo.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Without LinkMovementMethod, taps on a ClickableSpan are not delivered.
            binding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
            binding.tvPrivacy.text = info
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on first display and on each return to the screen, and so triggers the quick-state
        // observer again.
        loginByQuickViewModel.getPhoneNumberByQuick(activity())
    }


    override fun onDestroyView() {
        // Drops the spans and the movement method while binding is still accessed, before the
        // super call.
        spannableString?.clearSpans()
        binding.tvPrivacy.text = ""
        binding.tvPrivacy.movementMethod = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calling this forces the lazy helper to be created, even if the check-code dialog was
        // never shown.
        paCheckCodeUtils.destroy()
    }

    companion object {
        /**
         * Takes no arguments, so the fragment has no bundle state to restore.
         */
        fun newInstance(): LoginByQuickFragment {
            return LoginByQuickFragment()
        }
    }
}
