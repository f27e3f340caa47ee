/*
 * Handles any dialog button by dismissing the dialog and then routing to the home activity with
 * argument 0.
 */
package com.peldetra.cpp.daily

import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment

class HomeActivityDialogAction(private val dialog: ColorHeaderDialogFragment) :
    (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(p1: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
        RouterHelper.toHomeActivity(0)
    }
}
