/*
 * Holds the translated labels for a screen with one question and two options, plus the chosen
 * answer and a check that one was picked. All labels are looked up once, when the view model is
 * built from appContext.
 */
package calbelio

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.AppError
import app.format.Translator
import state.LoadingErrorState

/**
 * Exposes isLoading as read-only LiveData backed by mutableLoading, which is the only way to
 * change the loading flag.
 */
class MiteTraApplicationViewModel(private val appContext: Context) : ViewModel(), LoadingErrorState, Translator {
    private val mutableLoading = MutableLiveData<Boolean>()
    private val mutableDisplayError = MutableLiveData<AppError>()

    override val isLoading: LiveData<Boolean> = mutableLoading
    /**
     * The type here is inferred as MutableLiveData, so callers can post errors to it directly,
     * unlike isLoading.
     */
    override val displayError = mutableDisplayError

    /**
     * Each label is translated once at construction, so a locale change later does not refresh
     * these values.
     */
    val toolbarTitle = translate("i18n.common.product.online_saver.application_form.title.text", appContext)
    val errorBoxHeader = translate("i18n.common.move_money.error_box.header.text", appContext)
    private val answerNotSelectedError = translate("i18n.common.product.online_saver_application.answer_not_selected.error.text", appContext)
    val usCitizenQuestion = translate("i18n.common.product.online_saver.us_citizen_question.title.text", appContext)
    val optionYes = translate("i18n.common.product.online_saver_application.option_yes.value.text", appContext)
    val optionNo = translate("i18n.common.product.online_saver_application.option_no.value.text", appContext)
    val nextLabel = translate("i18n.common.productApplication.your_application.next", appContext)
    val cancelLabel = translate("i18n.common.cancel_application_cta.text", appContext)
    val returnLabel = translate("i18n.common.return_to_application_cta.text", appContext)
    val usCitizenInfo = translate("i18n.common.product.online_saver.us_citizen.info_box.text", appContext)

    /**
     * An empty string means nothing is selected, and validateAnswer treats any non-empty value as
     * answered.
     */
    var answer: String = ""

    private val errors = arrayListOf<String>()

    // Returns the validation errors; empty when an answer has been selected
    fun validateAnswer(): List<String> {
        // The same list instance is cleared and returned on every call. Errors never pile up, but
        // a list returned earlier changes on the next call.
        errors.clear()
        if (answer.isEmpty())
            errors.add(answerNotSelectedError)
        return errors
    }

}
