/*
 * Builds argument-free navigation directions for the global actions to the quick-login and
 * code-login fragments.
 */
package com.peldetra.cpp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Cannot be instantiated; call the companion functions instead.
 */
class NavLoginDirections private constructor() {
  companion object {
    public fun actionGlobalFragmentLoginByQuick(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_login_by_quick)

    public fun actionGlobalFragmentLoginByCode(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_fragment_login_by_code)
  }
}
