/*
 * Backs a screen that shows translated confirmation texts, loads customer details and reference
 * data, and gates document actions on a confirmation flag. Each loader launches in viewModelScope
 * and raises the inherited loadingState. It then posts a successful result to its LiveData or the
 * error to mutableErrors, and finally lowers loadingState. setConfirmed stores the flag and
 * republishes it through canSubmit. onDocumentsClicked forwards to the listener only while that
 * flag is true, so the view must call setListener before clicks can have any effect.
 */
package app.product.args

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.customer.CustomerDetailsRepository
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.StaticDataResModel
import customer.reference.GetCustomerReferenceDataRepository
import kotlinx.coroutines.launch

class ProductImportantDocumentViewModel
constructor(
    private val context: Context,
    private val product: Product,
    private val customerFullDetailsRepository: CustomerDetailsRepository,
    private val customerReferenceDataRepository: GetCustomerReferenceDataRepository,
) : ConsentRedirectionViewModel(), Translator {
    private val mutableCanSubmit = MutableLiveData<Boolean>()
    val canSubmit: LiveData<Boolean> = mutableCanSubmit

    private val mutableFullDetails = MutableLiveData<CoopResource<FullCustomerDetailsResModel>?>()

    private val fullDetails: LiveData<CoopResource<FullCustomerDetailsResModel>?> = mutableFullDetails

    private val mutableStaticData = MutableLiveData<CoopResource<StaticDataResModel>?>()
    val staticData: LiveData<CoopResource<StaticDataResModel>?> = mutableStaticData

    // The translated texts are resolved once at construction and are not re-read afterwards.
    private val syleLioTitle =
        translate("i18n.common.productApplication.important_documents", context)

    private val confirmationHeading =
        translate("i18n.common.productApplication.confirmation.heading", context)

    val documentsMessage =
        translate("i18n.common.productApplication.confirmation.documentsMessage", context)

    val documentsButtonTitle =
        translate("i18n.common.productApplication.confirmation.documentsButton.title", context)

    val approvalMessage = translate("i18n.common.productApplication.confirmation.approvalMessage", context)

    val confirmationMessage =
        translate("i18n.common.productApplication.confirmation.confirmationMessage", context)

    val ctaButtonTitle =
        translate("i18n.common.productApplication.confirmation.CTAbutton.title", context)

    val syleLioInfo = translate(
        "i18n.common.creditCards.3yrFixed.important_document_infobox.text",
        context,
    )

    // This is an empty list when the product has no details or no documents, so showDocuments
    // always receives a non-null list.
    private val documents = product.details?.documents.orEmpty()
    private var listener: DocumentViewer? = null
    private var confirmed = false

    val title: String
        get() = syleLioTitle

    val customerFullDetailsLiveData: LiveData<CoopResource<FullCustomerDetailsResModel>?>
        get() = fullDetails

    val confirmationHeadingText: String
        get() = confirmationHeading

    // This uses setValue, so setConfirmed must be called on the main thread.
    private fun publishConfirmed() {
        mutableCanSubmit.value = confirmed
    }

    fun loadCustomerReferenceData() {
        viewModelScope.launch {
            loadingState.postValue(true)
            val result = customerReferenceDataRepository.fetchCustomerReferenceData()
            // Only SUCCESS and ERROR are handled; any other status posts nothing, but loading is
            // still cleared below.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> mutableStaticData.postValue(result)
                // A null error falls back to a new GLOBAL_ERROR so that error observers always
                // receive a value.
                CoopResourceStatus.ERROR -> mutableErrors.postValue(
                        result.error
                            ?: CoopResourceError.GLOBAL_ERROR()
                        )
            }

            loadingState.postValue(false)
        }
    }

    fun loadCustomerFullDetails() {
        viewModelScope.launch {
            loadingState.postValue(true)
            val result = customerFullDetailsRepository.loadCustomerFullDetails()
            when (result.status) {
                CoopResourceStatus.SUCCESS -> mutableFullDetails.postValue(result)
                CoopResourceStatus.ERROR -> mutableErrors.postValue(
                    result.error
                        ?: CoopResourceError.GLOBAL_ERROR()
                )
            }

            loadingState.postValue(false)
        }
    }

    fun onDocumentsClicked(view: View) {
        // Clicks are ignored until the user confirms, and they are also dropped when no listener
        // is set.
        if (confirmed) {
            listener?.openProduct(view.context, product)
        }
    }

    fun setConfirmed(confirmed: Boolean) {
        this.confirmed = confirmed
        this.publishConfirmed()
    }

    fun setListener(listener: DocumentViewer?) {
        this.listener = listener
    }

    // Unlike onDocumentsClicked, this does not check the confirmed flag.
    fun openDocuments() {
        this.listener?.showDocuments(context, documents)
    }

    companion object
}
