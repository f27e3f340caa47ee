/*
 * Shows two license images loaded from fixed remote addresses, with the title-bar back button
 * finishing the activity.
 */
package com.peldetra.cpp.setting

import android.os.Bundle
import com.peldetra.cpp.databinding.ActivityAboutLicenseBinding
import com.peldetra.imageloader.ImageLoader.load
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutLicenseActivity : Hilt_AboutLicenseActivity<ActivityAboutLicenseBinding>() {

    override fun onInflateLayout(): ActivityAboutLicenseBinding {
        return ActivityAboutLicenseBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.titleBar.setLeftClickListener {
            finish()
        }
        // The images load once per onCreate, so recreating the activity, for example on rotation,
        // requests them again.
        binding.ivLicense.load("https://res.shop.example/miniprogram/mall/1666064799616.jpg")
        binding.ivMedicineLicense.load("https://res.shop.example/miniprogram/mall/1666064828326.jpg")
    }
}
