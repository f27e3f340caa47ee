/*
 * Wraps an owner-producing function and calls it again on every invocation.
 */
package com.peldetra.cpp.daily

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
