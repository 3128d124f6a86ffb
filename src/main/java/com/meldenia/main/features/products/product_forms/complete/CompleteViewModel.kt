/*
 * Holds the completion screen's translated texts, the application number and product handed over
 * by the fragment, and a three-flag view state that starts with everything hidden.
 * validateApplicationNumber chooses between showing the screen and raising an error, and the two
 * navigation methods forward to whatever DocumentsCallback the fragment has installed.
 */
package com.meldenia.main.features.products.product_forms.complete

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.meldenia.cooprest.models.response.Product
import app.common.CoopError
import app.completion.DocumentsCallback
import app.format.DateFormatter
import app.format.DateFormatter2
import app.format.Translator
import state.LoadingErrorState

class CompleteViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator, DateFormatter2, DateFormatter {
    /**
     * Null until the fragment installs it; both navigation methods do nothing while it is null.
     */
    var navigator: DocumentsCallback? = null

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading
    private val _displayError = MutableLiveData<CoopError>()
    /**
     * Exposed as the same mutable object, so errors are written through this property.
     */
    override val displayError: MutableLiveData<CoopError> = _displayError

    data class ViewState(
        val areImagesVisible: Boolean = false,
        val areButtonsVisible: Boolean = false,
        val areTextFieldsVisible: Boolean = false
    )

    /**
     * Created lazily but forced by init, so it already holds all-false before any observer
     * attaches.
     */
    val viewState by lazy { MutableLiveData<ViewState>() }
    init {
        viewState.value = ViewState(false, false, false)
    }

    var applicationNumber = ""
    var product: Product = Product()
    /**
     * Each text is translated once, when the view model is built, with the context it was created
     * with.
     */
    val title = translate("i18n.common.productApplication_complete.title", context)
    val completeMessage = translate("i18n.common.productApplication_complete.your_application_is_complete", context)
    val receiveConfirmText = translate("i18n.common.productApplication_complete.receive_confirm_email", context)
    val postLetterText = translate("i18n.common.productApplication_complete.letter_post", context)
    val signReturnText = translate("i18n.common.productApplication_complete.sign_return", context)
    val successfulText = translate("i18n.common.productApplication_complete.successful_application", context)
    val pleaseReadText = translate("i18n.common.productApplication_complete.please_read", context)
    val viewDocumentsText = translate("i18n.common.productApplication_complete.view_important_documents", context)
        val returnToAccountsText = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)
    private val networkErrorText = translate("i18n.common.alertDescriptionNoInternet.text", context)

    fun validateApplicationNumber(applicationNumber: String) {
        // Example: an empty string posts the no-internet error and leaves the state hidden, while
        // A12 switches all three flags on.
        if (applicationNumber.isEmpty()) displayError.value = CoopError(networkErrorText)
        else viewState.value = CompleteViewModel.ViewState(true,true, true)
    }

    fun navigateToAccounts() {
        navigator?.onLoadFailed()
    }

    fun navigateToSyleLio() {
        // A product without details yields an empty document list.
        navigator?.onDocumentsLoaded(product.details?.documents ?: emptyList())
    }
}
