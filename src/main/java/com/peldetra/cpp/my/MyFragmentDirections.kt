/*
 * Exposes four global navigation actions, each passing straight through to the matching
 * NavHomeDirections action; the private constructor leaves only the companion functions usable.
 */
package com.peldetra.cpp.my

import androidx.navigation.NavDirections
import com.peldetra.cpp.NavHomeDirections

class MyFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentReview(): NavDirections = NavHomeDirections.actionGlobalFragmentReview()

        fun actionGlobalFragmentChampionship(): NavDirections = NavHomeDirections.actionGlobalFragmentChampionship()

        fun actionGlobalFragmentMy(): NavDirections = NavHomeDirections.actionGlobalFragmentMy()

        fun actionGlobalFragmentDailyCup(): NavDirections = NavHomeDirections.actionGlobalFragmentDailyCup()
    }
}
