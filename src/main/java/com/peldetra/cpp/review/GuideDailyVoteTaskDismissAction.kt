/*
 * Dismisses the daily vote task guide dialog, synchronously stores false under its show-check key,
 * then asks the review fragment to show the tease.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.guide.GuideDailyVoteTaskDialogFragment
import com.peldetra.datastore.DataStoreUtil

internal class GuideDailyVoteTaskDismissAction(
    private val dialog: GuideDailyVoteTaskDialogFragment,
    private val fragment: ReviewFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        DataStoreUtil.putBooleanSync("CHECK_SHOW_GUIDE_DAILY_VOTE_TASK", false)
        fragment.showGuideDailyVoteTaskTease()
    }
}
