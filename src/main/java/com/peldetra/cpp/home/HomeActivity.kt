/*
 * Hosts the home screen's bottom tab bar, switching a navigation container between the review,
 * daily cup, championship and mine pages, while the shoot tab opens a separate screen. Each
 * toFragment method returns early when lastIndex already equals its tab; otherwise tabSelect
 * highlights the icon and records the index before navigating. At startup the review tab is
 * selected, a tab named by the launching intent is opened once resumed, and a version check is
 * requested whose success result opens the version dialog.
 */
package com.peldetra.cpp.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.navigation.findNavController
import com.peldetra.cpp.NavHomeDirections
import com.peldetra.cpp.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityHomeBinding
import com.peldetra.cpp.dialog.VersionDialogFragment
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.AppUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity<ActivityHomeBinding>() {

    /**
     * Tab indices 0 to 4, compared with both lastIndex and the intent's fromPath extra.
     */
    internal var fragmentReview = 0
    internal val fragmentDailyCup = 1
    internal val fragmentChampionship = 2
    private val fragmentShoot = 3
    internal val fragmentMine = 4

    /**
     * Index last passed to tabSelect; the toFragment guards compare against it so the page already
     * shown is not navigated to again.
     */
    private var lastIndex = 0

    private val homeViewModel: HomeViewModel by viewModels()

    override fun onInflateLayout(): ActivityHomeBinding =
        ActivityHomeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.ivReview.setOnClickListenerV2 {
            toFragmentReview()
            // The report sits outside toFragmentReview's guard, so tapping the tab that is already
            // selected still reports.
            ReportHelper.primarytab__marking(this)
        }

        binding.ivDailyCup.setOnClickListenerV2 {
            toFragmentDailyCup()
        }

        binding.ivChampionship.setOnClickListenerV2 {
            toFragmentChampionship()
            ReportHelper.primarytab__battle(this)
        }
        binding.ivShoot.setOnClickListenerV2 {
            toFragmentShoot()
        }
        binding.ivMy.setOnClickListenerV2 {
            toFragmentMine()
            ReportHelper.primarytab__personal(this)
        }

        // Sets lastIndex to 0 without navigating, so a later toFragmentReview call, including one
        // for a fromPath of 0, returns early.
        tabSelect(fragmentReview)
        // Once resumed, switch to the tab requested by the launching intent
        lifecycleScope.launch {
            lifecycle.withResumed {
                // Example: a fromPath of 2 calls toFragmentChampionship, which passes its guard
                // because lastIndex is 0. A missing extra (-1) or a value of 3 matches no branch,
                // so review stays selected.
                val demandTabIndex = intent?.getIntExtra("fromPath", -1)
                when (demandTabIndex) {
                    fragmentReview -> {
                        toFragmentReview()
                    }

                    fragmentDailyCup -> {
                        toFragmentDailyCup()
                    }

                    fragmentChampionship -> {
                        toFragmentChampionship()
                    }

                    fragmentMine -> {
                        toFragmentMine()
                    }
                }
            }
        }

        // The observer is registered before checkVersion is called below; any state other than
        // Success shows nothing.
        val checkVersionUiStateLiveData = homeViewModel.checkVersionUiState
        checkVersionUiStateLiveData.observe(this) {
            if (it is HomeViewModel.CheckVersionUiState.Success) {
                VersionDialogFragment.checkVersion(
                    this,
                    supportFragmentManager,
                    it.versions
                )
            }
        }
        homeViewModel.checkVersion(AppUtil.getVersionName(this))
    }

    /**
     * For an index in 0..4 exactly one icon is selected; any other index deselects all icons but
     * is still stored in lastIndex.
     */
    fun tabSelect(index: Int) {
        binding.ivReview.isSelected = index == fragmentReview
        binding.ivDailyCup.isSelected = index == fragmentDailyCup
        binding.ivChampionship.isSelected = index == fragmentChampionship
        binding.ivShoot.isSelected = index == fragmentShoot
        binding.ivMy.isSelected = index == fragmentMine
        lastIndex = index
    }

    fun toFragmentReview() {
        if (lastIndex == fragmentReview)
            return
        tabSelect(fragmentReview)
        findNavController(R.id.fcv_container).navigate(
            NavHomeDirections.actionGlobalFragmentReview()
        )
    }

    fun toFragmentDailyCup() {
        if (lastIndex == fragmentDailyCup)
            return
        tabSelect(fragmentDailyCup)
        findNavController(R.id.fcv_container).navigate(
            NavHomeDirections.actionGlobalFragmentDailyCup()
        )
    }

    fun toFragmentChampionship() {
        if (lastIndex == fragmentChampionship)
            return
        tabSelect(fragmentChampionship)
        findNavController(R.id.fcv_container).navigate(
            NavHomeDirections.actionGlobalFragmentChampionship()
        )
    }

    /**
     * Does not call tabSelect, so lastIndex is unchanged and the previously selected tab stays
     * highlighted while the shoot screen opens.
     */
    fun toFragmentShoot() {
        if (lastIndex == fragmentShoot)
            return
        ReportHelper.primarytab__shooting(this)
        RouterHelper.toShootActivity("/app/HomeActivity", this)
    }

    fun toFragmentMine() {
        if (lastIndex == fragmentMine)
            return
        tabSelect(fragmentMine)
        findNavController(R.id.fcv_container).navigate(
            NavHomeDirections.actionGlobalFragmentMy()
        )
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
