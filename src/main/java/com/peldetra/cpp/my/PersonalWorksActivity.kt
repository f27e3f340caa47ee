/*
 * Shows another user's profile header and their photos, medals and prizes in three tabs, all keyed
 * by a cid read from the router bundle. onCreate reads the cid and nickname first, then observes
 * the view model's account state and requests it, then builds the pager and tabs, which hand the
 * same cid to each tab's fragment. The tab mediator is kept in a field so onDestroy can detach it
 * and clear the adapter.
 */
package com.peldetra.cpp.my

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityPersonalWorksBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalWorksActivity : Hilt_PersonalWorksActivity<ActivityPersonalWorksBinding>() {

    private val personalWorksViewModel: PersonalWorksViewModel by viewModels()

    /**
     * Tab titles by position; the order must match the positions in createFragment, and its size
     * sets the page count.
     */
    val items = listOf(
        com.peldetra.cpp.base.R.string.photos,
        com.peldetra.cpp.base.R.string.medals,
        com.peldetra.cpp.base.R.string.prizes
    )

    private var cid: String? = null

    override fun onInflateLayout(): ActivityPersonalWorksBinding {
        return ActivityPersonalWorksBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get cid and setup UI
        RouterHelper.getBundle(intent)?.let {
            // Must run before the pager adapter is set, because createFragment reads cid; with no
            // bundle, cid stays null and null goes to both the request and every fragment.
            cid = it.getString("cid")
            // The bundle nickname shows at once and is replaced only when the account request
            // succeeds.
            binding.tvTitle.text = it.getString("nickName")
        }

        binding.titleBar.setLeftClickListener { finish() }

        // Observe user info
        personalWorksViewModel.userQueryOtherAccountUiState.observe(this) {
            // Only Success changes the UI; Error and Loading keep the nickname from the bundle and
            // the existing cover.
            it?.let { uiState ->
                when (uiState) {
                    is PersonalWorksViewModel.UserQueryOtherAccountUiState.Success -> {
                        // A null petNickName falls back to the no_name string, so the title is
                        // never left empty after a success.
                        binding.tvTitle.text = uiState.userQueryOtherAccountRespBean.petNickName
                            ?: getString(com.peldetra.cpp.base.R.string.no_name)
                        binding.sivCover.load(
                            uiState.userQueryOtherAccountRespBean.petHeadImg,
                            com.peldetra.cpp.base.R.drawable.ic_default_cover_user
                        )
                    }

                    else -> {}
                }
            }
        }
        // Issued after the observer is registered; the result arrives asynchronously through the
        // LiveData.
        personalWorksViewModel.userQueryOtherAccount(cid)

        // ViewPager and TabLayout setup
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> MyPhotosFragment.newInstance(cid)
                    1 -> MyMedalsFragment.newInstance(cid)
                    2 -> MyPrizesFragment.newInstance(cid)
                    else -> Fragment()
                }
            }
        }
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false

        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(items[position])
        }.also { it.attach() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Only selecting the photos tab (position 0) sends a report; position 1 has an
                // empty branch and other positions do nothing.
                when (tab?.position) {
                    0 -> {
                        ReportHelper.bg_page_othersalbum(this@PersonalWorksActivity)
                    }

                    1 -> {

                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * Kept so onDestroy can detach the mediator that onCreate attached.
     */
    private var mediator: TabLayoutMediator? = null

    override fun onDestroy() {
        // The mediator is detached and the adapter cleared before super.onDestroy, releasing the
        // pager's references to this activity's fragments.
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null
        super.onDestroy()
    }
}
