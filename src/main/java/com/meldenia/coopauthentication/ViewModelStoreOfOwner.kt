/*
 * Returns the ViewModelStore of a lazily resolved owner; the Lazy resolves the owner on first use
 * and caches it.
 */
package com.meldenia.coopauthentication

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOfOwner(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerLazy.value.viewModelStore
}
