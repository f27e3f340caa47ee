/*
 * Shows a personal page with a settings button, a cover image and nickname taken from the view
 * model's pet info, two account balances, and three tabbed child pages. onViewCreated wires the
 * click listeners, observes the account query state, builds the pager adapter, and attaches a
 * TabLayoutMediator that labels the tabs from items. onResume reloads the name and cover and asks
 * the view model to query accounts again; a Success state from that query then fills the balance
 * texts. onDestroyView detaches the mediator and clears the adapter before the view goes away.
 */
package com.peldetra.cpp.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentMyBinding
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader
import com.peldetra.share.ext.ViewExt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MyFragment : Hilt_MyFragment<FragmentMyBinding>() {
    companion object {
        fun newInstance(): MyFragment {
            return MyFragment()
        }
    }

    private var mediator: TabLayoutMediator? = null
    /**
     * Tab labels: their count sets the pager's page count, and their order must match the
     * positions in createFragment.
     */
    val items = listOf(R.string.photos, R.string.medals, R.string.prizes)

    private val mineViewModel: MineViewModel by viewModels()

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentMyBinding {
        return FragmentMyBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.titleBar.setRightClickListener {
            RouterHelper.toSettingsActivity()
        }
        with(ViewExt) {
            binding.icCover.setOnClickListenerV2 {
                RouterHelper.toPreviewWorkActivity(mineViewModel.petInfo?.headImg)
            }
        }

        mineViewModel.userQueryAccountUiStateUiState.observe(viewLifecycleOwner) { uiState: MineViewModel.UserQueryAccountUiState? ->
            when (uiState) {
                null -> return@observe
                is MineViewModel.UserQueryAccountUiState.Success -> {
                    // An entry sets at most one of the two texts, and a later entry with the same
                    // flag overwrites an earlier one. A null list leaves both texts unchanged.
                    uiState.userQueryAccountRespBean.accountList?.forEach { info ->
                        if (info.isFish) {
                            binding.tvFish.text = info.balance.toString()
                        } else if (info.isSalmon) {
                            binding.tvSalmon.text = info.balance.toString()
                        }
                    }
                }

                else -> {}
            }
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> MyPhotosFragment.newInstance()
                    1 -> MyMedalsFragment.newInstance()
                    2 -> MyPrizesFragment.newInstance()
                    else -> Fragment()
                }
            }
        }
        // With swiping off, pages change only through tab selection.
        binding.viewPager.isUserInputEnabled = false
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            tab.setText(items[i])
        }.apply {
            attach()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab, or a position outside 0..2, sends no report.
                when (tab?.position) {
                    0 -> ReportHelper.bg_page_personal__popup_album(context())
                    1 -> ReportHelper.bg_page_personal__popup_cups(context())
                    2 -> ReportHelper.bg_page_personal__popup_award(context())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the name and cover are read again from the view model each time
        // the page returns.
        updateUserInfoUi()
        mineViewModel.userQueryAccount()
    }

    private fun updateUserInfoUi() {
        binding.ivTitle.text = mineViewModel.petInfo?.nickName ?: getString(R.string.no_name)
        with(ImageLoader) {
            binding.icCover.load(mineViewModel.petInfo?.headImg, R.drawable.ic_default_cover_user)
        }
    }


    override fun onDestroyView() {
        // Detaching and clearing the adapter before super drops the references the tab layout and
        // pager hold, so they don't outlive this view.
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }
}
