/*
 * Action-button callback for the guide reward dialog: any button type reloads the review
 * fragment's data, then dismisses the dialog.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

internal class ReviewGuideBtnClickListener(
    private val fragment: ReviewFragment,
    private val dialog: ColorHeaderDialogFragment,
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(btnType: ColorHeaderDialogFragment.BtnType) {
        fragment.loadData()
        dialog.dismiss()
    }
}
