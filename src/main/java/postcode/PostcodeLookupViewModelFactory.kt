/*
 * Builds a PostCodeLookUpViewModel on each create call. It wires a network data source, made from
 * the context and a new ApiServiceHolder's API service, into a PostCodeLookupRepository. It then
 * passes the context and repository to the view model, whatever modelClass is requested.
 */
package postcode

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.api.ApiServiceHolder
import app.postcode.lookup.PostCodeLookupNetworkDataSource
import app.postcode.lookup.PostCodeLookupRepository
import com.meldenia.main.features.products.product_address_finder.postcode_lookup.PostCodeLookUpViewModel

class PostcodeLookupViewModelFactory(private val ctx: Context) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Each call creates its own holder, data source and repository, so nothing is shared
        // between view models built by this factory.
        val postCodeLookupNetworkDataSource = PostCodeLookupNetworkDataSource(ctx, ApiServiceHolder().getApiService())
        val repo = PostCodeLookupRepository(postCodeLookupNetworkDataSource)
        return PostCodeLookUpViewModel(ctx, repo) as T
    }
}
