/*
 * Dismisses the given color-header dialog whenever it is invoked, whichever button type is passed
 * in.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

internal class ColorHeaderDismissAction(
    private val dialog: ColorHeaderDialogFragment,
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(btnType: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
    }
}
