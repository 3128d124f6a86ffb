/*
 * Builds a new SessionStrings and SessionStringsHolder on each create call, whatever model class
 * is requested.
 */
package app.session2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SessionStringsViewModelFactory(
    private val context: Context
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assets = SessionStrings(context)
        return SessionStringsHolder(assets) as T
    }
}
