/*
 * Shows a modal card with a coloured header whose entire content comes from its arguments Bundle.
 * Companion factory methods fill that Bundle for each situation, such as results, rewards, errors
 * and confirmations. onViewCreated reads the Bundle back and shows, hides or fills each view. Taps
 * on the two action buttons and the banner reach actionCallback tagged with a BtnType, and the
 * close icon dismisses the dialog before calling closeCallback. Callers set the callbacks on the
 * returned instance after a factory call; the callbacks live only in fields, while everything else
 * travels in the Bundle.
 */
package com.peldetra.cpp.dialog

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.peldetra.cpp.base.R
import com.peldetra.cpp.base.data.model.championship.CupInfoRespBean
import com.peldetra.cpp.databinding.DialogFragmentColorHeaderBinding
import com.peldetra.cpp.utils.AnimUtil
import com.peldetra.cpp.utils.DateUtil
import com.peldetra.imageloader.ImageLoader
import com.peldetra.imageloader.ImageLoader.load
import com.peldetra.json.JsonUtil
import com.peldetra.share.base.BaseDialogFragment
import com.peldetra.share.ext.ViewExt.setOnClickListenerV2

/**
 * Dialog whose look is fully decided by the arguments set in a companion factory; callers then
 * attach callbacks and show it, and onViewCreated turns the arguments into visibility, text,
 * listeners and an optional entry animation.
 */
class ColorHeaderDialogFragment : BaseDialogFragment<DialogFragmentColorHeaderBinding>() {

    /**
     * Tells actionCallback what was tapped: ACTION_1 comes from btnAction, ACTION_2 from whichever
     * second-button variant is shown, and BANNER from the championship banner card.
     */
    enum class BtnType {
        ACTION_1,
        ACTION_2,
        BANNER
    }

    /**
     * attachToRoot is false because the dialog framework adds the returned root view to its window
     * itself.
     */
    override fun onInflateLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentColorHeaderBinding =
        DialogFragmentColorHeaderBinding.inflate(inflater, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it sits in onCreate;
        // STYLE_NO_FRAME with a transparent theme leaves the layout to draw its own card and
        // header.
        setStyle(
            STYLE_NO_FRAME,
            R.style.Theme_MengKa_Dialog_Transparent
        )
    }

    /**
     * Reads every argument up front and then fills the views in a fixed order: header, titles,
     * buttons, close icon, banner, reward area and finally the animation, which starts only after
     * all visibility has been settled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments the method returns at once, so every view keeps its layout defaults
        // and no listener or callback is wired.
        arguments ?: return
        with(binding) {
            // A missing colour reads as 0, which is a fully transparent colour; every factory
            // below puts one, so this default is never hit through them.
            val headColor = arguments().getInt(KEY_HEAD_COLOR)
            // -1 means no emoji. The job, guide-job and daily-vote factories leave it out, so
            // ivEmoji keeps its layout visibility there.
            val headEmoji = arguments().getInt(KEY_HEAD_EMOJI, -1)
            val bigTitle = arguments().getString(KEY_BIG_TITLE)
            val title = arguments().getString(KEY_TITLE)
            val subTitle = arguments().getString(KEY_SUBTITLE)
            val actionBtnTitle = arguments().getString(KEY_BTN_TITLE)
            val hasCloseBtn = arguments().getBoolean(KEY_HAS_CLOSE)
            val banner = arguments().getString(KEY_BANNER)
            // Defaults to -1 when absent, which falls into the else branch of the when below and
            // hides the whole reward area.
            val isJob = arguments().getInt(KEY_IS_JOB, -1)
            val guideJobSalmon = arguments().getString(KEY_GUIDE_JOB_SALMON)
            val guideJobFish = arguments().getString(KEY_GUIDE_JOB_FISH)
            val actionBtnTitle2 = arguments().getString(KEY_BTN_TITLE_2)
            // Both flags default to false, so only the factories that put them get the alternate
            // second button or the entry animation.
            val useBtn2v2 = arguments().getBoolean(KEY_USE_BTN_2_V2, false)
            val useAnim = arguments().getBoolean(KEY_USE_ANIM, false)
            // The same colour goes to the plain header view and to tbvBg through its own
            // setBgColor, keeping the two parts of the header matched.
            vHeader.setBackgroundColor(headColor)
            tbvBg.setBgColor(headColor)
            // The emoji is only ever switched on here, never hidden, so a shown emoji always has a
            // resource set.
            if (headEmoji != -1) {
                ivEmoji.setImageResource(headEmoji)
                ivEmoji.isVisible = true
            }
            // Set unconditionally; a null bigTitle simply leaves the text view empty rather than
            // hiding it.
            tvBigTitle.text = bigTitle
            // Factories pass an empty string, for example for reviews, detect, delete-work and
            // no-work, to drop the title line entirely instead of showing a blank row.
            if (title.isNullOrEmpty()) {
                tvTitle.isVisible = false
            } else {
                tvTitle.isVisible = true
                tvTitle.text = title
            }
            tvSubtitle.text = subTitle
            // An empty title hides the primary button, which is how the win factory with a
            // registered address and the loss and job factories show no button at all.
            if (actionBtnTitle.isNullOrEmpty()) {
                btnAction.isVisible = false
            } else {
                btnAction.isVisible = true
                btnAction.text = actionBtnTitle
                // Tapping an action button only reports ACTION_1 and does not dismiss, so the
                // caller's actionCallback has to close the dialog if that is wanted.
                btnAction.setOnClickListenerV2 {
                    actionCallback?.invoke(BtnType.ACTION_1)
                }
            }
            // The second button exists in two layout variants. Without a title both are hidden;
            // with one, useBtn2v2 picks exactly one to show and the other is hidden, and either
            // way the tap reports ACTION_2.
            if (actionBtnTitle2.isNullOrEmpty()) {
                btnAction2.isVisible = false
                btnAction2V2.isVisible = false
            } else {
                if (useBtn2v2) {
                    btnAction2.isVisible = false
                    btnAction2V2.isVisible = true
                    btnAction2V2.text = actionBtnTitle2
                    btnAction2V2.setOnClickListenerV2 {
                        actionCallback?.invoke(BtnType.ACTION_2)
                    }
                } else {
                    btnAction2V2.isVisible = false
                    btnAction2.isVisible = true
                    btnAction2.text = actionBtnTitle2
                    btnAction2.setOnClickListenerV2 {
                        actionCallback?.invoke(BtnType.ACTION_2)
                    }
                }
            }
            // The close icon dismisses first and then calls closeCallback, so the callback runs
            // while the dialog is already going away; a null closeCallback still dismisses.
            if (hasCloseBtn) {
                ivClose.isVisible = true
                ivClose.setOnClickListenerV2 {
                    dismiss()
                    closeCallback?.invoke()
                }
            } else {
                ivClose.isVisible = false
            }
            // The banner argument is a JSON string of CupInfoRespBean. Null or empty hides the
            // card. Otherwise the card is shown, and if JsonUtil.toBean yields null it stays
            // visible with no text filled in and no click listener.
            if (banner.isNullOrEmpty()) {
                this.banner.root.isVisible = false
            } else {
                this.banner.root.isVisible = true
                JsonUtil.toBean(banner, CupInfoRespBean::class.java)?.let {
                    // The theme is shown with a leading '#', so a theme of "summer" displays as
                    // "#summer".
                    this.banner.tvTitle.text = "#${it.theme}"
                    // The unit words are looked up here so DateUtil.remainingDDHH can build the
                    // remaining recruitment time until recruitEnd in the current locale.
                    val days = resources.getString(R.string.days)
                    val hours = resources.getString(R.string.hours)
                    this.banner.tvTime.text = DateUtil.remainingDDHH(it.recruitEnd, days, hours)
                    // The seats string is formatted with current then total seats, in that
                    // argument order.
                    this.banner.tvBits.text = resources.getString(
                        R.string.seats,
                        it.currentSeat,
                        it.totalSeat
                    )
                    // The cover is picked by status: cupStatus 2 with a non-empty competitorImg
                    // shows that image, status 3 with a non-empty winnerImg shows that one, and
                    // anything else falls back to mainImg. For example, status 3 with an empty
                    // winnerImg still loads mainImg.
                    if (it.cupStatus == 2 && !it.competitorImg.isNullOrEmpty()) {
                        this.banner.ivCover.load(it.competitorImg)
                    } else if (it.cupStatus == 3 && !it.winnerImg.isNullOrEmpty()) {
                        this.banner.ivCover.load(it.winnerImg)
                    } else {
                        this.banner.ivCover.load(it.mainImg)
                    }
                    // The listener is attached only when parsing succeeded, so a tap on an
                    // unparsed banner never reaches actionCallback.
                    this.banner.root.setOnClickListenerV2 {
                        actionCallback?.invoke(BtnType.BANNER)
                    }
                }
            }
            // isJob chooses one of four reward layouts: 0 from newInstanceByGuideJob, 1 from
            // newInstanceByJob, 2 from newInstanceByDailyVoteTask, and any other value, including
            // the -1 default, hides every reward view.
            when (isJob) {
                0 -> {
                    groupOnly.isVisible = false
                    vBgYellow.isVisible = true
                    // Only case 0 swaps in the big yellow background drawable; case 1 shows
                    // vBgYellow with whatever background the layout gives it.
                    vBgYellow.setBackgroundResource(R.drawable.ic_emoji_bg_yellow_big)
                    ivSalmons.isVisible = false
                    groupFishSalmon.isVisible = true
                    // Counts are shown as raw strings with an "x" prefix, so fish "20" and salmon
                    // "100" render as "x20" and "x100".
                    tvFish.text = "x$guideJobFish"
                    tvSalmon.text = "x$guideJobSalmon"
                }

                1 -> {
                    groupOnly.isVisible = false
                    vBgYellow.isVisible = true
                    ivSalmons.isVisible = true
                    groupFishSalmon.isVisible = false
                }

                2 -> {
                    groupOnly.isVisible = true
                    vBgYellow.isVisible = false
                    ivSalmons.isVisible = false
                    groupFishSalmon.isVisible = false
                    // Case 2 reuses the salmon key for its single count, so
                    // newInstanceByDailyVoteTask with salmon "5" shows "x5" in tvOnly.
                    tvOnly.text = "x$guideJobSalmon"
                }

                else -> {
                    groupOnly.isVisible = false
                    vBgYellow.isVisible = false
                    ivSalmons.isVisible = false
                    groupFishSalmon.isVisible = false
                }
            }
            // Only the win and loss factories set useAnim. The root fades in while the card
            // container and close icon grow from zero scale and fade in.
            if (useAnim) {
                val set = AnimatorSet()
                // The set's duration is applied to every child animator, so all three run for 300
                // ms regardless of their own defaults.
                set.duration = 300
                val animatorList = ArrayList<Animator>()
                animatorList.add(
                    ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f).apply {
                        interpolator = AnimUtil.interpolatorV1
                    })
                animatorList.add(
                    ObjectAnimator.ofPropertyValuesHolder(
                        clContainer,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F)
                    ).apply {
                        interpolator = AnimUtil.interpolatorV6
                    })
                animatorList.add(
                    ObjectAnimator.ofPropertyValuesHolder(
                        ivClose,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, 0F, 1F),
                        PropertyValuesHolder.ofFloat(View.SCALE_Y, 0F, 1F),
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0F, 1F)
                    ).apply {
                        interpolator = AnimUtil.interpolatorV6
                    })
                // playTogether starts all three animators at the same moment, and the two
                // interpolators give the root fade and the scaling views different pacing over the
                // same 300 ms.
                set.playTogether(animatorList)
                set.start()
            }
        }
    }

    /**
     * Receives every action and banner tap; while null, those taps do nothing. Unlike the
     * arguments, it is held only on this instance.
     */
    var actionCallback: ((btnType: BtnType) -> Unit)? = null
    /**
     * Called after dismiss when the close icon is tapped; while null, the close icon still
     * dismisses.
     */
    var closeCallback: (() -> Unit)? = null

    /**
     * Same effect as assigning actionCallback directly; passing null stops tap reports.
     */
    fun setActionBtnClickListener(callback: ((btnType: BtnType) -> Unit)?) {
        this.actionCallback = callback
    }

    /**
     * Same effect as assigning closeCallback directly.
     */
    fun setCloseBtnClickListener(callback: (() -> Unit)?) {
        this.closeCallback = callback
    }

    /**
     * Holds the Bundle keys and one factory per situation. Each factory builds a fresh Bundle, and
     * any key it leaves out is read in onViewCreated with that key's default: no emoji, no reward
     * area, no banner, no second button, no animation.
     */
    companion object {
        private const val KEY_HEAD_COLOR = "headColor"
        private const val KEY_HEAD_EMOJI = "headEmoji"
        private const val KEY_BIG_TITLE = "bigTitle"
        private const val KEY_TITLE = "title"
        private const val KEY_SUBTITLE = "subtitle"
        private const val KEY_BTN_TITLE = "btnTitle"
        private const val KEY_HAS_CLOSE = "hasClose"
        private const val KEY_BANNER = "banner"
        private const val KEY_IS_JOB = "isJob"
        private const val KEY_BTN_TITLE_2 = "btnTitle2"
        private const val KEY_USE_BTN_2_V2 = "useBtn2v2"
        private const val KEY_USE_ANIM = "useAnim"

        //任务奖励的结构
        private const val KEY_GUIDE_JOB_SALMON = "salmon"
        /**
         * Read only by the isJob 0 layout, which shows both counts; the salmon key is also read by
         * the isJob 2 layout.
         */
        private const val KEY_GUIDE_JOB_FISH = "smallFish"

        /**
         * With hasRegisteredAddress true, the address tip is shown and the button title is empty,
         * so no button appears. With false, the general tip appears with an input-address button
         * that reports ACTION_1. The empty banner string hides the banner.
         */
        fun newInstanceByWin(
            context: Context,
            hasRegisteredAddress: Boolean
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_happy)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.you_win_title))
                    putString(KEY_TITLE, context.resources.getString(R.string.you_win))
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(
                            if (hasRegisteredAddress) {
                                R.string.you_win_address_tip
                            } else {
                                R.string.you_win_tip
                            }
                        )
                    )
                    putString(
                        KEY_BTN_TITLE,
                        if (hasRegisteredAddress) {
                            ""
                        } else {
                            context.resources.getString(R.string.input_address)
                        }
                    )
                    putBoolean(KEY_HAS_CLOSE, true)
                    putString(KEY_BANNER, "")
                    putBoolean(KEY_USE_ANIM, true)
                }
            }
        }

        /**
         * Shows the loss card with no action button, leaving only the close icon, and the cupInfo
         * JSON as the banner, which is hidden when cupInfo is null or empty.
         */
        fun newInstanceByLoss(
            context: Context,
            cupInfo: String?
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_fc553e, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_blue)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.you_lose_title))
                    putString(KEY_TITLE, context.resources.getString(R.string.you_lose))
                    putString(KEY_SUBTITLE, context.resources.getString(R.string.you_lose_tip))
                    putString(KEY_BTN_TITLE, "")
                    putBoolean(KEY_HAS_CLOSE, true)
                    putString(KEY_BANNER, cupInfo)
                    putBoolean(KEY_USE_ANIM, true)
                }
            }
        }

        /**
         * No emoji is set, so the header shows only colour. count fills the title, salmonCount
         * fills the subtitle, and isJob 1 shows the salmon image in the reward area.
         */
        fun newInstanceByJob(
            context: Context,
            count: Int,
            salmonCount: Long
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.good_job))
                    putString(KEY_TITLE, context.resources.getString(R.string.group_finish, count))
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.reward_salmon, salmonCount)
                    )
                    putString(KEY_BTN_TITLE, "")
                    putBoolean(KEY_HAS_CLOSE, true)
                    putInt(KEY_IS_JOB, 1)
                }
            }
        }

        /**
         * Has no close icon, so the accept button reporting ACTION_1 is the only way the dialog
         * reacts to the user. The subtitle format receives smallFish before salmon, and both raw
         * strings are also stored for the x-count labels.
         */
        fun newInstanceByGuideJob(
            context: Context,
            salmon: String?,
            smallFish: String?
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.good_job))
                    putString(
                        KEY_TITLE,
                        context.resources.getString(R.string.guide_reward_tip)
                    )
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.fish_salmon_100, smallFish, salmon)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.happy_accept))
                    putBoolean(KEY_HAS_CLOSE, false)
                    putInt(KEY_IS_JOB, 0)
                    putString(KEY_GUIDE_JOB_SALMON, salmon)
                    putString(KEY_GUIDE_JOB_FISH, smallFish)
                }
            }
        }

        /**
         * isJob 2 shows a single count, taken from the same salmon key the guide-job layout uses.
         * count may be null and is passed straight into the title format.
         */
        fun newInstanceByDailyVoteTask(
            context: Context,
            count: Int?,
            salmon: String?
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.good_job))
                    putString(
                        KEY_TITLE,
                        context.resources.getString(R.string.finish_group_vote, count)
                    )
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.get_salmon_tip, salmon)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.happy_accept))
                    putBoolean(KEY_HAS_CLOSE, true)
                    putInt(KEY_IS_JOB, 2)
                    putString(KEY_GUIDE_JOB_SALMON, salmon)
                }
            }
        }


        /**
         * isFinish only chooses between the two subtitles. The empty title hides that line, and
         * without a close icon the okay button reporting ACTION_1 is the only control.
         */
        fun newInstanceByReviews(
            context: Context,
            isFinish: Boolean
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.oops))
                    putString(KEY_TITLE, "")
                    if (isFinish) {
                        putString(
                            KEY_SUBTITLE,
                            context.resources.getString(R.string.reviews_finish_tip)
                        )
                    } else {
                        putString(
                            KEY_SUBTITLE,
                            context.resources.getString(R.string.reviews_end_tip)
                        )
                    }
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.okay))
                    putBoolean(KEY_HAS_CLOSE, false)
                }
            }
        }

        /**
         * Same blue layout as the reviews dialog, but with its own title and subtitle and a single
         * okay button reporting ACTION_1.
         */
        fun newInstanceByNoChampionship(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.oops))
                    putString(
                        KEY_TITLE, context.resources.getString(R.string.guide_no_championship_tip_title)
                    )
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.guide_no_championship_tip_subtitle)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.okay))
                    putBoolean(KEY_HAS_CLOSE, false)
                }
            }
        }

        /**
         * Offers two buttons and no close icon: re-detect reports ACTION_1 and back reports
         * ACTION_2, shown in the default btnAction2 variant because useBtn2v2 is not set.
         */
        fun newInstanceByDetect(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.oops))
                    putString(KEY_TITLE, "")
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.detect_failure)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.re_detect))
                    putString(KEY_BTN_TITLE_2, context.resources.getString(R.string.back))
                    putBoolean(KEY_HAS_CLOSE, false)
                }
            }
        }

        /**
         * Confirmation pair: sure reports ACTION_1, and cancel reports ACTION_2 through the
         * btnAction2V2 variant, the only factory here that sets useBtn2v2.
         */
        fun newInstanceByDeleteWork(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_fc553e, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_normal_yellow)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.warning))
                    putString(KEY_TITLE, "")
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.delete_work_tip)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.sure))
                    putString(KEY_BTN_TITLE_2, context.resources.getString(R.string.cancel))
                    putBoolean(KEY_HAS_CLOSE, false)
                    putBoolean(KEY_USE_BTN_2_V2, true)
                }
            }
        }

        /**
         * isJoin switches the subtitle and the button label together, so joining pairs the join
         * tip with the go-join button and voting pairs the vote tip with the go-vote button.
         */
        fun newInstanceByNoSalmon(
            context: Context,
            isJoin: Boolean
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.sorry))
                    putString(KEY_TITLE, context.resources.getString(R.string.salmon_not_enough))
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(
                            if (isJoin) {
                                R.string.no_salmon_can_join_tip
                            } else {
                                R.string.no_salmon_can_vote_tip
                            }
                        )
                    )
                    putString(
                        KEY_BTN_TITLE,
                        context.resources.getString(
                            if (isJoin) {
                                R.string.go_join
                            } else {
                                R.string.go_vote
                            }
                        )
                    )
                    putBoolean(KEY_HAS_CLOSE, true)
                }
            }
        }

        /**
         * Fixed content: the fish shortage title and tip with a go-vote button reporting ACTION_1,
         * plus the close icon.
         */
        fun newInstanceByNoFish(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.sorry))
                    putString(KEY_TITLE, context.resources.getString(R.string.fish_not_enough))
                    putString(
                        KEY_SUBTITLE,
                        context.resources.getString(R.string.no_fish_can_vote_tip)
                    )
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.go_vote))
                    putBoolean(KEY_HAS_CLOSE, true)
                }
            }
        }

        /**
         * The empty title hides that line, leaving the tip with an upload button reporting
         * ACTION_1 and the close icon.
         */
        fun newInstanceByNoWork(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_5b78ff, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_green)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.sorry))
                    putString(KEY_TITLE, "")
                    putString(KEY_SUBTITLE, context.resources.getString(R.string.no_work_tip))
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.upload_work))
                    putBoolean(KEY_HAS_CLOSE, true)
                }
            }
        }

        /**
         * Shows the cupInfo JSON as a banner without animation, because useAnim is left at its
         * false default, and shows no action button.
         */
        fun newInstanceByJoinComplete(
            context: Context,
            cupInfo: String?
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_happy)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.complete))
                    putString(KEY_TITLE, context.resources.getString(R.string.join_complete))
                    putString(KEY_SUBTITLE, context.resources.getString(R.string.look_more_championship))
                    putString(KEY_BTN_TITLE, "")
                    putBoolean(KEY_HAS_CLOSE, true)
                    putString(KEY_BANNER, cupInfo)
                }
            }
        }

        /**
         * Same header and titles as the win dialog, but salmonCount fills the subtitle and a
         * join-new-daily-cup button reports ACTION_1. There is no banner and no animation.
         */
        fun newInstanceByDailyCupWin(
            context: Context,
            salmonCount: Long
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_00c97b, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_happy)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.you_win_title))
                    putString(KEY_TITLE, context.resources.getString(R.string.you_win))
                    putString(KEY_SUBTITLE, context.resources.getString(R.string.salmon_add_account, salmonCount))
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.join_new_daily_cup))
                    putBoolean(KEY_HAS_CLOSE, true)
                }
            }
        }

        /**
         * Same texts as newInstanceByLoss, but with a join-new-daily-cup button in place of the
         * banner and without animation.
         */
        fun newInstanceByDailyCupLoss(
            context: Context
        ): ColorHeaderDialogFragment {
            return ColorHeaderDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_HEAD_COLOR, context.resources.getColor(R.color.c_fc553e, null))
                    putInt(KEY_HEAD_EMOJI, R.drawable.ic_emoji_unhappy_blue)
                    putString(KEY_BIG_TITLE, context.resources.getString(R.string.you_lose_title))
                    putString(KEY_TITLE, context.resources.getString(R.string.you_lose))
                    putString(KEY_SUBTITLE, context.resources.getString(R.string.you_lose_tip))
                    putString(KEY_BTN_TITLE, context.resources.getString(R.string.join_new_daily_cup))
                    putBoolean(KEY_HAS_CLOSE, true)
                }
            }
        }
    }
}
