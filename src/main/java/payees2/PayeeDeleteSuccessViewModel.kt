/*
 * Loads the beneficiary list for the payee-delete success screen and exposes it, along with a
 * loading flag, errors and translated labels. fetchBeneficiaries sets the loading flag, builds a
 * request carrying the device language on the IO dispatcher and asks the repository for a LiveData
 * result. Back on the main thread it observes that result, and each emitted value is copied into
 * _listOfBeneficiaries for the screen to observe. Repository failures come through the
 * repository's own error LiveData via getRepositoryError rather than through displayError.
 */
package payees2

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.CoopError
import app.format.Translator
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.ListOfBeneficiariesReqModel
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import decimal.getLanguage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.ListOfBeneficiariesRepository
import state.LoadingErrorState

/**
 * ViewModel for PayeeDeleteSuccess screen.
 */
class PayeeDeleteSuccessViewModel(
    private val context: Context,
    private val beneficiariesRepository: ListOfBeneficiariesRepository
) : ViewModel(), LoadingErrorState, Translator {

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading
    private val _displayError = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = _displayError

    // Expose the encapsulated LiveData to the public
    private val _listOfBeneficiaries = MutableLiveData<ListOfBeneficiariesResModel>()
    private val listOfBeneficiaries: LiveData<ListOfBeneficiariesResModel> = _listOfBeneficiaries
    /**
     * Returns the read-only view, so only this ViewModel can push new lists.
     */
    fun getListOfBeneficiaries(): LiveData<ListOfBeneficiariesResModel> {
        return listOfBeneficiaries
    }

    // Repository expose errors
    fun getRepositoryError(): MutableLiveData<CoopError> {
        // Hands out the repository's error holder itself, not this ViewModel's displayError.
        return beneficiariesRepository.displayError
    }

    fun fetchBeneficiaries() {
        // LiveData.setValue must run on the main thread, which is why the flag is set before
        // switching to the IO dispatcher.
        setLoading(true)
        viewModelScope.launch(Dispatchers.IO) {
            val request = createListOfBeneficiariesRequest()
            // The repository returns a LiveData to observe rather than the list itself.
            val response = beneficiariesRepository.getListOfBeneficiaries(request)

            // observeForever and the later setValue in onBeneficiariesLoaded both require the main
            // thread, so the result is handled after switching back.
            withContext(Dispatchers.Main) {
                // Observe the result only once
                if (!response.hasObservers()) {
                    response.observeForever {
                        onBeneficiariesLoaded(it)
                    }
                }
            }
        }
    }

    fun createListOfBeneficiariesRequest(): ListOfBeneficiariesReqModel {
        // The request carries the language from getLanguage(context) as its client context.
        val clientContext = ClientContext(getLanguage(context))
        return ListOfBeneficiariesReqModel(clientContext)
    }

    fun onBeneficiariesLoaded(response: ListOfBeneficiariesResModel) {
        // Uses setValue, so this must be called on the main thread; the observer in
        // fetchBeneficiaries guarantees that.
        _listOfBeneficiaries.value = response
    }

    fun setLoading(loading: Boolean) {
        _isLoading.value = loading
    }

    // Exposed translated strings
    val toolbarTitle: String = translate("i18n.common.view_and_delete_payees_success.title", context)
    val successMessage: String = translate("i18n.common.view_and_delete_payees_success_msg.text", context)
    val returnButtonTitle: String = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)
    val returnToPayeeListText: String = translate("i18n.common.return_to_payee_list.text", context)
    val noInternetDescription: String = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val noInternetTitle: String = translate("i18n.common.alertTitleNoInternet.text", context)
    private val backButtonTitle: String = translate("i18n.common.back", context)
    val okButtonTitle: String = translate("i18n.common.ok", context)
    val loggedOutInfo: String = translate("i18n.common.logout.error.dialog.info_logged_out", context)
    val logoutErrorTitle: String = translate("i18n.common.logout.error.dialog.title", context)
    val returnToLoginText: String = translate("i18n.common.logout.error.dialog.return_to_login", context)
}
