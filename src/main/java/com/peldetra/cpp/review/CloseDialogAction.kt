/*
 * Button callback that dismisses the colour-header dialog it was built with, whatever button type
 * it receives.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

internal class CloseDialogAction(private val dialog: ColorHeaderDialogFragment) :
    (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(btnType: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
    }
}
