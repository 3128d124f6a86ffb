/*
 * Holds the texts for a confirm-your-details screen, each looked up through Translator with the
 * given context, while ConsentRedirectionViewModel supplies the base behaviour.
 */
package app.confirmdetails

import android.content.Context
import app.format.Translator
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

/**
 * Every text field below is resolved once at construction, so the values stay fixed for the life
 * of the instance.
 */
class ConfirmDetailsViewModel(private val context: Context) : ConsentRedirectionViewModel(), Translator{
     val toolbarTitle : String = translate("i18n.common.product.online_saver.confirm_your_details.title.text",context)
     val correctDetailsText: String = translate("i18n.common.productApplication.your_application.correct.details", context)
     val placeText: String = translate("i18n.common.productApplication.your_application.place", context)
     val emailAddressText: String = translate("i18n.common.productApplication.your_application.and_your_email_address_is", context)
     val yesCorrectText: String = translate("i18n.common.productApplication.your_application.yes_these_are_correct",context)
     val fenlaRelText: String = translate("i18n.common.productApplication.your_application.wrong.details", context)
}
