/*
 * Shows a full-screen preview of one work passed in through the router bundle, with an optional
 * strip for the author's account. onCreate reads workUrl, cid and nickName and makes taps on the
 * title bar or the root close the screen. It also starts observing the view model before
 * checkPetInfo asks it to query the account, so a Success state can replace the name and avatar.
 * Media loads in onResume and stops in onPause, and finish removes the exit animation.
 */
package com.peldetra.cpp.review

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityPreviewWorkBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.router.RouterUtil
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PreviewWorkActivity: Hilt_PreviewWorkActivity<ActivityPreviewWorkBinding>() {

    override fun onInflateLayout() = ActivityPreviewWorkBinding.inflate(layoutInflater)

    private var workUrl: String? = null
    private var cid: String? = null
    private var nickName: String? = null

    private val previewWorkViewModel: PreviewWorkViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.titleBar.setLeftClickListener {
            finish()
        }

        // A tap anywhere on the root closes the preview, not only the title bar's left button.
        binding.root.setOnClickListenerV2 {
            finish()
        }

        // Without a bundle all three fields stay null, so checkPetInfo hides the account strip and
        // onResume passes a null URL to WorksUtil.load.
        val bundle = RouterUtil.getBundle(intent)
        if (bundle != null) {
            workUrl = bundle.getString("workUrl")
            cid = bundle.getString("cid")
            nickName = bundle.getString("nickName")
        }
        // Only a Success state updates the views; a missing nickname falls back to the no_name
        // string and the avatar to the default cover drawable.
        previewWorkViewModel.userQueryOtherAccountUiState.observe(this) { uiState ->
            if (uiState == null) {
                return@observe
            }
            if (uiState is PreviewWorkViewModel.UserQueryOtherAccountUiState.Success) {
                binding.tvName.text = uiState.userQueryOtherAccountRespBean.petNickName ?: getString(
                    R.string.no_name)
                binding.sivCover.load(uiState.userQueryOtherAccountRespBean.petHeadImg,
                    R.drawable.ic_default_cover_user)
            }
        }
        checkPetInfo()
    }

    private fun checkPetInfo(){
        // The local copy allows a smart cast after the null check, while the click lambda reads
        // this.cid when it is tapped.
        val cid = cid
        if (cid.isNullOrEmpty()) {
            binding.llInfo.visibility = View.GONE
            return
        }
        // An ID containing "Ctest" is treated like a missing one: the strip is hidden and no query
        // runs.
        if (cid.contains("Ctest")) {
            binding.llInfo.visibility = View.GONE
            return
        }

        // The bundle nickname shows at once and may later be replaced by the queried one.
        binding.tvName.text = nickName
        binding.llInfo.setOnClickListenerV2{
            RouterHelper.toPersonalWorksActivity(this.cid, nickName) // 跳转他人主页
            ReportHelper.bg_page_marking__user(this) // 点击他人账号信息头像次数
        }
        binding.llInfo.visibility = View.VISIBLE
        previewWorkViewModel.userQueryOtherAccount(this.cid)
    }

    override fun onBackPressed() {
        finish()
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the closing animation, and onBackPressed also ends up here.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        // Two fixed keys map to bundled drawables; any other value, null included, goes to
        // WorksUtil.load with both the image and video views.
        when (workUrl) {
            "test_url_1" -> {
                binding.ivCover.setImageResource(R.drawable.test_url_1)
            }
            "test_url_2" -> {
                binding.ivCover.setImageResource(R.drawable.test_url_2)
            }
            else -> {
                WorksUtil.load(binding.ivCover, binding.videoView, workUrl)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // It stops with the same URL that onResume used, and the load runs again on every resume.
        WorksUtil.stop(binding.ivCover, binding.videoView, workUrl)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
