package playback

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import com.meldenia.cooprest.models.response.Answer
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Group
import com.meldenia.main.features.products.product_forms.playback.PlaybackViewModel
import ixladex.SubmitMiteTraNetworkDataSource
import ixladex.SubmitMiteTraRepository

/** Builds the playback view model with the repository that sends the application to the bank. */
class PlaybackViewModelFactory(
    private val context: Context,
    private val customerDetails: FullCustomerDetailsResModel?,
    private val groups: List<Group>,
    private val answers: Map<String, Map<String, Answer>>,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val repository = SubmitMiteTraRepository(SubmitMiteTraNetworkDataSource(context, ApiServiceHolder().getApiService()))
        return PlaybackViewModel(context, customerDetails, groups, answers, repository) as T
    }
}
