/*
 * Builds the localized text for a timeout alert, using the open-banking wording with the client
 * name when AppLinksSession reports a current app link. formatCountdown joins three translated
 * parts and bolds the countdown part, and screenTitle picks between a return-to label and the
 * negative action text in the same way.
 */
package com.meldenia.coopcomponents.base

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModel
import app.auth.AppLinksSession

class CountdownViewModel(val assets: LocalizedStrings) : ViewModel() {

  fun formatCountdown(time: String = "60"): SpannableString {
    val linkSession = AppLinksSession
    val signingLines = mutableListOf<String>()
    val alertLines = mutableListOf<String>()

    signingLines.add(
      if (linkSession.isCurrentAppLink) String.format(assets.openBankingBodyPart1, linkSession.getClientName())
      else assets.alertBodyPart1
    )
    alertLines.add(String.format(assets.alertBodyPart2, time))
    alertLines.add(assets.alertBodyPart3)

    // Joins the three parts in order: opening line, countdown line, closing line.
    val signingString = String.format("%s%s%s", *(signingLines + alertLines).toTypedArray())

    /**
     * display the timer in bold font.
     */
    val spannable = SpannableString(signingString)
    val bodyPart2 = alertLines[0]
    val start = signingLines[0].length
    val end = start + bodyPart2.length
    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return spannable
  }

  /**
   * Uses the default time of 60.
   */
  fun bodyText(): SpannableString = formatCountdown()

  val screenTitle: String
    get() {
      val linkSession = AppLinksSession
      return if (linkSession.isCurrentAppLink) {
        // Passes true to getClientName here, unlike the body text.
        String.format(assets.returnTo, linkSession.getClientName(true))
      } else {
        assets.alertNegativeAction
      }
    }
}
