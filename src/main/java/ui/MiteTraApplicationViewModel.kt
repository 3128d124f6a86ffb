/*
 * Supplies the translated labels and error messages for a form with a marital status dropdown and
 * a dependents dropdown, and checks whether both have a selection. Every string is resolved once,
 * when the view model is built, from the context passed in. collectValidationErrors refills one
 * shared list on each call, so a list a caller received earlier changes when the method is called
 * again. The loading and error state required by LoadingErrorState is held in LiveData; the
 * loading value is written only through its private mutable backing field.
 */
package ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState

/**
 * ViewModel for Online Saver Application screen.
 */
class MiteTraApplicationViewModel(
    private val appContext: Context
) : ViewModel(), LoadingErrorState, Translator {

    // LoadingErrorState implementation
    private val _isLoading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Exposed as MutableLiveData, so callers can post a CoopError to it directly.
     */
    override val displayError = MutableLiveData<CoopError>()

    // Validation error list for field-specific validation
    private val validationErrors = mutableListOf<String>()

    // UI strings
    val toolbarTitle: String = translate("i18n.common.product.online_saver.application_form.title.text", appContext)
    val errorBoxHeader: String = translate("i18n.common.move_money.error_box.header.text", appContext)
    val maritalStatusQuestion: String = translate("i18n.common.product.online_saver.marital_status.question.text", appContext)
    val dependentsQuestion: String = translate("i18n.common.product.online_saver.marital_status.dependents.question.text", appContext)
    val dropdownPlaceholder: String = translate("i18n.common.product.online_saver_application.dropdown_placeholder.text", appContext)
    val nextButtonText: String = translate("i18n.common.productApplication.your_application.next", appContext)

    // Error messages
    private val maritalStatusError: String = translate("i18n.common.product.online_saver.marital_status.error.text", appContext)
    private val dependentsError: String = translate("i18n.common.product.online_saver.marital_status.dependent.error.text", appContext)

    /**
     * Check if the given text matches the placeholder.
     */
    fun matchesPlaceholder(text: String?): Boolean {
        // A null text gives false, because the placeholder is never null.
        return text.equals(dropdownPlaceholder)
    }

    /**
     * Validate form fields and return list of missing field errors.
     */
    fun collectValidationErrors(maritalStatusPos: Int, dependentPos: Int): List<String> {
        // The list is cleared first so that errors from earlier calls don't build up. The same
        // list instance is returned each time.
        validationErrors.clear()
        // Position 0 counts as no selection. For example, (0, 2) gives only the marital status
        // error, and (0, 0) gives both errors, marital status first.
        if (maritalStatusPos == 0) validationErrors.add(maritalStatusError)
        if (dependentPos == 0) validationErrors.add(dependentsError)
        return validationErrors
    }
}
