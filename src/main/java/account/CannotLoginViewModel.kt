package account

import android.content.Context
import app.auth.AppLinksSession
import app.common.UiHelper
import app.format.Translator
import app.resources2.AccountReviewConstants
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

/** The open-banking "cannot log in" screen: its title, info box and the button that rejects the login. */
class CannotLoginViewModel(context: Context) : ConsentRedirectionViewModel(), Translator {

    /** The screen's title and the info box's icon (a drawable id from the theme). */
    class PageContent(val title: String, val icon: Int)

    val pageContent = PageContent(
        translate("i18n.common.passnumber.I_cant_login_text", context),
        UiHelper.getThemeResourceId(context, AccountReviewConstants.infoBoxIcon)
    )
    val infoBoxTitle: String =
        String.format(translate("i18n.open_banking.login.not_shared_with_tpp", context), AppLinksSession.getClientName())
    val rejectButtonText: String =
        String.format(translate("i18n.open_banking.login.cancel_and_return_to_tpp", context), AppLinksSession.getClientName())
}
