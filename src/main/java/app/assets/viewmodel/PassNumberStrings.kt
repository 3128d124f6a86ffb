/*
 * Looks up the pass-number screen texts once, when built from a context, and exposes them as
 * read-only strings. These include open-banking versions of the title and of the blocked-account
 * warning.
 */
package app.assets.viewmodel

import android.content.Context
import app.format.Translator

class PassNumberStrings(context: Context) : Translator {
  private val incorrectPassNumberTitle: String =
    translate("i18n.common.passnumber.incorrect_passnumber.title", context)
  val tryAgainText: String =
    translate("i18n.common.passnumber.incorrect_passnumber.try_again.button", context)
  val forgottenPassNumberText: String =
    translate("i18n.common.passnumber.forgotten_passnumber.text", context)
  /**
   * Uses the same translation key as the private incorrectPassNumberTitle, so both hold the same
   * text.
   */
  val incorrectPassNumberHeading: String =
    translate("i18n.common.passnumber.incorrect_passnumber.title", context)
  val blockedAccountWarning: String =
    translate("i18n.common.passnumber.incorrect_passnumber.blocked_account.warning.message", context)
  /**
   * The same keys as the minute and second labels in IncorrectDetailsViewModel, so both countdowns
   * print the same unit words.
   */
  val minutesLabel: String = translate("i18n.common.passnumber.minutes", context)
  val secondsLabel: String = translate("i18n.common.passnumber.seconds", context)
  val openBankingTitle = translate("i18n.common.open_banking.incorrect_passnumber.title", context)
  val openBankingBlockedWarning =
    translate("i18n.common.open_banking.incorrect_passnumber.blocked_account.warning.message", context)
  val returnToText = translate("i18n.common.return_to", context)
}
