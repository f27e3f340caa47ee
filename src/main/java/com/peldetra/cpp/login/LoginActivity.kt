/*
 * Hosts the login flow, where a navigation container switches between code login and quick login
 * as the view model's mode state changes, and the toggle button only asks the view model to
 * switch. A quick-mode error hides the toggle group and forces code login. On create it also
 * compares the stored privacy consent with the current version name, and shows a dialog once the
 * activity is resumed if they differ.
 */
package com.peldetra.cpp.login

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.findNavController
import com.peldetra.cpp.NavLoginDirections
import com.peldetra.cpp.R
import com.peldetra.cpp.databinding.ActivityLoginBinding
import com.peldetra.cpp.privacy.PrivacyDialogFragment
import com.peldetra.cpp.utils.DelayInitUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.share.ext.ViewExt
import com.peldetra.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {
    private val loginViewModel by viewModels<LoginViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(ViewExt) {
            // The click only tells the view model to flip the mode; the observer below performs
            // the navigation and sets the icon.
            binding.ibOther.setOnClickListenerV2 {
                loginViewModel.loginModeChanged()
            }
        }
        loginViewModel.loginModeUiState.observe(this) {
            // Null means no mode has been chosen yet, so the current screen and icon are left as
            // they are.
            if (it == null) {
                return@observe
            }
            // True selects code login, and the icon then shows the quick option so the user can
            // switch back.
            if (it) {
                findNavController(R.id.fcv_container).navigate(NavLoginDirections.actionGlobalFragmentLoginByCode())
                binding.ibOther.setImageResource(com.peldetra.cpp.base.R.drawable.ic_login_quick)
                ReportHelper.bg_page_Login__mobilenumber(this)
            } else {
                binding.ibOther.setImageResource(com.peldetra.cpp.base.R.drawable.ic_login_code)
                findNavController(R.id.fcv_container).navigate(NavLoginDirections.actionGlobalFragmentLoginByQuick())
            }
        }
        loginViewModel.loginQuickModeErrorUiState.observe(this) {
            if (it == null) {
                return@observe
            }
            // False is ignored; only true forces code login.
            if (it) {
                // INVISIBLE hides the toggle but keeps its layout space, unlike GONE.
                binding.groupOther.visibility = View.INVISIBLE
                findNavController(R.id.fcv_container).navigate(NavLoginDirections.actionGlobalFragmentLoginByCode())
            }
        }
        checkPrivacy()
    }

    override fun onInflateLayout(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    // Shows the privacy dialog unless the current app version has already been agreed to.
    private fun checkPrivacy() {
        val version = AppUtil.getVersionName(this)
        // The stored value is the version name that was accepted, so a new version name shows the
        // dialog again.
        val localVersion = DataStoreUtil.getStringSync("PRIVACY_PERMISSION", null)
        if (version == localVersion) {
            return
        }
        this@LoginActivity.lifecycleScope.launch {
            // Waiting for the resumed state avoids a fragment transaction after the state has been
            // saved, which would throw.
            this@LoginActivity.lifecycle.withResumed {
                val privacyFragment = PrivacyDialogFragment.newInstance()
                privacyFragment.setActionBtnClickListener {
                    ReportHelper.bg_page_Login__bg_sprivacyagreement(this@LoginActivity, it)
                    if (it) {
                        // Consent is stored before the deferred initialization runs.
                        DataStoreUtil.putStringSync("PRIVACY_PERMISSION", version)
                        privacyFragment.dismiss()
                        DelayInitUtil.doInit(this@LoginActivity.applicationContext)
                    } else {
                        // Declining closes the activity and stores nothing, so the dialog appears
                        // again on the next launch.
                        finish()
                    }
                }
                privacyFragment.show(this@LoginActivity.supportFragmentManager, "PrivacyDialogFragment")
            }
        }
    }
}
