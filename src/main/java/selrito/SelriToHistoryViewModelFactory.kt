package selrito

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.belbelor.SelriToHistoryNetworkDataSource
import app.belbelor.SelriToHistoryRepository

/**
 * modelClass is ignored; this always builds SelriToHistoryViewModel with its full chain:
 * strings, network data source, repository, and a new ApiServiceHolder for each create call.
 */
class SelriToHistoryViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelriToHistoryViewModel(
            assets = SelriToStrings(context),
            repository = SelriToHistoryRepository(
                dataSource = SelriToHistoryNetworkDataSource(
                    context = context,
                    apiService = ApiServiceHolder().getApiService()
                )
            )
        ) as T
    }
}
