package repository

import androidx.lifecycle.LiveData
import com.meldenia.cooprest.models.response.Help
import com.meldenia.cooprest.models.response.Product

/** The products the customer can apply for, and their help links. */
interface ProductsRepositoryApi {
    val helpLiveData: LiveData<List<Help>>

    suspend fun getProducts(): LiveData<List<Product>>
}
