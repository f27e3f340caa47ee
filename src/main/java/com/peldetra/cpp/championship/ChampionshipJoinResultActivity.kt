/*
 * Shows the result of joining a championship, using values passed in the router bundle. onCreate
 * reads the flags, styles the screen in success (green) or failure (red) form, and wires up the
 * finish and share buttons. ReportHelper records events for the finish and share clicks, and for
 * every result shown.
 */
package com.peldetra.cpp.championship

import android.os.Bundle
import android.view.View
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityChampionshipJoinResultBinding
import com.peldetra.cpp.dialog.ShareDialogFragment
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.share.ext.ViewExt
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChampionshipJoinResultActivity : Hilt_ChampionshipJoinResultActivity<ActivityChampionshipJoinResultBinding>() {

    override fun onInflateLayout(): ActivityChampionshipJoinResultBinding {
        return ActivityChampionshipJoinResultBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = RouterHelper.getBundle(intent)
        // These defaults apply when the bundle is null or a key is missing: the failure screen,
        // empty strings, no prize URL and no return to home.
        var isSuccess = false
        var recruitEnd = ""
        var cupNo = ""
        var prizeUrl: String? = null
        var isBackHome = false
        bundle?.apply {
            isSuccess = getBoolean("isSuccess")
            recruitEnd = getString("recruitEnd") ?: ""
            cupNo = getString("cupNo") ?: ""
            prizeUrl = getString("prizeUrl")
            isBackHome = getBoolean("isBackHome")
        }
        with(ViewExt) {
            // The finish click is reported only on success. When isBackHome is set, it routes to
            // the home activity with 2 before this activity closes.
            binding.btnFinish.setOnClickListenerV2 {
                if (isSuccess) ReportHelper.bg_page_championshipsucceed__finished(this@ChampionshipJoinResultActivity)
                if (isBackHome) {
                    RouterHelper.toHomeActivity(2)
                }
                finish()
            }
        }
        if (isSuccess) {
            binding.root.setBackgroundResource(R.color.c_00c97b)
            binding.ivClaw.setImageResource(R.drawable.ic_claw_yellow)
            binding.ivIcon.setImageResource(R.drawable.ic_join_success)
            binding.tvBigTitle.setText(R.string.round_1)
            binding.tvTitle.setText(R.string.join_success)
            // The subtitle shows the days and hours left until recruitEnd. DateUtil computes this
            // using the localized unit labels.
            binding.tvSubtitle.text = getString(R.string.later_start_championship,
                DateUtil.remainingDDHH(recruitEnd, resources.getString(R.string.days), resources.getString(R.string.hours)))
            // Only the success branch makes the share button visible and gives it a listener. The
            // failure branch does not touch it.
            binding.btnShare.visibility = View.VISIBLE
            with(ViewExt) {
                binding.btnShare.setOnClickListenerV2 {
                    // The dialog gets null as its first argument, plus the cup number and the
                    // prize URL, which may be null.
                    ShareDialogFragment.newInstanceByJoin(null, cupNo, prizeUrl).show(this@ChampionshipJoinResultActivity.supportFragmentManager, "ShareDialogFragment")
                    ReportHelper.bg_page_championshipsucceed__share_tourney(this@ChampionshipJoinResultActivity)
                }
            }
        } else {
            binding.root.setBackgroundResource(R.color.c_fc553e)
            binding.ivClaw.setImageResource(R.drawable.ic_claw_pink)
            binding.ivIcon.setImageResource(R.drawable.ic_join_failure)
            binding.tvBigTitle.setText(R.string.sorry)
            binding.tvTitle.setText(R.string.join_failure)
            binding.tvSubtitle.setText(R.string.can_join_other_championship)
        }
        // This report runs once per onCreate in both branches and carries the outcome flag.
        ReportHelper.bg_page_participation__result(this@ChampionshipJoinResultActivity, isSuccess)
    }

}
