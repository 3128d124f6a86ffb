/*
 * Runs domestic payment creation on a coroutine dispatcher and hands it to the injected
 * DomesticPaymentDataSource, returning its CoopResource unchanged. The dispatcher defaults to
 * Dispatchers.Default, but any CoroutineDispatcher can be passed in.
 */
package app.payment3

import com.meldenia.cooprest.models.request.CreateDomesticPaymentReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import app.format.DateFormatter2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for creating a domestic payment
 */
class CreateDomesticPaymentRepository(private val dataSource : DomesticPaymentDataSource, private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default) : DateFormatter2 {

    /**
     * Creates a domestic payment
     */
    suspend fun createDomesticPayment(request : CreateDomesticPaymentReqModel): CoopResource<CreateDomesticPaymentResModel> = withContext(defaultDispatcher) {
        // The caller suspends until the data source returns, and any exception it throws
        // propagates out through withContext.
        return@withContext dataSource.createDomesticPayment(request)
    }
}
