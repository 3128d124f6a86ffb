package app.fragment

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Intercepts back presses for the fragment's view lifecycle. In a payment flow the app is moved
 * to the background instead of navigating back.
 */
fun Fragment.handleBackPress(isPaymentFlow: Boolean = false) {
    // Both calls are null-safe, so they do nothing before the view is created.
    view?.isFocusableInTouchMode = true
    view?.requestFocus()
    // The callback is bound to viewLifecycleOwner, so it is removed when the view is destroyed. It
    // is always enabled, so back presses are consumed even when isPaymentFlow is false. This must
    // run after the view exists, because viewLifecycleOwner throws before that.
    requireActivity().onBackPressedDispatcher.addCallback(
        viewLifecycleOwner
    ) {
        if (isPaymentFlow) {
            PaymentsRestrictionState.setContactless(true)
            requireActivity().moveTaskToBack(true)
        }
    }
}

/**
 * Collects [flow] while the view lifecycle is at least in [activeState].
 */
fun <T> Fragment.safeCollect(
    flow: Flow<T>,
    activeState: Lifecycle.State = Lifecycle.State.STARTED,
    action: (T) -> Unit
) {
    // Collection stops below activeState and starts a new collection when the state is reached
    // again. launchIn on the view scope cancels it when the view is destroyed.
    flow.flowWithLifecycle(viewLifecycleOwner.lifecycle, activeState)
        .onEach(action)
        .launchIn(viewLifecycleOwner.lifecycleScope)
}

/**
 * Collects [flow] while the view is at least started, as [safeCollect] does.
 */
fun <T> Fragment.collectWhenStarted(flow: Flow<T>, action: (T) -> Unit) =
    safeCollect(flow, Lifecycle.State.STARTED, action)
