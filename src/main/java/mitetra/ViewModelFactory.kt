/*
 * Returns a new MiteTraApplicationViewModel built with the stored context for any requested class,
 * so asking for another type fails with a ClassCastException where the result is used.
 */
package mitetra

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return (MiteTraApplicationViewModel(context = context) as T)
    }
}
