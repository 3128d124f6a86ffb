package com.meldenia.cooppayments.addnewpayee

import kotlinx.coroutines.delay

/**
 * After a short delay, hides the progress bar and continues with the stored check response.
 */
class ShowCheckResult(private val fragment: AddNewPayeeFragment) {

    suspend fun run() {
        delay(3500)
        fragment.progressBar.hide()
        // Read after the delay, so the latest stored response is used.
        fragment.navigateToMelvoRioFromFragment(fragment.telvoTroResponse)
    }
}
