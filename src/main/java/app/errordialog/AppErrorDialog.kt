/*
 * Builds and shows a blocking Material 3 alert for a CoopResourceError. The title, message and
 * button label depend on the error type, the current app link session and the navigation state.
 * AppErrorDialog asks buildErrorStrings for the three strings and renders them. Depending on the
 * branch, buildErrorStrings reads them from the ResourceProvider, from Android string resources or
 * from the StringResolver. The button first calls the caller's onDismiss and, for a
 * non-recoverable system error, then logs the user out through the hosting SessionTimeoutActivity.
 */
package app.errordialog

import android.content.Context
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.window.DialogProperties
import app.auth.AppLinksSession
import app.brand.getAppColours
import app.common.ResourceProvider
import app.common.StringResolver
import app.network2.AccountDataSource
import app.resources2.AppStrings
import com.meldenia.cooprest.models.response.CoopResourceError
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import decimal.findActivity

/**
 * The dialog stays on screen while this is composed, so the caller owns the visible state and must
 * stop composing it from onDismiss.
 */
@Composable
fun AppErrorDialog(
    context: Context,
    error: CoopResourceError?,
    state: ErrorNavigation? = null,
    resourceProvider: ResourceProvider?,
    stringResolver: StringResolver? = FallbackStringResolver(),
    accountDataSource: AccountDataSource? = null,
    onDismiss: () -> Unit,
) {
    // Without a provider no strings can be built, so the function returns early, shows nothing and
    // never calls onDismiss.
    if (resourceProvider == null) {
        return
    }
    // The Triple is destructured in order as title, message and button label.
    val (title, message, actionLabel) = buildErrorStrings(context, error, state, resourceProvider, stringResolver)
    // Back press and taps outside are disabled below, which leaves the confirm button as the way
    // to close the dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, modifier = Modifier.focusable(), style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.SemiBold)) },
        text = { Text(modifier = Modifier.fillMaxWidth().focusable(), text = message, style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.getAppColours().bodyText)) },
        shape = MaterialTheme.shapes.medium,
        containerColor = MaterialTheme.getAppColours().dialogBackground,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        confirmButton = {
            // An unrecoverable session error also logs the user out after closing the dialog.
            val onDismissCallback = remember(accountDataSource, onDismiss, error, context) {
                {
                    // The remember keys rebuild this lambda whenever onDismiss, error, context or
                    // accountDataSource changes, so it never calls a stale callback. onDismiss
                    // always runs before any logout.
                    onDismiss()
                    if (error is CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR) {
                        // If the activity found is not a SessionTimeoutActivity, no logout happens
                        // and only onDismiss has run.
                        context.findActivity().takeIf { it is SessionTimeoutActivity }?.let {
                            (it as SessionTimeoutActivity).logoutUser()
                        }
                    }
                }
            }
            TextButton(
                onClick = onDismissCallback,
                colors = ButtonDefaults.textButtonColors(
                    contentColor = MaterialTheme.getAppColours().buttonText,
                ),
                content = {
                    Text(actionLabel, style = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold))
                }
            )
        }
    )
}

/**
 * Returns the title, message and button label for an error, and a null error falls to the else
 * branch. Branches that check the app link session switch to open banking wording, with the TPP or
 * client name inserted by String.format.
 */
fun buildErrorStrings(
    context: Context,
    error: CoopResourceError?,
    state: ErrorNavigation? = null,
    resourceWrapper: ResourceProvider,
    stringResolver: StringResolver? = FallbackStringResolver(),
): Triple<String, String, String> {
    return when (error) {
        is CoopResourceError.NON_RECOVERABLE_SYSTEM_ERROR -> {
            val appLinkSession = AppLinksSession
            // Inside an app link session the message template is filled with getTppName(), so the
            // user is offered the TPP or mobile banking.
            if (appLinkSession.isCurrentAppLink()) {
                Triple(
                    resourceWrapper.getString("i18n.common.open_banking.your_session_ended.text"),
                    String.format(resourceWrapper.getString("i18n.common.open_banking.return_to_tpp_or_continue_to_mobile_banking.text"), appLinkSession.getTppName()),
                    resourceWrapper.getString("i18n.common.open_banking.continue_to_mobile_banking.text"),
                )
            } else Triple(
                resourceWrapper.getString("i18n.common.logout.error.dialog.title"),
                resourceWrapper.getString("i18n.common.logout.error.dialog.info_logged_out"),
                resourceWrapper.getString("i18n.common.logout.error.dialog.return_to_login"),

            )
        }
        is CoopResourceError.GLOBAL_INTERNET_CHECK_ERROR -> {
            // Internet check failures ignore both state and the app link session.
            Triple(
                resourceWrapper.getString("i18n.common.alertTitleNoInternet.text"),
                resourceWrapper.getString("i18n.common.alert_description_check_internet.text"),
                resourceWrapper.getString("i18n.common.back"),
            )
        }
        is CoopResourceError.GLOBAL_BAD_REQUEST_ERROR -> {
            val appLinkSession = AppLinksSession
            // Uses the same selection as the else branch: app link wording from Android string
            // resources, otherwise wording chosen by state.
            if (appLinkSession.isCurrentAppLink()) {
                Triple(
                    context.getString(AppStrings.titleRes),
                    String.format(context.getString(AppStrings.messageRes), appLinkSession.getTppName()),
                    String.format(context.getString(AppStrings.actionRes), appLinkSession.getClientName(true)),
                )
            } else {
                // Only CURRENT_PAGE gets the try-again message with an OK label. Any other state,
                // or null, gets the no-internet description with a Back label.
                if (state != null && state == ErrorNavigation.CURRENT_PAGE) {
                    Triple(
                        resourceWrapper.getString("i18n.common.service_unavailable_alert.title"),
                        resourceWrapper.getString("i18n.common.please_try_again"),
                        resourceWrapper.getString("i18n.common.passnumber.alert_Ok_title"),
                    )
                } else {
                    Triple(
                        resourceWrapper.getString("i18n.common.service_unavailable_alert.title"),
                        resourceWrapper.getString("i18n.common.alertDescriptionNoInternet.text"),
                        resourceWrapper.getString("i18n.common.back"),
                    )
                }
            }
        }
        is CoopResourceError.OB_LOGIN_REJECT, is CoopResourceError.OB_CONSENT_REJECT -> {
            // Rejections produce three empty strings, so a dialog shown for them has a blank
            // title, message and button.
            Triple("", "", "")
        }
        is CoopResourceError.SavingsProductsWebviewError -> {
            Triple(
                resourceWrapper.getString("i18n.common.service_unavailable_alert.title"),
                resourceWrapper.getString("i18n.common.please_try_again"),
                resourceWrapper.getString("i18n.common.ok"),
            )
        }
        is CoopResourceError.SavingsProductsV2WebviewError -> {
            // Each value falls back to its own key when no resolver is given. With the default
            // FallbackStringResolver, common.ok resolves to OK, while a null resolver yields the
            // literal text common.ok.
            Triple(
                stringResolver?.resolve("common.there_has_been_an_error") ?: "common.there_has_been_an_error",
                stringResolver?.resolve("common.please_try_again") ?: "common.please_try_again",
                stringResolver?.resolve("common.ok") ?: "common.ok"
            )
        }
        else -> {
            // Any other error type, including null, gets the same choices as
            // GLOBAL_BAD_REQUEST_ERROR.
            val appLinkSession = AppLinksSession
            if (appLinkSession.isCurrentAppLink()) {
                Triple(
                    context.getString(AppStrings.titleRes),
                    String.format(context.getString(AppStrings.messageRes), appLinkSession.getTppName()),
                    String.format(context.getString(AppStrings.actionRes), appLinkSession.getClientName(true)),
                )
            } else {
                if (state != null && state == ErrorNavigation.CURRENT_PAGE) {
                    Triple(
                        resourceWrapper.getString("i18n.common.service_unavailable_alert.title"),
                        resourceWrapper.getString("i18n.common.please_try_again"),
                        resourceWrapper.getString("i18n.common.passnumber.alert_Ok_title"),
                    )
                } else {
                    Triple(
                        resourceWrapper.getString("i18n.common.service_unavailable_alert.title"),
                        resourceWrapper.getString("i18n.common.alertDescriptionNoInternet.text"),
                        resourceWrapper.getString("i18n.common.back"),
                    )
                }
            }
        }
    }
}
