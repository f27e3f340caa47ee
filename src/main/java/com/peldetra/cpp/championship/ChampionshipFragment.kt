package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentChampionshipBinding
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChampionshipFragment : Hilt_ChampionshipFragment<FragmentChampionshipBinding>() {

    private var mediator: TabLayoutMediator? = null
    val items = listOf(R.string.championship, R.string.my_record)

    private val championshipViewModel: ChampionshipViewModel by viewModels()

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?): FragmentChampionshipBinding {
        return FragmentChampionshipBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivMessageCenter.setOnClickListenerV2 {
            RouterHelper.toMessageCenterActivity()
        }
        championshipViewModel.messageCenterUnread.observe(viewLifecycleOwner) {
            binding.ivMessageCenter.isSelected = it > 0
        }

        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = items.size

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> ChampionshipHomeFragment.newInstance()
                    else -> ChampionshipRecordFragment()
                }
            }
        }
        binding.viewPager.isUserInputEnabled = false
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i ->
            tab.setText(items[i])
        }.apply {
            attach()
        }
    }

    override fun onResume() {
        super.onResume()
        championshipViewModel.messageCenterUnread(AppUtil.getVersionName(context()))
    }

    fun toFragmentHomeChampionship() {
        binding.viewPager.currentItem = 0
    }

    override fun onDestroyView() {
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null
        super.onDestroyView()
    }
}
