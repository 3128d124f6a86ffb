/*
 * Holds loading, error and toggle-result state for the paperless statements screen, and sends the
 * paperless toggle through the repository. togglePaperlessStatements builds the request on the IO
 * dispatcher from the app theme and the logged-in account. It calls the repository there, then
 * switches to the main thread to observe the returned LiveData, copying each non-null value into
 * _toggleResult.
 */
package app.statements2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppConfig
import app.common.CoopError
import app.format.Translator
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.request.StatementsToggleReqObjectModel
import com.meldenia.cooprest.models.response.AccountID
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.StatementsStateSource

class StatementsStateViewModel(val assets: StatementsStrings, private val repository: StatementsStateSource) : ViewModel(),
    LoadingErrorState, Translator {

    /**
     * Read once from the repository when the view model is constructed.
     */
    override val isLoading = repository.isLoading

    /**
     * A getter, so the repository is asked on every access, unlike displayError below, which this
     * class holds itself.
     */
    val displayErrorFromRepository get() = repository.displayError
    override val displayError = MutableLiveData<CoopError>()

    val _toggleResult by lazy { MutableLiveData<StatementsStateToggleResModel>() }

    fun togglePaperlessStatements(checked: Boolean) {
        //The network request runs on the IO dispatcher, observing its result has to happen on the main thread

        viewModelScope.launch(Dispatchers.IO) {
            // Perform network work on IO
            val request = buildToggleRequest(checked)
            val result = repository.togglePaperlessState(request)

            // observeForever and setting LiveData.value must run on the main thread, hence the
            // switch back from IO.
            withContext(Dispatchers.Main) {
                // Observe the result on Main
                result.observeForever {
                    // Null emissions are ignored, so _toggleResult keeps its previous value.
                    if (it != null) {
                        _toggleResult.value = it
                    }
                }
            }
        }
    }

    private fun buildToggleRequest(enabled: Boolean): StatementsStateToggleReqModel {
        val theme = AppConfig.instance.theme
        val context = ClientContext(theme)

        val account = LoginUserData.account

        // Each field calls toString() on a nullable chain, so with no logged-in account or
        // identifier it holds the text "null" instead of throwing.
        val id = AccountID(
            _domestictype = account?.identifier?.get_type().toString(),
            accountNumber = account?.identifier?.accountNumber.toString(),
            sortCode = account?.identifier?.sortCode.toString(),
            accountType = account?.identifier?.accountType.toString()
        )

        val toggleReqModel = StatementsToggleReqObjectModel(context, id, enabled)
        return StatementsStateToggleReqModel(toggleReqModel)
    }
}
