/*
 * Observer that passes every changed value, including null, to function.
 */
package com.peldetra.cpp.daily

import androidx.lifecycle.Observer

class DailyCupObserver(val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

}
