/*
 * Routes the join-cup dialog's choice to the hosting HomeActivity: true opens the daily cup and
 * false opens the championship. The dialog itself is not dismissed here.
 */
package com.peldetra.cpp.review

import com.peldetra.cpp.dialog.JoinCupDialogFragment
import com.peldetra.cpp.home.HomeActivity

internal class JoinCupChoiceListener(private val dialog: JoinCupDialogFragment) : (Boolean) -> Unit {
    override fun invoke(dailyCup: Boolean) {
        if (dailyCup) {
            (dialog.activity() as HomeActivity).toFragmentDailyCup()
        } else {
            (dialog.activity() as HomeActivity).toFragmentChampionship()
        }
    }
}
