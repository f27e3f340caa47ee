/*
 * Handles a ColorHeaderDialogFragment button press by dismissing the dialog and then opening
 * championship details, whichever button type arrives.
 */
package com.peldetra.cpp.daily

import com.peldetra.cpp.base.router.RouterHelper
import com.peldetra.cpp.dialog.ColorHeaderDialogFragment
import kotlin.jvm.internal.Ref

class ChampionshipDetailsDialogAction(
    private val dialog: ColorHeaderDialogFragment,
    private val cupInfo: Ref.ObjectRef<String>
) : (ColorHeaderDialogFragment.BtnType) -> Unit {
    override fun invoke(p1: ColorHeaderDialogFragment.BtnType) {
        dialog.dismiss()
        // The ref's element is read at click time, so any value assigned after construction is the
        // one passed.
        RouterHelper.toChampionshipDetailsActivity(cupInfo.element)
    }
}
