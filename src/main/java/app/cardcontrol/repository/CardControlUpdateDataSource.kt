/*
 * Declares the contract for sending a card control update request and getting back a wrapped
 * response, so repositories can depend on it rather than on the network class.
 */
package app.cardcontrol.repository

import app.api.BaseDataSourceInterface
import com.meldenia.cooprest.models.request.CardControlUpdateReqModel
import com.meldenia.cooprest.models.response.CardControlUpdateResModel
import com.meldenia.cooprest.models.response.CoopResource

interface CardControlUpdateDataSource:BaseDataSourceInterface {

    /**
     * Suspends until the update finishes; the result comes back inside CoopResource rather than as
     * a bare response model.
     */
    suspend fun getCardControlUpdate(model: CardControlUpdateReqModel): CoopResource<CardControlUpdateResModel>
}
