package viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.format.Translator
import com.meldenia.cooprest.models.response.CreditCardsProduct
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import repository.ProductsRepository
import state.LoadingErrorState

/**
 * The credit cards screen: the cards on offer (bundled with the app), and the product list with
 * its help entries for the card whose details open in the app.
 */
class ProductListViewModel(
    private val context: Context,
    private val repository: ProductsRepository
) : ViewModel(), LoadingErrorState, Translator {

    override val isLoading: LiveData<Boolean> = repository.isLoading

    override val displayError: MutableLiveData<CoopError> = repository.displayError

    private val creditCardProducts = MutableLiveData<List<CreditCardsProduct>?>()

    fun getCreditCardProducts(): LiveData<List<CreditCardsProduct>?> = creditCardProducts

    fun fetchProducts() {
        viewModelScope.launch {
            creditCardProducts.value = repository.getCreditCardProducts()
        }
    }

    fun getProductsAsync(): Deferred<LiveData<List<Product>>> =
        viewModelScope.async { repository.getProducts() }

    fun getHelpList(): LiveData<List<Help>> = repository.helpLiveData

    fun getToolbarTitle() = translate("i18n.common.creditCards.productList.title", context)

    fun getLabelOneText() = translate("i18n.common.creditCards.productList.label.1", context)

    fun getLabelTwoText() = translate("i18n.common.creditCards.productList.label.2", context)

    fun getLabelThreeText() = translate("i18n.common.creditCards.productList.label.3", context)
}
