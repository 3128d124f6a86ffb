/*
 * Exposes product data as LiveData. getProducts sets the shared loading flag and asks the data
 * source to load. The result comes back through the source's result LiveData, which is observed
 * from construction, and handleResult then posts the products, name and help, or the error. Credit
 * card products are parsed from an asset instead.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.asset.AssetDataSource
import app.common.CoopResult
import app.common.ResultStatus
import app.json.JsonConverter
import app.network2.CustomerAccountsSource
import com.meldenia.cooprest.models.response.CreditCardsProduct
import com.meldenia.cooprest.models.response.CreditCardsProductListResModel
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.ProductListResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductsRepository(
    private val productsDataSource: CustomerAccountsSource<ProductListResModel>?,
    private val miteTraDataSource: AssetDataSource,
) : BaseRepository(), ProductsRepositoryApi {

    private val nameData: MutableLiveData<String?> = MutableLiveData<String?>().apply { value }
    private val helpData: MutableLiveData<List<Help>> = MutableLiveData<List<Help>>().apply { emptyList<Help>() }
    private val productsData: MutableLiveData<List<Product>> = MutableLiveData<List<Product>>().apply { value = emptyList() }

    override val helpLiveData: LiveData<List<Help>>
        get() = helpData

    init {
        // Registered once at construction, so every result from the source clears loading and
        // passes through handleResult; a null source means no results ever arrive.
        productsDataSource?.result?.observeForever { res ->
            loadingMutable.postValue(false)
            handleResult(res)
        }
    }

    /**
     * Returns as soon as the load is requested; callers first see the current list, empty
     * initially, and get the fetched products later via the observer in init.
     */
    override suspend fun getProducts(): LiveData<List<Product>> {
        loadProducts()
        return withContext(Dispatchers.Default) { productsData }
    }

    /** The credit cards on offer, read from the bundled list. */
    suspend fun getCreditCardProducts(): List<CreditCardsProduct> = withContext(Dispatchers.IO) {
        JsonConverter().fromJson(miteTraDataSource.readText(), CreditCardsProductListResModel::class.java).products
    }

    private fun handleResult(res: CoopResult<ProductListResModel>) {
        CoroutineScope(Dispatchers.Default).launch {
            // An error leaves the earlier products, name and help in place; a non-error result
            // with null data posts nothing.
            if (res.status == ResultStatus.ERROR) {
                displayError.postValue(res.error)
            } else {
                res.data?.let { d ->
                    productsData.postValue(d.products)
                    nameData.postValue(d.name)
                    helpData.postValue(d.help)
                }
            }
        }
    }

    private suspend fun loadProducts() {
        fetchProducts()
    }

    private suspend fun fetchProducts() {
        // Set before the request so the observer in init can reset it when the result comes.
        loadingMutable.postValue(true)
        productsDataSource?.load()
    }
}
