package app.telvotro

import com.meldenia.cooprest.models.request.TelvoTroReqModel

/**
 * Prepares Cop Check request content before it is sent.
 */
class TelvoTroRequestFactory {

    /**
     * Prepares the Cop Check request; the model is passed through unchanged.
     */
    fun prepareRequest(telvoTroReqModel: TelvoTroReqModel): TelvoTroReqModel = telvoTroReqModel
}
