/*
 * Pairs a credit card transactions data source with one account ID, and adds DateFormatter's
 * behaviour.
 */
package app.creditcard.data

import app.format.DateFormatter
import com.meldenia.cooprest.models.request.IDModel

class CreditCardTransactionsRepository(
    val dataSource: CreditCardTransactionsDataSource,
    private val accountId: IDModel
) : DateFormatter
