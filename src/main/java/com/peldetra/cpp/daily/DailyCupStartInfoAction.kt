/*
 * Callback that asks the fragment's view model for start info, passing false.
 */
package com.peldetra.cpp.daily

class DailyCupStartInfoAction(val fragment: DailyCupFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.dailyCupViewModel.dailyCupStartInfoOrDetail(false)
    }

}
