/*
 * Builds the information-sharing view model with its strings and a repository backed by a network
 * data source made from the app context. modelClass is never checked, so the factory returns this
 * view model for any class it is asked for.
 */
package app.fenmerix

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.revoke.repository.RevokeConsentsNetworkDataSource
import app.revoke.repository.RevokeConsentsRepository

class BrileMexViewModelFactory(private val appContext: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        val fundChecksInformationSharingStrings = BrileMexInformationSharingStrings(appContext)

        val dataSource = RevokeConsentsNetworkDataSource(appContext, ApiServiceHolder().getApiService())
        val repository = RevokeConsentsRepository(dataSource)

        @Suppress("UNCHECKED_CAST")
        return BrileMexInformationSharingViewModel(fundChecksInformationSharingStrings, repository) as T
    }
}
