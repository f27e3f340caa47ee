/*
 * Exposes four global navigation actions for the daily cup screen, and each one returns the
 * matching NavHomeDirections action unchanged. The private constructor leaves the companion
 * functions as the only way in.
 */
package com.peldetra.cpp.daily

import androidx.navigation.NavDirections
import com.peldetra.cpp.NavHomeDirections

class DailyCupFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentReview(): NavDirections = NavHomeDirections.actionGlobalFragmentReview()

        fun actionGlobalFragmentChampionship(): NavDirections =
            NavHomeDirections.actionGlobalFragmentChampionship()

        fun actionGlobalFragmentMy(): NavDirections = NavHomeDirections.actionGlobalFragmentMy()

        fun actionGlobalFragmentDailyCup(): NavDirections = NavHomeDirections.actionGlobalFragmentDailyCup()
    }
}
