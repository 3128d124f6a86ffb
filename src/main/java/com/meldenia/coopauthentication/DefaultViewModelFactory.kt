/*
 * Chooses a view-model factory: the lazily resolved owner's default factory if it has one,
 * otherwise the fragment's own default factory.
 */
package com.meldenia.coopauthentication

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DefaultViewModelFactory(
    private val fragmentOwner: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved only on this call, not at construction.
        val ownerObj = ownerLazy.value
        if (ownerObj is HasDefaultViewModelProviderFactory) return ownerObj.defaultViewModelProviderFactory
        return fragmentOwner.defaultViewModelProviderFactory
    }
}
