/*
 * Holds the translated labels, questions and info texts for the tax-residence questions of an
 * application form, all resolved through Translator once, when the ViewModel is built. The two
 * is-methods compare answers stored on MiteTraApplicationSubmissionDetails with the translated yes
 * label, so a stored answer counts as yes only if it equals that text exactly.
 * collectValidationErrors turns one error flag into the message list for the error box. Loading
 * and error LiveData are exposed for LoadingErrorState.
 */
package mimefen

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.Translator
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import app.common.CoopError
import state.LoadingErrorState

/**
 * Holds translated copy for the tax questions. It checks the answers stored in
 * MiteTraApplicationSubmissionDetails.
 */
class MiteTraApplicationViewModel(private val context: Context) : ViewModel(), LoadingErrorState,
    Translator {
    /**
     * The custom getter reads _loading on every access, so declaring the backing field on the next
     * line works. Only this class can post values.
     */
    override val isLoading: LiveData<Boolean> get() = _loading
    private val _loading = MutableLiveData<Boolean>()

    override val displayError: MutableLiveData<CoopError> get() = displayErrorLive
    private val displayErrorLive = MutableLiveData<CoopError>()
    /**
     * The same list instance is handed out by every collectValidationErrors call.
     */
    private val validationErrors = mutableListOf<String>()

    val toolbarTitle = translate("i18n.common.product.online_saver.application_form.title.text", context)
    val errorHeader = translate("i18n.common.move_money.error_box.header.text", context)
    private val answerNotSelectedError = translate("i18n.common.product.online_saver_application.answer_not_selected.error.text", context)
    val yesOption = translate("i18n.common.product.online_saver_application.option_yes.value.text", context)
    val noOption = translate("i18n.common.product.online_saver_application.option_no.value.text", context)
    val nextButton = translate("i18n.common.productApplication.your_application.next", context)
    val cancelButton = translate("i18n.common.cancel_application_cta.text", context)
    val returnToApplicationButton = translate("i18n.common.return_to_application_cta.text", context)

    // Info box content
    val ukTaxResidentInfo = translate("i18n.common.product.online_saver.tax_details.uk_tax_resident.info_box.text", context)
    val payingTaxInUkInfo = translate("i18n.common.product.online_saver.tax_details.paying_tax_in_uk.info_box.text", context)
    val ukTaxResidentQuestion = translate("i18n.common.product.online_saver.uk_tax_resident.question.text", context)
    val otherThanUkTaxQuestion = translate("i18n.common.product.online_saver.tax_other_than_uk.question.text", context)

    fun isPayingTaxOtherThanUk(): Boolean {
        return MiteTraApplicationSubmissionDetails.doYouPayTaxOtherThanUK == yesOption
    }

    fun isUkTaxResident(): Boolean {
        return MiteTraApplicationSubmissionDetails.areYouUKTaxResident == yesOption
    }

    /**
     * Plain AND: true only when both flags are true.
     */
    fun bothAnswersYes(areYouUkTaxResident: Boolean, doYouPayTaxOtherThanUk: Boolean): Boolean {
        return areYouUkTaxResident && doYouPayTaxOtherThanUk
    }

    /**
     * Same AND as bothAnswersYes.
     */
    fun bothAnswersComplete(areYouUkTaxResident: Boolean, doYouPayTaxOtherThanUk: Boolean): Boolean {
        return areYouUkTaxResident && doYouPayTaxOtherThanUk
    }

    /**
     * Clears and refills the shared list. true gives one entry, the answer-not-selected message,
     * and false gives an empty list. A list returned by an earlier call changes with it.
     */
    fun collectValidationErrors(hasErrors: Boolean): MutableList<String> {
        validationErrors.clear()
        if (hasErrors) {
            validationErrors.add(answerNotSelectedError)
        }
        return validationErrors
    }
}
