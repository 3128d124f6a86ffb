/*
 * Builds SharingViewModel instances. Each one gets a fresh AccountSharingStrings and a
 * RevokeConsentsRepository, which sits over a data source that uses the API service from
 * ApiServiceHolder.
 */
package app.openbanking.sharing

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.openbanking.consent2.RevokeConsentsDataSource
import app.openbanking.consent2.RevokeConsentsRepository

internal class SharingViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted. The result is always a SharingViewModel, cast unchecked to T,
     * so this factory fits only requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val assetProvider = AccountSharingStrings(context)
        val consentDataSource = RevokeConsentsDataSource(context, ApiServiceHolder().getApiService())
        val consentRepository = RevokeConsentsRepository(consentDataSource)

        return SharingViewModel(assetProvider, consentRepository) as T
    }
}
