/*
 * Wraps two global login navigation actions, each passed through from NavLoginDirections; the
 * private constructor leaves only the companion functions usable.
 */
package com.peldetra.cpp.login

import androidx.navigation.NavDirections
import com.peldetra.cpp.NavLoginDirections

class LoginByQuickFragmentDirections private constructor() {
  public companion object {
    public fun actionGlobalFragmentLoginByQuick(): NavDirections =
        NavLoginDirections.actionGlobalFragmentLoginByQuick()

    public fun actionGlobalFragmentLoginByCode(): NavDirections =
        NavLoginDirections.actionGlobalFragmentLoginByCode()
  }
}
