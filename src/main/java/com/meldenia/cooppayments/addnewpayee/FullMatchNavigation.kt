package com.meldenia.cooppayments.addnewpayee

import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.delay
import app.quavetro.ResourceIds

/**
 * After a short delay, records a full match and navigates on from the add payee screen.
 */
class FullMatchNavigation(private val fragment: AddNewPayeeFragment) {

    suspend fun run() {
        delay(3500)
        fragment.viewModel.hideProgress()
        fragment.paymentSharedViewModel.paymentId = "full match"
        val destination = fragment.findNavController().currentDestination?.id
        // Navigate only if still on the add payee screen, since the user may have moved on during
        // the delay.
        if (destination == ResourceIds.addPayeeFragment) {
            fragment.findNavController().navigate(
                AddPayeeFragmentDirections.actionOnly()
            )
        }
    }
}
