/*
 * Requests the beneficiaries list for a caller-supplied request body and publishes the outcome as
 * a CoopResult through LiveData. The result of safeApiResult is posted as is. A socket timeout
 * becomes an exception result, and any other exception becomes an error carrying the translated
 * no-internet message. Neither failure is logged here.
 */
package app.network2

import android.content.Context
import api.BaseRepository
import app.common.CoopError
import app.common.CoopResult
import app.format.Translator
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import java.net.SocketTimeoutException

class ListOfBeneficiariesDataSource(private val context : Context, private val networkService: NetworkService) : BaseRepository(), ListOfBeneficiariesSource, Translator {

    private val mutableResult: MutableLiveData<CoopResult<ListOfBeneficiariesResModel>> = MutableLiveData()

    override val result: LiveData<CoopResult<ListOfBeneficiariesResModel>>
        get() = mutableResult

    override suspend fun getListOfBeneficiaries(body: ListOfBeneficiariesReqModel) {
        try {
            val items = safeApiResult({ networkService.listBeneficiaries(body)  }, "Error getting in Beneficiaries list")
            mutableResult.postValue(items)
        }
        catch (e: SocketTimeoutException) {
            mutableResult.postValue(CoopResult.fromException(e, null))
        } catch (e: Exception) {
            mutableResult.postValue(CoopResult.fromError(CoopError(translate("i18n.common.alertDescriptionNoInternet.text", context)), null))
        }
    }
}
