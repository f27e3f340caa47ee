/*
 * After a one-second pause, reports the guide reward event and shows a colour-header dialog with
 * the new-member salmon and smallFish reward amounts. Its action button reloads data and closes
 * the dialog.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.utils.ReportHelper

import kotlinx.coroutines.delay

internal suspend fun ReviewFragment.showGuideJobReward() {
    delay(1000)
    ReportHelper.bg_noviceguidance__bg_jiangli(context())
    val dialog = ColorHeaderDialogFragment.newInstanceByGuideJob(
        context(),
        validateNewMemberRewardInfo?.salmon?.toString(),
        "${validateNewMemberRewardInfo?.smallFish}"
    )
    dialog.setActionBtnClickListener(ReviewGuideBtnClickListener(this@showGuideJobReward, dialog))
    dialog.show(
        childFragmentManager,
        "ColorHeaderDialogFragment_newInstanceByGuideJob"
    )
}
