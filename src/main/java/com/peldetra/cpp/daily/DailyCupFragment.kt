/*
 * Drives a daily cup screen that has two panels: a response with returnType 1 shows the join panel
 * (layoutJoin) and returnType 2 shows the running-cup panel (layoutJoined), and each update hides
 * the other panel. The latest response is cached in dailyCupStartInfoOrDetail, and every click
 * handler and redraw reads from that cache, so a new response changes what the buttons act on. On
 * the join side, a joystick gesture plays a scrolling reel of both sides' works. The selected odds
 * config and the fish balance then gate the take-part request, and a successful join chains into a
 * recommend call and then a completion dialog. On the detail side, vote rows are inflated into a
 * scroll container, and a gift claim animates each row's gift icon toward the collect button.
 * Animators and the delayed finger hint are kept in fields so they can be cancelled before a
 * restart and in onDestroyView.
 */
package com.peldetra.cpp.daily

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.viewModels
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.peldetra.cpp.base.data.model.common.CompetitorInfoResp
import com.peldetra.cpp.base.data.model.common.VoteInfoRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupQueryConfigRespBean
import com.peldetra.cpp.base.data.model.daily.DailyCupStartInfoOrDetailRespBean
import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.databinding.FragmentDailyCupBinding
import com.peldetra.cpp.databinding.RvItemDailyCupVoteInfoBinding
import com.peldetra.cpp.databinding.RvItemOddsBinding
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.utils.AnimUtil
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.brv.BaseRVAdapter
import com.peldetra.share.ext.RecyclerViewExt.linear
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2
import com.peldetra.utils.SizeUtil

import dagger.hilt.android.AndroidEntryPoint

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 每日杯赛
 */
@AndroidEntryPoint
class DailyCupFragment : Hilt_DailyCupFragment<FragmentDailyCupBinding>() {
    companion object {
        fun newInstance() = DailyCupFragment()
    }

    /**
     * Scoped to this fragment; its isTakePort flag picks the argument of the first fetch, and the
     * completion dialog's close button clears that flag.
     */
    internal val dailyCupViewModel: DailyCupViewModel by viewModels()

    override fun onInflateLayout(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentDailyCupBinding.inflate(inflater, container, false)

    /**
     * Both init calls register their listeners and LiveData observers before the first fetch at
     * the end of this method, so no later state change is missed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initStartInfoUI()
        initDetailUI()

        dailyCupViewModel.dailyCupStartInfoOrDetailUiState.observe(viewLifecycleOwner) { uiState ->
            when (uiState) {
                is DailyCupViewModel.DailyCupStartInfoOrDetailUiState.Success -> {
                    // The cache is written before dispatch because the update functions and click
                    // listeners read it instead of uiState; any returnType other than 1 or 2 only
                    // refreshes the cache and leaves both panels as they were.
                    dailyCupStartInfoOrDetail = uiState.dailyCupStartInfoOrDetail
                    if (uiState.dailyCupStartInfoOrDetail.returnType == 1) {
                        // 开启新杯赛信息
                        updateStartInfoUI()
                    } else if (uiState.dailyCupStartInfoOrDetail.returnType == 2) {
                        // 当前杯赛信息
                        updateDetailUi()
                    }
                }

                is DailyCupViewModel.DailyCupStartInfoOrDetailUiState.Error -> {
                    Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
                }

                else -> {}
            }
        }

        // The argument varies by path: this first load passes isTakePort, a repeated joystick
        // gesture passes true, and the refresh icon and the completion dialog's close button pass
        // false.
        dailyCupViewModel.dailyCupStartInfoOrDetail(dailyCupViewModel.isTakePort)
    }

    /**
     * Shows the no-work dialog as a side effect whenever hasWork is not exactly true, including
     * when the response or startInfo is null. It returns the same test, so callers only need the
     * Boolean; because updateStartInfoUI also calls it, the dialog can appear on every start-info
     * response.
     */
    private fun checkHasWork(): Boolean {
        if (dailyCupStartInfoOrDetail?.startInfo?.hasWork != true) {
            // 无上传的作品
            ColorHeaderDialogFragment.newInstanceByNoWork(context()).apply {
                setActionBtnClickListener(CheckHasWorkDialogAction(this))
            }.show(childFragmentManager, "ColorHeaderDialogFragment_newInstanceByNoFish")
        }

        return dailyCupStartInfoOrDetail?.startInfo?.hasWork == true
    }

    // 每日杯赛-开启杯赛 start
    private fun initStartInfoUI() {
        // The cost text stays blank until a config is selected, either from the first config in
        // the response or by a row tap.
        binding.layoutJoin.bottomBar.btnAction.setText(com.peldetra.cpp.base.R.string.now_join)
        binding.layoutJoin.bottomBar.ivCost.setImageResource(com.peldetra.cpp.base.R.drawable.ic_fish)
        binding.layoutJoin.bottomBar.tvCost.text = ""
        binding.layoutJoin.bottomBar.btnAction.setOnClickListenerV2 {
            // The work check runs first, so a user without work sees only the no-work dialog, even
            // with too little fish.
            if (checkHasWork().not()) return@setOnClickListenerV2
            // balanceFish stays 0 until the account response arrives, and a null config or null
            // cost compares against 0. For example, with balance 0 and no selection, 0 >= 0 holds
            // and the request goes out with a null configCode.
            if (balanceFish >= (selectConfig?.costSmallFish ?: 0L)) {
                // The reel is snapped to its end before the request, so both strips show the final
                // works while the join is in flight.
                cancelWorksRandomAnimator()
                dailyCupViewModel.dailyCupTakePart(
                    configCode = selectConfig?.configCode,
                    promoterWorkNo = dailyCupStartInfoOrDetail?.startInfo?.promoterWorkNo, rivalWorkNo = dailyCupStartInfoOrDetail?.startInfo?.rivalWorkNo
                )
            } else {
                // 小鱼干不足
                ColorHeaderDialogFragment.newInstanceByNoFish(context()).apply {
                    setActionBtnClickListener(HomeActivityDialogAction(this))
                }.show(childFragmentManager, "ColorHeaderDialogFragment_newInstanceByNoFish")
            }
        }
        // The adapter is built over dailyCupQueryConfigs, which the config observer refills in
        // place and then notifies, so the adapter itself is never replaced.
        binding.layoutJoin.recyclerView.linear(RecyclerView.VERTICAL).adapter = OddsAdapter(dailyCupQueryConfigs).apply {
            // Storing the tapped config and rebinding every row lets onBind's configCode
            // comparison move the selection mark to the new row.
            setOnItemClickListener { itemView, position ->
                selectConfig = getItem(position)
                binding.layoutJoin.bottomBar.tvCost.text = selectConfig?.costSmallFish.toString()
                binding.layoutJoin.bottomBar.btnAction.isEnabled = true
                binding.layoutJoin.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
        // Pressing the stick hides the finger hint, and releasing or completing the gesture
        // restarts it with its 3-second delay.
        binding.layoutJoin.joystickView.setActionBtnClickListener { v ->
            when (v) {
                JoyStickView.BtnType.ACTION_DOWN -> {
                    cancelFingerAnimator()
                }

                JoyStickView.BtnType.ACTION_UP -> {
                    startFingerAnimator()
                }

                JoyStickView.BtnType.ACTION_DONE -> {
                    startFingerAnimator()
                    // isFirst is cleared only here. The first completed gesture animates the pair
                    // already loaded, and each later one resets the strips to placeholders and
                    // fetches a new pair with true. Because isFirst is now false, that response
                    // reaches updateStartInfoUI and starts the reel there.
                    if (isFirst) {
                        isFirst = false
                        startWorksRandomAnimator()
                    } else {
                        initStartInfoCompetitorsUi()
                        dailyCupViewModel.dailyCupStartInfoOrDetail(true)
                    }
                }

                else -> {}
            }
        }

        // The first config is auto-selected on each success; with an empty list selectConfig
        // becomes null, while the cost text and button keep their previous state.
        dailyCupViewModel.dailyCupQueryConfigUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is DailyCupViewModel.DailyCupQueryConfigUiState.Success -> {
                    dailyCupQueryConfigs.clear()
                    dailyCupQueryConfigs.addAll(uiState.dailyCupQueryConfigs)
                    binding.layoutJoin.recyclerView.adapter?.notifyDataSetChanged()
                    selectConfig = dailyCupQueryConfigs.firstOrNull()
                    selectConfig?.let {
                        binding.layoutJoin.bottomBar.tvCost.text = selectConfig?.costSmallFish.toString()
                        binding.layoutJoin.bottomBar.btnAction.isEnabled = true
                    }
                }

                is DailyCupViewModel.DailyCupQueryConfigUiState.Error -> Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()

                else -> Unit
            }
        }

        dailyCupViewModel.dailyCupTakePartUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            when (uiState) {
                is DailyCupViewModel.DailyCupTakePartUiState.Success -> {
                    // The recommend result is not used here; it arrives through
                    // championshipCupRecommendUiState, whose observer opens the join-complete
                    // dialog.
                    dailyCupViewModel.getCupRecommend()
                }

                is DailyCupViewModel.DailyCupTakePartUiState.Error -> {
                    Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
                }

                else -> Unit
            }
        }

        // Account rows that are neither fish nor salmon are skipped, and a null accountList leaves
        // both balances unchanged.
        dailyCupViewModel.userQueryAccountUiStateUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            if (uiState is DailyCupViewModel.UserQueryAccountUiState.Success) {
                binding.layoutJoin.bottomBar.sivCover.load(uiState.userQueryAccountRespBean.petHeadImg, com.peldetra.cpp.base.R.drawable.ic_default_cover_user)
                binding.layoutJoin.bottomBar.tvTitle.text = uiState.userQueryAccountRespBean.petNickName ?: getString(com.peldetra.cpp.base.R.string.no_name)
                uiState.userQueryAccountRespBean.accountList?.forEach {
                    if (it.isFish) {
                        balanceFish = it.balance
                        binding.layoutJoin.bottomBar.tvFish.text = it.balance.toString()
                    } else if (it.isSalmon) {
                        balanceSalmon = it.balance
                        binding.layoutJoin.bottomBar.tvSalmon.text = it.balance.toString()
                    }
                }
            }
        }

        // Every non-null state opens the dialog, including a failed recommend, in which case
        // cupInfoJson stays null and both the dialog and its action receive null.
        dailyCupViewModel.championshipCupRecommendUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            var cupInfoJson: String? = null
            if (uiState is DailyCupViewModel.ChampionshipCupRecommendUiState.Success) {
                cupInfoJson = JsonUtil.toJson(uiState.cupInfo)
            }
            ColorHeaderDialogFragment.newInstanceByJoinComplete(context(), cupInfoJson).apply {
                // The JSON is wrapped in a Ref.ObjectRef whose element is set once here, before
                // the action is created.
                setActionBtnClickListener(ChampionshipDetailsDialogAction(this, Ref.ObjectRef<String>().apply { element = cupInfoJson }))

                setCloseBtnClickListener {
                    // Closing the dialog clears isTakePort and fetches in detail mode, so a later
                    // re-creation of the view also loads with false.
                    dailyCupViewModel.isTakePort = false
                    dailyCupViewModel.dailyCupStartInfoOrDetail(false)
                }
            }.show(childFragmentManager, "ColorHeaderDialogFragment_newInstanceByJoinComplete")
        }
    }

    /**
     * Stays true until the first completed joystick gesture; updateStartInfoUI starts the reel on
     * its own only after that.
     */
    var isFirst = true
    /**
     * The same list instance is shared with OddsAdapter, so it must be cleared and refilled, never
     * reassigned.
     */
    private val dailyCupQueryConfigs = mutableListOf<DailyCupQueryConfigRespBean>()
    /**
     * Read by the join button, by the cost text, and by OddsAdapter.onBind to mark the selected
     * row.
     */
    private var selectConfig: DailyCupQueryConfigRespBean? = null
    private var dailyCupStartInfoOrDetail: DailyCupStartInfoOrDetailRespBean? = null

    /**
     * Set only by the account observer and compared against the selected config's cost on join.
     */
    private var balanceFish = 0L
    private var balanceSalmon = 0L


    /**
     * Each start-info response resets the competitor strips, starts the reel only after the first
     * gesture, requests the account and the configs again, repeats the work check, and schedules
     * the finger hint.
     */
    private fun updateStartInfoUI() {
        binding.titleBar.setTitle("#" + dailyCupStartInfoOrDetail?.startInfo?.theme)
        binding.layoutJoin.root.visibility = View.VISIBLE
        binding.layoutJoined.root.visibility = View.GONE

        initStartInfoCompetitorsUi()
        if (isFirst.not()) {
            startWorksRandomAnimator()
        }
        dailyCupViewModel.userQueryAccount()
        dailyCupViewModel.dailyCupQueryConfig()
        checkHasWork()
        startFingerAnimator()
    }

    /**
     * Puts the join panel back in its pre-reel state. The left name shows the promoter nickname
     * when present and otherwise the match-rival text, while the right side always shows
     * placeholders. Each strip is moved back to translationY 0 and hidden behind a static
     * placeholder image. Each strip gets one 130dp view per list URL plus a final view for the
     * real work, so n URLs give n+1 children and scrolling n*130dp lands on the last one. For
     * example, 3 URLs give 4 views and an end offset of -390dp.
     */
    private fun initStartInfoCompetitorsUi() {
        val startInfo = dailyCupStartInfoOrDetail?.startInfo
        binding.layoutJoin.tvNameLeft.text = startInfo?.promoterNickName?.let { startInfo.promoterNickName ?: getString(com.peldetra.cpp.base.R.string.no_name) } ?: getString(com.peldetra.cpp.base.R.string.match_rival)
        binding.layoutJoin.ifvCoverLeft.load(startInfo?.promoterHeadImg, com.peldetra.cpp.base.R.drawable.ic_random_cover)
        binding.layoutJoin.ifvCoverWorkLeft.setImageResource(com.peldetra.cpp.base.R.drawable.ic_random_work)
        binding.layoutJoin.tvNameRight.text = getString(com.peldetra.cpp.base.R.string.match_rival)
        binding.layoutJoin.ifvCoverRight.setImageResource(com.peldetra.cpp.base.R.drawable.ic_random_cover)
        binding.layoutJoin.ifvCoverWorkRight.setImageResource(com.peldetra.cpp.base.R.drawable.ic_random_work)

        binding.layoutJoin.llWorksLeft.translationY = 0f
        binding.layoutJoin.llWorksLeft.visibility = View.INVISIBLE
        binding.layoutJoin.ifvCoverWorkLeft.visibility = View.VISIBLE
        binding.layoutJoin.llWorksRight.translationY = 0f
        binding.layoutJoin.llWorksRight.visibility = View.INVISIBLE
        binding.layoutJoin.ifvCoverWorkRight.visibility = View.VISIBLE

        // Children are removed before adding, because this runs on every start-info response and
        // on every repeated gesture.
        binding.layoutJoin.llWorksLeft.removeAllViews()
        startInfo?.promoterWorkUrlList?.forEach { url ->
            val workView = ImageFilterView(context()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                round = SizeUtil.dp2px(8)
            }
            binding.layoutJoin.llWorksLeft.addView(workView, SizeUtil.dp2pxInt(130), SizeUtil.dp2pxInt(130))
            workView.load(url, com.peldetra.cpp.base.R.drawable.ic_random_work)
        }
        val promoterWorkView = ImageFilterView(context()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            round = SizeUtil.dp2px(8)
        }
        binding.layoutJoin.llWorksLeft.addView(promoterWorkView, SizeUtil.dp2pxInt(130), SizeUtil.dp2pxInt(130))
        promoterWorkView.load(startInfo?.promoterWorkUrl, com.peldetra.cpp.base.R.drawable.ic_random_work)

        binding.layoutJoin.llWorksRight.removeAllViews()
        startInfo?.rivalWorkUrlList?.forEach { url ->
            val workView = ImageFilterView(context()).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                round = SizeUtil.dp2px(8)
            }
            binding.layoutJoin.llWorksRight.addView(workView, SizeUtil.dp2pxInt(130), SizeUtil.dp2pxInt(130))
            workView.load(url, com.peldetra.cpp.base.R.drawable.ic_random_work)
        }
        val rivalWorkView = ImageFilterView(context()).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            round = SizeUtil.dp2px(8)
        }
        binding.layoutJoin.llWorksRight.addView(rivalWorkView, SizeUtil.dp2pxInt(130), SizeUtil.dp2pxInt(130))
        rivalWorkView.load(startInfo?.rivalWorkUrl, com.peldetra.cpp.base.R.drawable.ic_random_work)
    }

    /**
     * Reveals the real names and avatars of both sides; the right side switches from the
     * placeholder to the rival fields.
     */
    private fun updateStartInfoCompetitorsUi() {
        val startInfo = dailyCupStartInfoOrDetail?.startInfo
        binding.layoutJoin.tvNameLeft.text = startInfo?.promoterNickName?.let { startInfo.promoterNickName ?: getString(com.peldetra.cpp.base.R.string.no_name) } ?: getString(com.peldetra.cpp.base.R.string.match_rival)
        binding.layoutJoin.ifvCoverLeft.load(startInfo?.promoterHeadImg, com.peldetra.cpp.base.R.drawable.ic_random_cover)

        binding.layoutJoin.tvNameRight.text = startInfo?.rivalNickName?.let { startInfo.rivalNickName ?: getString(com.peldetra.cpp.base.R.string.no_name) } ?: getString(com.peldetra.cpp.base.R.string.match_rival)
        binding.layoutJoin.ifvCoverRight.load(startInfo?.rivalHeadImg, com.peldetra.cpp.base.R.drawable.ic_random_cover)
    }


    /**
     * Holds the reel so it can be cancelled on join, on a restart, or in onDestroyView.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Makes the strips visible, hides the placeholders, and scrolls each strip upward from 0 to
     * its last view.
     */
    private fun startWorksRandomAnimator() {
        updateStartInfoCompetitorsUi()

        binding.layoutJoin.llWorksLeft.translationY = 0f
        binding.layoutJoin.llWorksLeft.visibility = View.VISIBLE
        binding.layoutJoin.ifvCoverWorkLeft.visibility = View.INVISIBLE
        binding.layoutJoin.llWorksRight.translationY = 0f
        binding.layoutJoin.llWorksRight.visibility = View.VISIBLE
        binding.layoutJoin.ifvCoverWorkRight.visibility = View.INVISIBLE

        // Cancelling the previous reel keeps two sets from writing translationY to the same
        // strips.
        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        animatorSet?.playTogether(
            ValueAnimator.ofFloat(0f, (-SizeUtil.dp2px(130) * (dailyCupStartInfoOrDetail?.startInfo?.promoterWorkUrlList?.size
                ?: 0)).toFloat()).apply {
                duration = 500L * (dailyCupStartInfoOrDetail?.startInfo?.promoterWorkUrlList?.size
                    ?: 0)
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener {
                    binding.layoutJoin.llWorksLeft.translationY = it.animatedValue as Float
                }
            },
            ValueAnimator.ofFloat(0f, (-SizeUtil.dp2px(130) * (dailyCupStartInfoOrDetail?.startInfo?.rivalWorkUrlList?.size
                ?: 0)).toFloat()).apply {
                duration = 500L * (dailyCupStartInfoOrDetail?.startInfo?.rivalWorkUrlList?.size
                    ?: 0)
                interpolator = LinearOutSlowInInterpolator()
                addUpdateListener {
                    binding.layoutJoin.llWorksRight.translationY = it.animatedValue as Float
                }
            }
        )
        animatorSet?.start()
    }

    /**
     * Jumps to the offsets the reel would end at, using the same count formula, so a cancelled
     * reel and a finished one look alike.
     */
    fun cancelWorksRandomAnimator() {
        animatorSet?.cancel()
        updateStartInfoCompetitorsUi()

        binding.layoutJoin.llWorksLeft.translationY = (-SizeUtil.dp2px(130) * (dailyCupStartInfoOrDetail?.startInfo?.promoterWorkUrlList?.size ?: 0)).toFloat()
        binding.layoutJoin.llWorksRight.translationY = (-SizeUtil.dp2px(130) * (dailyCupStartInfoOrDetail?.startInfo?.rivalWorkUrlList?.size ?: 0)).toFloat()
        binding.layoutJoin.llWorksLeft.visibility = View.VISIBLE
        binding.layoutJoin.ifvCoverWorkLeft.visibility = View.INVISIBLE
        binding.layoutJoin.llWorksRight.visibility = View.VISIBLE
        binding.layoutJoin.ifvCoverWorkRight.visibility = View.INVISIBLE
    }


    /**
     * The job covers the 3-second wait and the animator covers the endless loop; both must be
     * cancelled to stop the hint.
     */
    private var fingerAnimator: ObjectAnimator? = null
    private var fingerAnimatorJob: Job? = null
    /**
     * Cancelling first leaves at most one pending hint. After 3 seconds the finger is shown and
     * moves 0 to 70dp every 1.5s without end.
     */
    fun startFingerAnimator() {
        cancelFingerAnimator()
        fingerAnimatorJob = viewLifecycleScope().launch {
            delay(3000L)
            binding.layoutJoin.ivFinger.visibility = View.VISIBLE
            fingerAnimator = ObjectAnimator.ofFloat(binding.layoutJoin.ivFinger, View.TRANSLATION_Y, 0f, SizeUtil.dp2px(70).toFloat()).apply {
                duration = 1500L
                repeatCount = ObjectAnimator.INFINITE
            }
            fingerAnimator?.start()
        }
    }

    /**
     * Hides the finger at once, so the hint disappears even if its delay is still running; the
     * next start begins again at 0 because the animator is rebuilt from 0f.
     */
    fun cancelFingerAnimator() {
        binding.layoutJoin.ivFinger.visibility = View.INVISIBLE
        fingerAnimatorJob?.cancel()
        fingerAnimator?.cancel()
    }

    // 每日杯赛-开启杯赛 end

    // 每日杯赛-当前杯赛 start
    private var refreshAnimator: ObjectAnimator? = null
    /**
     * Holds the gift animation so a second claim cancels the first and onDestroyView can stop it.
     */
    private var animatorSetGetGift: AnimatorSet? = null
    /**
     * Bindings of the vote rows now on screen; updateDetailUi rebuilds them together with the
     * views, and showGetGiftAnim animates each one.
     */
    private val itemBindings = mutableListOf<RvItemDailyCupVoteInfoBinding>()
    private fun initDetailUI() {
        binding.layoutJoined.emptyView.tvEmptyTitle.setText(com.peldetra.cpp.base.R.string.no_voter)

        binding.layoutJoined.headerBgView.setMode(1)
        // The icon spins once, -360 degrees over 1s, and detail mode is fetched again; the spin
        // runs on its own timer, not until the response arrives.
        binding.layoutJoined.ivRefresh.setOnClickListenerV2 {
            refreshAnimator?.cancel()
            refreshAnimator = ObjectAnimator.ofFloat(binding.layoutJoined.ivRefresh, View.ROTATION, 0f, -360f).apply { duration = 1000L }
            refreshAnimator?.start()
            dailyCupViewModel.dailyCupStartInfoOrDetail(false)
        }
        binding.layoutJoined.ivLeftCover.setOnClickListenerV2 {
            // Index 0 is the left competitor and index 1 the right; getOrNull passes nulls to the
            // router when that entry is missing.
            val competitorInfoResp = dailyCupStartInfoOrDetail?.detail?.competitors?.getOrNull(0)
            RouterHelper.toPreviewWorkActivity(competitorInfoResp?.workUrl, competitorInfoResp?.cid, competitorInfoResp?.nickName)
        }
        binding.layoutJoined.ivRightCover.setOnClickListenerV2 {
            val competitorInfoResp = dailyCupStartInfoOrDetail?.detail?.competitors?.getOrNull(1)
            RouterHelper.toPreviewWorkActivity(competitorInfoResp?.workUrl, competitorInfoResp?.cid, competitorInfoResp?.nickName)
        }
        binding.layoutJoined.tvLeftName.setOnClickListenerV2 {
            val competitorInfoResp = dailyCupStartInfoOrDetail?.detail?.competitors?.getOrNull(0)
            RouterHelper.toPersonalWorksActivity(competitorInfoResp?.cid, competitorInfoResp?.nickName)
        }
        binding.layoutJoined.tvRightName.setOnClickListenerV2 {
            val competitorInfoResp = dailyCupStartInfoOrDetail?.detail?.competitors?.getOrNull(1)
            RouterHelper.toPersonalWorksActivity(competitorInfoResp?.cid, competitorInfoResp?.nickName)
        }

        binding.layoutJoined.tvOneKeyGet.setOnClickListenerV2 {
            // On success only the animation runs; the cached votes keep their gift flags until the
            // next fetch redraws the rows.
            dailyCupViewModel.giftReceive(dailyCupStartInfoOrDetail?.detail?.pkNo)
        }
        dailyCupViewModel.giftReceiveUiState.observe(viewLifecycleOwner) { uiState ->
            if (uiState == null) return@observe
            if (uiState is DailyCupViewModel.GiftReceiveUiState.Success) {
                showGetGiftAnim()
            } else if (uiState is DailyCupViewModel.GiftReceiveUiState.Error) {
                Toast.makeText(context(), uiState.msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Every row's gift icon is animated, including icons already invisible. Y moves by the
     * screen-Y gap between button and icon; for example, a button at y=1800 and an icon at 600
     * give +1200. X moves a fixed 40dp to the left. Scale peaks at 1.1 mid-flight, and alpha fades
     * over the second half. The button pulses to 1.2 after a 500ms delay, as the icons arrive, and
     * is then hidden.
     */
    private fun showGetGiftAnim() {
        animatorSetGetGift?.cancel()
        // Only the vertical screen position of the button is used; the horizontal offset comes
        // from the fixed value below.
        val leftLocation = IntArray(2).apply { binding.layoutJoined.tvOneKeyGet.getLocationOnScreen(this) }
        val leftPercent = -SizeUtil.dp2px(40)

        val animator = mutableListOf<Animator>()
        itemBindings.forEach {
            val itemLocation = IntArray(2).apply { it.ivGift.getLocationOnScreen(this) }
            animator.add(
                ObjectAnimator.ofPropertyValuesHolder(
                    it.ivGift,
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0f, leftPercent.toFloat()),
                    PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0f, (leftLocation[1] - itemLocation[1]).toFloat()),
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1f, 1.1f, 1f, 1f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1f, 1.1f, 1f, 1f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 1f, 0f)
                ).apply {
                    duration = 500L
                    interpolator = AnimUtil.interpolatorV7
                    addListener(object : AnimatorListenerAdapter() {
                        // Runs on cancel as well, since an AnimatorListenerAdapter end callback
                        // also follows cancel, so a second claim still leaves earlier icons
                        // hidden.
                        override fun onAnimationEnd(animation: Animator) {
                            // Each item's end hides its own gift icon. The button is hidden when
                            // its pulse ends.
                            it.ivGift.visibility = View.INVISIBLE
                        }
                    })
                }
            )
        }
        animator.add(
            ObjectAnimator.ofPropertyValuesHolder(
                binding.layoutJoined.tvOneKeyGet,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.2f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.2f, 1f)
            ).apply {
                duration = 500L
                startDelay = 500L
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        binding.layoutJoined.tvOneKeyGet.visibility = View.INVISIBLE
                    }
                })
            }
        )
        // playTogether keeps each child's own startDelay, so the button pulse still follows the
        // icons by 500ms.
        animatorSetGetGift = AnimatorSet()
        animatorSetGetGift?.playTogether(animator)
        animatorSetGetGift?.start()
    }

    /**
     * Status 4 is taken as ended. It drives both the winner marks and the end dialog, which is
     * shown again on every detail response with that status, refreshes included. Both dialog
     * buttons dismiss and call receiveAward.
     */
    private fun updateDetailUi() {
        binding.titleBar.setTitle("#" + dailyCupStartInfoOrDetail?.detail?.theme)

        binding.layoutJoined.root.visibility = View.VISIBLE
        binding.layoutJoin.root.visibility = View.GONE

        // 两个参赛者Ui
        updateDetailCompetitorsUi(
            competitors = dailyCupStartInfoOrDetail?.detail?.competitors,
            isWinner = dailyCupStartInfoOrDetail?.detail?.isWinner == true,
            isEnd = dailyCupStartInfoOrDetail?.detail?.status == 4
        )

        // 进度条
        binding.layoutJoined.cpvProgress.maxProgress = (dailyCupStartInfoOrDetail?.detail?.totalVote
            ?: 0L).toFloat()
        binding.layoutJoined.cpvProgress.progress = (dailyCupStartInfoOrDetail?.detail?.currentVote
            ?: 0L).toFloat()
        binding.layoutJoined.tvVoteScore.text = "" + dailyCupStartInfoOrDetail?.detail?.currentVote + "/" + dailyCupStartInfoOrDetail?.detail?.totalVote

        // Old rows and their bindings are dropped together so the gift animation never targets
        // detached views.
        binding.layoutJoined.scrollViewContent.removeAllViews()
        itemBindings.clear()

        var isHasGift = false
        dailyCupStartInfoOrDetail?.detail?.votes?.forEach { voteInfoRespBean ->
            RvItemDailyCupVoteInfoBinding
                .inflate(LayoutInflater.from(context()), binding.layoutJoined.scrollViewContent, false)
                .also {
                    binding.layoutJoined.scrollViewContent.addView(it.root)
                    updateDetailVoteInfoItemUi(itemBinding = it, item = voteInfoRespBean)
                    itemBindings.add(it)
                }
            if (voteInfoRespBean.hasGift == true) {
                isHasGift = true
            }
        }
        // The collect button shows only if at least one vote has hasGift exactly true.
        binding.layoutJoined.tvOneKeyGet.visibility = if (isHasGift) View.VISIBLE else View.INVISIBLE

        // A null vote list counts as empty and shows the empty view.
        if (dailyCupStartInfoOrDetail?.detail?.votes.isNullOrEmpty()) {
            binding.layoutJoined.emptyView.root.visibility = View.VISIBLE
            binding.layoutJoined.scrollViewContent.visibility = View.GONE
        } else {
            binding.layoutJoined.emptyView.root.visibility = View.GONE
            binding.layoutJoined.scrollViewContent.visibility = View.VISIBLE
        }

        if (dailyCupStartInfoOrDetail?.detail?.status == 4) {
            if (dailyCupStartInfoOrDetail?.detail?.isWinner == true) {
                ColorHeaderDialogFragment.newInstanceByDailyCupWin(context(), dailyCupStartInfoOrDetail?.detail?.config?.winSalmon ?: 0L).apply {
                    setActionBtnClickListener {
                        dismiss()
                        dailyCupViewModel.receiveAward()
                    }
                }.show(childFragmentManager, "ColorHeaderDialogFragment_newInstanceByNoFish")
            } else {
                ColorHeaderDialogFragment.newInstanceByDailyCupLoss(context()).apply {
                    setActionBtnClickListener {
                        dismiss()
                        dailyCupViewModel.receiveAward()
                    }
                }.show(childFragmentManager, "ColorHeaderDialogFragment_newInstanceByNoFish")
            }
        }
    }

    /**
     * isWinner true marks the left (index 0) entry as winner and false marks the right, and only
     * when ended and that entry has a non-empty cid. A missing entry shows the waiting text, an
     * entry without a nickname shows no_name, a null vote shows 0, and a null score shows only the
     * label.
     */
    private fun updateDetailCompetitorsUi(competitors: List<CompetitorInfoResp>? = null, isWinner: Boolean, isEnd: Boolean) {
        val competitorsLeft = competitors?.getOrNull(0)
        binding.layoutJoined.tvLeftName.text = competitorsLeft?.let { competitorsLeft.nickName ?: getString(com.peldetra.cpp.base.R.string.no_name) } ?: getString(com.peldetra.cpp.base.R.string.waiting)
        binding.layoutJoined.ivLeftCover.load(competitorsLeft?.workUrl, com.peldetra.cpp.base.R.drawable.ic_default_cover_user)
        binding.layoutJoined.ivLeftWin.visibility = if (competitorsLeft?.cid.isNullOrEmpty().not() && isWinner && isEnd) View.VISIBLE else View.GONE
        binding.layoutJoined.tvLeftVote.text = (competitorsLeft?.vote ?: 0).toString()
        binding.layoutJoined.tvLeftPercent.text = getString(com.peldetra.cpp.base.R.string.composite_score) + " " + (competitorsLeft?.score ?: "")

        val competitorsRight = competitors?.getOrNull(1)
        binding.layoutJoined.tvRightName.text = competitorsRight?.let { competitorsRight.nickName ?: getString(com.peldetra.cpp.base.R.string.no_name) }
            ?: getString(com.peldetra.cpp.base.R.string.waiting)
        binding.layoutJoined.ivRightCover.load(competitorsRight?.workUrl, com.peldetra.cpp.base.R.drawable.ic_default_cover_user)
        binding.layoutJoined.ivRightWin.visibility = if (competitorsRight?.cid.isNullOrEmpty().not() && isWinner.not() && isEnd) View.VISIBLE else View.GONE
        binding.layoutJoined.tvRightVote.text = (competitorsRight?.vote ?: 0).toString()
        binding.layoutJoined.tvRightPercent.text = getString(com.peldetra.cpp.base.R.string.composite_score) + " " + (competitorsRight?.score ?: "")
    }

    /**
     * Resets the gift icon's position and alpha so a row starts in place even if its icon was
     * animated. A null voteTime leaves the layout's text as it is.
     */
    private fun updateDetailVoteInfoItemUi(itemBinding: RvItemDailyCupVoteInfoBinding, item: VoteInfoRespBean) = itemBinding.run {
        sivVoterCover.load(item.voterHeadImg, com.peldetra.cpp.base.R.drawable.ic_default_cover_user)
        sivVoterCover.setOnClickListenerV2 { RouterHelper.toPersonalWorksActivity(item.voterCid, item.voterNickName) }
        tvVoterName.text = item.voterNickName
        tvVoterName.setOnClickListenerV2 { RouterHelper.toPersonalWorksActivity(item.voterCid, item.voterNickName) }
        tvCompetitorName.text = item.voteeNickName
        tvCompetitorName.setOnClickListenerV2 { RouterHelper.toPersonalWorksActivity(item.voteeCid, item.voteeNickName) }
        item.voteTime?.let { tvTime.text = item.voteTime }
        ivGift.translationX = 0f
        ivGift.translationY = 0f
        ivGift.alpha = 1f
        ivGift.visibility = if (item.hasGift == true) View.VISIBLE else View.INVISIBLE
    }
    // 每日杯赛-当前杯赛 end

    override fun onDestroyView() {
        // All animators and the hint job are stopped before the view goes away, because their
        // listeners and coroutine write to binding views.
        fingerAnimatorJob?.cancel()
        fingerAnimator?.cancel()
        animatorSet?.cancel()
        animatorSetGetGift?.cancel()
        refreshAnimator?.cancel()
        super.onDestroyView()
    }

    /**
     * Inner, so onBind can read the fragment's selectConfig. A row counts as selected when its
     * configCode equals the selected one, so while nothing is selected, any row with a null
     * configCode is marked.
     */
    inner class OddsAdapter(data: List<DailyCupQueryConfigRespBean>) : BaseRVAdapter<DailyCupQueryConfigRespBean>(data) {
        override fun onCreate(parent: ViewGroup, viewType: Int) = RvItemOddsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        override fun onBind(holder: BaseRVAdapter.RVViewHolder<DailyCupQueryConfigRespBean>, position: Int) {
            val binding = holder.viewBinding as RvItemOddsBinding
            val item = holder.item
            binding.tvPayFish.text = item.costSmallFish?.toString()
            binding.tvGainSalmon.text = item.winSalmon?.toString()
            // The round text is the round string formatted with the config's totalVote.
            binding.tvRounds.text = getString(com.peldetra.cpp.base.R.string.round, item.totalVote)

            binding.ivSelected.isSelected = item.configCode == selectConfig?.configCode
        }
    }
}
