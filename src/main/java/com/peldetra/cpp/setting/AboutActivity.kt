/*
 * Shows an about screen whose title-bar back button closes it and whose three rows each open
 * another screen. The agreement and privacy rows open a web view with a main URL, an error-page
 * URL and a localized title, all taken from PrivacyUtil. The license row routes to the license
 * screen.
 */
package com.peldetra.cpp.setting

import android.os.Bundle
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityAboutBinding
import com.peldetra.cpp.utils.PrivacyUtil
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity<ActivityAboutBinding>() {

    override fun onInflateLayout(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setLeftClickListener {
            finish()
        }
        // Both URLs are resolved with this activity as context when the row is tapped, not when
        // the screen is created.
        binding.clAgreement.setOnClickListenerV2 {
            RouterHelper.toWebViewActivity(
                PrivacyUtil.getAgreementUrl(this@AboutActivity),
                PrivacyUtil.getUserErrorUrl(this@AboutActivity),
                resources.getString(R.string.agreement)
            )
        }
        binding.clPrivacy.setOnClickListenerV2 {
            RouterHelper.toWebViewActivity(
                PrivacyUtil.getPrivacyUrl(this@AboutActivity),
                PrivacyUtil.getPrivacyErrorUrl(this@AboutActivity),
                resources.getString(R.string.privacy)
            )
        }
        // Unlike the two web rows, this one passes no arguments and leaves the destination to the
        // router.
        binding.clLicense.setOnClickListenerV2 {
            RouterHelper.toAboutLicenseActivity()
        }
    }
}
