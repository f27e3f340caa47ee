/*
 * Album screen that shows media tabs and turns a picked file into the next step of the flow.
 * onCreate builds the tab list from where the screen was opened, then wires a ViewPager2 adapter
 * and a TabLayoutMediator to that list. toNextPage sends videos to trimming. It first crops images
 * to a square file on a background thread, then routes to head-image clipping or detection.
 * onDestroy tears down the mediator and adapter.
 */
package com.peldetra.cpp.camera

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityAlbumBinding
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.utils.FFmpegCmdUtil
import com.peldetra.cpp.utils.PathUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.utils.FileUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class AlbumActivity : Hilt_AlbumActivity<ActivityAlbumBinding>() {

    private var mediator: TabLayoutMediator? = null
    /**
     * Read from the router bundle. It decides whether this is the login flow and is forwarded to
     * the next screen.
     */
    private var fromPath: String? = null

    /**
     * String resource ids. Each one labels a tab and is passed to AlbumFragment.newInstance. It
     * must be set before the adapter and mediator below, whose lambdas dereference it with !!.
     */
    var items: List<Int>? = null

    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this)
    }


    override fun onInflateLayout(): ActivityAlbumBinding {
        return ActivityAlbumBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RouterHelper.getBundle(intent)?.let {
            fromPath = it.getString("fromPath")
        }
        binding.titleBar.setLeftClickListener {
            ReportHelper.bg_page_selectphoto__back(this)
            finish()
        }
        // The login flow offers only photos, so a single page is shown and the tab bar is hidden.
        if (RouterHelper.isFromLogin(fromPath)) {
            binding.tabLayout.visibility = View.GONE
            items = listOf(com.peldetra.cpp.base.R.string.photo)
        } else {
            items = listOf(com.peldetra.cpp.base.R.string.all, com.peldetra.cpp.base.R.string.video, com.peldetra.cpp.base.R.string.photo)
        }
        // Swiping is disabled, so pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = object : FragmentStateAdapter(this){
            override fun getItemCount(): Int {
                return items!!.size
            }

            override fun createFragment(position: Int): Fragment {
                return AlbumFragment.newInstance(items!![position])
            }

        }
        // Attached after the adapter is set, because TabLayoutMediator.attach throws if the
        // ViewPager2 has no adapter.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position -> tab.setText(items!![position]) }
            .also {
                it.attach()
            }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when(tab?.position) {
                    // Positions follow the order of the three-item list: all, video, photo.
                    0 -> ReportHelper.bg_page_selectphoto__button_All(this@AlbumActivity)
                    1 -> ReportHelper.bg_page_selectphoto__button_video(this@AlbumActivity)
                    2 -> ReportHelper.bg_page_selectphoto__button_photo(this@AlbumActivity)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })
    }

    fun toNextPage(path: String) {
        if (WorksUtil.isMp4(path)) {
            RouterHelper.toVideoTrimActivity(path, fromPath)
        } else {
            lifecycleScope.launch {
                loadingDialog.show()
                // Every image crop writes to the same fixed file name in the cache path, so each
                // call overwrites the previous result.
                val toPath = "${PathUtil.getPetCachePath(this@AlbumActivity)}/square.${FileUtil.getFileExtName(path)}"
                // FFmpeg runs on the IO dispatcher. Showing and dismissing the dialog stays on the
                // main thread around it.
                withContext(Dispatchers.IO) {
                    FFmpegCmdUtil.corpSquare(path, toPath)
                }
                loadingDialog.dismiss()
                if (RouterHelper.isFromLogin(fromPath)) {
                    RouterHelper.toLoginClipHeadImageActivity(toPath)
                    // In the login flow this screen is closed; otherwise it stays in the back
                    // stack.
                    finish()
                } else {
                    RouterHelper.toLocalDetectionActivity(toPath, fromPath)
                }
            }
        }
    }

    override fun onDestroy() {
        // Detached and the adapter is cleared before super.onDestroy, dropping the pager's hold on
        // the tab layout and the fragments.
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null
        super.onDestroy()
    }
}
