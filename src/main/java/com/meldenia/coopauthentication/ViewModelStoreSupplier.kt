/*
 * The supplier must return a ViewModelStoreOwner, because any other result, null included, makes
 * the cast throw.
 */
package com.meldenia.coopauthentication

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(private val supplier: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = supplier() as ViewModelStoreOwner
}
