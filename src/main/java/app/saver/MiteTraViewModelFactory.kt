package app.saver

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A factory for creating instances of the [MiteTraViewModel]. This class is needed to pass the
 * context to the ViewModel.
 *
 * @param context The context.
 */
class MiteTraViewModelFactory(private val context: Context) :
        ViewModelProvider.NewInstanceFactory() {

    /**
     * Creates a new instance of the given `Class`.
     *
     * @param modelClass a `Class` whose instance is requested
     * @return a newly created ViewModel
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored. The cast is unchecked, so a request for any other class fails
        // only where the result is used as that class.
        return MiteTraViewModel(context) as T
    }
}
