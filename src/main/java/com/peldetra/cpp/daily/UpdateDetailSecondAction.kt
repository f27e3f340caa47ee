/*
 * Dismisses the dialog on any button, then calls dailyCupStartInfoOrDetail with true, the same as
 * UpdateDetailFirstAction.
 */
package com.peldetra.cpp.daily

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

class UpdateDetailSecondAction(
    private val dialog: ColorHeaderDialogFragment,
    private val fragment: DailyCupFragment
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(p1: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
        fragment.dailyCupViewModel.dailyCupStartInfoOrDetail(true)
    }
}
