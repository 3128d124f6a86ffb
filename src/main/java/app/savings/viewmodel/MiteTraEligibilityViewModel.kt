/*
 * Supplies an eligibility screen with its texts, documents and customer data. All translated
 * strings are resolved once, at construction, through translate with the given context, and
 * loadDocuments and loadEligibilityTexts package some of them into LiveData lists.
 * hasEligibleAccounts checks the customer's recent-transaction accounts against a JSON rule held
 * in a translated string. The two load functions run repository calls in viewModelScope and post
 * successes to their own LiveData and failures to mutableErrors. They bracket each call with
 * loadingState, which they share with each other.
 */
package app.savings.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.customer.CustomerDetailsRepository
import app.format.Translator
import app.savings.eligibility.EligibilityOption
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.cooprest.models.response.Document
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.StaticDataResModel
import customer.reference.GetCustomerReferenceDataRepository
import kotlinx.coroutines.launch
import org.json.JSONObject

class MiteTraEligibilityViewModel (
    private val context: Context,
    private val repository: CustomerDetailsRepository,
    private val getCustomerReferenceDataRepository: GetCustomerReferenceDataRepository,
) : ConsentRedirectionViewModel(), Translator {
    // LiveData for full customer details result
    private val _fullDetailsResult = MutableLiveData<CoopResource<FullCustomerDetailsResModel>>()
    /**
     * Receives only SUCCESS results from loadCustomerFullDetails; errors go to mutableErrors
     * instead.
     */
    val fullDetailsResult: LiveData<CoopResource<FullCustomerDetailsResModel>> = _fullDetailsResult

    // LiveData for static data result
    private val _staticDataResult = MutableLiveData<CoopResource<StaticDataResModel>>()
    val staticDataResult: LiveData<CoopResource<StaticDataResModel>> = _staticDataResult

    /**
     * Filled by loadEligibilityTexts with the first three messages; message_4 is exposed on its
     * own.
     */
    val eligibilityTexts = MutableLiveData<ArrayList<EligibilityOption>>()

    val documents = MutableLiveData<List<Document>>()

    /**
     * Property initialisers run in declaration order during construction, so context must already
     * be able to serve translations when the ViewModel is built.
     */
    val toolbarTitle: String = translate("i18n.common.check_you_are_eligible", context)
    private val message_1 = translate("i18n.common.product.online_saver.eligibility.text.1", context)
    private val message_2 = translate("i18n.common.product.online_saver.eligibility.text.2", context)
    private val message_3 = translate("i18n.common.product.online_saver.eligibility.text.3", context)
    val message_4: String = translate("i18n.common.product.online_saver.eligibility.text.4", context)
    val messageConfirmationTitle: String = translate("i18n.common.product.online_saver.confirmation.heading", context)
    val messageConfirmationDetails: String  = translate("i18n.common.product.online_saver.confirmation.message", context)
    val ctaNext: String = translate("i18n.common.productApplication.eligibility.CTA", context)
    val messageEligibilityCheckbox: String = translate("i18n.common.productApplication.checkbox.confirmationMessage", context)
    val ctaComplete: String = translate("i18n.common.productApplication.confirmation.CTAbutton.title", context)


    /**
     * These are document titles; loadDocuments pairs each with the link string at the same
     * position in its list.
     */
    private val productTandCsList: String = translate("i18n.common.product.online_saver.product_terms_and_conditions_pdf_title.text", context)
    private val generalTandCsList: String = translate("i18n.common.product.online_saver.general_terms_and_conditions_pdf_title.text", context)
    private val documentList: String = translate("i18n.common.creditCards.3yrFixed.documents.2", context)
    private val savingsAccountChargesList: String = translate("i18n.common.product.online_saver.savings_account_charges_pdf_title.text", context)
    private val compensationSchemeList: String = translate("i18n.common.product.online_saver.compensation_scheme_information_pdf_title.text", context)

    private val productTandCs: String = translate("i18n.common.product.online_saver.product_terms_and_conditions_pdf.url", context)
    private val generalTandCs: String = translate("i18n.common.product.online_saver.general_terms_and_conditions_pdf.url", context)
    private val personalInfo: String = translate("i18n.common.product.online_saver.personal_information_pdf.url", context)
    private val savingsAccountCharges: String = translate("i18n.common.product.online_saver.savings_account_charges_pdf.url", context)
    private val compensationScheme: String = translate("i18n.common.product.online_saver.compensation_scheme_information_pdf.url", context)
    private val online_saver_eligible_accounts_rules: String = translate("i18n.common.online.saver.eligible_accounts_rules", context)

    companion object

    /**
     * Builds five documents in a fixed order, each from a title string and a link string, and
     * posts the list. Because it uses postValue, it can be called from any thread, and delivery
     * happens on the main thread.
     */
    fun loadDocuments() {
        val documents = mutableListOf<Document>()
        documents.add(Document(productTandCsList, productTandCs))
        documents.add(Document(generalTandCsList, generalTandCs))
        documents.add(Document(documentList, personalInfo))
        documents.add(Document(savingsAccountChargesList, savingsAccountCharges))
        documents.add(Document(compensationSchemeList, compensationScheme))

        this.documents.postValue(documents)
    }

    /**
     * Each call posts a new list, so observers get the same three options again rather than an
     * appended list.
     */
    fun loadEligibilityTexts() {
        val eligibilityTexts = ArrayList<EligibilityOption>()
        eligibilityTexts.add(EligibilityOption().apply {
            setText(message_1)
        })

        eligibilityTexts.add(EligibilityOption().apply {
            setText(message_2)
        })

        eligibilityTexts.add(EligibilityOption().apply {
            setText(message_3)
        })
        this.eligibilityTexts.postValue(eligibilityTexts)
    }

    /**
     * Checks whether the customer holds an account whose product category
     * is listed in the translated eligible accounts rules.
     * @return Boolean
     */
    fun hasEligibleAccounts(): Boolean {
        // Parses the rule, e.g. {"productCategoryCodes":"A1, B2"} becomes ["A1","B2"] after split
        // and trim. A JSONException is thrown if the string is not a JSON object or lacks that
        // key.
        val eligibleAccountRules = JSONObject(online_saver_eligible_accounts_rules).getString("productCategoryCodes")
        val eligibleAccounts = eligibleAccountRules.split(",").map { it.trim() }

        //filter customer accounts for categories contained in eligibleAccounts
        val customerAccounts = LoginUserData.recentTransactions
        // Matching is exact and case-sensitive, and productCat is not trimmed, so " A1" would not
        // match "A1".
        val listOfEligibleAccounts = customerAccounts?.filter {
            eligibleAccounts.contains(it.account.product.productCat)
        }

        // A null or empty transaction list, or no matching account, gives false.
        return !listOfEligibleAccounts.isNullOrEmpty()
    }

    // Method to load customer full details
    fun loadCustomerFullDetails() {
        viewModelScope.launch {
            // loadingState is shared with loadCustomerReferenceData; if both run together,
            // whichever finishes first posts false while the other is still loading.
            loadingState.postValue(true)
            val result = repository.loadCustomerFullDetails()
            // Only SUCCESS and ERROR are handled; any other status posts nothing but still ends
            // the loading state.
            when (result.status) {
                CoopResourceStatus.SUCCESS -> _fullDetailsResult.postValue(result)
                CoopResourceStatus.ERROR -> {
                    val error = result.error
                    // An ERROR without an error object is reported as a GLOBAL_ERROR, so observers
                    // of mutableErrors always get a value.
                    if (error != null) {
                        mutableErrors.postValue(error)
                    } else {
                        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                    }
                }
            }
            loadingState.postValue(false)
        }
    }

    // Method to load customer reference data
    fun loadCustomerReferenceData() {
        viewModelScope.launch {
            // Same flow as loadCustomerFullDetails, but the success result goes to
            // staticDataResult.
            loadingState.postValue(true)
            val result = getCustomerReferenceDataRepository.fetchCustomerReferenceData()
            when (result.status) {
                CoopResourceStatus.SUCCESS -> _staticDataResult.postValue(result)
                CoopResourceStatus.ERROR -> {
                    val error = result.error
                    if (error != null) {
                        mutableErrors.postValue(error)
                    } else {
                        mutableErrors.postValue(CoopResourceError.GLOBAL_ERROR())
                    }
                }
            }
            loadingState.postValue(false)
        }
    }
}
