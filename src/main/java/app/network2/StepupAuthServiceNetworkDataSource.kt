/*
 * Sends a step-up authentication request carrying a JWT together with service and device details,
 * and publishes the outcome through the result LiveData. The request model is built from the
 * caller's service code and version, the context's language and a DeviceIdentifier made from the
 * context. Timeouts and other exceptions are logged under the same tag and turned into error
 * results rather than thrown.
 */
package app.network2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.common.Logger2
import app.format.Translator
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.DeviceIdentifier
import com.meldenia.cooprest.models.request.ServiceIdentifier
import com.meldenia.cooprest.models.request.StepupAuthServiceReqModel
import com.meldenia.cooprest.models.response.StepupAuthServiceResModel
import decimal.getLanguage
import java.net.SocketTimeoutException

class StepupAuthServiceNetworkDataSource(
    private val context: Context,
    private val networkService: BankingRequestService
) : BaseRepository(), StepupAuthService, Translator {

    private val mutableResult = MutableLiveData<CoopResult<StepupAuthServiceResModel>>()
    /**
     * Read-only view of mutableResult, so only this class can post values.
     */
    override val result: LiveData<CoopResult<StepupAuthServiceResModel>>
        get() = mutableResult


    /**
     * Publishes one value to result per call, replacing the previous one, and returns nothing.
     * The value is posted, so this may run off the main thread.
     */
    override suspend fun validateJWTToken(token: String, serviceCode: String, serviceVersion: String) {
        try {
            val serviceIdentifier = ServiceIdentifier(
                serviceCode, serviceVersion
            )
            // Built inside the try, so a failure while reading the language or device details also
            // ends up as the translated error result.
            val reqModel = StepupAuthServiceReqModel(
                clientContext = ClientContext(getLanguage(context), serviceIdentifier = serviceIdentifier),
                deviceIdentifier = DeviceIdentifier(context),
                jwtCode = token
            )
            val response : CoopResult<StepupAuthServiceResModel> =
                safeApiResult({ networkService.stepUpAuth(reqModel) }, "Error authorizing pin number")
            mutableResult.postValue(response)

        } catch (e: SocketTimeoutException) {
            Logger2.logError("Connectivity_error", "Slow Internet Connection", e)
            mutableResult.postValue(CoopResult.Factory.fromException(e, null))
        } catch (e: Exception) {
            // Any failure other than a timeout is reported with the no-internet text, whatever its
            // actual cause.
            Logger2.logError("Connectivity_error", "Internet Connection Error", e)
            val msg = translate("i18n.common.alertDescriptionNoInternet.text", context)
            mutableResult.postValue(CoopResult.Factory.error(CoopError(msg), null))
        }
    }
}
