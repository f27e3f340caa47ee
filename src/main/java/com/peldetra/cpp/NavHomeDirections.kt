/*
 * Builds argument-free navigation directions for the global actions to the review, championship,
 * my and daily cup fragments. The result is meant to be passed to a NavController's navigate.
 */
package com.peldetra.cpp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * The private constructor means only the companion's factory functions are used.
 */
class NavHomeDirections private constructor() {
  companion object {
    public fun actionGlobalFragmentReview(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_review)

    public fun actionGlobalFragmentChampionship(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_championship)

    public fun actionGlobalFragmentMy(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_my)

    public fun actionGlobalFragmentDailyCup(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_daily_cup)
  }
}
