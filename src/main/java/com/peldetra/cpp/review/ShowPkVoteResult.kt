/*
 * Steps through the PK recommendations after a vote. While more remain, it advances the index and
 * shows the next one after a second. On the last, it adds the reward to the count UI and shows a
 * job dialog.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import com.peldetra.cpp.utils.ReportHelper

import kotlinx.coroutines.delay

internal suspend fun ReviewFragment.showPkVoteResult(state: ReviewViewModel.PkVoteUiState) {
    // With 3 recommendations, indexes 0 and 1 advance, and index 2 is the last and opens the
    // reward dialog.
    if (reviewViewModel.currentReviewIndex < pkRecommends.size - 1) {
        reviewViewModel.takeReviewIndex()
        delay(1000)
        takeOne()
    } else {
        // The cast assumes the state is Success in this branch.
        addCountUi((state as ReviewViewModel.PkVoteUiState.Success).pkVote.pkReviewGroupVoteReward)
        delay(1000)
        ReportHelper.bg_page_winner__popup_award(context())
        val dialog = ColorHeaderDialogFragment.newInstanceByJob(
            context(),
            pkRecommends.size,
            (state as ReviewViewModel.PkVoteUiState.Success).pkVote.pkReviewGroupVoteReward?.increment
                ?: 0L
        )
        // Closing the dialog reloads data and checks the daily vote task.
        dialog.setCloseBtnClickListener(
            LoadDataAndCheckDailyVoteAction(this@showPkVoteResult)
        )
        dialog.show(
            childFragmentManager,
            "ColorHeaderDialogFragment_newInstanceByJob"
        )
    }
}
