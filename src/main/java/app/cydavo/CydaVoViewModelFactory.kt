package app.cydavo

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates CydaVoViewModel and keeps the created instance in a shared cache
 */
class CydaVoViewModelFactory (private val context: Context) :
    ViewModelProvider.Factory {
    /**
     * Process-wide cache shared by every factory instance. Nothing in this class removes entries,
     * so the first view model stored under a key is returned for every later request.
     */
    companion object {
        private val viewModels: HashMap<String, ViewModel> = HashMap()

        /**
         * Stores a ViewModel in the cache map
         */
        fun set(key: String, viewModel: ViewModel) {
            getCacheMap()[key] = viewModel
        }

        /**
         * Getter for ViewModels cache map
         */
        fun getCacheMap(): HashMap<String, ViewModel> {
            return viewModels
        }

        /**
         * Reads a ViewModel from the cache map
         */
        fun get(key: String): ViewModel? {
            return getCacheMap()[key]
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            // isAssignableFrom also matches requests for a supertype, such as ViewModel itself.
            modelClass.isAssignableFrom(CydaVoViewModel::class.java) -> {
                val modelName = "CydaVoViewModel"

                // On a cache hit nothing is constructed, so the context held by this factory is
                // ignored. The cached model outlives the activity, so it keeps only the application
                // context.
                if (getCacheMap().containsKey(modelName)) {
                    Companion.get(modelName) as T
                } else {
                    CydaVoViewModel(context.applicationContext).let {
                        Companion.set(modelName, it)
                    }
                    Companion.get(modelName) as T
                }
            }

            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
