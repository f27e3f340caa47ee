/*
 * Supplies CreationExtras for view model creation. A non-null result from extrasProducer wins.
 * Otherwise it uses the lazily resolved owner's default extras, or Empty when the owner has no
 * default factory.
 */
package com.peldetra.cpp.daily

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val previousExtras = extrasProducer?.invoke()
        return previousExtras ?: run {
            val owner = ownerDelegate.value
            if (owner is HasDefaultViewModelProviderFactory)
                owner.defaultViewModelCreationExtras
            else
                CreationExtras.Empty
        }
    }
}
