package state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.CoopError

/** A view model that shows loading and errors: the base fragments observe both. */
interface LoadingErrorState {
    val isLoading: LiveData<Boolean>

    val displayError: MutableLiveData<CoopError>
}
