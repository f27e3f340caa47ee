/*
 * Shows one championship's detail screen: a header with theme, recruiting or start time, seat
 * counts and a status colour, a two-tab pager for progress and prize, and a bottom bar for
 * joining. The cup info passed as JSON in the router bundle paints the header first. Each onResume
 * then asks the view model for the cup detail and the user's account. Their LiveData observers
 * repaint the header and store the join cost and the fish and salmon balances that the join button
 * compares. updateHeaderUi sets visibility by status and starts a looping animation on the join or
 * share button, and onDestroy detaches the tab mediator and cancels both animators.
 */
package com.peldetra.cpp.championship

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupDetailRespBean
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.ActivityChampionshipDetailsBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.dialog.ShareDialogFragment
import com.peldetra.cpp.guide.GuideChampionshipJoinDialogFragment
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ChampionshipDetailsActivity :
    Hilt_ChampionshipDetailsActivity<ActivityChampionshipDetailsBinding>() {

    /**
     * Supplies the view binding that every binding.* access in this class reads.
     */
    override fun onInflateLayout(): ActivityChampionshipDetailsBinding {
        return ActivityChampionshipDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Tab title resources; the list size is the pager's item count, and each index matches the
     * position used by createFragment and the mediator's title callback.
     */
    val tabs = listOf(R.string.competition_progress, R.string.prize)
    private val championshipDetailsViewModel: ChampionshipDetailsViewModel by viewModels()
    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Parsed from the router bundle in onCreate and null when no bundle came. It feeds the first
     * header paint, the join click, the guide check and the cupNo used for fetching in onResume.
     */
    private var cupInfo: CupInfoRespBean? = null
    private var mediator: TabLayoutMediator? = null
    /**
     * Join costs come from takePartCupPrice entries marked isDeduct, and balances come from the
     * account list. Only the salmon pair is compared on join; all four start at 0.
     */
    private var costFish = 0L
    private var costSalmon = 0L
    private var balanceFish: Long = 0
    private var balanceSalmon: Long = 0
    /**
     * Latest successful detail response, null until the first Success. The share click and the
     * join route's prize image read it.
     */
    private var cupDetailRespBean: CupDetailRespBean? = null

    /**
     * Kept so a later header update can cancel the running loop before starting a new one, and so
     * onDestroy can stop it; both repeat forever.
     */
    private var joinBtnAnimator: ObjectAnimator? = null
    private var shareBtnAnimator: ObjectAnimator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = RouterHelper.getBundle(intent)
        bundle?.let {
            val cupInfoStr = bundle.getString("cupInfo")
            // The cup arrives as a JSON string under the "cupInfo" key and is turned back into a
            // bean here.
            cupInfo = JsonUtil.toBean(cupInfoStr, CupInfoRespBean::class.java)
        }
        // First paint from router data so the header has content before the network answers;
        // joined state here comes from hasTakeParted.
        updateHeaderUi(
            theme = cupInfo?.theme,
            begin = cupInfo?.recruitBegin,
            end = cupInfo?.recruitEnd,
            currSeat = cupInfo?.currentSeat,
            totalSeat = cupInfo?.totalSeat,
            status = cupInfo?.cupStatus,
            isJoined = cupInfo?.hasTakeParted == true, // 已经报名过
            startTime = cupInfo?.startTime
        )
        // Share does nothing until detail has loaded, and then only while detail status is 1.
        binding.tvShare.setOnClickListenerV2 {
            cupDetailRespBean?.let { resp ->
                if (resp.status == 1) {
                    // 报名中
                    val id = resp.cupNo
                    // First prize image, or null when prizeVo is null or empty.
                    val image = resp.prizeVo?.getOrNull(0)?.img
                    ShareDialogFragment.newInstanceByJoin(
                        "bg_pagexqy_championship",
                        id,
                        image
                    ).show(supportFragmentManager, "ShareDialogFragment")
                    ReportHelper.bg_pagexqy_championship__share_vote(this)
                }
            }
        }

        binding.bottomBar.btnAction.setOnClickListenerV2 {
            cupInfo?.let {
                // Reports the click with theme and cup number joined into one string, before the
                // balance check decides the route.
                ReportHelper.bg_pagexqy_championship__join(this, "${it.theme}${it.cupNo}")
                // Example: with balanceSalmon 30 and costSalmon 50 the dialog opens, and its
                // action routes home with 1 when balanceFish is at least 500, else 0. Before
                // either response arrives both values are 0, so 0 < 0 is false and the click goes
                // straight to the album route.
                if (balanceSalmon < costSalmon) {
                    val selected = balanceFish >= 500
                    val dialog = ColorHeaderDialogFragment.newInstanceByNoSalmon(
                        this,
                        selected
                    )
                    dialog.setActionBtnClickListener {
                        dialog.dismiss()
                        RouterHelper.toHomeActivity(if (selected) 1 else 0)
                    }
                    dialog.show(
                        supportFragmentManager,
                        "ColorHeaderDialogFragment_newInstanceByNoSalmon"
                    )
                } else {
                    // Enough salmon: opens the works album with the cup number, recruiting end,
                    // salmon cost and the first prize image from the loaded detail, if any.
                    RouterHelper.toWorksAlbumActivity(
                        it.cupNo,
                        it.recruitEnd,
                        costSalmon,
                        cupDetailRespBean?.prizeVo?.getOrNull(0)?.img,
                    )
                }
            }
        }

        binding.titleBar.setLeftClickListener {
            finish()
        }
        // Position 0 is progress and 1 is prize; since getItemCount is tabs.size, which is 2, the
        // blank Fragment fallback is not reached.
        binding.viewPager.adapter = object : FragmentStateAdapter(this@ChampionshipDetailsActivity) {
            override fun getItemCount(): Int {
                return tabs.size
            }

            override fun createFragment(position: Int): Fragment {
                if (position == 0) {
                    return ChampionshipDetailsProgressFragment.newInstance()
                } else if (position == 1) {
                    return ChampionshipDetailsPrizeFragment.newInstance()
                }
                return Fragment()
            }
        }
        // Swiping is off, so pages change only through the tabs.
        binding.viewPager.isUserInputEnabled = false
        // Links tab titles to pager pages; stored so onDestroy can detach it.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.setText(tabs[position])
        }.also { it.attach() }

        // Sends a report for each tab selection by position; unselect and reselect are ignored.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> ReportHelper.bg_pagexqy_championship__schedule(this@ChampionshipDetailsActivity)
                    1 -> ReportHelper.bg_pagexqy_championship__award(this@ChampionshipDetailsActivity)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
        championshipDetailsViewModel.championshipsDetailUiState.observe(this) {
            if (it == null) return@observe
            // Only the Loading state shows the dialog; every other non-null state dismisses it.
            if (it is ChampionshipDetailsViewModel.ChampionshipsDetailUiState.Loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
            if (it is ChampionshipDetailsViewModel.ChampionshipsDetailUiState.Success) {
                cupDetailRespBean = it.cupDetailRespBean
                // Repaints with server data. Joined is true only when some pk lists a competitor
                // whose cid equals the view model's mineCid; a null pks or competitors list gives
                // false.
                updateHeaderUi(
                    it.cupDetailRespBean.theme,
                    it.cupDetailRespBean.recruitBegin,
                    it.cupDetailRespBean.recruitEnd,
                    it.cupDetailRespBean.currentSeat,
                    it.cupDetailRespBean.totalSeat,
                    it.cupDetailRespBean.status,
                    it.cupDetailRespBean.pks?.let { pks ->
                        val mineCid = championshipDetailsViewModel.mineCid
                        pks.any { info ->
                            info.competitors?.any { re -> re.cid == mineCid } == true
                        }
                    } == true,
                    it.cupDetailRespBean.startTime
                )
                binding.ivPrize.load(it.cupDetailRespBean.prizeVo?.getOrNull(0)?.img)
                // Only entries with isDeduct set change the cost. If several match, the last one
                // wins both the stored cost and the label and icon shown.
                it.cupDetailRespBean.takePartCupPrice?.forEach { info ->
                    if (info.isFish && info.isDeduct){
                        costFish= info.amount ?: 0
                        binding.bottomBar.tvCost.text = info.amount.toString()
                        binding.bottomBar.ivCost.setImageResource(R.drawable.ic_fish)
                    }else if(info.isSalmon && info.isDeduct) {
                        costSalmon = info.amount ?: 0
                        binding.bottomBar.tvCost.text = info.amount.toString()
                        binding.bottomBar.ivCost.setImageResource(R.drawable.ic_salmon)
                    }
                }
            }
        }

        championshipDetailsViewModel.userQueryAccountUiStateUiState.observe(this) {
            if (it == null) return@observe
            if (it is ChampionshipDetailsViewModel.UserQueryAccountUiState.Success) {
                binding.bottomBar.sivCover.load(
                    it.userQueryAccountRespBean.petHeadImg,
                    R.drawable.ic_default_cover_user
                )
                binding.bottomBar.tvTitle.text =
                    it.userQueryAccountRespBean.petNickName ?: getString(R.string.no_name)
                // Each account entry updates one balance and its label by type; entries that are
                // neither fish nor salmon are skipped.
                it.userQueryAccountRespBean.accountList?.forEach { info ->
                    if (info.isFish) {
                        balanceFish = info.balance
                        binding.bottomBar.tvFish.text = info.balance.toString()
                    } else if (info.isSalmon) {
                        balanceSalmon = info.balance
                        binding.bottomBar.tvSalmon.text = info.balance.toString()
                    }
                }
            } else if (it is ChampionshipDetailsViewModel.UserQueryAccountUiState.Error) {

            }
        }
        // The join guide opens only when the view model's check passes, the router status is 1,
        // and hasTakeParted is explicitly false, so a null value skips it.
        if (championshipDetailsViewModel.checkShowChampionshipJoin()) {
            if (cupInfo?.cupStatus == 1) {
                if (cupInfo?.hasTakeParted == false) {
                    ReportHelper.bg_noviceguidance__bg_cansaixq(this)
                    GuideChampionshipJoinDialogFragment.newInstance()
                        .show(
                            supportFragmentManager,
                            "GuideChampionshipJoinDialogFragment"
                        )
                }
            }
        }
    }

    /**
     * Rewrites the whole header for one status: 1 recruiting, 2 competing, 3 ended, and anything
     * else hides the bottom bar, share and end views. It then starts the animation for whichever
     * action view ended up visible.
     */
    fun updateHeaderUi(
        theme: String?,
        begin: String?,
        end: String?,
        currSeat: Int?,
        totalSeat: Int?,
        status: Int?,// 1 报名中 2比赛中 3已结束
        isJoined: Boolean = false,
        startTime: String?
    ) {
        binding.tvTitle.text = "#$theme"
        when (status) {
            1 -> {
                // 报名中
                val str = resources.getString(R.string.still_left)
                // Recruiting shows the time left until the recruiting end, formatted with the day
                // and hour words passed in.
                binding.tvTime.text = str + DateUtil.remainingDDHH(
                    end,
                    resources.getString(R.string.days),
                    resources.getString(R.string.hours))
                // Seats text is filled with the current and total seat counts in that order.
                binding.tvBits.text = resources.getString(R.string.seats, currSeat, totalSeat)
                // Joined users lose the bottom bar and its spacer vEmpty together, so the page
                // keeps no empty gap at the bottom.
                if (isJoined) {
                    // 已报名
                    binding.bottomBar.root.visibility = View.GONE
                    binding.vEmpty.visibility = View.GONE
                } else {
                    binding.bottomBar.root.visibility = View.VISIBLE
                    binding.vEmpty.visibility = View.VISIBLE
                    binding.bottomBar.btnAction.text =
                        resources.getString(R.string.join_championship)
                    binding.bottomBar.btnAction.isEnabled = true
                }
                binding.tvShare.setText(R.string.share_join)
                binding.tvShare.visibility = View.VISIBLE
                binding.tvEnd.visibility = View.GONE

                // Toolbar background, its collapsed scrim and the title bar all share one colour
                // per status, so they stay consistent when the toolbar collapses.
                binding.toolbarLayout.setBackgroundResource(R.color.c_fc553e)
                binding.toolbarLayout.setContentScrimResource(R.color.c_fc553e)
                binding.clTitleBar.setBackgroundResource(R.color.c_fc553e)
            }

            // Competing shows time elapsed since startTime and only the total seats as the join
            // count; share text is set but the view stays hidden.
            2 -> {
                // 比赛中
                binding.tvTime.text = resources.getString(R.string.already_started) + DateUtil.beginingDDHH(
                    startTime,
                    resources.getString(R.string.days),
                    resources.getString(R.string.hours))
                binding.tvBits.text = resources.getString(R.string.joins, totalSeat)
                binding.bottomBar.root.visibility = View.GONE
                binding.vEmpty.visibility = View.GONE
                binding.tvShare.setText(R.string.share_vote)
                binding.tvShare.visibility = View.GONE
                binding.tvEnd.visibility = View.GONE

                binding.toolbarLayout.setBackgroundResource(R.color.c_fc553e)
                binding.toolbarLayout.setContentScrimResource(R.color.c_fc553e)
                binding.clTitleBar.setBackgroundResource(R.color.c_fc553e)
            }

            // Ended is the only status that uses the blue header colour and shows tvEnd.
            3 -> {
                // 已结束
                binding.tvTime.text = resources.getString(R.string.already_end)
                binding.tvBits.text = resources.getString(R.string.joins, totalSeat)
                binding.bottomBar.root.visibility = View.GONE
                binding.vEmpty.visibility = View.GONE
                binding.tvShare.visibility = View.GONE
                binding.tvEnd.visibility = View.VISIBLE

                binding.toolbarLayout.setBackgroundResource(R.color.c_5b78ff)
                binding.toolbarLayout.setContentScrimResource(R.color.c_5b78ff)
                binding.clTitleBar.setBackgroundResource(R.color.c_5b78ff)
            }

            else -> {
                binding.bottomBar.root.visibility = View.GONE
                binding.vEmpty.visibility = View.GONE
                binding.tvShare.visibility = View.GONE
                binding.tvEnd.visibility = View.GONE

                binding.toolbarLayout.setBackgroundResource(R.color.c_fc553e)
                binding.toolbarLayout.setContentScrimResource(R.color.c_fc553e)
                binding.clTitleBar.setBackgroundResource(R.color.c_fc553e)
            }
        }

        // INVISIBLE rather than GONE keeps the joined badge's space in the layout.
        binding.tvJoined.visibility = if (isJoined) View.VISIBLE else View.INVISIBLE
        // At most one animator starts per call, and the bottom bar is checked first. It is visible
        // only for status 1 when not joined, and share is visible only for status 1, so a joined
        // recruiting user gets the share wobble.
        if (binding.bottomBar.root.visibility == View.VISIBLE) {
            joinBtnAnimator?.cancel()
            // Scales the join button 1 to 1.3 and back twice per 1100 ms cycle, repeating forever.
            joinBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.bottomBar.btnAction,
                PropertyValuesHolder.ofFloat(
                    ImageView.SCALE_X,
                    1f,
                    1.3f,
                    1f,
                    1.3f,
                    1f
                ),
                PropertyValuesHolder.ofFloat(ImageView.SCALE_Y, 1f, 1.3f, 1f, 1.3f, 1f)
            ).apply {
                duration = 1100
                repeatCount = ObjectAnimator.INFINITE
            }
            joinBtnAnimator?.start()
        } else if (binding.tvShare.visibility == View.VISIBLE) {
            shareBtnAnimator?.cancel()
            // Forty-five rotation keyframes give 44 intervals. The swing from ±15 down to ±2
            // degrees fills the first 11, a quarter of the animation's progress, and the button
            // rests at 0 for the rest of each 3000 ms loop.
            shareBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
                binding.tvShare,
                PropertyValuesHolder.ofFloat(
                    ImageView.ROTATION,
                    0f,
                    -15f,
                    15f,
                    -12f,
                    12f,
                    -8f,
                    8f,
                    -5f,
                    5f,
                    -2f,
                    2f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f,
                    0f
                )
            ).apply {
                duration = 3000
                repeatCount = ObjectAnimator.INFINITE
            }
            shareBtnAnimator?.start()
        }
    }

    /**
     * Both requests run on every resume, so returning to this screen refreshes detail and
     * balances. A null cupInfo or cupNo skips only the detail request.
     */
    override fun onResume() {
        super.onResume()
        cupInfo?.let {
            it.cupNo?.let { cupNo ->
                championshipDetailsViewModel.getCupDetail(cupNo)
            }
        }
        championshipDetailsViewModel.userQueryAccount()
    }

    /**
     * Detaches the mediator before clearing the adapter it observes, closes the loading dialog and
     * cancels both infinitely repeating animators before the base teardown.
     */
    override fun onDestroy() {
        mediator?.detach()
        mediator = null
        binding.viewPager.adapter = null
        loadingDialog.dismiss()
        joinBtnAnimator?.cancel()
        shareBtnAnimator?.cancel()
        super.onDestroy()
    }


}
