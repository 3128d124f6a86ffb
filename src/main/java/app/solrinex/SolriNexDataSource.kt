/*
 * Declares the solriNex call: a suspending function that takes a request model and a token string
 * and returns a CoopResource whose SolriNexResModel data may be null.
 */
package app.solrinex

import app.di.PostCodeLookupApi
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.SolriNexResModel

interface SolriNexDataSource: PostCodeLookupApi {
    suspend fun solriNex(
        request: SolriNexReqModel, token: String
    ): CoopResource<SolriNexResModel?>
}
