package app.saver

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState
import org.apache.commons.lang3.StringUtils

/**
 * ViewModel for the Online Saver screen. This class holds the texts and states for the UI.
 *
 * @param context The context used to translate the texts.
 */
class MiteTraViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {

    // --- State Management ---

    private val mutableLoading = MutableLiveData<Boolean>()

    /** Loading state of the screen. */
    override val isLoading: LiveData<Boolean> = mutableLoading

    /** Error to display on the screen. */
    override val displayError = MutableLiveData<CoopError>()

    // --- Text for the UI ---

    /** Title in the toolbar. */
    val toolbarTitle: String =
            translate("i18n.common.product.online_saver.application_form.title.text", context)

    /** The main question text for the employment status screen. */
    val employmentStatusQuestion: String =
            translate(
                    "i18n.common.products.online_saver.online_saver_application.employment_status.question.text",
                    context
            )

    /** Text for the "Next" button. */
    val nextButtonText: String =
            translate("i18n.common.productApplication.your_application.next", context)

    /** Error message to show when no item is selected in a dropdown. */
    val answerNotSelectedError: String =
            translate(
                    "i18n.common.product.online_saver_application.answer_not_selected.error.text",
                    context
            )

    /** Header text for the error box when moving money. */
    val moveMoneyErrorHeader: String =
            translate("i18n.common.move_money.error_box.header.text", context)

    /** The placeholder text for a dropdown when no item is selected. */
    val dropdownPlaceholder: String =
            translate(
                    "i18n.common.product.online_saver_application.dropdown_placeholder.text",
                    context
            )

    /**
     * Checks if the selected text in a dropdown is the placeholder.
     *
     * @param selectedText The text of the currently selected item.
     * @return True if the text is the placeholder, false otherwise.
     */
    fun isDropdownPlaceholder(selectedText: String?): Boolean {
        // Matches by suffix. With the placeholder "Select", the selection "Please Select" also
        // counts as the placeholder.
        return StringUtils.endsWith(selectedText, dropdownPlaceholder)
    }
}
