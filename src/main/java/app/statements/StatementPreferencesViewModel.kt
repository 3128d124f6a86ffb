/*
 * Fetches and updates the paperless-statement setting for the logged-in account and hands results
 * to the UI through LiveData. Each public call builds a request from the app client id and the
 * stored account identifier, then calls the repository on the IO dispatcher. It then switches to
 * Main and observes the returned LiveData with the caller's lifecycle owner. A non-null response
 * is posted to the matching field, while a null one posts a connection error to displayError.
 * Loading status and repository errors come straight from the repository.
 */
package app.statements

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.DisplayError
import app.common.AppConfig
import app.common.CoopError
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.StatementsStateReqModel
import com.meldenia.cooprest.models.request.StatementsStateReqObjectModel
import com.meldenia.cooprest.models.request.StatementsStateToggleReqModel
import com.meldenia.cooprest.models.request.StatementsToggleReqObjectModel
import com.meldenia.cooprest.models.response.AccountID
import com.meldenia.cooprest.models.response.StatementsStateResModel
import com.meldenia.cooprest.models.response.StatementsStateToggleResModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.LoadingErrorState
import repository.StatementsStateSource

/**
 * The caller supplies the strings and repository, normally through
 * StatementPreferencesViewModelFactory.
 */
class StatementPreferencesViewModel(
    val assets: StatementPreferencesStrings,
    private val repository: StatementsStateSource
) : ViewModel(), LoadingErrorState {
    /**
     * Loading status is taken directly from the repository, so this view model keeps no loading
     * flag of its own.
     */
    override val isLoading: LiveData<Boolean> = repository.isLoading
    /**
     * Set only when a repository response arrives as null, while repositoryError carries the
     * repository's own errors.
     */
    override val displayError: MutableLiveData<CoopError> = MutableLiveData()

    /**
     * Created on first access, and loadStatementsState reads its value as a cache check.
     */
    val statementsStateData: MutableLiveData<StatementsStateResModel> by lazy {
        MutableLiveData<StatementsStateResModel>()
    }

    val statementsToggleStateData: MutableLiveData<StatementsStateToggleResModel> by lazy {
        MutableLiveData<StatementsStateToggleResModel>()
    }

    /**
     * The getter returns the repository's LiveData on each access rather than a field held here.
     */
    val repositoryError: MutableLiveData<CoopError>
        get() = repository.displayError

    private fun buildStateRequest(): StatementsStateReqModel {
        // Reads the global LoginUserData on every call, so the request reflects whichever account
        // is signed in at that moment; with safe calls plus toString(), a missing account or
        // identifier gives the text "null" for that field instead of throwing.
        val clientContext = ClientContext(AppConfig.getInstance().getClientId())
        val accountId = AccountID(
            LoginUserData.account?.identifier?._type.toString(),
            LoginUserData.account?.identifier?.sortCode.toString(),
            LoginUserData.account?.identifier?.accountNumber.toString(),
            LoginUserData.account?.identifier?.accountType.toString()
        )
        return StatementsStateReqModel(
            StatementsStateReqObjectModel(clientContext, accountId)
        )
    }

    /**
     * Uses the same client and account fields as buildStateRequest, plus the requested paperless
     * flag.
     */
    private fun buildToggleRequest(paperlessUpdate: Boolean): StatementsStateToggleReqModel {
        val clientContext = ClientContext(AppConfig.getInstance().getClientId())
        val accountId = AccountID(
            LoginUserData.account?.identifier?._type.toString(),
            LoginUserData.account?.identifier?.sortCode.toString(),
            LoginUserData.account?.identifier?.accountNumber.toString(),
            LoginUserData.account?.identifier?.accountType.toString()
        )
        return StatementsStateToggleReqModel(
            StatementsToggleReqObjectModel(
                clientContext,
                accountId,
                paperlessUpdate
            )
        )
    }

    fun loadStatementsState(lifecycleOwner: LifecycleOwner) {
        // Runs only while no state is cached, so calls after a successful load, for example on
        // recreation of the screen, reuse the stored value.
        if(statementsStateData.value == null) {
            viewModelScope.launch(Dispatchers.IO) {
                val response = repository.getStatementsState(buildStateRequest())
                // LiveData observers are registered on the main thread
                withContext(Dispatchers.Main) {
                    // The observer lives as long as lifecycleOwner, and every emission it receives
                    // is either forwarded or turned into an error.
                    response.observe(lifecycleOwner, Observer { responseData ->
                        responseData?.let {
                            statementsStateData.postValue(it)
                        } ?: let {
                            displayError.postValue(
                                DisplayError.GlobalGoBackConnectionError.toCoopError()
                            )
                        }
                    })
                }
            }
        }
    }

    fun toggleStatementsState(paperlessUpdate: Boolean, lifecycleOwner: LifecycleOwner) {
        // Has no cache check, so every call sends a request; passing true sends paperlessUpdate =
        // true.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repository.togglePaperlessState(buildToggleRequest(paperlessUpdate))
            // LiveData observers are registered on the main thread
            withContext(Dispatchers.Main) {
                // Each call adds a new observer to the LiveData that the repository returned for
                // that call.
                response.observe(lifecycleOwner, Observer { responseData ->
                    responseData?.let {
                        statementsToggleStateData.postValue(it)
                    } ?: let {
                        displayError.postValue(
                            DisplayError.GlobalGoBackConnectionError.toCoopError()
                        )
                    }
                })
            }
        }
    }

}
