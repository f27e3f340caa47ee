/*
 * No-argument callback that dismisses the guide review dialog it holds.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.guide.GuideReviewDialogFragment

internal class DismissGuideReviewAction(private val dialog: GuideReviewDialogFragment) :
    () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
