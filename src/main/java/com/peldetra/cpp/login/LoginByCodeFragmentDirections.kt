/*
 * Gives this fragment's directions name to the two global login actions, each delegating to
 * NavLoginDirections.
 */
package com.peldetra.cpp.login

import androidx.navigation.NavDirections
import com.peldetra.cpp.NavLoginDirections

/**
 * The private constructor allows only companion calls.
 */
class LoginByCodeFragmentDirections private constructor() {
    companion object {
        fun actionGlobalFragmentLoginByQuick(): NavDirections = NavLoginDirections.actionGlobalFragmentLoginByQuick()

        fun actionGlobalFragmentLoginByCode(): NavDirections = NavLoginDirections.actionGlobalFragmentLoginByCode()
    }
}
