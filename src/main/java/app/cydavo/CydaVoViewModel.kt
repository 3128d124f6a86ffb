/*
 * Holds a loading flag as LiveData together with a set of translated strings. Each string is
 * looked up once through Translator when the model is built, and plain getters return it unchanged
 * after that. setLoading and hideLoading write the flag and getLoading exposes it for observation.
 * Both writers assign value, so they must be called on the main thread. CydaVoViewModelFactory
 * keeps one instance in a shared cache, so the same strings and flag are reused by every screen
 * that asks the factory for this model.
 */
package app.cydavo

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.format.Translator

class CydaVoViewModel(private val context: Context) : ViewModel(), Translator {
    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Observers get this read-only view, so only the two setters below can change the flag.
     */
    private val loading: LiveData<Boolean> = loadingState
    /**
     * Every translation is resolved during construction and kept in a field. A locale change made
     * later does not show up in these strings.
     */
    private val cydaVoLabel = translate("i18n.common.call_charges", context)


    private val jalneVexTitle = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.title", context)

    /**
     * The six label keys share one prefix and differ only in the last segment, first through
     * sixth. Each has a matching getter.
     */
    private val firstLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.first", context)
    private val secondLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.second", context)
    private val thirdLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.third", context)
    private val fourthLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.fourth", context)
    private val fifthLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.fifth", context)
    private val sixthLabel = translate("i18n.common.move_money.scam_warning.cancel_payment.call_charges.label.sixth", context)

    fun setLoading(isLoading: Boolean) {
        loadingState.value = isLoading
    }

    /**
     * Has the same effect as setLoading(false).
     */
    fun hideLoading() {
        loadingState.value = false
    }

    /**
     * MutableLiveData() is created without a value, so observers get nothing until a setter runs.
     */
    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    fun getCydaVoLabel(): String {
        return cydaVoLabel
    }

    fun getJalneVexTitle(): String {
        return jalneVexTitle
    }

    fun getFirstLabel(): String {
        return firstLabel
    }

    fun getSecondLabel(): String {
        return secondLabel
    }

    fun getThirdLabel(): String {
        return thirdLabel
    }

    fun getFourthLabel(): String {
        return fourthLabel
    }

    fun getFifthLabel(): String {
        return fifthLabel
    }

    fun getSixthLabel(): String {
        return sixthLabel
    }

}
