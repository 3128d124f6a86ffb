package com.meldenia.main.features.products.product_address_finder.postcode_lookup

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.format.Translator
import app.format.Validator
import app.postcode.lookup.PostCodeLookupRepository
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcore.modules.Validation
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.GetListPostCodeLookUpRequestModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.GetListPostCodeLookUpResponseModel
import com.meldenia.cooprest.models.response.PostCodeLookUp
import decimal.getLanguage
import kotlinx.coroutines.launch
import search.SearchJob
import java.util.Locale

/**
 * Drives a UK postcode search screen: it keeps the upper-cased postcode, validates it, calls the
 * repository on viewModelScope and publishes results, loading, validity and errors through
 * LiveData.
 */
class PostCodeLookUpViewModel(
    private val context: Context,
    private val getListPostCodeLookUpRepository: PostCodeLookupRepository,
) : ConsentRedirectionViewModel(),
    Translator,
        Validator {


    private val mutableResource: MutableLiveData<CoopResource<GetListPostCodeLookUpResponseModel>> =
        MutableLiveData()
    val resource: LiveData<CoopResource<GetListPostCodeLookUpResponseModel>> = mutableResource

    private val mutableLookUpResults: MutableLiveData<List<PostCodeLookUp>> = MutableLiveData()
    val lookUpResults: LiveData<List<PostCodeLookUp>> = mutableLookUpResults

    private var hasSearched = false
    /**
     * True once a search has run and the results list is still null or empty; the elvis binds
     * tighter than &&, so a missing list counts as empty.
     */
    private fun isEmptyResultShown(): Boolean =
        hasSearched && mutableLookUpResults.value?.isEmpty() ?: true
    /**
     * True only after a search with at least one result, so the view never shows results from
     * before the first lookup.
     */
    private fun hasResults(): Boolean =
        hasSearched && (mutableLookUpResults.value?.size ?: 0) >= 1

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableIsPostCodeInvalid = MutableLiveData<Boolean>()
    val postCodeInvalid: MutableLiveData<Boolean> = mutableIsPostCodeInvalid

    data class ViewState(
        val isPostCodeViewShown: Boolean = false,
        val isNoAddressViewShown: Boolean = false,
    )

    /**
     * Lazy so the init block's first updateViewState can create the LiveData on demand.
     */
    private val viewStateLazy = lazy { MutableLiveData<ViewState>() }
    val viewState: MutableLiveData<ViewState> get() = viewStateLazy.value

    val toolbarTitle: String =
        translate("i18n.common.productApplication.address_finder.postcode.lookup_title", context)
    val postCodeHint: String =
        translate("i18n.common.productApplication.address_finder.postcode_hint", context)
    val searchLabel: String =
        translate("i18n.common.productApplication.address_finder.search", context)
    val noAddressText: String =
        translate("i18n.common.productApplication.address_finder.postcode_no_address", context)
    val addManuallyText: String =
        translate("i18n.common.productApplication.address_finder.add_address_manually", context)

    val errorText: String =
        translate("i18n.common.productApplication.address_finder.postcode_error", context)

    /**
     * Declared after errorText because Kotlin initialises properties top to bottom, so the
     * translated message is already set when this object is built.
     */
    private var postCodeValidation=Validation(
    5,8,null,"^[ABCDEFGHIJKLMNOPRSTUWYZ][ABCDEFGHKLMNOPQRSTUVWXY]?[ABCDEFGHJKSTUW0-9]?[A-Z0-9]? ?[0-9][ABDEFGHJLNPQRSTUWXYZ]{2}\$",
                "^[a-zA-Z0-9 ]*\$",errorText,true)


    private var searchJob: SearchJob? = null
    /**
     * Does nothing until a job has been given through attachSearchJob.
     */
    fun cancelSearch(){
        searchJob?.onManualAddressRequested()
    }

    fun attachSearchJob(job: SearchJob?) {
        searchJob = job
    }

    init {
        // Before any search both flags are false, so the first state is ViewState(false, false).
        updateViewState()
    }



    var postCode = ""
        set(value) {
            // Upper-cases with the UK locale, so "sw1a 1aa" is stored and sent as "SW1A 1AA". Each
            // assignment also refreshes the view state.
            field = value.uppercase(Locale.UK)
            updateViewState()
        }

    private fun updateViewState() {
        viewState.value =
            ViewState(
                hasResults(),
                isEmptyResultShown()
            )
    }

    /**
     * Results arrive only through this method, and the view state is recomputed from them straight
     * away.
     */
    fun onResultsLoaded(model: List<PostCodeLookUp>) {

        mutableLookUpResults.value = model
        updateViewState()
    }

    fun performPostCodeLookUp() {
        // An invalid postcode refreshes the view and returns without setting hasSearched, so no
        // empty-result message appears for it.
        if (validatePostCode().not()) {
            updateViewState()
            return
        }

        updateViewState()

        // Set synchronously, then posted true inside the coroutine. A posted value lands after
        // this one, so observers end up with true while the request runs.
        mutableLoading.value=false
        hasSearched = true
        viewModelScope.launch {
            mutableLoading.postValue(true)
            val getListPersonalDetailsRequest =
                GetListPostCodeLookUpRequestModel(
                    ClientContext(context.getLanguage()),
                    postCode
                )
            val result = getListPostCodeLookUpRepository.getListPostCodeLookUp(
                getListPersonalDetailsRequest
            )
            // Any status other than SUCCESS or ERROR posts nothing except the final loading flag.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> {
                    mutableResource.postValue(result)


                }
                CoopResourceStatus.ERROR -> {

                    val error = result.error
                    if (error != null)
                    {
                        mutableErrors.postValue(error)
                        // Going back requires the view state to be refreshed
                        if (error==CoopResourceError.GLOBAL_GO_BACK_ERROR())
                            updateViewState()
                    }
                    else {

                        // A failure without an error object still reaches observers as the generic
                        // global error.
                        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                    }
                }
            }
            // Runs after either branch, so the loading flag is cleared whether the call succeeded
            // or failed.
            mutableLoading.postValue(false)
        }
    }

    /**
     * The Boolean is returned at once, but the invalid flag is posted, so observers see it on a
     * later main-thread pass.
     */
    fun validatePostCode(): Boolean {
         return if (postCode.isValidUkPostcode()) {
             mutableIsPostCodeInvalid.postValue(false)
             true
         } else {
             mutableIsPostCodeInvalid.postValue(true)
             false
        }
    }
}
