package com.meldenia.coopcomponents.call_us

import android.app.Application
import android.os.Looper
import app.callus.CallUsUiState
import app.common.ContextTranslator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J89: calling the bank about a transaction shows the translated advice and dials the bank's number. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CallUsViewModelTest {

    private val viewModel = CallUsViewModel(ContextTranslator(RuntimeEnvironment.getApplication()))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theCallButtonDialsTheBanksNumberWithoutSpaces() = runBlocking {
        viewModel.initializeUI(CallUsEnum.TRANSACTION_DETAILS)
        idle()
        val state = viewModel.getUiState().first() as CallUsUiState
        assertEquals("Call us if you don't recognise a transaction", state.topic)
        assertEquals("Call us", state.ctaLabel)

        var effect: CallUsEffect? = null
        val collecting = launch(kotlinx.coroutines.Dispatchers.Unconfined) { effect = viewModel.getEffects().first() }
        viewModel.onCtaClicked(CallUsAction.CallUsDefault.INSTANCE)
        idle()
        collecting.join()
        assertEquals(CallUsEffect.ShowDialer("tel:+443069990212"), effect)
    }

    @Test
    fun theCallChargesLinkDismissesInsteadOfDialling() = runBlocking {
        var effect: CallUsEffect? = null
        val collecting = launch(kotlinx.coroutines.Dispatchers.Unconfined) { effect = viewModel.getEffects().first() }
        viewModel.onCtaClicked(CallUsAction.CallUsAlternate.INSTANCE)
        idle()
        collecting.join()
        assertEquals(CallUsEffect.Dismiss, effect)
    }
}
