/*
 * Translates five text keys once, when the object is built, and keeps the strings for the screen's
 * getters. The toolbar title and the update-details text share one key, so both getters return the
 * same string.
 */
package app.details

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class UpdateDetailsViewModel(private val context: Context) : ConsentRedirectionViewModel(), Translator {

    /**
     * Stands in a single space for missing text. For example, null or "" becomes " ", while "abc"
     * is returned unchanged.
     */
    fun ensureNonEmpty(value: String?): String {
        return if (value.isNullOrEmpty()) " " else value
    }
    /**
     * Each translation runs during construction, so a later change of locale in context is not
     * picked up.
     */
    private val translatedToolbarTitle = translate("i18n.common.online_saver.wrong_details.update_your_details.text", context)
    private val translatedDropoutPhoneButton = translate("i18n.common.productApplication.dropout.phone.button", context)
    private val translatedUpdatePhoneNumber = translate("i18n.common.product.online_saver.update_phone_number.text", context)
    private val translatedUpdateDetailsText = translate("i18n.common.online_saver.wrong_details.update_your_details.text", context)
    private val translatedReturnToAccountsText = translate("i18n.common.return_to_your_accounts_cta.text", context)

    fun getToolbarTitle(): String {
        return translatedToolbarTitle
    }

    fun getUpdatePhoneNumber(): String {
        return translatedUpdatePhoneNumber
    }

    fun getDropoutPhoneButton(): String {
        return translatedDropoutPhoneButton
    }

    fun getReturnToAccountsText(): String {
        return translatedReturnToAccountsText
    }

    fun getUpdateDetailsText(): String {
        return translatedUpdateDetailsText
    }

}
