/*
 * Holds the state of the previous-name step of an application form: the entered fields, labels and
 * error strings translated once at construction, and LiveData flags marking invalid name fields.
 * The screen writes the fields directly, and validate rebuilds one shared error list from them.
 * clearInputs resets the free-text fields.
 */
package mitetra

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails

class MiteTraApplicationViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {
    private val _loadingLiveData = MutableLiveData<Boolean>()
    private var loading: LiveData<Boolean> = _loadingLiveData
    private val _errorLiveData = MutableLiveData<CoopError>()
    override val displayError: MutableLiveData<CoopError> = _errorLiveData

    var title: String = ""
    var previousFirstName: String = ""
    var previousSurname: String = ""
    var selectedAnswer: String = ""
    /**
     * Within this class only validate writes this flag, and only ever with true.
     */
    private val _firstNameInvalid = MutableLiveData<Boolean>()
    var firstNameInvalid: MutableLiveData<Boolean> = _firstNameInvalid
        private set
    private val _surnameInvalid = MutableLiveData<Boolean>()
    var surnameInvalid: MutableLiveData<Boolean> = _surnameInvalid
        private set
    /**
     * validate returns this same list instance, so a list a caller keeps is cleared and refilled
     * by the next validate call.
     */
    private var errors:MutableList<String> = mutableListOf()

    /**
     * These are evaluated once from the constructor context and are not refreshed afterwards.
     */
    val toolbarTitle: String = translate("i18n.common.product.online_saver.application_form.title.text", context)
    val welcomeMessage = translate("i18n.common.product.online_saver_application.welcome.message.text", context)
    val haveYouBeenKnownQuestion = translate("i18n.common.product.online_saver_application.have_you_been_known_question.title.text", context)
    val yesOption = translate("i18n.common.product.online_saver_application.option_yes.value.text", context)
    val noOption = translate("i18n.common.product.online_saver_application.option_no.value.text", context)
    val nextLabel: String = translate("i18n.common.productApplication.your_application.next", context)
    val previousNameQuestion: String = translate("i18n.common.product.online_saver_application.your_previous_name_question.title.text", context)
    val titleText: String = translate("i18n.common.product.online_saver_application.title_question.title.text", context)
    val previousFirstNameQuestion = translate("i18n.common.product.online_saver_application.previous_first_name_question.title.text", context)
    val previousSurnameQuestion = translate("i18n.common.product.online_saver_application.previous_surname_question.title.text", context)
    val dropdownPlaceholder = translate("i18n.common.product.online_saver_application.dropdown_placeholder.text", context)
    val errorBoxHeader = translate("i18n.common.move_money.error_box.header.text", context)
    private val titleError = translate("i18n.common.product.online_saver_application.title.error.text", context)
    val firstNameErrorMessage = translate("i18n.common.product.online_saver_application.valid_first_name.error.text", context)
    val surnameErrorMessage = translate("i18n.common.product.online_saver_application.valid_surname.error.text", context)
    private val answerNotSelectedError = translate("i18n.common.product.online_saver_application.answer_not_selected.error.text", context)
    val defaultPreviousNamePlaceholder = translate("i18n.common.productApplication.playback.default_previous_name_placeholder.text", context)

    override val isLoading: LiveData<Boolean> get() = loading

    /**
     * This reads previousName from the shared MiteTraApplicationSubmissionDetails object, not from
     * this view model's fields.
     */
    fun isPreviousNameDefault() = MiteTraApplicationSubmissionDetails.previousName == defaultPreviousNamePlaceholder

    /**
     * Example: with selectedAnswer equal to yesOption, title equal to dropdownPlaceholder,
     * previousFirstName " A" and previousSurname "Smith", the result is [titleError,
     * firstNameErrorMessage] and firstNameInvalid becomes true. An empty answer adds only
     * answerNotSelectedError.
     */
    fun validate(): MutableList<String> {
        errors.clear()
        if (selectedAnswer.isEmpty()) errors.add(answerNotSelectedError)
        // Only an exact match with the translated yes label triggers the title and name checks;
        // the no label or any other text skips them.
        if(selectedAnswer.contentEquals(yesOption)) {

            if (title.contentEquals(dropdownPlaceholder) || title.isEmpty()) errors.add(titleError)
            //Check for a previous first name. Trimmed length must be at least 2 characters.
            if(previousFirstName.isEmpty() || (previousFirstName.trim().length < 2)) {
                errors.add(firstNameErrorMessage)
                _firstNameInvalid.value = true
            }
            //Check for a previous surname. Trimmed length must be at least 2 characters.
            if(previousSurname.isEmpty() || (previousSurname .trim().length < 2)) {
                errors.add(surnameErrorMessage)
                _surnameInvalid.value = true
            }

        }
        // An empty list means the current inputs passed validation.
        return errors
    }

    /**
     * selectedAnswer and the invalid flags are left as they are.
     */
    fun clearInputs() {
        title = ""
        previousFirstName = ""
        previousSurname = ""
    }

    /**
     * This is a substring test, so any answer that embeds the placeholder text counts.
     */
    fun containsDropdownPlaceholder(answer: String) = answer.contains(dropdownPlaceholder)
}
