/*
 * Supplies a ViewModel factory that builds a new StatusViewModel on each create call, cast to the
 * requested type.
 */
package app.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class StatusViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return StatusViewModel() as T
    }
}
