/*
 * Dismisses the given color-header dialog on any button press; the button type is ignored.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

internal class PkRecommendDismissAction(
    private val dialog: ColorHeaderDialogFragment,
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(btnType: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
    }
}
