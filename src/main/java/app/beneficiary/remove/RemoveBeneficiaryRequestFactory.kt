/*
 * Builds the remove-beneficiary request body by pairing a client context, made from the app
 * config's theme, with the given id list.
 */
package app.beneficiary.remove

import app.common.AppConfig
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.request.RemoveBeneficiaryReqModel
import java.util.ArrayList

class RemoveBeneficiaryRequestFactory {
    fun createRequest(digitalBeneficiaryIdList: ArrayList<DigitalBeneficiaryId>): RemoveBeneficiaryReqModel {
        // The theme is read from AppConfig every time a request is created.
        val clientContext = ClientContext(AppConfig.getInstance().theme)
        return RemoveBeneficiaryReqModel(clientContext, digitalBeneficiaryIdList)
    }
}
