/*
 * Builds the consent view model with account-selection texts resolved from the stored context,
 * without checking the requested class.
 */
package app.openbanking3

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OpenBankingConsentViewModelFactory(
	private val context: Context
) : ViewModelProvider.NewInstanceFactory() {

	@Suppress("UNCHECKED_CAST")
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		val assets = OpenBankingAccountSelectionAssets(context)
		return OpenBankingConsentViewModel(assets) as T
	}
}
