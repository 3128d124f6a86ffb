package brimetix.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AddressFormViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Always returns an AddressFormViewModel, whatever class is asked for, so the cast is
        // unchecked.
        @Suppress("UNCHECKED_CAST") return AddressFormViewModel() as T
    }
}
