/*
 * Supplies a screen's title, subtitle, label and date text, each getter choosing between two sets
 * of PassNumberStrings values by AppLinksSession.isCurrentAppLink() on every read, so each result
 * follows the session at that moment.
 */
package app.assets.viewmodel

import androidx.lifecycle.ViewModel
import app.auth.AppLinksSession
import app.format.Translator

class AssetsViewModel(val assets: PassNumberStrings) : ViewModel(), Translator {
    var updatedAt: Long = 0

    val title: String get() = if (AppLinksSession.isCurrentAppLink()) {
        assets.openBankingTitle
    } else {
        assets.incorrectPassNumberHeading
    }

    val subtitle: String? get() = if (AppLinksSession.isCurrentAppLink()) {
        null
    } else {
        assets.tryAgainText
    }

    val label: String get() = if (AppLinksSession.isCurrentAppLink()) {
        String.format(assets.openBankingBlockedWarning, AppLinksSession.getTppName())
    } else {
        // Trims before appending the colon, so "Account blocked " becomes "Account blocked:".
        assets.blockedAccountWarning.trim() + ":"
    }

    val dateText: String get() = if (AppLinksSession.isCurrentAppLink()) {
        String.format(assets.returnToText, AppLinksSession.getTppName(true))
    } else {
        assets.forgottenPassNumberText
    }
}
