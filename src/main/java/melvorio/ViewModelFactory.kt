package melvorio

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		// Always builds MelvoRioViewModel whatever modelClass names, so the cast is unchecked.
		return MelvoRioViewModel(context) as T
	}
}
