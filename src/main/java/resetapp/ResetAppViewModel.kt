package resetapp

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.CoopError
import app.common.SharedPrefsHolder
import app.format.Translator
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import state.LoadingErrorState

/** The reset screen: forgets this device, so the app starts again at registration. */
class ResetAppViewModel(private val context: Context) : ViewModel(), LoadingErrorState, Translator {
    override val isLoading: LiveData<Boolean> = MutableLiveData(false)
    override val displayError = MutableLiveData<CoopError>()

    fun getToolbarTitle() = translate("i18n.common.reset_app.nav_bar_title.text", context)
    fun getLabelText() = translate("i18n.common.reset_app.label.text", context)
    fun getActionButtonText() = translate("i18n.common.reset_app.cta.text", context)

    /** Wipes the stored token, passnumber settings and preferences, and the analytics identities. */
    fun resetApp() {
        SharedPrefsHolder.getPreferences(context).clear()
        AdobeAPISetup.resetIdentities()
    }
}
