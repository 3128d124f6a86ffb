/*
 * Backs a single-answer form screen. Its labels are translated when it is built, the chosen answer
 * is held in genderAnswer, and validationErrors reports whether that answer is missing. Loading
 * and error state are exposed to observers as LiveData.
 */
package app.mitetra

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.format.Translator
import state.LoadingErrorState

class MiteTraViewModel(private val context: Context) : ViewModel(), LoadingErrorState , Translator {
    private val _loading = MutableLiveData<Boolean>()
    override val isLoading: LiveData<Boolean> = _loading

    private val _errorState = MutableLiveData<CoopError>()
    /**
     * Unlike isLoading, this exposes the mutable holder itself, so outside code can post errors
     * into it.
     */
    override val displayError: MutableLiveData<CoopError> = _errorState

    // Reused on every validation pass
    private val errors: MutableList<String> = ArrayList()

    /**
     * Each read clears and refills the same list, so a list kept from an earlier read changes too.
     * An empty genderAnswer gives one message; any non-empty text, even a space, gives an empty
     * list.
     */
    val validationErrors: List<String>
        get() {
            errors.clear()
            if (this.genderAnswer.length == 0) {
                errors.add(answerNotSelectedError)
            }

            return errors
        }

    var genderAnswer: String = ""

    /**
     * Each label is translated once, in declaration order, during construction.
     */
    val toolbarTitle: String = translate("i18n.common.product.online_saver.application_form.title.text", context)
    val errorHeader: String = translate("i18n.common.move_money.error_box.header.text", context)
    private val answerNotSelectedError: String = translate("i18n.common.product.online_saver_application.answer_not_selected.error.text", context)
    val genderTitle: String = translate("i18n.common.product.online_saver.gender_identification.title.text", context)
    val genderOption2: String = translate("i18n.common.product.online_saver.gender_identification.option2.value.text", context)
    val genderOption1: String = translate("i18n.common.product.online_saver.gender_identification.option1.value.text", context)
    val nextButtonText: String = translate("i18n.common.productApplication.your_application.next", context)
}
