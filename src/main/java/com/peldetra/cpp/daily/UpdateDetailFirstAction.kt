/*
 * Handles any dialog button by dismissing the dialog and then calling the fragment view model's
 * dailyCupStartInfoOrDetail with true.
 */
package com.peldetra.cpp.daily

import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

class UpdateDetailFirstAction(
    private val dialog: ColorHeaderDialogFragment,
    private val fragment: DailyCupFragment
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(p1: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
        fragment.dailyCupViewModel.dailyCupStartInfoOrDetail(true)
    }
}
