/*
 * Loads the beneficiaries list through the repository, exposes it as LiveData and turns it into
 * payee models when asked. loadBeneficiaries builds a request that carries the language for the
 * held context and fetches it on the IO dispatcher. It then attaches an observer on the main
 * thread that reposts each emission into beneficiaries. getPayees works only from whatever value
 * beneficiaries holds when it is called.
 */
package elvorio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import app.common.CoopError
import decimal.getLanguage
import app.format.Translator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payee.toPayeeModel
import repository.BeneficiariesRepository
import state.LoadingErrorState

class BeneficiariesViewModel(private val context: Context, private val repository: BeneficiariesRepository) : ViewModel(), LoadingErrorState, Translator {

    private val loadingState = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = loadingState

    private val errorState = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = errorState

    private val beneficiariesState = MutableLiveData<ListOfBeneficiariesResModel>()
    val beneficiaries: LiveData<ListOfBeneficiariesResModel> = beneficiariesState

    private fun createRequest(): ListOfBeneficiariesReqModel {
        // The request carries nothing but a client context built from the language for this
        // context.
        val requestContext = ClientContext(getLanguage(context))

        return ListOfBeneficiariesReqModel(requestContext)
    }

    private fun postBeneficiaries(beneficiaries: ListOfBeneficiariesResModel) {
        // postValue can be called from any thread, and if several posts land before the main
        // thread runs, observers see only the last one.
        beneficiariesState.postValue(beneficiaries)
    }

    fun loadBeneficiaries() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.fetchBeneficiaries(createRequest())
            // Observers must be registered on the main thread
            withContext(Dispatchers.Main) {
                result.observeForever {
                    // Every emission of the repository LiveData is forwarded, and a null emission
                    // throws at the !! operator.
                    postBeneficiaries(it!!)
                }
            }
        }
    }

    fun getPayees(): List<PayeeModel> {
        val payees = mutableListOf<PayeeModel>()
        // Returns an empty list when nothing has loaded yet or the set is null.
        val beneficiaries = beneficiaries.value ?: return emptyList()
        val beneficiariesModels = beneficiaries.beneficiariesSet ?: return emptyList()
        beneficiariesModels.forEach {
            // Entries whose conversion yields null are dropped, so three beneficiaries with one
            // unconvertible entry give two payees.
            it.toPayeeModel()?.let { payee ->
                payees.add(payee)
            }
        }
        return payees
    }

}
