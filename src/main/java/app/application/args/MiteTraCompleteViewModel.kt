/*
 * Holds the view state for the application-complete screen: a loading flag and an error source
 * exposed through LoadingErrorState, a set of translated screen texts, and a LiveData list of
 * documents. Every string, including each document's title and URL, is resolved once through
 * translate with the constructor's context while the view model is being built. loadDocuments
 * later pairs those resolved titles and URLs into Document entries and publishes them, so
 * observers of documents receive nothing until it is called.
 */
package app.application.args

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooprest.models.response.Document

class MiteTraCompleteViewModel(
    private val context: Context,
) : ViewModel(), LoadingErrorState, Translator {

    /**
     * Kept private and exposed read-only as isLoading; nothing in this class ever sets it, so its
     * value comes only from code that reaches this field.
     */
    private val loading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean>
        get() = loading

    private val displayErrorSource: MutableLiveData<CoopError> = MutableLiveData()
    /**
     * The override is typed as MutableLiveData, so any holder of the view model can post a
     * CoopError into displayErrorSource directly.
     */
    override val displayError: MutableLiveData<CoopError>
        get() = displayErrorSource

    /**
     * Has no value until loadDocuments runs, and each call replaces the whole list.
     */
    val documents = MutableLiveData<List<Document>>()

    val navBarTitle: String = translate("i18n.common.product.online_saver.application_complete.navbar.title", context)
    val cancelledNavBarTitle: String = translate("i18n.common.online_saver.application_cancelled.nav_bar_title.text", context)
    val successMessage: String = translate("i18n.common.product.online_saver.application_complete.success_message.text", context)
    val emailConfirmationMessage: String = translate("i18n.common.product.online_saver.application_complete.email_confirmation_message.text", context)
    val readDocumentsMessage: String = translate("i18n.common.product.online_saver.application_complete.read_documents_message.text", context)
    val applicationCancelledMessage: String = translate("i18n.common.product.online_saver.application_complete.application_cancelled_message.text", context)
    val ctaText: String = translate("i18n.common.productApplication.eligibility.CTA", context)
    val returnToAccountsButton: String = translate("i18n.common.move_money.return_to_my_accounts.button.title", context)

    // Document titles
    private val productTermsTitle: String = translate("i18n.common.product.online_saver.product_terms_and_conditions_pdf_title.text", context)
    /**
     * Property initializers run in declaration order at construction, so these titles are fixed
     * for the view model's lifetime even if the locale changes.
     */
    private val generalTermsTitle: String = translate("i18n.common.product.online_saver.general_terms_and_conditions_pdf_title.text", context)
    private val personalInformationTitle: String = translate("i18n.common.creditCards.3yrFixed.documents.2", context)
    private val savingsChargesTitle: String = translate("i18n.common.product.online_saver.savings_account_charges_pdf_title.text", context)
    private val compensationSchemeTitle: String = translate("i18n.common.product.online_saver.compensation_scheme_information_pdf_title.text", context)

    // Document URLs
    private val productTermsUrl: String = translate("i18n.common.product.online_saver.product_terms_and_conditions_pdf.url", context)
    /**
     * Each URL is a translated value, so the link can differ by locale just like its title.
     */
    private val generalTermsUrl: String = translate("i18n.common.product.online_saver.general_terms_and_conditions_pdf.url", context)
    private val personalInformationUrl: String = translate("i18n.common.product.online_saver.personal_information_pdf.url", context)
    private val savingsChargesUrl: String = translate("i18n.common.product.online_saver.savings_account_charges_pdf.url", context)
    private val compensationSchemeUrl: String = translate("i18n.common.product.online_saver.compensation_scheme_information_pdf.url", context)

    /**
     * LiveData.value must be set on the main thread, so call this from there; a repeated call
     * publishes a new, equal five-entry list.
     */
    fun loadDocuments() {
        // Load all documents for complete application
        documents.value = buildList {
            // Entries are added in this order, so the list always holds product terms first and
            // compensation scheme information last.
            add(Document(productTermsTitle, productTermsUrl))
            add(Document(generalTermsTitle, generalTermsUrl))
            add(Document(personalInformationTitle, personalInformationUrl))
            add(Document(savingsChargesTitle, savingsChargesUrl))
            add(Document(compensationSchemeTitle, compensationSchemeUrl))
        }
    }
}
