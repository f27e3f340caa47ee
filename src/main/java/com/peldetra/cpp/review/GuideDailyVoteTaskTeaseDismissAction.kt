/*
 * Dismisses the daily vote task tease dialog and synchronously stores false under its show-check
 * key in the data store.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.guide.GuideDailyVoteTaskDialogTeaseFragment
import com.peldetra.datastore.DataStoreUtil

internal class GuideDailyVoteTaskTeaseDismissAction(
    private val dialog: GuideDailyVoteTaskDialogTeaseFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        DataStoreUtil.putBooleanSync(
            "CHECK_SHOW_GUIDE_DAILY_VOTE_TASK_TEASE",
            false
        )
    }
}
