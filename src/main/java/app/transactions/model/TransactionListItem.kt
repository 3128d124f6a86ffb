/*
 * Lists every row kind a transaction list can hold; being sealed, a when over it can cover all ten
 * cases, six stateless markers and four rows carrying a date or a transaction.
 */
package app.transactions.model

import com.meldenia.cooprest.models.response.CreditCardTransactionModel
import com.meldenia.cooprest.models.response.DomesticTransactionModel
import java.time.OffsetDateTime

sealed class TransactionListItem {
    object Loading : TransactionListItem()
    object Empty : TransactionListItem()
    object Header : TransactionListItem()
    object Retry : TransactionListItem()
    object Footer : TransactionListItem()
    object Divider : TransactionListItem()
    /**
     * Pending and domestic rows wrap the same model type, so only the subclass tells them apart.
     */
    data class PendingTransactionItem(
        val transaction: DomesticTransactionModel
    ) : TransactionListItem()
    data class TransactionDate(
        val date: OffsetDateTime
    ) : TransactionListItem()
    data class DomesticTransactionItem(
        val transaction: DomesticTransactionModel
    ) : TransactionListItem()
    data class CreditCardTransactionItem(
        val transaction: CreditCardTransactionModel
    ) : TransactionListItem()
}
