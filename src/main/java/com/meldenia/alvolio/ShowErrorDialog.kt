/*
 * Composable that acts only on ItemState.Failure: it shows an error dialog for the failed response
 * and, in a side effect, builds error strings and sends an analytics event through the shared view
 * model. Dismissing resets that item's card-control state to Initialise.
 */
package com.meldenia.alvolio

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.errordialog.CoopErrorDialog
import app.errordialog.PageSlot
import app.errordialog.buildErrorStrings
import app.managecard.ItemState
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface

@Composable
fun ShowErrorDialog(
    context: Context,
    state: ItemState,
    viewModel: CardsSharedViewModel?,
    analytics: AnalyticsEventInterface?
) {
    if (state is ItemState.Failure) {
        // Keyed on state, so the analytics is sent once per distinct failure state, not on every
        // recomposition.
        LaunchedEffect(state) {
            // If viewModel or its resourceWrapper is null, strings is null and the analytics gets
            // a null error text.
            val strings = viewModel?.resourceWrapper?.let {buildErrorStrings(
                context, state.response,
                PageSlot.CURRENT_PAGE,
                it)
            }
            val errorAnalytics = viewModel?.createToggleErrorAnalyticsPage(
                state.response?.requestStatus?.responseCode,
                strings?.second,
                analytics)
            errorAnalytics?.send()

        }
        CoopErrorDialog(
            context,
            state.response,
            PageSlot.CURRENT_PAGE,
            viewModel?.resourceWrapper,
            onDismiss = {
                viewModel?.setCardControlState(state.itemId, ItemState.Initialise)
            }
        )
    }
}
