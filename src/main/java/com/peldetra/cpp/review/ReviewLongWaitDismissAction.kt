/*
 * Dismisses the review guide dialog and then starts the review fragment's long-wait job.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.guide.GuideReviewDialogFragment

internal class ReviewLongWaitDismissAction(
    private val dialog: GuideReviewDialogFragment,
    private val fragment: ReviewFragment,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        fragment.startReviewLongWaitJob()
    }
}
