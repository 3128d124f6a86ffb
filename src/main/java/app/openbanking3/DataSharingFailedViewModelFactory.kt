/*
 * Builds a data-sharing-failed view model with fresh assets resolved from the stored context on
 * each create call, without checking the requested class.
 */
package app.openbanking3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DataSharingFailedViewModelFactory(
	private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		val assets = DataSharingFailedAssets(context)
		return DataSharingFailedViewModel(assets) as T
	}
}
