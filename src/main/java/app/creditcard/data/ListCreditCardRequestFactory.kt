/*
 * Builds the transactions request by wrapping the current AppConfig theme in a ClientContext and
 * pairing it with the account ID. The theme is read on each call, so a change applies to later
 * requests.
 */
package app.creditcard.data

import app.common.AppConfig
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.IDModel
import com.meldenia.cooprest.models.request.ListCreditCardAccountTransactionsReqModel

/**
 * Creates request models used by credit-card transaction endpoints.
 */
class ListCreditCardRequestFactory {
    fun buildRequest(accountId: IDModel): ListCreditCardAccountTransactionsReqModel {
        val theme = AppConfig.getInstance().theme
        val clientContext = ClientContext(theme)
        return ListCreditCardAccountTransactionsReqModel(clientContext, accountId)
    }
}
