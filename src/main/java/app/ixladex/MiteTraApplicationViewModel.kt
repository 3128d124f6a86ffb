/*
 * Holds the state of an application form with a yes/no answer and a country of nationality. The
 * screen writes answer and country, reads the translated labels, and calls getValidationErrors to
 * get the messages to show. All strings are translated once, while the ViewModel is built, using
 * the context it was given. The loading and error LiveData fulfil LoadingErrorState.
 */
package app.ixladex

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails

/**
 * ViewModel for Online Saver Application screen.
 * 
 * Handles UI state and validation for the online saver application form.
 */
class MiteTraApplicationViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {

    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading

    private val _displayError = MutableLiveData<CoopError>()
    /**
     * This is the same instance as _displayError and is typed as MutableLiveData, so any holder of
     * the ViewModel can also set errors through it.
     */
    override val displayError: MutableLiveData<CoopError> = _displayError

    // User inputs
    var answer: String = ""
    var country: String = ""

    // Validation properties
    private var errors: MutableList<String> = arrayListOf()

    // Validation
    private val answerNotSelectedError = translate("i18n.common.product.online_saver_application.answer_not_selected.error.text", context)
    private val countryError = translate("i18n.common.product.online_saver.country_of_nationality_dropdown.error.text", context)

    // Localized strings
    val toolbarTitle = translate("i18n.common.product.online_saver.application_form.title.text", context)
    val errorHeader = translate("i18n.common.move_money.error_box.header.text", context)
    val countryQuestion  = translate("i18n.common.product.online_saver.country_of_nationality.question.title.text", context)
    val optionYes_localized  = translate("i18n.common.product.online_saver_application.option_yes.value.text", context)
    val optionNo_localized  = translate("i18n.common.product.online_saver_application.option_no.value.text", context)
    val countryTitle  = translate("i18n.common.product.online_saver.country_of_nationality.title.text", context)
    val dropdownPlaceholder_localized  = translate("i18n.common.product.online_saver_application.dropdown_placeholder.text", context)
    val nextButton  = translate("i18n.common.productApplication.your_application.next", context)
    val defaultCountry  = translate("i18n.common.productApplication.default_country_name.text", context)

    companion object {
        const val MAX_ERROR_COUNT = 8
    }

    /**
     * Clear country selection.
     */
    fun clearCountry() {
        country = ""
    }

    /**
     * Check if the default country is selected as the country.
     */
    fun isDefaultCountrySelected(): Boolean {
        // This reads the shared MiteTraApplicationSubmissionDetails.countryOfNationality, not this
        // ViewModel's country field, so it reflects whatever was last stored there.
        return MiteTraApplicationSubmissionDetails.countryOfNationality == defaultCountry
    }

    /**
     * Get validation errors for the current state.
     */
    fun getValidationErrors(): List<String> {
        // The same list is cleared and refilled on every call, so a list returned earlier changes
        // along with it.
        errors.clear()
        
        if (answer.isEmpty()) {
            errors.add(answerNotSelectedError)
        }
        
        // Country only matters when the answer equals the translated No option. For example, an
        // answer of No with an empty country or the placeholder text adds countryError, while an
        // answer of Yes with an empty country adds nothing.
        if (answer.contentEquals(optionNo_localized) && (country.contentEquals(dropdownPlaceholder_localized) || country.isEmpty())) {
            errors.add(countryError)
        }
        
        return errors
    }

}
