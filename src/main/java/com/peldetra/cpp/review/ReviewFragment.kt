/*
 * Runs a head-to-head review screen. Two works from the current recommendation are placed at
 * random on the top and bottom covers. The user taps one to vote or double-taps it to preview. A
 * winner animation and reward counters follow, then the next pair is taken. Data comes in through
 * ReviewViewModel LiveData observers set up in onViewCreated: they fill pkRecommends, the fish and
 * salmon balances and the daily vote task panel, while the view model's currentReviewIndex picks
 * the pair on screen. One AnimatorSet field is shared by the entrance and winner animations, and
 * the mIsAnimation flag plus the ribbon's visibility block taps while they run. A review built
 * locally, whose reviewId equals testPR, drives the first-time guide in place of server votes.
 */
package com.peldetra.cpp.review

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.daily.GetCurrentDayTaskRespBean
import com.peldetra.cpp.base.data.model.daily.GiftInfoBean
import com.peldetra.cpp.base.data.model.daily.VoteInfoBean
import com.peldetra.cpp.base.data.model.login.RewardInfo
import com.peldetra.cpp.base.data.model.pk.GainPoints
import com.peldetra.cpp.base.data.model.pk.PkRecommendRespBean
import com.peldetra.cpp.base.data.model.pk.PkReviewInfo
import com.peldetra.cpp.base.data.model.user.AccountInfo
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentReviewBinding
import com.peldetra.cpp.databinding.RvItemDailyVoteTaskProgressBinding
import com.peldetra.cpp.databinding.RvItemGiftBinding
import com.peldetra.cpp.databinding.RvItemVoteWorkBinding
import com.peldetra.cpp.databinding.ViewDanmuBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.dialog.JoinCupDialogFragment
import com.peldetra.cpp.dialog.LoadingDialog
import com.peldetra.cpp.guide.GuideDailyVoteTaskDialogFragment
import com.peldetra.cpp.guide.GuideDailyVoteTaskDialogTeaseFragment
import com.peldetra.cpp.guide.GuideReviewDialogFragment
import com.peldetra.cpp.guide.GuideWelcomeDialogFragment
import com.peldetra.cpp.home.HomeActivity
import com.peldetra.cpp.utils.AnimUtil
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.cpp.utils.ReportHelper
import com.peldetra.cpp.utils.WorksUtil
import com.peldetra.datastore.DataStoreUtil
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.grid
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil
import com.youth.banner.transformer.ScaleInTransformer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ReviewFragment : Hilt_ReviewFragment<FragmentReviewBinding>() {

    /**
     * The view model's currentReviewIndex is the cursor into pkRecommends. takeReviewIndex()
     * advances it before each following takeOne().
     */
    internal val reviewViewModel: ReviewViewModel by viewModels()

    /**
     * Lazy because it needs context(). loadData shows it; both recommendation outcomes and
     * onDestroyView dismiss it.
     */
    private val loadingDialog by lazy {
        LoadingDialog(
            context()
        )
    }

    /**
     * Local copies of the two balances. resetCountUi sets them from the account query and
     * addCountUi raises them. They feed the thresholds in canJoinChampionship, canJoinDailyCup and
     * canUploadWork.
     */
    private var fishCount: Long = 0
    private var salmonCount: Long = 0
    private var joinCupDialogFragment: JoinCupDialogFragment? = null

    /**
     * Pairs of the current batch, cleared and refilled on each recommendation success. Read by
     * reviewViewModel.currentReviewIndex through getOrNull, so an index past the end reads as no
     * pair.
     */
    val pkRecommends = mutableListOf<PkReviewInfo>()
    /**
     * Competitor index (0 or 1) shown on each cover. takeOne always sets randomBottom to 1 -
     * randomTop. Votes, previews and media loads all index competitors with these two.
     */
    private var randomTop: Int = 0
    private var randomBottom: Int = 1
    /**
     * Pair now on screen. onResume reloads its media, onDestroyView stops it, and
     * startReviewLongWaitJob skips the idle guide when it is null or is the guide pair.
     */
    private var pkReviewInfo: PkReviewInfo? = null
    private var reviewGroupId: String? = null

    /**
     * Handles to the four endlessly scrolling slogan rows, kept so cancelDanmuAnimats can stop
     * them all.
     */
    private var danmuTopAnimator1: ObjectAnimator? = null
    private var danmuTopAnimator2: ObjectAnimator? = null
    private var danmuBottomAnimator1: ObjectAnimator? = null
    private var danmuBottomAnimator2: ObjectAnimator? = null

    /**
     * reviewId of the locally built guide pair. Pairs with this id vote through validateNewMember
     * instead of pkVote, and they show bundled drawables instead of loading workUrl.
     */
    private val testPR = "PRtest"
    var validateNewMemberRewardInfo: RewardInfo? = null

    //每日投票任务
    private var taskInfo: GetCurrentDayTaskRespBean? = null
    /**
     * Work shown on the daily task pager. Gift taps send the gift to its pkNo and workNo, so it
     * must follow the selected page.
     */
    private var selectedTaskVote: VoteInfoBean? = null
    /**
     * Backing list of GifsAdapter. It is cleared and refilled in place, then the adapter is
     * notified.
     */
    private val taskGifts = mutableListOf<GiftInfoBean>()
    /**
     * One entry per progress cell: filled groups for finished steps followed by empty lists for
     * the rest, up to maxStep.
     */
    private var taskVoteGroups = mutableListOf<List<VoteInfoBean>>()
    /**
     * Backing list of VotesAdapter, refilled in place from cusVoteInfos.
     */
    private var taskVotes = mutableListOf<VoteInfoBean>()

    /**
     * Idle timer that opens the review guide after 10 seconds without a vote. Any tap stops it;
     * the end of the entrance animation starts it again.
     */
    private var reviewLongWaitJob: Job? = null

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReviewBinding.inflate(inflater, container, false)

    // 双击动画、单击动作
    private fun clickAction(isTop: Boolean, isDoubleClick: Boolean) {
        // Taps are dropped while cover animations run (mIsAnimation) or while the ribbon is
        // visible. The ribbon stays visible from the winner animation until takeOne hides it, so
        // one pair takes at most one vote.
        if (mIsAnimation || binding.ivRibbon.visibility == View.VISIBLE) return
        // Any tap counts as activity, so the idle guide timer stops here. It is only started again
        // when the next entrance animation ends.
        stopReviewLongWaitJob()
        if (isDoubleClick) {
            ReportHelper.bg_page_marking__enlargement(context())
        } else {
            ReportHelper.bg_page_marking__marking(context())
        }
        if(isTop) {
            if(isDoubleClick) {
                // Double tap opens a preview of the top competitor, passing the cover view along
                // with its URL, cid and nickname. No vote is cast.
                pkRecommends.getOrNull(reviewViewModel.currentReviewIndex)?.let { info ->
                    val competitors = info.competitors!!
                    val workUrl = competitors[randomTop].workUrl!!
                    val cid = competitors[randomTop].cid
                    val nickName = competitors[randomTop].nickName
                    RouterHelper.toPreviewWorkActivity(
                        workUrl,
                        cid,
                        nickName,
                        activity(),
                        binding.sivTopCover
                    )
                }
            } else {
                pkRecommends.getOrNull(reviewViewModel.currentReviewIndex)?.let {
                    // Guide pair: the chosen side goes to validateNewMember and no pkVote is sent.
                    // Its result arrives in validateNewMemberUiState.
                    if (it.reviewId == testPR) {
                        reviewViewModel.validateNewMember(true)
                    } else {
                        val competitors = it.competitors
                        val cid = competitors!![randomTop].cid
                        val pkNo = it.pkNo
                        val workNo = competitors[randomTop].workNo!!
                        // Records the chosen work, then votes. The final true marks a top-cover
                        // vote; the success state's isTop later decides which cover the winner
                        // animation keeps.
                        reviewViewModel.putWorksQuery(cid, pkNo, workNo)
                        val reviewId = it.reviewId!!
                        reviewViewModel.pkVote(
                            reviewId,
                            competitors[randomTop].workNo!!,
                            true
                        )
                    }
                }
            }
        } else {
            // Mirror of the top branch, using randomBottom and the bottom cover, and voting with
            // false.
            if(isDoubleClick) {
                pkRecommends.getOrNull(reviewViewModel.currentReviewIndex)?.let { info ->
                    val competitors = info.competitors!!
                    val workUrl = competitors[randomBottom].workUrl!!
                    val cid = competitors[randomBottom].cid
                    val nickName = competitors[randomBottom].nickName
                    RouterHelper.toPreviewWorkActivity(
                        workUrl,
                        cid,
                        nickName,
                        activity(),
                        binding.sivBottomCover
                    )
                }
            } else {
                pkRecommends.getOrNull(reviewViewModel.currentReviewIndex)?.let {
                    if (it.reviewId == testPR) {
                        reviewViewModel.validateNewMember(false)
                    } else {
                        val competitors = it.competitors
                        val cid = competitors!![randomBottom].cid
                        val pkNo = it.pkNo
                        val workNo = competitors[randomBottom].workNo!!
                        reviewViewModel.putWorksQuery(cid, pkNo, workNo)
                        val reviewId = it.reviewId!!
                        reviewViewModel.pkVote(
                            reviewId,
                            competitors[randomBottom].workNo!!,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each cover has its own detector. onSingleTapConfirmed fires only when no second tap
        // follows, so one gesture either votes or previews, never both.
        val topGestureDetector = GestureDetector(context(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                clickAction(true, false)
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                clickAction(true, true)
                return super.onDoubleTap(e)
            }
        })

        // The selected state is flipped before showDanmuAnimators reads it: selected means the
        // rows are hidden, unselected means they scroll.
        binding.ivDanmu.setOnClickListenerV2 {
            binding.ivDanmu.isSelected = !binding.ivDanmu.isSelected
            showDanmuAnimators()
        }
        // Returning true consumes every event, so the detector receives the full down/up sequence
        // it needs to tell single and double taps apart.
        binding.sivTopCover.setOnTouchListener { v, event ->
            topGestureDetector.onTouchEvent(event)
            true
        }

        val bottomGestureDetector = GestureDetector(context(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                clickAction(false, false)
                return super.onSingleTapConfirmed(e)
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                clickAction(false, true)
                return super.onDoubleTap(e)
            }
        })
        binding.sivBottomCover.setOnTouchListener { v, event ->
            bottomGestureDetector.onTouchEvent(event)
            true
        }

        // Hides the tip and stores the current time in seconds under the key of the first
        // condition still true. checkBalance tests the same three conditions in the same order, so
        // the stamp hides that same tip for 24 hours.
        binding.layoutTip.ivClose.setOnClickListenerV2 {
            binding.layoutTip.root.visibility = View.GONE
            when {
                canJoinChampionship() -> {
                    DataStoreUtil.putLongSync(
                        "TIP_CLOSE_JOIN_CHAMPIONSHIP",
                        System.currentTimeMillis() / 1000
                    )
                }
                canJoinDailyCup() -> {
                    DataStoreUtil.putLongSync(
                        "TIP_CLOSE_JOIN_DAILY_CUP",
                        System.currentTimeMillis() / 1000
                    )
                }
                canUploadWork() -> {
                    DataStoreUtil.putLongSync(
                        "TIP_CLOSE_UPLOAD_WORK",
                        System.currentTimeMillis() / 1000
                    )
                }
            }
        }

        // Same priority order as checkBalance, so the button acts on the tip text currently shown.
        // The first two branches require the host activity to be HomeActivity.
        binding.layoutTip.btnAction.setOnClickListenerV2 {
            when {
                canJoinChampionship() -> {
                    (activity() as HomeActivity).toFragmentChampionship()
                }
                canJoinDailyCup() -> {
                    (activity() as HomeActivity).toFragmentDailyCup()
                }
                canUploadWork() -> {
                    RouterHelper.toShootActivity("/app/HomeActivity", activity())
                }
            }
        }

        // Kept in joinCupDialogFragment so the idle timer can check isVisible before it opens its
        // own guide.
        binding.ivJoin.setOnClickListenerV2 {
            JoinCupDialogFragment.newInstance().apply {
                setActionBtnClickListener(JoinCupChoiceListener(this))
                joinCupDialogFragment = this
                show(this@ReviewFragment.childFragmentManager, "JoinCupDialogFragment")
            }
        }

        // Vote result. On success the reward is credited and the winner animation plays. After 2
        // seconds the flow moves to the next pair or, on the last pair, to showPkVoteResult.
        // Example: with 5 pairs, index 3 is below 4, so the index becomes 4 and takeOne shows the
        // last pair; at index 4 the result is shown.
        reviewViewModel.pkVoteUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.PkVoteUiState.Success -> {
                    addCountUi(uiState.pkVote.pkReviewVoteReward)
                    showWinnerAnimators(uiState.isTop)
                    viewLifecycleScope().launch {
                        delay(2000)
                        if (reviewViewModel.currentReviewIndex < pkRecommends.size - 1) {
                            reviewViewModel.takeReviewIndex()
                            takeOne()
                        } else {
                            showPkVoteResult(uiState)
                        }
                    }
                }
                is ReviewViewModel.PkVoteUiState.Error -> {
                    // Only error code 408202 is acted on. The message is toasted and the flow
                    // moves on as after a vote, except that on the last pair a new batch is
                    // requested instead of results. Other errors fall through silently.
                    if (uiState.code == 408202) {
                        Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
                        if (reviewViewModel.currentReviewIndex < pkRecommends.size - 1) {
                            reviewViewModel.takeReviewIndex()
                            takeOne()
                        } else {
                            loadData()
                        }
                    }
                }
                else -> {}
            }
        }

        // Guide vote success: a fixed 100 of each currency is added locally and both +100 labels
        // are set before showGuideJobReward runs 2 seconds later. The winner animation plays only
        // when isTop is not null.
        reviewViewModel.pkNewMemberUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.PkNewMemberUiState.Success -> {
                    reviewViewModel.setNextLoginSkipGuide()
                    uiState.isTop?.let { isTop -> showWinnerAnimators(isTop) }
                    addCountUi(GainPoints(100, "SMALL_FISH"))
                    addCountUi(GainPoints(100, "SALMON"))
                    viewLifecycleScope().launch {
                        delay(2000)
                        showGuideJobReward()
                    }
                }
                else -> {}
            }
        }

        // The account query result starts the main chain: resetCountUi sets the balances and then
        // loads either the guide pair or a real batch.
        reviewViewModel.userQueryAccountUiStateUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.UserQueryAccountUiState.Success -> {
                    resetCountUi(uiState.userQueryAccountRespBean.accountList)
                }
                else -> {}
            }
        }

        // Both outcomes close the loading dialog first. Error 408201 opens the reviews dialog with
        // false; an empty success list opens the same dialog with true from
        // updatePkRecommendRespBeanUiState; any other error is only toasted.
        reviewViewModel.pkRecommendRespBeanUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.PkRecommendRespBeanUiState.Success -> {
                    loadingDialog.dismiss()
                    updatePkRecommendRespBeanUiState(uiState)
                }
                is ReviewViewModel.PkRecommendRespBeanUiState.Error -> {
                    loadingDialog.dismiss()
                    if (uiState.code == 408201) {
                        ReportHelper.bg_page_winner__popup_useup(context())
                        ColorHeaderDialogFragment.newInstanceByReviews(context(), false).apply {
                            setActionBtnClickListener {
                                dismiss()
                            }
                            show(this@ReviewFragment.childFragmentManager, "ColorHeaderDialogFragment_newInstanceByReviews")
                        }
                    } else {
                        Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
                    }
                }
                else -> {}
            }
        }

        // Result of a guide vote. A new member has the reward info stored and the guide vote sent
        // through pkNewMemberVote. Otherwise, or on error, the winner animation plays and a real
        // batch loads 2 seconds later. With isTop null, those last two cases do nothing.
        reviewViewModel.validateNewMemberUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.ValidateNewMemberUiState.Success -> {
                    if (uiState.validateNewMemberRespBean.newMember == true) {
                        validateNewMemberRewardInfo =
                            uiState.validateNewMemberRespBean.rewardInfo
                        reviewViewModel.pkNewMemberVote(uiState.isTop)
                    } else {
                        reviewViewModel.setNextLoginSkipGuide()
                        uiState.isTop?.let { isTop ->
                            showWinnerAnimators(isTop)
                            viewLifecycleScope().launch {
                                delay(2000)
                                loadData()
                            }
                        }
                    }
                }
                is ReviewViewModel.ValidateNewMemberUiState.Error -> {
                    uiState.isTop?.let { isTop ->
                        showWinnerAnimators(isTop)
                        viewLifecycleScope().launch {
                            delay(2000)
                            loadData()
                        }
                    }
                }
            }
        }

        // The account query comes first because its observer decides what loads next. The ribbon
        // asset is set up front so showWinnerAnimators only has to play it.
        reviewViewModel.userQueryAccount()
        binding.ivRibbon.setPath("assets://colorful_strike.pag")

        initDailyVoteTask()

        showJoinBtnAnimator()
    }

    /**
     * Shows the loading dialog, then requests a batch. The pkRecommendRespBeanUiState observer
     * dismisses the dialog on either outcome.
     */
    internal fun loadData() {
        loadingDialog.show()
        reviewViewModel.pkRecommend()
    }

    private fun openGuideWelcomeDialogFragment() {
        // The welcome guide is given the user's nickname, and its listener gets both the dialog
        // and this fragment.
        GuideWelcomeDialogFragment.newInstance(reviewViewModel.userNickName()).apply {
            setActionBtnClickListener(GuideWelcomeChoiceListener(this, this@ReviewFragment))
            show(this@ReviewFragment.childFragmentManager, "GuideWelcomeDialogFragment")
        }
    }

    internal fun openGuideReviewDialogFragment() {
        ReportHelper.bg_noviceguidance__clickphoto(context())
        GuideReviewDialogFragment.newInstance().apply {
            setActionBtnClickListener {
                dismiss()
            }
            show(this@ReviewFragment.childFragmentManager, "GuideReviewDialogFragment")
        }
    }

    /**
     * Batch entry point. The list is cleared before the empty check, so an empty or null list
     * leaves no pairs and only shows the finished dialog. Otherwise the progress bar max becomes
     * the batch size and takeOne shows the pair at the current index.
     */
    private fun updatePkRecommendRespBeanUiState(uiState: ReviewViewModel.PkRecommendRespBeanUiState.Success) {
        pkRecommends.clear()
        reviewGroupId = uiState.pkRecommendRespBean.reviewGroupId
        if (uiState.pkRecommendRespBean.pkReviewList.isNullOrEmpty()) {
            ReportHelper.bg_page_winner__popup_finish(context())
            ColorHeaderDialogFragment.newInstanceByReviews(context(), true).apply {
                setActionBtnClickListener {
                    dismiss()
                }
                show(this@ReviewFragment.childFragmentManager, "ColorHeaderDialogFragment_newInstanceByReviews")
            }
            return
        }
        uiState.pkRecommendRespBean.pkReviewList?.let { pkRecommends.addAll(it) }
        binding.pbProgress.max = pkRecommends.size
        takeOne()
    }

    /**
     * Resets the stage, picks the sides, updates progress, loads covers and slogans, then starts
     * the entrance animation. Called for every pair, including the first.
     */
    internal fun takeOne() {
        // 取两个
        randomTop = (0..1).random()
        randomBottom = (1 - randomTop)
        println("takeOne:$randomTop,$randomBottom")

        // Every stage view is hidden first. The entrance set's onAnimationStart makes them visible
        // again, so nothing is drawn at an old position before the animation moves it.
        binding.tvTitle.visibility = View.INVISIBLE
        binding.animBgTop.visibility = View.INVISIBLE
        binding.animBgBottom.visibility = View.INVISIBLE
        binding.animBgYellow.visibility = View.INVISIBLE
        binding.ivVs.visibility = View.INVISIBLE
        binding.sivTopCover.visibility = View.INVISIBLE
        binding.sivBottomCover.visibility = View.INVISIBLE
        binding.groupInfo.visibility = View.INVISIBLE
        binding.tvWinner.visibility = View.INVISIBLE
        binding.ivRibbon.visibility = View.INVISIBLE
        // The ribbon is paused and hidden here. This ends the tap block set by the winner
        // animation, and the +n labels are emptied for the next reward.
        binding.ivRibbon.pause()
        binding.tvFishAdd.visibility = View.INVISIBLE
        binding.tvFishAdd.text = ""
        binding.tvSalmonAdd.visibility = View.INVISIBLE
        binding.tvSalmonAdd.text = ""
        binding.ivDanmu.visibility = View.INVISIBLE
        binding.llDanmuTop1.visibility = View.GONE
        binding.llDanmuTop2.visibility = View.GONE
        binding.llDanmuBottom1.visibility = View.GONE
        binding.llDanmuBottom2.visibility = View.GONE
        // Selected means hidden, so each new pair starts with slogans off. Their old animators and
        // child views are removed before the new slogans are added.
        binding.ivDanmu.isSelected = true
        cancelDanmuAnimats()

        binding.llDanmuTop1.removeAllViews()
        binding.llDanmuTop2.removeAllViews()
        binding.llDanmuBottom1.removeAllViews()
        binding.llDanmuBottom2.removeAllViews()

        println("takeOne:${reviewViewModel.currentReviewIndex}")
        // Progress is one-based. Example: index 0 of a 5-pair batch shows 1/5 and fills one step
        // of the bar.
        binding.pbProgress.progress = reviewViewModel.currentReviewIndex + 1
        binding.tvProgress.text = "${(reviewViewModel.currentReviewIndex + 1)}/${pkRecommends.size}"

        var hasTitleAnim = false
        pkReviewInfo = pkRecommends.getOrNull(reviewViewModel.currentReviewIndex)
        pkReviewInfo?.let {
            // The title animation only plays when the subject text changes. Consecutive pairs with
            // the same subject skip it, and the title stays where the last animation left it.
            hasTitleAnim = "#${it.subject}" != binding.tvTitle.text.toString()
            binding.tvTitle.text = "#${it.subject}"
            // The guide pair swaps the two bundled drawables by randomTop, so each image stays
            // with its competitor index whichever side it lands on.
            if (it.reviewId == testPR) {
                binding.ivCoverTop.setImageResource(if (randomTop == 0) {
                    R.drawable.test_url_1
                } else {
                    R.drawable.test_url_2
                })
                binding.ivCoverBottom.setImageResource(if (randomTop == 0) {
                    R.drawable.test_url_2
                } else {
                    R.drawable.test_url_1
                })
            } else {
                WorksUtil.load(binding.ivCoverTop, binding.videoViewTop, it.competitors?.getOrNull(randomTop)?.workUrl)
                WorksUtil.load(binding.ivCoverBottom, binding.videoViewBottom, it.competitors?.getOrNull(randomBottom)?.workUrl)
                // Top slogans are split into two rows: the first three go into llDanmuTop1 and the
                // rest into llDanmuTop2. Each item's width is its measured text width plus 45dp;
                // for example, a 200px text at density 3 gets 335px.
                if (it.competitors?.getOrNull(randomTop)?.slogans != null && it.competitors?.getOrNull(randomTop)?.slogans!!.isNotEmpty()) {
                    var index = 0
                    it.competitors?.getOrNull(randomTop)?.slogans?.forEach {
                        if (index < 3) {
                            val viewDanmuBinding = ViewDanmuBinding.inflate(layoutInflater, binding.llDanmuTop1, false)
                            viewDanmuBinding.tvDanmu.text = it
                            binding.llDanmuTop1.addView(viewDanmuBinding.root, (viewDanmuBinding.tvDanmu.paint.measureText(it) + SizeUtil.dp2px(45)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        } else {
                            val viewDanmuBinding = ViewDanmuBinding.inflate(layoutInflater, binding.llDanmuTop2, false)
                            viewDanmuBinding.tvDanmu.text = it
                            binding.llDanmuTop2.addView(viewDanmuBinding.root, (viewDanmuBinding.tvDanmu.paint.measureText(it) + SizeUtil.dp2px(45)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        index++
                    }
                }
                // Same split for the bottom competitor's slogans into the two bottom rows.
                if (it.competitors?.getOrNull(randomBottom)?.slogans != null && it.competitors?.getOrNull(randomBottom)?.slogans!!.isNotEmpty()) {
                    var index = 0
                    it.competitors?.getOrNull(randomBottom)?.slogans?.forEach {
                        if (index < 3) {
                            val viewDanmuBinding = ViewDanmuBinding.inflate(layoutInflater, binding.llDanmuBottom1, false)
                            viewDanmuBinding.tvDanmu.text = it
                            binding.llDanmuBottom1.addView(viewDanmuBinding.root, (viewDanmuBinding.tvDanmu.paint.measureText(it) + SizeUtil.dp2px(45)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        } else {
                            val viewDanmuBinding = ViewDanmuBinding.inflate(layoutInflater, binding.llDanmuBottom2, false)
                            viewDanmuBinding.tvDanmu.text = it
                            binding.llDanmuBottom2.addView(viewDanmuBinding.root, (viewDanmuBinding.tvDanmu.paint.measureText(it) + SizeUtil.dp2px(45)).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                        }
                        index++
                    }
                }
            }
        }
        // The second argument is true only for index 0, which adds the info bar's slide-in to the
        // first pair of a batch.
        actionAnimators(hasTitleAnim, reviewViewModel.currentReviewIndex == 0)
    }

    /**
     * Copies fish and salmon balances from the account list. Entries that are neither are skipped,
     * and a null list keeps the old counts.
     */
    private fun resetCountUi(gainPoints: List<AccountInfo>?) {
        gainPoints?.let {
            gainPoints.forEach {
                if (it.isFish) {
                    fishCount = it.balance
                } else if (it.isSalmon) {
                    salmonCount = it.balance
                }
            }
        }
        updateCountUi()
        // checkBalance returning false means no tip is on screen. Only then can the guide run, and
        // only if checkShowReviewGuide allows it. The guide batch is parsed from a fixed JSON
        // holding one review whose reviewId equals testPR, and it goes through the normal batch
        // path.
        if (!checkBalance()) {
            if (reviewViewModel.checkShowReviewGuide()) {
                updatePkRecommendRespBeanUiState(
                    ReviewViewModel.PkRecommendRespBeanUiState.Success(
                        JsonUtil.toBean(
                            "{\"reviewGroupId\":\"PGtest\",\"pkReviewList\":[{\"reviewId\":\"PRtest\",\"subject\":\"谁更可爱\",\"competitors\":[{\"cid\":\"Ctest1\",\"workNo\":\"UWtest1\",\"workUrl\":\"test_url_1\"},{\"cid\":\"Ctest2\",\"workNo\":\"UWtest2\",\"workUrl\":\"test_url_2\"}]}]}",
                            PkRecommendRespBean::class.java
                        )!!
                    )
                )
                openGuideWelcomeDialogFragment()
            } else {
                loadData()
            }
        } else {
            // With a tip showing, the guide is marked to be skipped next login and a real batch
            // loads.
            reviewViewModel.setNextLoginSkipGuide()
            loadData()
        }
    }

    /**
     * Adds a reward to the matching balance and writes the +n label that showWinnerAnimators
     * animates. checkBalance runs again because a crossed threshold can reveal a tip. Example:
     * fish 495 plus 10 gives 505, which is above 500, so the daily cup tip becomes eligible.
     */
    internal fun addCountUi(gainPoints: GainPoints?) {
        gainPoints?.let {
            if (gainPoints.isFish()) {
                fishCount += gainPoints.increment ?: 0L
                binding.tvFishAdd.text = "+${gainPoints.increment}"
            } else if (gainPoints.isSalmon()) {
                salmonCount += gainPoints.increment ?: 0L
                binding.tvSalmonAdd.text = "+${gainPoints.increment}"
            }
        }
        updateCountUi()
        checkBalance()
    }

    private fun updateCountUi() {
        binding.tvFish.text = "$fishCount"
        binding.tvSalmon.text = "$salmonCount"
    }

    /**
     * When the fragment is shown again, the current pair's media is reloaded into both covers.
     * Before the first pair exists, nothing happens.
     */
    override fun onResume() {
        super.onResume()
        pkReviewInfo?.let {
            if (it.reviewId == testPR) {
                binding.ivCoverTop.setImageResource(if (randomTop == 0) {
                    R.drawable.test_url_1
                } else {
                    R.drawable.test_url_2
                })
                binding.ivCoverBottom.setImageResource(if (randomTop == 0) {
                    R.drawable.test_url_2
                } else {
                    R.drawable.test_url_1
                })
            } else {
                WorksUtil.load(binding.ivCoverTop, binding.videoViewTop, pkReviewInfo?.competitors?.getOrNull(randomTop)?.workUrl)
                WorksUtil.load(binding.ivCoverBottom, binding.videoViewBottom, pkReviewInfo?.competitors?.getOrNull(randomBottom)?.workUrl)
            }
        }
    }

    /**
     * Stops the shared animator set and the idle timer. The timer only restarts when a later
     * entrance animation ends.
     */
    override fun onPause() {
        super.onPause()
        cancelAnimators()
        stopReviewLongWaitJob()
    }

    /**
     * This cleanup reads binding and the current pair, so it runs before super.onDestroyView().
     */
    override fun onDestroyView() {
        cancelAnimators()
        loadingDialog.dismiss()
        WorksUtil.stop(binding.ivCoverTop, binding.videoViewTop, pkReviewInfo?.competitors?.getOrNull(randomTop)?.workUrl)
        WorksUtil.stop(binding.ivCoverBottom, binding.videoViewBottom, pkReviewInfo?.competitors?.getOrNull(randomBottom)?.workUrl)
        cancelDanmuAnimats()
        stopReviewLongWaitJob()
        cancelJoinBtnAnimator()
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = ReviewFragment()
    }

    /**
     * One set shared by the entrance and winner animations. Each builder cancels the previous set
     * before replacing it, so the two never run together.
     */
    var animatorSet: AnimatorSet? = null

    private fun cancelAnimators() {
        animatorSet?.cancel()
    }

    /**
     * Builds the entrance set. The title shrinks from full width to its normal size while it
     * rises. The bars, VS badge and covers enter in one of three random modes, and their resting
     * layout is one of six random styles.
     */
    private fun actionAnimators(hasTitleAnim: Boolean, hasBottomBarAnim: Boolean) {
        val screenHeight = SizeUtil.getScreenHeightReal(context())
        val screenWidth = SizeUtil.getScreenWidthReal(context())
        val bottomNavBarHeight =
            resources.getDimension(R.dimen.bottom_nav_bar_height)

        // Start scale for the title. Example: a 1080px screen at density 3 gives a maxWidth of
        // 960; a 480px title then gives scaleX 2, so it starts at twice its size.
        val maxWidth = screenWidth - SizeUtil.dp2px(40)
        val curWidth = binding.tvTitle.paint.measureText(binding.tvTitle.text.toString())
        val scaleX = maxWidth.toFloat() / curWidth

        cancelAnimators()
        animatorSet = AnimatorSet()

        if (hasTitleAnim) {
            binding.tvTitle.scaleX = scaleX
            binding.tvTitle.scaleY = scaleX
            binding.tvTitle.translationY = 0f
        }
        binding.tvTitle.visibility = View.VISIBLE
        if (reviewViewModel.currentReviewIndex == 0) {
            binding.groupInfo.visibility = View.VISIBLE
        }
        binding.sivTopCover.translationY = 0f
        binding.sivBottomCover.translationY = 0f
        binding.tvWinner.visibility = View.INVISIBLE
        binding.ivRibbon.visibility = View.INVISIBLE

        // Style sets the covers' resting offsets and the VS and background look through setMode.
        // Mode sets how they enter. Both are drawn fresh for every pair.
        val randomStyle = (0..5).random()
        val randomMode = (0..2).random()
        println("randomStyle:$randomStyle randomMode:$randomMode")
        binding.ivVs.setMode(randomStyle)
        binding.animBgTop.setMode(randomStyle)
        binding.animBgBottom.setMode(randomStyle)

        val topTx: Float
        val topTy: Float
        val bottomTx: Float
        val bottomTy: Float
        val rotationTop: Float
        val rotationBottom: Float
        // Offsets are given on a 375 by 812 grid and scaled to the real screen. Example: in style
        // 1, topTx is 82 × 1080 / 375, about 236px on a 1080px-wide screen.
        when (randomStyle) {
            1 -> {
                topTx = 82f * screenWidth / 375
                topTy = 130f * screenHeight / 812
                bottomTx = 19f * screenWidth / 375
                bottomTy = 379f * screenHeight / 812
                rotationTop = -11f
                rotationBottom = 10f
            }
            2 -> {
                topTx = 15f * screenWidth / 375
                topTy = 137f * screenHeight / 812
                bottomTx = 94f * screenWidth / 375
                bottomTy = 380f * screenHeight / 812
                rotationTop = -4f
                rotationBottom = 5f
            }
            3 -> {
                topTx = 35f * screenWidth / 375
                topTy = 122f * screenHeight / 812
                bottomTx = 77f * screenWidth / 375
                bottomTy = 371f * screenHeight / 812
                rotationTop = 8f
                rotationBottom = -15f
            }
            4 -> {
                topTx = 72f * screenWidth / 375
                topTy = 127f * screenHeight / 812
                bottomTx = 38f * screenWidth / 375
                bottomTy = 371f * screenHeight / 812
                rotationTop = -8f
                rotationBottom = 8f
            }
            5 -> {
                topTx = 91f * screenWidth / 375
                topTy = 127f * screenHeight / 812
                bottomTx = 3f * screenWidth / 375
                bottomTy = 383f * screenHeight / 812
                rotationTop = 12f
                rotationBottom = -12f
            }
            else -> {
                topTx = 10f * screenWidth / 375
                topTy = 102f * screenHeight / 812
                bottomTx = 93f * screenWidth / 375
                bottomTy = 370f * screenHeight / 812
                rotationTop = 15f
                rotationBottom = -15f
            }
        }

        // The title rises by half of (screen height minus the bottom bar height), less 66dp (50dp
        // plus 16dp), over 600ms.
        val animTitle = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvTitle,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleX, 1f),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                0f,
                -(screenHeight - bottomNavBarHeight) / 2 + SizeUtil.dp2px(50) + SizeUtil.dp2px(
                    16
                )
            )
        )
        animTitle.interpolator = AnimUtil.interpolatorV3
        animTitle.duration = 600

        val animBarTop: ObjectAnimator
        val animBarBottom: ObjectAnimator
        val animVS: ObjectAnimator
        val animCoverTop: ObjectAnimator
        val animCoverBottom: ObjectAnimator

        // Mode 1 drops the covers in from far off-screen while they spin. Mode 2 fades in the bars
        // and pops the covers in place with a bounce. Any other value, here 0, swings the covers
        // in sideways.
        when (randomMode) {
            1 -> {
                animBarTop = ObjectAnimator.ofFloat(binding.animBgTop, View.TRANSLATION_Y, -screenHeight.toFloat(), 0f)
                animBarTop.interpolator = AnimUtil.interpolatorV1
                animBarTop.duration = 600
                animBarBottom = ObjectAnimator.ofFloat(binding.animBgBottom, View.TRANSLATION_Y, screenHeight.toFloat(), 0f)
                animBarBottom.interpolator = AnimUtil.interpolatorV1
                animBarBottom.duration = 600

                animVS = ObjectAnimator.ofPropertyValuesHolder(
                    binding.ivVs,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                )
                animVS.interpolator = AnimUtil.interpolatorV4
                animVS.duration = 300

                animCoverTop = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivTopCover,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 10f * screenWidth / 375, topTx),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -613f * screenHeight / 812, topTy),
                    PropertyValuesHolder.ofFloat(View.ROTATION, 215f, rotationTop)
                )
                animCoverTop.interpolator = AnimUtil.interpolatorV1
                animCoverTop.duration = 600

                animCoverBottom = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivBottomCover,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 93f * screenWidth / 375, bottomTx),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 1080f * screenHeight / 812, bottomTy),
                    PropertyValuesHolder.ofFloat(View.ROTATION, -163f, rotationBottom)
                )
                animCoverBottom.interpolator = AnimUtil.interpolatorV1
                animCoverBottom.duration = 600
            }
            2 -> {
                animBarTop = ObjectAnimator.ofFloat(binding.animBgTop, View.ALPHA, 0f, 1f)
                animBarTop.interpolator = AnimUtil.interpolatorV1
                animBarTop.duration = 300
                animBarBottom =
                    ObjectAnimator.ofFloat(binding.animBgBottom, View.ALPHA, 0f, 1f)
                animBarBottom.interpolator = AnimUtil.interpolatorV1
                animBarBottom.duration = 300

                animVS = ObjectAnimator.ofPropertyValuesHolder(
                    binding.ivVs,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 3.525f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 3.525f, 1f)
                )
                animVS.interpolator = AnimUtil.interpolatorV5
                animVS.duration = 400

                // In mode 2 only scale is animated, so the final translation and rotation are set
                // directly before the set starts.
                binding.sivTopCover.translationX = topTx
                binding.sivTopCover.translationY = topTy
                binding.sivTopCover.rotation = rotationTop
                animCoverTop = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivTopCover,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                )
                animCoverTop.interpolator = BounceInterpolator()
                animCoverTop.duration = 600

                binding.sivBottomCover.translationX = bottomTx
                binding.sivBottomCover.translationY = bottomTy
                binding.sivBottomCover.rotation = rotationBottom
                animCoverBottom = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivBottomCover,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
                )
                animCoverBottom.interpolator = BounceInterpolator()
                animCoverBottom.duration = 600
            }
            else -> {
                animBarTop = ObjectAnimator.ofFloat(binding.animBgTop, View.TRANSLATION_Y, -screenHeight.toFloat(), 0f)
                animBarTop.interpolator = AnimUtil.interpolatorV1
                animBarTop.duration = 600
                animBarBottom = ObjectAnimator.ofFloat(binding.animBgBottom, View.TRANSLATION_Y, screenHeight.toFloat(), 0f)
                animBarBottom.interpolator = AnimUtil.interpolatorV1
                animBarBottom.duration = 600

                animVS = ObjectAnimator.ofPropertyValuesHolder(
                    binding.ivVs,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 3.525f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 3.525f, 1f)
                )
                animVS.interpolator = AnimUtil.interpolatorV1
                animVS.duration = 600

                animCoverTop = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivTopCover,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, -430f * screenWidth / 375, topTx
                    ),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y, 102f * screenHeight / 812, topTy
                    ),
                    PropertyValuesHolder.ofFloat(View.ROTATION, -135f, rotationTop)
                )
                animCoverTop.interpolator = AnimUtil.interpolatorV2
                animCoverTop.duration = 600

                animCoverBottom = ObjectAnimator.ofPropertyValuesHolder(
                    binding.sivBottomCover,
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_X, 503f * screenWidth / 375, bottomTx
                    ),
                    PropertyValuesHolder.ofFloat(
                        View.TRANSLATION_Y, 370f * screenHeight / 812, bottomTy
                    ),
                    PropertyValuesHolder.ofFloat(View.ROTATION, 225f, rotationBottom)
                )
                animCoverBottom.interpolator = AnimUtil.interpolatorV2
                animCoverBottom.duration = 600
            }
        }

        // The info bar's fade and slide only join the set when hasBottomBarAnim is true, which
        // means the first pair of a batch.
        val tip = ObjectAnimator.ofPropertyValuesHolder(
            binding.groupInfo,
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -SizeUtil.dp2px(30).toFloat(), 0f)
        )
        tip.duration = 600

        val progressAnim = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivProgress,
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f, -7f, 7f, -7f, 0f)
        )
        progressAnim.duration = 600

        // Covers are disabled while the set plays. At the end they are re-enabled and the idle
        // timer starts. Android also calls onAnimationEnd after cancel, so a cancelled entrance
        // still re-enables the covers and arms the timer.
        animatorSet?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(p0: Animator) {
                    binding.animBgTop.visibility = View.VISIBLE
                    binding.animBgBottom.visibility = View.VISIBLE
                    binding.ivVs.visibility = View.VISIBLE
                    binding.sivTopCover.visibility = View.VISIBLE
                    binding.sivBottomCover.visibility = View.VISIBLE
                    binding.groupInfo.visibility = View.VISIBLE
                    binding.ivDanmu.visibility = View.VISIBLE
                    setTopBottomCoverEnable(false)
                }
                override fun onAnimationEnd(p0: Animator) {
                    setTopBottomCoverEnable(true)
                    startReviewLongWaitJob()
                }
                override fun onAnimationCancel(p0: Animator) { }
                override fun onAnimationRepeat(p0: Animator) { }
            })
        }

        // The animators are collected here. animBarTop anchors the builder, and the title, when
        // present, plays before the group.
        viewLifecycleScope().launch {
            val animators = mutableListOf<Animator>(
                animBarBottom,
                animVS,
                animCoverTop,
                animCoverBottom,
                progressAnim
            )
            if (hasBottomBarAnim) {
                animators.add(tip)
            }
            animatorSet?.apply {
                // 标题动画先播放，其余动画随后一起播放
                val builder = play(animBarTop)
                animators.forEach { builder.with(it) }
                if (hasTitleAnim) {
                    builder.after(animTitle)
                }
                start()
            }
        }
    }

    /**
     * Skips when there is no pair or when the pair is the guide pair. After 10 seconds, the review
     * guide opens only if the tip bar and daily task panel are gone and the join dialog is not
     * visible; its button reloads a batch. Otherwise the wait starts over.
     */
    internal fun startReviewLongWaitJob() {
        stopReviewLongWaitJob()
        if (pkReviewInfo == null || pkReviewInfo?.reviewId == testPR) {
            return
        }
        reviewLongWaitJob = viewLifecycleScope().launch {
            delay(10000)
            if (binding.layoutTip.root.visibility == View.GONE && binding.layoutDailyVoteTask.root.visibility == View.GONE && joinCupDialogFragment?.isVisible != true) {
                GuideReviewDialogFragment.newInstance().apply {
                    setActionBtnClickListener {
                        dismiss()
                        loadData()
                    }
                    show(this@ReviewFragment.childFragmentManager, "GuideReviewDialogFragment")
                }
            } else {
                startReviewLongWaitJob()
            }
        }
    }

    private fun stopReviewLongWaitJob() {
        reviewLongWaitJob?.cancel()
    }

    /**
     * Picks one tip in priority order: championship, then daily cup, then upload. It is shown only
     * if more than 86400 seconds have passed since that tip was last closed, and a missing stamp
     * reads as 0. Example: closed at 1000s, now 87401s, the gap is 86401 and the tip shows.
     * Returns whether it shows.
     */
    private fun checkBalance(): Boolean {
        var show = false
        if (canJoinChampionship()) {
            binding.layoutTip.btnAction.text = getString(R.string.go_join)
            binding.layoutTip.tvTitle.text = getString(R.string.join_championship_tip)
            show = System.currentTimeMillis()/1000 - DataStoreUtil.getLongSync(
                "TIP_CLOSE_JOIN_CHAMPIONSHIP",
                0
            ) > 24*60*60
        } else if (canJoinDailyCup()) {
            binding.layoutTip.btnAction.text = getString(R.string.go_join)
            binding.layoutTip.tvTitle.text = getString(R.string.join_daily_cup_tip)
            show = System.currentTimeMillis()/1000 - DataStoreUtil.getLongSync(
                "TIP_CLOSE_JOIN_DAILY_CUP",
                0
            ) > 24*60*60
        } else if (canUploadWork()) {
            binding.layoutTip.btnAction.text = getString(R.string.go_upload)
            binding.layoutTip.tvTitle.text = getString(R.string.upload_work_tip)
            show = System.currentTimeMillis()/1000 - DataStoreUtil.getLongSync(
                "TIP_CLOSE_UPLOAD_WORK",
                0
            ) > 24*60*60
        }
        binding.layoutTip.root.visibility = if (show) View.VISIBLE else View.GONE
        return show
    }

    /**
     * Selected hides the rows, stops them and resets their translation to 0. Otherwise each row
     * starts in post, so measuredWidth is known, and slides left by screen width plus row width
     * over 5 seconds, repeating forever. The second rows start 1 second later. Example: 1080 plus
     * 600 means 1680px of travel.
     */
    internal fun showDanmuAnimators() {
        if (binding.ivDanmu.isSelected) {
            binding.llDanmuTop1.visibility = View.GONE
            binding.llDanmuTop2.visibility = View.GONE
            binding.llDanmuBottom1.visibility = View.GONE
            binding.llDanmuBottom2.visibility = View.GONE
            cancelDanmuAnimats()
            binding.llDanmuTop1.translationX = 0f
            binding.llDanmuTop2.translationX = 0f
            binding.llDanmuBottom1.translationX = 0f
            binding.llDanmuBottom2.translationX = 0f
        } else {
            binding.llDanmuTop1.visibility = View.VISIBLE
            binding.llDanmuTop2.visibility = View.VISIBLE
            binding.llDanmuBottom1.visibility = View.VISIBLE
            binding.llDanmuBottom2.visibility = View.VISIBLE
            binding.llDanmuTop1.post {
                // Drops the start if the fragment is detached or being removed by the time the
                // posted block runs.
                if (isDetached || isRemoving) return@post
                danmuTopAnimator1 = ObjectAnimator.ofFloat(binding.llDanmuTop1, View.TRANSLATION_X, 0f, -(SizeUtil.getScreenWidthReal(context()) + binding.llDanmuTop1.measuredWidth).toFloat()).apply {
                    duration = 5000L
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
            }
            binding.llDanmuTop2.post {
                if (isDetached || isRemoving) return@post
                danmuTopAnimator2 = ObjectAnimator.ofFloat(binding.llDanmuTop2, View.TRANSLATION_X, 0f, -(SizeUtil.getScreenWidthReal(context()) + binding.llDanmuTop2.measuredWidth).toFloat()).apply {
                    duration = 5000L
                    repeatCount = ObjectAnimator.INFINITE
                    startDelay = 1000
                    start()
                }
            }
            binding.llDanmuBottom1.post {
                if (isDetached || isRemoving) return@post
                danmuBottomAnimator1 = ObjectAnimator.ofFloat(binding.llDanmuBottom1, View.TRANSLATION_X, 0f, -(SizeUtil.getScreenWidthReal(context()) + binding.llDanmuBottom1.measuredWidth).toFloat()).apply {
                    duration = 5000L
                    repeatCount = ObjectAnimator.INFINITE
                    start()
                }
            }
            binding.llDanmuBottom2.post {
                if (isDetached || isRemoving) return@post
                danmuBottomAnimator2 = ObjectAnimator.ofFloat(binding.llDanmuBottom2, View.TRANSLATION_X, 0f, -(SizeUtil.getScreenWidthReal(context()) + binding.llDanmuBottom2.measuredWidth).toFloat()).apply {
                    duration = 5000L
                    repeatCount = ObjectAnimator.INFINITE
                    startDelay = 1000
                    start()
                }
            }
        }
    }

    /**
     * Cancels whichever of the four row animators exist. Their translation stays where it stopped
     * until showDanmuAnimators resets it.
     */
    private fun cancelDanmuAnimats() {
        danmuTopAnimator1?.cancel()
        danmuTopAnimator2?.cancel()
        danmuBottomAnimator1?.cancel()
        danmuBottomAnimator2?.cancel()
    }

    /**
     * Hides the other cover and the VS badge, then moves the chosen cover to a centered 280dp slot
     * 275dp down, with no rotation. Example: a 1080px screen at density 3 gives an x of (1080
     * minus 840) / 2 = 120.
     */
    private fun showWinnerAnimators(isTop: Boolean) {
        if (isTop) {
            binding.sivBottomCover.visibility = View.INVISIBLE
        } else {
            binding.sivTopCover.visibility = View.INVISIBLE
        }
        binding.ivVs.visibility = View.INVISIBLE
        cancelAnimators()
        animatorSet = AnimatorSet()

        val screenHeight = SizeUtil.getScreenHeightReal(context())
        val screenWidth = SizeUtil.getScreenWidthReal(context())
        val bottomNavBarHeight =
            resources.getDimension(R.dimen.bottom_nav_bar_height)

        val animWinner = ObjectAnimator.ofPropertyValuesHolder(
            binding.sivTopCover,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                (screenWidth - SizeUtil.dp2px(280f)) / 2f
            ),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                SizeUtil.dp2px(275).toFloat()
            ),
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f)
        )
        animWinner.interpolator = DecelerateInterpolator()

        val animLoser = ObjectAnimator.ofPropertyValuesHolder(
            binding.sivBottomCover,
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_X,
                (screenWidth - SizeUtil.dp2px(280f)) / 2f
            ),
            PropertyValuesHolder.ofFloat(
                View.TRANSLATION_Y,
                SizeUtil.dp2px(275).toFloat()
            ),
            PropertyValuesHolder.ofFloat(View.ROTATION, 0f)
        )
        animLoser.interpolator = DecelerateInterpolator()

        val animWinnerText = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvWinner,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f)
        )
        animWinnerText.interpolator = BounceInterpolator()

        val animFishAdd = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvFishAdd,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -SizeUtil.dp2px(20).toFloat()),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )

        val animSalmonAdd = ObjectAnimator.ofPropertyValuesHolder(
            binding.tvSalmonAdd,
            PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, -SizeUtil.dp2px(20).toFloat()),
            PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
        )

        // The set's duration overrides each child's, so the cover move, winner text pop and +n
        // labels all take 500ms.
        animatorSet?.duration = 500

        animatorSet?.apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    binding.animBgYellow.visibility = View.VISIBLE
                    binding.tvWinner.visibility = View.VISIBLE
                    binding.tvFishAdd.visibility = View.VISIBLE
                    binding.tvSalmonAdd.visibility = View.VISIBLE
                    binding.ivRibbon.visibility = View.VISIBLE
                    binding.ivRibbon.play()
                    setTopBottomCoverEnable(false)
                }

                // The ribbon stays visible after the set ends, which keeps clickAction blocked
                // until takeOne hides it for the next pair.
                override fun onAnimationEnd(animation: Animator) {
                    binding.tvFishAdd.visibility = View.INVISIBLE
                    binding.tvSalmonAdd.visibility = View.INVISIBLE
                    setTopBottomCoverEnable(true)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
        }

        // Only the chosen cover's animator is added. Both reward labels animate even when their
        // text is empty.
        animatorSet?.playTogether(
            if (isTop) animWinner else animLoser, animWinnerText, animFishAdd, animSalmonAdd
        )
        animatorSet?.start()
    }

    private var joinBtnAnimator: ObjectAnimator? = null
    /**
     * Pulses the join button twice per 1.1-second loop, repeating until cancelJoinBtnAnimator runs
     * in onDestroyView.
     */
    private fun showJoinBtnAnimator() {
        joinBtnAnimator?.cancel()
        joinBtnAnimator = ObjectAnimator.ofPropertyValuesHolder(
            binding.ivJoin,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.3f, 1f, 1.3f, 1f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.3f, 1f, 1.3f, 1f)
        )
        joinBtnAnimator?.duration = 1100L
        joinBtnAnimator?.repeatCount = ObjectAnimator.INFINITE
        joinBtnAnimator?.start()
    }

    private fun cancelJoinBtnAnimator() {
        joinBtnAnimator?.cancel()
    }

    /**
     * True while cover animations run. It is written inside the launched block together with the
     * enabled state of the covers, winner text and ribbon, and clickAction reads it.
     */
    private var mIsAnimation : Boolean = false
    private fun setTopBottomCoverEnable(isEnable: Boolean) {
        viewLifecycleScope().launch {
            binding.sivTopCover.isEnabled = isEnable
            binding.sivBottomCover.isEnabled = isEnable
            binding.tvWinner.isEnabled = isEnable
            binding.ivRibbon.isEnabled = isEnable
            mIsAnimation = !isEnable
        }
    }

    /**
     * Strict thresholds: 100 salmon is not enough, 101 is. With fish at exactly 500 the daily cup
     * fails but upload passes.
     */
    private fun canJoinChampionship(): Boolean = salmonCount > 100
    private fun canJoinDailyCup(): Boolean = fishCount > 500
    private fun canUploadWork(): Boolean = fishCount > 200

    /**
     * 每日投票任务
     */
    private fun initDailyVoteTask() {
        // The tease button swaps the task header for the gift list. btnVote swaps them back.
        binding.layoutDailyVoteTask.tvTease.setOnClickListenerV2 {
            binding.layoutDailyVoteTask.clTaskHeader.visibility = View.GONE
            binding.layoutDailyVoteTask.tvTease.visibility = View.GONE
            binding.layoutDailyVoteTask.tvTeaseTitle.visibility = View.VISIBLE
            binding.layoutDailyVoteTask.recyclerViewGifs.visibility = View.VISIBLE
        }
        // A gift tap sends the selected work's pkNo and workNo with the tapped gift's id. If no
        // work is selected, nulls are passed on.
        val recyclerViewGifs = binding.layoutDailyVoteTask.recyclerViewGifs.linear(0)
        val gifsAdapter = GifsAdapter(taskGifts)
        gifsAdapter.setOnItemClickListener { _, position ->
            reviewViewModel.giftGive(
                selectedTaskVote?.pkNo,
                selectedTaskVote?.workNo,
                taskGifts[position].id
            )
        }
        recyclerViewGifs.adapter = gifsAdapter
        val composite = CompositePageTransformer()
        // The pager shows a 238dp center page with neighbors scaled to 0.8 and a 48dp margin.
        // Example: a 1080px screen at density 3 gives side padding of (1080 minus 714) / 2 =
        // 183px.
        composite.addTransformer(MarginPageTransformer(SizeUtil.dp2pxInt(48)))
        composite.addTransformer(ScaleInTransformer(0.8f))
        binding.layoutDailyVoteTask.viewPagerWorks.setPageTransformer(composite)
        binding.layoutDailyVoteTask.viewPagerWorks.offscreenPageLimit = 3
        val padding = (SizeUtil.getScreenWidthReal(context()) - SizeUtil.dp2pxInt(238)) / 2
        binding.layoutDailyVoteTask.viewPagerWorks.setPadding(padding, 0, padding, 0)
        binding.layoutDailyVoteTask.viewPagerWorks.adapter = VotesAdapter(taskVotes)
        // Changing page updates the name, score and gift target through updateWorkVoteUi.
        binding.layoutDailyVoteTask.viewPagerWorks.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                updateWorkVoteUi(position)
            }
        })
        // Vote hides the panel and resets its inner views, so the next showing starts from the
        // header again.
        binding.layoutDailyVoteTask.btnVote.setOnClickListenerV2 {
            binding.layoutDailyVoteTask.root.visibility = View.GONE
            binding.layoutDailyVoteTask.clTaskHeader.visibility = View.VISIBLE
            binding.layoutDailyVoteTask.tvTease.visibility = View.VISIBLE
            binding.layoutDailyVoteTask.tvTeaseTitle.visibility = View.GONE
            binding.layoutDailyVoteTask.recyclerViewGifs.visibility = View.GONE
        }

        // Each task success stores the task and rebuilds the whole panel. Errors are only toasted,
        // and the panel keeps its last state.
        reviewViewModel.getCurrentDayTaskUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.GetCurrentDayTaskUiState.Success -> {
                    taskInfo = uiState.currentDayTask
                    updateDailyVoteTaskUi()
                }
                is ReviewViewModel.GetCurrentDayTaskUiState.Error -> {
                    Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }

        // Only a successful gift is confirmed with a toast. Other states are ignored.
        reviewViewModel.giftGiveUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is ReviewViewModel.GiftGiveUiState.Success -> {
                    Toast.makeText(context(), getString(R.string.send_gift_ok_tip), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Entry point for refreshing the panel. The result arrives in getCurrentDayTaskUiState.
     */
    internal fun checkDailyVoteTaskUi() {
        reviewViewModel.getCurrentDayTask()
    }

    /**
     * Shows the panel and rebuilds it from taskInfo: countdown, progress, groups, vote pages and
     * gifts, then guides and the completion dialog.
     */
    private fun updateDailyVoteTaskUi() {
        binding.layoutDailyVoteTask.root.visibility = View.VISIBLE
        // A missing or unparsable end time counts as 0, so the panel reads as already ended
        // instead of showing a countdown.
        binding.layoutDailyVoteTask.tvTaskCountdown.text =
            if ((DateUtil.parseDate(taskInfo?.endTime)?.time ?: 0L) - System.currentTimeMillis() > 0) getString(
                R.string.time_remain,
                DateUtil.remainingHHMMSS(taskInfo?.endTime)
            ) else getString(R.string.already_end)
        binding.layoutDailyVoteTask.tvTaskProgress.text = getString(
            R.string.progress,
            taskInfo?.step,
            taskInfo?.maxStep
        )
        taskVoteGroups.clear()
        // Splits voteInfos into groups of size / step, with a minimum of 1. Example: 6 votes at
        // step 3 give three groups of 2; 2 votes at step 3 give two groups of 1. With step 0, no
        // groups are made.
        taskInfo?.voteInfos?.takeIf { (taskInfo?.step ?: 0) > 0 }?.let {
            taskVoteGroups.addAll((it as Iterable<VoteInfoBean>).chunked(
                ((taskInfo?.voteInfos?.size ?: 0) / (taskInfo?.step ?: 0)).coerceAtLeast(1)
            ))
        }
        ((taskInfo?.maxStep ?: 0) - (taskInfo?.step ?: 0)).let {
            repeat(it) {
                taskVoteGroups.add(emptyList())
            }
        }
        // The grid has maxStep columns, and a new ProgressAdapter is set on every refresh.
        binding.layoutDailyVoteTask.recyclerViewProgress.grid(taskInfo?.maxStep ?: 0).adapter = ProgressAdapter(taskVoteGroups)
        taskVotes.clear()
        taskInfo?.cusVoteInfos?.let { taskVotes.addAll(it) }
        binding.layoutDailyVoteTask.viewPagerWorks.adapter?.notifyDataSetChanged()
        // The pager is reset to page 0 without animation, and the labels are set directly since
        // onPageSelected may not fire for an unchanged page. With no votes, the labels are
        // cleared.
        if (taskVotes.isNotEmpty()) {
            binding.layoutDailyVoteTask.viewPagerWorks.setCurrentItem(0, false)
            updateWorkVoteUi(0)
        } else {
            binding.layoutDailyVoteTask.tvName.text = ""
            binding.layoutDailyVoteTask.tvScore.text = ""
        }

        taskGifts.clear()
        taskInfo?.gifts?.let { taskGifts.addAll(it) }
        binding.layoutDailyVoteTask.recyclerViewGifs.adapter?.notifyDataSetChanged()

        // Runs on every refresh. The guide dialogs themselves check their flags, so each opens
        // until its button is pressed once.
        showGuideDailyVoteTask()

        // The completion dialog appears when step, finishGroups and maxStep are all equal. Nulls
        // count as 0, and a missing reward shows 0.
        if ((taskInfo?.step ?: 0) == (taskInfo?.maxStep ?: 0) && (taskInfo?.finishGroups ?: 0) == (taskInfo?.maxStep ?: 0)) {
            ColorHeaderDialogFragment.newInstanceByDailyVoteTask(
                context(),
                taskInfo?.maxStep,
                (taskInfo?.rewardInfo?.number ?: 0L).toString()
            ).apply {
                setActionBtnClickListener {
                    dismiss()
                }
                show(this@ReviewFragment.childFragmentManager, "ColorHeaderDialogFragment_newInstanceByDailyVoteTask")
            }
        }

    }

    /**
     * position may be out of range, and getOrNull then clears the selection. In that case the name
     * falls back to the no_name string and the score is left blank.
     */
    private fun updateWorkVoteUi(position: Int) {
        selectedTaskVote = taskVotes.getOrNull(position)
        binding.layoutDailyVoteTask.tvName.text =
            selectedTaskVote?.nickName ?: getString(R.string.no_name)
        binding.layoutDailyVoteTask.tvScore.text =
            "${getString(R.string.composite_score)} ${selectedTaskVote?.score ?: ""}"
    }

    private fun showGuideDailyVoteTask() {
        // The flag defaults to true and is cleared only when the guide's button is pressed, which
        // then chains to the tease guide.
        if (DataStoreUtil.getBooleanSync("CHECK_SHOW_GUIDE_DAILY_VOTE_TASK", true)) {
            GuideDailyVoteTaskDialogFragment.newInstance().apply {
                setActionBtnClickListener {
                    dismiss()
                    showGuideDailyVoteTaskTease()
                    DataStoreUtil.putBooleanSync("CHECK_SHOW_GUIDE_DAILY_VOTE_TASK", false)
                }
                show(this@ReviewFragment.childFragmentManager, "GuideDailyVoteTaskDialogFragment")
            }
        } else {
            showGuideDailyVoteTaskTease()
        }
    }

    internal fun showGuideDailyVoteTaskTease() {
        // Shown until its button is pressed once, after which the stored flag keeps it closed.
        if (DataStoreUtil.getBooleanSync("CHECK_SHOW_GUIDE_DAILY_VOTE_TASK_TEASE", true)) {
            GuideDailyVoteTaskDialogTeaseFragment.newInstance().apply {
                setActionBtnClickListener {
                    dismiss()
                    DataStoreUtil.putBooleanSync("CHECK_SHOW_GUIDE_DAILY_VOTE_TASK_TEASE", false)
                }
                show(this@ReviewFragment.childFragmentManager, "GuideDailyVoteTaskDialogTeaseFragment")
            }
        }
    }

    /**
     * Pager pages showing each vote's work cover.
     */
    inner class VotesAdapter(data: List<VoteInfoBean>) : BaseRVAdapter<VoteInfoBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int) =
            RvItemVoteWorkBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<VoteInfoBean>, position: Int) {
            val viewBinding = holder.viewBinding as RvItemVoteWorkBinding
            val item = holder.item
            viewBinding.ivCover.load(item.workUrl)
        }
    }

    /**
     * One cell per step. Cells at or after step are drawn as locked blocks with no covers; earlier
     * cells show up to three covers.
     */
    inner class ProgressAdapter(data: List<List<VoteInfoBean>>) : BaseRVAdapter<List<VoteInfoBean>>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int) =
            RvItemDailyVoteTaskProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<List<VoteInfoBean>>, position: Int) {
            val viewBinding = holder.viewBinding as RvItemDailyVoteTaskProgressBinding
            val item = holder.item
            // Example: step 3 unlocks positions 0 to 2, so positions 3 and 4 of a five-cell grid
            // appear locked.
            if (position > (taskInfo?.step ?: 0) - 1) {
                viewBinding.vBlock.isSelected = true
                viewBinding.sivCover1.visibility = View.GONE
                viewBinding.sivCover2.visibility = View.GONE
                viewBinding.sivCover3.visibility = View.GONE
                viewBinding.tvCount.visibility = View.GONE
            } else {
                viewBinding.vBlock.isSelected = false
                if (item.isNotEmpty()) {
                    viewBinding.sivCover1.visibility = View.VISIBLE
                    viewBinding.sivCover1.load(item[0].workUrl)
                } else {
                    viewBinding.sivCover1.visibility = View.GONE
                }
                if (item.size > 1) {
                    viewBinding.sivCover2.visibility = View.VISIBLE
                    viewBinding.sivCover2.load(item[1].workUrl)
                } else {
                    viewBinding.sivCover2.visibility = View.GONE
                }
                if (item.size > 2) {
                    viewBinding.sivCover3.visibility = View.VISIBLE
                    viewBinding.sivCover3.load(item[2].workUrl)
                } else {
                    viewBinding.sivCover3.visibility = View.GONE
                }
                // Above three works the total count is shown, e.g. 5 works show three covers and
                // "5".
                if (item.size > 3) {
                    viewBinding.tvCount.text = "${item.size}"
                    viewBinding.tvCount.visibility = View.VISIBLE
                } else {
                    viewBinding.tvCount.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each gift shows its image, a salmon or fish icon chosen by isSalmon, and its num, with null
     * shown as 0.
     */
    inner class GifsAdapter(data: List<GiftInfoBean>) : BaseRVAdapter<GiftInfoBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int) =
            RvItemGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun onBind(holder: BaseRVAdapter.RVViewHolder<GiftInfoBean>, position: Int) {
            val viewBinding = holder.viewBinding as RvItemGiftBinding
            val item = holder.item
            viewBinding.ivCover.load(item.img)
            if (item.isSalmon) {
                viewBinding.ivType.setImageResource(R.drawable.ic_salmon_w26h14)
            } else {
                viewBinding.ivType.setImageResource(R.drawable.ic_fish_w20h11)
            }
            viewBinding.tvTitle.text = (item.num ?: 0L).toString()
        }
    }

}
