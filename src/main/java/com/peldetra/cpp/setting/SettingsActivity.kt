/*
 * Settings screen that links each row to navigation, cache handling or a persisted toggle. Most
 * click handlers report the click through ReportHelper first, then act: they go to another screen
 * via RouterHelper, log out, or clear the image disk cache on the IO dispatcher. The watermark and
 * shutter-sound switches read and write two boolean DataStoreUtil keys, defaulting to true. The
 * name and avatar come from settingViewModel.petInfo and are redrawn in every onResume, while the
 * phone number is set only once in onCreate.
 */
package com.peldetra.cpp.setting

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.peldetra.cpp.base.R
import com.peldetra.cpp.databinding.ActivitySettingsBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.peldetra.cpp.base.router.RouterHelper

/**
 * 设置页
 */
@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity<ActivitySettingsBinding>() {
    /**
     * The viewModels delegate scopes the ViewModel to this activity, so it survives configuration
     * changes.
     */
    private val settingViewModel by viewModels<SettingViewModel>()

    override fun onInflateLayout(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_page_general__back(this)
            finish()
        }
        binding.btnLogout.setOnClickListenerV2 {
            ReportHelper.bg_page_general__logout(this)
            // Logout runs before the login route opens. This activity is not finished here.
            settingViewModel.logout()
            RouterHelper.toLoginActivity()
        }
        // Set once and never refreshed, unlike the name and avatar, which update on resume.
        binding.tvPhone.text = settingViewModel.getPhoneNo()
        binding.clHeader.setOnClickListenerV2 {
            ReportHelper.bg_page_general__avatar(this)
            RouterHelper.toLoginRegisterActivity(settingViewModel.petInfo)
        }

        binding.clName.setOnClickListenerV2 {
            ReportHelper.bg_page_general__name(this)
            RouterHelper.toLoginRegisterActivity(settingViewModel.petInfo)
        }

        binding.clFeedback.setOnClickListenerV2 {
            ReportHelper.bg_page_general__feedback(this)
            RouterHelper.toFeedbackActivity()
        }

        binding.clEncourage.setOnClickListenerV2 {
            ReportHelper.bg_page_general__encourage(this)
            RouterHelper.toAppMarket(this)
        }

        binding.clAbout.setOnClickListenerV2 {
            ReportHelper.bg_page_general__aboutus(this)
            RouterHelper.toAboutActivity()
        }

        binding.clClear.setOnClickListenerV2 {
            ReportHelper.bg_page_general__clearcache(this)
            //清理cache
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    ImageLoader.clearDiskCache(this@SettingsActivity)
                }
                // Shows a fixed "0MB" after clearing instead of measuring the cache again.
                binding.tvClear.text = "0MB"
            }
        }

        binding.clDelete.setOnClickListenerV2 {
            AlertDialog.Builder(this)
                .setTitle(R.string.account_delete)
                .setMessage(R.string.account_delete_tip)
                .setCancelable(false)
                .setNegativeButton(R.string.sure, null)
                .create()
                .show()
        }
        // Measured synchronously on the main thread and shown with an MB suffix, so a value of 12
        // reads "12MB".
        binding.tvClear.text = "${ImageLoader.getDiskCacheSize(this)}MB"
        // The listener is attached only after isChecked is set, so loading the stored value does
        // not report or write anything.
        binding.switchWatermark.isChecked = DataStoreUtil.getBooleanSync("WATER_MARK", true)
        binding.switchWatermark.setOnCheckedChangeListener { _, isChecked ->
            ReportHelper.bg_page_general__mark(this, isChecked)
            DataStoreUtil.putBooleanSync("WATER_MARK", isChecked)
        }
        binding.switchShutterSound.isChecked = DataStoreUtil.getBooleanSync("SHOOTING_SOUND", true)
        binding.switchShutterSound.setOnCheckedChangeListener { _, isChecked ->
            ReportHelper.bg_page_general__shuttersound(this, isChecked)
            DataStoreUtil.putBooleanSync("SHOOTING_SOUND", isChecked)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs every time the screen comes to the foreground, so the name and avatar show whatever
        // petInfo holds at that moment.
        updateUserInfoUi()
    }

    private fun updateUserInfoUi() {
        //设置名称
        binding.tvName.text = settingViewModel.petInfo?.nickName ?: getString(R.string.no_name)
        //设置头像
        binding.ifvCover.let {
            // A null petInfo gives a null URL, which is passed to the loader unchanged along with
            // the default user placeholder.
            it.load(settingViewModel.petInfo?.headImg, placeholderResId = R.drawable.ic_default_cover_user)
        }
    }
}
