/*
 * Exposes navigation actions from the review screen by forwarding each one to the matching global
 * action in NavHomeDirections; the private constructor leaves only the companion functions usable.
 */
package com.peldetra.cpp.review

import androidx.navigation.NavDirections

import com.peldetra.cpp.NavHomeDirections

class ReviewFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentReview(): NavDirections =
            NavHomeDirections.actionGlobalFragmentReview()
        fun actionGlobalFragmentChampionship(): NavDirections =
            NavHomeDirections.actionGlobalFragmentChampionship()
        fun actionGlobalFragmentMy(): NavDirections = NavHomeDirections.actionGlobalFragmentMy()
        fun actionGlobalFragmentDailyCup(): NavDirections =
            NavHomeDirections.actionGlobalFragmentDailyCup()
    }
}
