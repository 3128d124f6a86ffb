/*
 * Supplies one AuthViewModel kept in a companion-object map, so every ViewModelProvider that uses
 * this factory gets the same instance, whatever its owner; any other requested class is rejected
 * with an exception.
 */
package com.meldenia.coopcomponents.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom accepts AuthViewModel or any supertype of it, such as ViewModel itself;
        // a subclass of AuthViewModel fails this test and throws below.
        return if (modelClass.isAssignableFrom(AuthViewModel::class.java)) {
            // Reuse the already created instance so it is shared between screens
            if (viewModels.containsKey("StepUpAuthViewModel")) {
                getViewModel("StepUpAuthViewModel") as T
            } else {
                putViewModel("StepUpAuthViewModel", AuthViewModel())
                getViewModel("StepUpAuthViewModel") as T
            }
        } else {
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }

    companion object {

        /**
         * Shared store of the created ViewModels, keyed by name.
         */
        private val viewModels: HashMap<String, ViewModel> = HashMap()

        fun putViewModel(key: String, viewModel: ViewModel) {
            getViewModels().put(key, viewModel)
        }

        fun getViewModels(): HashMap<String, ViewModel> {
            return viewModels
        }

        fun getViewModel(key: String): ViewModel? {
            return getViewModels()[key]
        }
    }
}
