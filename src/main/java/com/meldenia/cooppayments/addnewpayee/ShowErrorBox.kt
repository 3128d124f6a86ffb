/*
 * Shows the given error messages under the view model's error box title after a 100 ms pause,
 * scrolls the content up, and then resets the channel registry. run must be called from a
 * coroutine.
 */
package com.meldenia.cooppayments.addnewpayee

import android.view.View
import app.api.ChannelRegistry
import app.binding3.TransferFormBinding
import app.ui.extensions.fadeInWithDelay
import kotlinx.coroutines.delay

/**
 * Renders the form-level error box after a short delay and scrolls to top.
 */
class ShowErrorBox(
    private val binding: TransferFormBinding,
    private val fragment: AddNewPayeeFragment,
    private val errors: List<String>
) {

    suspend fun run() {
        // As a suspend delay, this pauses only the calling coroutine, not the thread it runs on.
        delay(100)
        binding.errorBox.visibility = View.VISIBLE
        binding.errorBox.showBox(fragment.viewModel.errorBoxTitle, errors)
        binding.errorBox.fadeInWithDelay()
        binding.scrollContent.fullScroll(View.FOCUS_UP)
        ChannelRegistry.reset()
    }
}
