/*
 * Producer that always returns the fragment it was built with.
 */
package com.peldetra.cpp.daily

import androidx.fragment.app.Fragment

class ViewModelFragmentProducer(val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
