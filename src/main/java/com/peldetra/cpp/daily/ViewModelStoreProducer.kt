/*
 * Returns the view model store of the lazily resolved owner, and the first invocation forces
 * ownerDelegate's value.
 */
package com.peldetra.cpp.daily

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerDelegate.value.viewModelStore
    }
}
