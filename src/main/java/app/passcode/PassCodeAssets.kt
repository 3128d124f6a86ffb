/*
 * Resolves the user-facing strings for the passnumber screens once, at construction, by passing a
 * translation key and the given Context to translate. Each value is read-only except
 * confirmPassnumberText, so text stays fixed for the life of the instance and a change of language
 * needs a new instance. A few properties are built from earlier ones with String.format or
 * concatenation, which relies on Kotlin running property initializers from top to bottom. The open
 * banking group holds templates that the view model later fills with a third-party name or an
 * attempt count.
 */
package app.passcode

import android.content.Context
import app.format.Translator

/**
 * The Context is only a constructor parameter, not a property, so it is used during initialization
 * and is not kept by the instance.
 */
class PassCodeAssets(context: Context) : Translator {

    val noInternetTitle = translate("i18n.common.alertTitleNoInternet.text", context)
    val noInternetDescription = translate("i18n.common.alertDescriptionNoInternet.text", context)
    val serviceUnavailableDescription =
        translate("i18n.common.registration.service_unavailable_alert_description.text", context)
    val logoutErrorTitle = translate(
        "i18n.common.logout.error.dialog.title",
        context
    )
    val cantLoginText = translate("i18n.common.passnumber.I_cant_login_text", context)
    val confirmPassnumber =
        translate("i18n.v2_3_0.common.passnumber.confirm_passnumber", context)
    val enterPassnumberPart1 =
        translate("i18n.v2_3_0.common.passnumber.enter_passnumber_part1", context)
    val backButton = translate("i18n.common.back", context)
    val confirmPassnumberPart2 =
        translate("i18n.common.passnumber.confirm_passnumber_part2", context)
    val forgottenPassnumber =
        translate("i18n.common.passnumber.forgotten_passnumber.text", context)
    val createPassnumberTitle =
        translate("i18n.common.registration.create_a_new_passnumber.nav_bar_title.text", context)
    val createPassnumberPrompt =
        translate(
            "i18n.common.registration.create_a_new_passnumber.create_6_digit_passnumber.text",
            context
        )
    val passnumberTitle = translate("i18n.common.passnumber.enter_passnumber_title", context)
    val invalidPassnumberTitle =
        translate("i18n.common.registration.invalid_passnumber_dialog_title.error.text", context)
    val invalidPassnumberMessage =
        translate(
            "i18n.common.registration.invalid_passnumber_dialog_message.error.text",
            context
        )
    val okButton = translate("i18n.common.ok", context)
    val passnumberNavigationTitle =
        translate("i18n.common.passnumber.navigation_title", context)
    val confirmPassnumberPrompt = translate(
        "i18n.common.registration.create_a_new_passnumber.confirm_6_digit_passnumber.text",
        context
    )
    val passnumberMismatchTitle =
        translate(
            "i18n.common.registration.passnumber_didnot_match.dialog_title.text",
            context
        )
    val passnumberMismatchMessage =
        translate(
            "i18n.common.registration.please_reenter_and_try_again.dialog_message.text",
            context
        )
    val incorrectPassnumberTitle =
        translate("i18n.common.passnumber.incorrect_passnumber.title", context)
    val blockedAccountMessage = translate(
        "i18n.common.passnumber.incorrect_passnumber.blocked_account.warning.message",
        context
    )
    val oneAttemptRemainingMessage =
        translate(
            "i18n.common.passnumber.incorrect_passnumber.one_attempt_remaining.warning.message",
            context
        )
    val unsuccessfulAttemptMessage = translate(
        "i18n.common.passnumber.incorrect_passnumber.unsuccessful_attempt.warning.message",
        context
    )
    val tryAgainButton =
        translate("i18n.common.passnumber.incorrect_passnumber.try_again.button", context)
    val logoutDescription =
        translate("i18n.common.passnumber.incorrect_passnumber.logout.description", context)
    val minutes = translate("i18n.common.passnumber.minutes", context)

    /**
     * Reads the same key as confirmPassnumberPart2. Because it is a var, reassigning it later does
     * not change the three derived strings below, which are computed only once.
     */
    var confirmPassnumberText = translate(
        "i18n.common.passnumber.confirm_passnumber_part2",
        context
    )
    /**
     * Uses createPassnumberPrompt as a format template with confirmPassnumberText as its single
     * argument. A template with no specifier ignores the argument, while one that needs two
     * arguments throws during construction.
     */
    val createPassnumberFormatted = String.format(createPassnumberPrompt, confirmPassnumberText)
    /**
     * Prefixes a space and appends a period, so a part-two text of X yields " X.".
     */
    val confirmPassnumberSuffix = " ${String.format("%s.", confirmPassnumberText)}"
    /**
     * Must stay declared after confirmPassnumberPrompt and confirmPassnumberSuffix, since
     * properties declared later are still null when this initializer runs.
     */
    val confirmPassnumberFullPrompt = "$confirmPassnumberPrompt$confirmPassnumberSuffix"

    /**
     * The view model fills openBankingCancel and openBankingNotShared with the third-party name
     * through String.format.
     */
    val openBankingLoginTitle = translate("i18n.open_banking.login.title", context)
    val openBankingNotShared = translate("i18n.open_banking.login.not_shared_with_tpp", context)
    val openBankingCancel =
        translate("i18n.open_banking.login.cancel_and_return_to_tpp", context)
    /**
     * Template for the view model's getAttemptsMessage, which supplies the remaining count and
     * then the third-party name.
     */
    val openBankingUnsuccessfulMessage =
        translate(
            "i18n.common.open_banking.incorrect_passnumber.unsuccessful_attempt.warning.message",
            context
        )
    val openBankingOneAttemptMessage =
        translate(
            "i18n.common.open_banking.incorrect_passnumber.one_attempt_remaining.warning.message",
            context
        )
    val openBankingBlockedMessage =
        translate(
            "i18n.common.open_banking.incorrect_passnumber.blocked_account.warning.message",
            context
        )
    val openBankingIncorrectTitle =
        translate("i18n.common.open_banking.incorrect_passnumber.title", context)
    val openBankingOneAttemptTitle =
        translate(
            "i18n.common.open_banking.incorrect_passnumber.one_attempt_remaining.warning.title",
            context
        )

    /**
     * The view model's errorMessage shows this instead of the incorrect-passnumber title when an
     * app link session is current.
     */
    val pleaseTryAgain = translate("i18n.common.please_try_again", context)
}
