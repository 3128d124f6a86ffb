/*
 * Supplies translated strings for the timeout alert. Each one is looked up by its i18n key through
 * Translator.translate on first access, then cached by the lazy delegate. The constructor context
 * is held by each initializer until that property is first read.
 */
package com.meldenia.coopcomponents.base

import android.content.Context
import app.format.Translator

class LocalizedStrings(context: Context) : Translator {
  internal val openBankingBodyPart1 by lazy {
    translate("i18n.common.open_banking.idealTimeout_alert_body_part1", context)
  }

  internal val returnTo by lazy {
    translate("i18n.common.return_to", context)
  }

  internal val alertBodyPart1 by lazy {
    translate("i18n.common.idealTimeout_alert_body_part1", context)
  }

  internal val alertBodyPart2 by lazy {
    translate("i18n.common.idealTimeout_alert_body_part2", context)
  }

  internal val alertBodyPart3 by lazy {
    translate("i18n.common.idealTimeout_alert_body_part3", context)
  }

  internal val alertNegativeAction by lazy {
    translate("i18n.common.idealTimeout_alert_action_negative", context)
  }

  internal val alertPositiveAction by lazy {
    translate("i18n.common.idealTimeout_alert_action_positive", context)
  }

  internal val alertTitle by lazy {
    translate("i18n.common.idealTimeout_alert_title", context)
  }

  /**
   * footerMessage returns the alert title text, and secondaryButtonLabel returns the positive
   * action text.
   */
  fun footerMessage(): String = alertTitle

  fun secondaryButtonLabel(): String = alertPositiveAction
}
