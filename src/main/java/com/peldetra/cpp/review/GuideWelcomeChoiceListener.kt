/*
 * Handles the welcome dialog's yes/no answer: it dismisses the dialog and reports the choice. Yes
 * opens the guide review dialog; no skips the guide, validates membership with null, and reloads
 * the review data.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.guide.GuideWelcomeDialogFragment
import com.peldetra.cpp.utils.ReportHelper

internal class GuideWelcomeChoiceListener(
    private val dialog: GuideWelcomeDialogFragment,
    private val fragment: ReviewFragment,
) : (Boolean) -> Unit {
    override fun invoke(sayHi: Boolean) {
        dialog.dismiss()
        ReportHelper.bg_noviceguidance__bg_sayhi(dialog.context(), sayHi)
        if (sayHi) {
            fragment.openGuideReviewDialogFragment()
        } else {
            fragment.reviewViewModel.skipGuide()
            fragment.reviewViewModel.validateNewMember(null)
            fragment.loadData()
        }
    }
}
