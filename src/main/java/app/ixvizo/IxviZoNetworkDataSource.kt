package app.ixvizo

import android.content.Context
import app.di.OpenBankingApi
import com.meldenia.cooprest.models.request.open_banking.IxviZoReqModel
import com.meldenia.cooprest.models.request.open_banking.LoginAndIxviZoAuthorizationHeaderModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.open_banking.IxviZoResModel
import app.format.NetworkChecker

/**
 * Network data source for IxviZo, interacts with [OpenBankingApi].
 */
class IxviZoNetworkDataSource(
    private val context: Context,
    private val apiService: OpenBankingApi
) :  IxviZoDataSource, NetworkChecker {

    override suspend fun ixviZo(model: IxviZoReqModel, consentId: String): CoopResource<IxviZoResModel> {
        return safeApiCall(context) {
            // Headers are built inside the block passed to safeApiCall, so each run of that block
            // builds its own header set instead of reusing one made beforehand.
            val headers =  LoginAndIxviZoAuthorizationHeaderModel().getHeaders()
            apiService.acceptConsent(headers, model, consentId)
        }
    }
}
