/*
 * Supplies CreationExtras for view-model creation, preferring the caller's producer, then the
 * owner's defaults, then CreationExtras.Empty.
 */
package com.meldenia.coopauthentication

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtras(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null counts as no producer, and only then is the lazy owner
        // resolved.
        extrasProducer?.invoke()?.let { return it }
        val ownerObj = ownerLazy.value
        return if (ownerObj is HasDefaultViewModelProviderFactory) ownerObj.defaultViewModelCreationExtras else CreationExtras.Empty
    }
}
