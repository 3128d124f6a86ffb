/*
 * Fetches beneficiaries for a request model and publishes them through one LiveData shared by all
 * calls. Building the repository subscribes to the source's result. Each request turns loading on,
 * and each result turns it off. A result is then routed by status: success data goes to
 * beneficiariesMutable, and any other status becomes a global error text posted to displayError.
 * Loading flags are posted rather than set, so they are applied on the main thread whatever thread
 * the fetch or result runs on.
 */
package repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.BaseRepository
import api.DisplayError
import api.ErrorCode
import app.common.CoopResult
import app.common.ResultStatus
import app.network2.ListOfBeneficiariesSource
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListOfBeneficiariesRepository(
    private val dataSource: ListOfBeneficiariesSource? = null
) : BaseRepository(), BeneficiariesRepository {
    private val beneficiariesMutable = MutableLiveData<ListOfBeneficiariesResModel>()

    init {
        dataSource?.result?.observeForever {
            loadingMutable.postValue(false)
            handleResult(it)
        }
    }

    /**
     * The returned LiveData is the same object on every call. Results arrive through handleResult,
     * so the data from a later request replaces the data from an earlier one.
     */
    override suspend fun getListOfBeneficiaries(model: ListOfBeneficiariesReqModel): LiveData<ListOfBeneficiariesResModel> {
        requestBeneficiaries(model)
        return withContext(Dispatchers.Default) {
            beneficiariesMutable
        }
    }

    private suspend fun requestBeneficiaries(model: ListOfBeneficiariesReqModel) {
        loadingMutable.postValue(true)
        dataSource?.fetch(model)
    }

    private fun handleResult(result: CoopResult<ListOfBeneficiariesResModel>) {
        CoroutineScope(Dispatchers.Default).launch {
            when (result.status) {
                ResultStatus.SUCCESS -> {
                    // Data is posted even when it is null, which clears the value observers see.
                    beneficiariesMutable.postValue(result.data)
                }
                else -> {
                    // Map the error code to the matching global error text
                    when (result.error?.message) {
                        // The error message string is matched against each ErrorCode's code. A
                        // null error, or a message matching none of the three codes, falls through
                        // to the go-back connection text.
                        ErrorCode.ERROR_CODE_500.code -> displayError.postValue(DisplayError.Global500Error.text)
                        ErrorCode.ERROR_CODE_503.code -> displayError.postValue(DisplayError.Global503Error.text)
                        ErrorCode.ERROR_CODE_NO_INTERNET.code -> displayError.postValue(DisplayError.GlobalInternetConnectionError.text)
                        else -> displayError.postValue(DisplayError.GlobalGoBackConnectionError.text)
                    }
                }
            }
        }
    }
}
