/*
 * Shows one championship record round by round, with two competitor panels, a vote progress bar
 * and a vote feed that is replayed one row at a time. onCreate reads a history bean from the
 * routed bundle, adds one tab per round, and asks the view model for the selected round's detail.
 * The detail observer fills the panels and starts a coroutine that inserts the vote rows and
 * tallies the counters. When the last row finishes animating, a win dialog may open, or a cup
 * recommendation is fetched and its observer opens a loss dialog. pkResult, votes, the tallies,
 * job and animatorSet are shared by these steps, and cleanVoteInfoUi must reset them before each
 * new replay.
 */
package com.peldetra.cpp.championship

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp
import com.peldetra.cpp.base.data.model.common.VoteInfoRespBean
import com.peldetra.cpp.base.data.model.pk.PkInfoRespBean
import com.peldetra.cpp.base.data.model.user.UserPkDetailRespBean
import com.peldetra.cpp.base.data.model.user.UserPkHistoryRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel.ChampionshipCupRecommendUiState
import com.peldetra.cpp.championship.ChampionshipRecordDetailsViewModel.ChampionshipRecordDetailUiState
import com.peldetra.cpp.databinding.ActivityChampionshipRecordDetailsBinding
import com.peldetra.cpp.databinding.RvItemChampionshipRecordDetailsVoteInfoBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.dialog.ShareDialogFragment
import com.peldetra.cpp.utils.AnimUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ChampionshipRecordDetailsActivity :
    Hilt_ChampionshipRecordDetailsActivity<ActivityChampionshipRecordDetailsBinding>() {

    /**
     * Binds each vote row through updateVoteInfoItemUi, the same routine the coroutine replay uses
     * for the rows it inflates by hand.
     */
    inner class VoteInfoAdapter(data: MutableList<VoteInfoRespBean>) :
        BaseRVAdapter<VoteInfoRespBean>(data) {

        override fun onCreate(parent: ViewGroup, viewType: Int): ViewBinding {
            return RvItemChampionshipRecordDetailsVoteInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        }

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<VoteInfoRespBean>, position: Int) {
            // The cast holds because onCreate in this adapter always inflates this binding type.
            val itemBinding = holder.viewBinding as RvItemChampionshipRecordDetailsVoteInfoBinding
            val item = holder.item
            updateVoteInfoItemUi(itemBinding, item)
        }
    }

    /**
     * Set in onCreate from the bundle's JSON string. Its pkResults list supplies one tab per
     * round, and its cupNo is passed to the share dialog and the address screen.
     */
    @JvmField
    internal var userPkHistoryBean: UserPkHistoryRespBean? = null

    /**
     * Selected round index: first read from the bundle (default 0), then replaced by each tab
     * selection.
     */
    private var pkResultsIndex = 0

    /**
     * The round at pkResultsIndex, or null when the index is outside pkResults. Its pkNo,
     * competitors, status and winCid drive fetching, side assignment, win badges and the share
     * button.
     */
    private var pkResult: PkInfoRespBean? = null

    /**
     * Holds the current detail's votes in reverse response order. The replay coroutine walks this
     * list from start to end.
     */
    @JvmField
    internal val votes = mutableListOf<VoteInfoRespBean>()

    /**
     * Coroutine running the current replay. cleanVoteInfoUi cancels it so an old replay stops
     * adding rows.
     */
    private var job: Job? = null

    /**
     * Per-side tallies that the replay increments row by row. cleanVoteInfoUi resets them to 0.
     */
    @Volatile
    private var leftVote = 0

    @Volatile
    private var rightVote = 0

    /**
     * Kept so a repeated refresh tap cancels the running spin before starting a new one.
     */
    private var refreshAnimator: ObjectAnimator? = null

    internal val championshipRecordDetailsViewModel: ChampionshipRecordDetailsViewModel by viewModels()

    private val loadingDialog by lazy { LoadingDialog(this) }

    /**
     * The most recently started row animation; earlier sets are no longer referenced here.
     */
    @Volatile
    private var animatorSet: AnimatorSet? = null

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // A null tab falls back to index 0, and an index outside pkResults leaves pkResult
            // null, so getPkDetail then does nothing.
            pkResultsIndex = tab?.position ?: 0
            pkResult = userPkHistoryBean?.pkResults?.getOrNull(pkResultsIndex)
            updateCompetitorsUi(pkResult?.competitors)
            // Stops the previous round's replay and clears its rows before the new fetch, so rows
            // from two rounds never mix.
            cleanVoteInfoUi()
            getPkDetail()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    override fun onInflateLayout(): ActivityChampionshipRecordDetailsBinding {
        return ActivityChampionshipRecordDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.emptyView.tvEmptyTitle.setText(R.string.competition_no_start)

        binding.titleBar.setLeftClickListener { finish() }
        binding.ivRefresh.setOnClickListenerV2 {
            refreshAnimator?.cancel()
            // One full counter-clockwise turn of the refresh icon (0 to -360 degrees) over 1000
            // ms.
            val animator = ObjectAnimator.ofFloat(binding.ivRefresh, View.ROTATION, 0f, -360f)
            animator.duration = 1000
            refreshAnimator = animator
            animator.start()

            cleanVoteInfoUi()
            getPkDetail()
        }

        // pkResultsIndex defaults to 0 when the bundle lacks it. An out-of-range index gives a
        // null pkResult, and then nothing is fetched.
        intent?.let {
            RouterHelper.getBundle(it)?.let { bundle ->
                userPkHistoryBean = JsonUtil.toBean(
                    bundle.getString("userPkHistoryBean"),
                    UserPkHistoryRespBean::class.java
                )
                pkResultsIndex = bundle.getInt("pkResultsIndex", 0)
                pkResult = userPkHistoryBean?.pkResults?.getOrNull(pkResultsIndex)
            }
        }

        binding.titleBar.setTitle("#${userPkHistoryBean?.theme}")

        // Each round becomes a tab labelled with its round number. Only the tab whose index equals
        // pkResultsIndex is added as selected.
        userPkHistoryBean?.pkResults?.let { list ->
            list.forEachIndexed { index, bean ->
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab().setText(getString(R.string.rounds, bean.round)),
                    index == pkResultsIndex
                )
            }
        }
        // The listener is attached after the tabs are added, so the selection made while adding
        // them does not trigger a fetch on top of the one at the end of onCreate.
        binding.tabLayout.addOnTabSelectedListener(tabListener)

        // Left and right are fixed by position: competitor 0 is always the left side and
        // competitor 1 the right.
        binding.ivLeftCover.setOnClickListenerV2 {
            val competitor = pkResult?.competitors?.getOrNull(0)
            RouterHelper.toPreviewWorkActivity(
                competitor?.workUrl,
                competitor?.cid,
                competitor?.nickName
            )
        }
        binding.ivRightCover.setOnClickListenerV2 {
            val competitor = pkResult?.competitors?.getOrNull(1)
            RouterHelper.toPreviewWorkActivity(
                competitor?.workUrl,
                competitor?.cid,
                competitor?.nickName
            )
        }
        binding.tvLeftName.setOnClickListenerV2 {
            RouterHelper.toPersonalWorksActivity(
                pkResult?.competitors?.getOrNull(0)?.cid,
                pkResult?.competitors?.getOrNull(0)?.nickName
            )
        }
        binding.tvRightName.setOnClickListenerV2 {
            ReportHelper.bg_pagexqy_result__othersalbum(this)
            RouterHelper.toPersonalWorksActivity(
                pkResult?.competitors?.getOrNull(1)?.cid,
                pkResult?.competitors?.getOrNull(1)?.nickName
            )
        }

        binding.tvShare.setOnClickListenerV2 {
            // Sharing proceeds only for status 3, the same status for which updateCompetitorsUi
            // makes tvShare visible.
            if (pkResult?.status != 3) {
                return@setOnClickListenerV2
            }

            val leftWorkUrl = pkResult?.competitors?.getOrNull(0)?.workUrl
            val rightWorkUrl = pkResult?.competitors?.getOrNull(1)?.workUrl

            ShareDialogFragment.newInstanceByVote(
                "bg_pagexqy_result",
                userPkHistoryBean?.cupNo,
                pkResult?.pkNo,
                leftWorkUrl,
                rightWorkUrl
            ).show(supportFragmentManager, "ShareDialogFragment")

            ReportHelper.bg_pagexqy_result__share_vote(this)
        }

        // Loading shows the dialog, Success renders the detail, and any other state only dismisses
        // the dialog.
        championshipRecordDetailsViewModel.championshipRecordDetailUiState.observe(this) {
            if (it == null) return@observe
            when (it) {
                is ChampionshipRecordDetailUiState.Loading -> {
                    loadingDialog.show()
                }

                is ChampionshipRecordDetailUiState.Success -> {
                    loadingDialog.dismiss()

                    // A missing or empty vote list shows the empty view instead of the scroll
                    // content.
                    updateStatusUi(it.userPkDetailRespBean.votes?.size ?: 0)
                    updateCompetitorsUi(it.userPkDetailRespBean.competitors)

                    // Null totals become 0. For example, currentVote 3 and totalVote 10 give a bar
                    // at 3 of 10.
                    binding.cpvProgress.maxProgress = (it.userPkDetailRespBean.totalVote ?: 0).toFloat()
                    binding.cpvProgress.progress = (it.userPkDetailRespBean.currentVote ?: 0).toFloat()
                    binding.tvVoteScore.text =
                        "${it.userPkDetailRespBean.currentVote}/${it.userPkDetailRespBean.totalVote}"

                    // The list is reversed because the replay inserts each row at the top. For a
                    // response [a, b, c], votes becomes [c, b, a], and inserting c, then b, then a
                    // leaves them shown top to bottom as a, b, c.
                    votes.clear()
                    it.userPkDetailRespBean.votes?.let { votes ->
                        this.votes.addAll(votes.reversed())
                    }
                    // Clearing first cancels any running replay. The replay then recounts
                    // tvLeftVote and tvRightVote from 0, overwriting the totals that
                    // updateCompetitorsUi just wrote.
                    cleanVoteInfoUi()
                    updateVoteInfoUi(it.userPkDetailRespBean)
                }

                else -> {
                    loadingDialog.dismiss()
                }
            }
        }

        // Any non-null state opens the loss dialog. cupInfo stays null unless the state is
        // Success, and the same value is passed to the action button.
        championshipRecordDetailsViewModel.championshipCupRecommendUiState.observe(this) {
            if (it == null) return@observe
            var cupInfo: String? = null
            if (it is ChampionshipCupRecommendUiState.Success) {
                cupInfo = JsonUtil.toJson(it.cupInfo)
            }

            ReportHelper.bg_pagexqy_result__popup_losed(this)

            val dialog = ColorHeaderDialogFragment.newInstanceByLoss(this, cupInfo)
            dialog.setActionBtnClickListener {
                ReportHelper.bg_pagexqy_result__joinothersgame(this)

                RouterHelper.toChampionshipDetailsActivity(cupInfo)
            }
            dialog.show(
                supportFragmentManager,
                "ColorHeaderDialogFragment_newInstanceByLoss"
            )
        }

        // Renders the panels from the bundle's round right away, before the detail arrives.
        updateCompetitorsUi(pkResult?.competitors)
        getPkDetail()
    }

    /**
     * Does nothing when pkResult or its pkNo is null.
     */
    private fun getPkDetail() {
        pkResult?.pkNo?.let {
            championshipRecordDetailsViewModel.getPkDetail(it)
        }
    }

    /**
     * A missing competitor at either position gets placeholders: a waiting name, the default
     * cover, no win badge and a vote count of 0.
     */
    private fun updateCompetitorsUi(competitors: List<CompetitorInfoResp>? = null) {
        competitors?.getOrNull(0)?.let {
            binding.tvLeftName.text = it.nickName ?: getString(R.string.no_name)

            binding.ivLeftCover.load(it.workUrl, R.drawable.ic_default_cover_user)

            // The badge compares against pkResult's winCid, not the competitors argument. An empty
            // or null cid never counts as a win.
            binding.ivLeftWin.isVisible = !it.cid.isNullOrEmpty() && it.cid == pkResult?.winCid

            binding.tvLeftVote.text = (it.vote ?: 0).toString()

            // A null score leaves only the label followed by a space.
            binding.tvLeftPercent.text = "${getString(R.string.composite_score)} ${it.score ?: ""}"
        } ?: run {
            binding.tvLeftName.text = getString(R.string.waiting)

            binding.ivLeftCover.load(null, R.drawable.ic_default_cover_user)

            binding.ivLeftWin.isVisible = false

            binding.tvLeftVote.text = "0"

            binding.tvLeftPercent.text = "${getString(R.string.composite_score)} "
        }

        competitors?.getOrNull(1)?.let {
            binding.tvRightName.text = it.nickName ?: getString(R.string.no_name)

            binding.ivRightCover.load(it.workUrl, R.drawable.ic_default_cover_user)

            binding.ivRightWin.isVisible = !it.cid.isNullOrEmpty() && it.cid == pkResult?.winCid

            binding.tvRightVote.text = (it.vote ?: 0).toString()

            binding.tvRightPercent.text = "${getString(R.string.composite_score)} ${it.score ?: ""}"
        } ?: run {
            binding.tvRightName.text = getString(R.string.waiting)

            binding.ivRightCover.load(null, R.drawable.ic_default_cover_user)

            binding.ivRightWin.isVisible = false

            binding.tvRightVote.text = "0"

            binding.tvRightPercent.text = "${getString(R.string.composite_score)} "
        }

        // Status 4 shows the end label, status 3 shows the share button, and any other status,
        // including null, hides both.
        when (pkResult?.status) {
            4 -> {
                binding.tvShare.isVisible = false
                binding.tvEnd.isVisible = true
            }

            3 -> {
                binding.tvShare.isVisible = true
                binding.tvEnd.isVisible = false
            }

            else -> {
                binding.tvShare.isVisible = false
                binding.tvEnd.isVisible = false
            }
        }
    }

    /**
     * Zero or negative sizes show the empty view. For example, 0 votes hides the scroll content.
     */
    private fun updateStatusUi(votesSize: Int) {
        if (votesSize <= 0) {
            binding.emptyView.root.isVisible = true
            binding.scrollViewContent.isVisible = false
        } else {
            binding.emptyView.root.isVisible = false
            binding.scrollViewContent.isVisible = true
        }
    }

    /**
     * Cancelling animatorSet runs its onAnimationCancel, which restores the counters and blocks
     * the end-of-replay dialogs. The tallies go back to 0 so the next replay counts from scratch.
     */
    @Synchronized
    private fun cleanVoteInfoUi() {
        job?.cancel()
        animatorSet?.cancel()
        binding.scrollViewContent.removeAllViews()
        leftVote = 0
        rightVote = 0
    }

    @Synchronized
    private fun updateVoteInfoUi(
        userPkDetailRespBean: UserPkDetailRespBean,
        index: Int = 0
    ) {
        // Runs in lifecycleScope, so the loop also stops when the activity's lifecycle is
        // destroyed.
        job = lifecycleScope.launch {
            votes.forEachIndexed { index, pkVoteInfoRespBean ->
                val binding = RvItemChampionshipRecordDetailsVoteInfoBinding.inflate(
                    LayoutInflater.from(this@ChampionshipRecordDetailsActivity),
                    this@ChampionshipRecordDetailsActivity.binding.scrollViewContent,
                    false
                )
                // Each new row goes to position 0, and the scroll to the top keeps the newest row
                // in view.
                this@ChampionshipRecordDetailsActivity.binding.scrollViewContent.addView(
                    binding.root,
                    0
                )

                updateVoteInfoItemUi(binding, pkVoteInfoRespBean)

                this@ChampionshipRecordDetailsActivity.binding.scrollView.fullScroll(View.FOCUS_UP)

                // The side is chosen by nickname. Any votee that does not match competitor 0,
                // including when no competitors are known, counts for the right side.
                if (pkResult?.competitors?.getOrNull(0)?.nickName == pkVoteInfoRespBean.voteeNickName) {
                    leftVote += 1
                } else {
                    rightVote += 1
                }
                this@ChampionshipRecordDetailsActivity.binding.tvLeftVote.text = leftVote.toString()
                this@ChampionshipRecordDetailsActivity.binding.tvRightVote.text = rightVote.toString()

                // 播放最后3个元素动画
                if (index >= (votes.size - 1) - 2) {
                    // With 5 votes the threshold is 5 - 1 - 2 = 2, so indexes 2, 3 and 4 animate
                    // and wait, while indexes 0 and 1 appear at once. With 3 or fewer votes, every
                    // row animates.
                    val animatorSet = AnimatorSet()
                    animatorSet.duration = 300
                    // The row grows from 0 to full size, while the counter of the side that got
                    // the vote shrinks from 6x to 1x and fades in.
                    animatorSet.playTogether(
                        ObjectAnimator.ofPropertyValuesHolder(
                            binding.root,
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                        ).apply {
                            interpolator = AnimUtil.interpolatorV1
                        },
                        ObjectAnimator.ofPropertyValuesHolder(
                            if (pkResult?.competitors?.getOrNull(0)?.nickName == pkVoteInfoRespBean.voteeNickName) {
                                this@ChampionshipRecordDetailsActivity.binding.tvLeftVote
                            } else {
                                this@ChampionshipRecordDetailsActivity.binding.tvRightVote
                            },
                            PropertyValuesHolder.ofFloat(View.SCALE_X, 6f, 1f),
                            PropertyValuesHolder.ofFloat(View.SCALE_Y, 6f, 1f),
                            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
                        ).apply {
                            interpolator = AnimUtil.interpolatorV6
                        }
                    )
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        // Android calls onAnimationEnd after onAnimationCancel as well, so this
                        // flag keeps a cancelled animation from opening dialogs.
                        private var cancelled = false

                        override fun onAnimationEnd(animation: Animator) {
                            // Only the final row's animation, when it finishes uncancelled,
                            // decides which result dialog to show.
                            if (!cancelled && index == votes.size - 1) {
                                // The win dialog needs status 4, a winner flag and the last round
                                // all true. A null hasRegisteredAddress is passed as false.
                                if (userPkDetailRespBean.status == 4 && userPkDetailRespBean.isWinner == true && userPkDetailRespBean.isLastRound == true) {
                                    ReportHelper.bg_pagexqy_result__popup_win(this@ChampionshipRecordDetailsActivity)

                                    val dialog = ColorHeaderDialogFragment.newInstanceByWin(
                                        this@ChampionshipRecordDetailsActivity,
                                        userPkDetailRespBean.hasRegisteredAddress ?: false
                                    )
                                    dialog.setActionBtnClickListener {
                                        ReportHelper.bg_pagexqy_result_address(this@ChampionshipRecordDetailsActivity)

                                        RouterHelper.toInputReceiverAddressActivity(userPkHistoryBean?.cupNo)
                                        dialog.dismiss()
                                    }
                                    dialog.show(
                                        supportFragmentManager,
                                        "ColorHeaderDialogFragment_newInstanceByWin"
                                    )
                                } else if (userPkDetailRespBean.isWinner == false) {
                                    // The recommendation result reaches the observer in onCreate,
                                    // which shows the loss dialog. A null isWinner leads to
                                    // neither dialog.
                                    championshipRecordDetailsViewModel.getCupRecommend()
                                }
                            }
                        }

                        // Restores both counters to normal size and full opacity, so a cut-short
                        // animation does not leave one enlarged or transparent.
                        override fun onAnimationCancel(animation: Animator) {
                            cancelled = true
                            this@ChampionshipRecordDetailsActivity.binding.tvLeftVote.scaleX = 1f
                            this@ChampionshipRecordDetailsActivity.binding.tvLeftVote.scaleY = 1f
                            this@ChampionshipRecordDetailsActivity.binding.tvLeftVote.alpha = 1f
                            this@ChampionshipRecordDetailsActivity.binding.tvRightVote.scaleX = 1f
                            this@ChampionshipRecordDetailsActivity.binding.tvRightVote.scaleY = 1f
                            this@ChampionshipRecordDetailsActivity.binding.tvRightVote.alpha = 1f
                        }
                    })
                    this@ChampionshipRecordDetailsActivity.animatorSet = animatorSet
                    this@ChampionshipRecordDetailsActivity.animatorSet?.start()

                    // Waits as long as the animation lasts, so the next row starts only after the
                    // current one has played.
                    delay(300)
                }
            }
        }
    }

    override fun onDestroy() {
        // The tab listener, the refresh spin and the vote animation are released here.
        binding.tabLayout.removeOnTabSelectedListener(tabListener)
        refreshAnimator?.cancel()
        // This cancel sets the listener's flag, so the end callback opens no dialog after the
        // activity is destroyed.
        animatorSet?.cancel()
        super.onDestroy()
    }

    private fun updateVoteInfoItemUi(
        itemBinding: RvItemChampionshipRecordDetailsVoteInfoBinding,
        item: VoteInfoRespBean
    ) {
        itemBinding.sivVoterCover.load(item.voterHeadImg, R.drawable.ic_default_cover_user)
        itemBinding.sivVoterCover.setOnClickListenerV2 {
            RouterHelper.toPersonalWorksActivity(item.voterCid, item.voterNickName)
        }
        itemBinding.tvVoterName.text = item.voterNickName
        itemBinding.tvVoterName.setOnClickListenerV2 {
            RouterHelper.toPersonalWorksActivity(item.voterCid, item.voterNickName)
        }
        itemBinding.tvCompetitorName.text = item.voteeNickName
        itemBinding.tvCompetitorName.setOnClickListenerV2 {
            RouterHelper.toPersonalWorksActivity(item.voteeCid, item.voteeNickName)

            // The report fires only when the votee is not competitor 0 by nickname.
            val competitorName = pkResult?.competitors?.getOrNull(0)?.nickName
            if (competitorName != item.voteeNickName) {
                ReportHelper.bg_pagexqy_result__othersalbum(this@ChampionshipRecordDetailsActivity)
            }
        }
        // A null voteTime leaves tvTime's existing text in place.
        if (item.voteTime != null) {
            itemBinding.tvTime.text = item.voteTime
        }
    }
}
