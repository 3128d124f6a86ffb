package com.meldenia.alvolio

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.meldenia.coopcomponents.webview.WebViewActivity
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cards jobs from the accounts' "Cards" entry: the card list the bank's inquiry gives, a card's manage screen,
 * its freeze switch and controls as the bank stand-in then holds them, and the help pages the screens open.
 */
@RunWith(RobolectricTestRunner::class)
class CardsJobsTest : BankTest() {

    @Before
    fun begin() {
        bank.reset()
        Journey.begin()
    }

    /** The cards screen with the seeded debit card chosen. */
    /** The cards screen once the bank's card inquiry has answered. */
    private fun cards(): CardsActivity = Journey.start(CardsActivity::class.java).also { cards ->
        Screen.settle(10_000) { "**** 4821" in Screen.texts(cards) }
    }

    private fun debitCard(): CardsActivity = cards().apply {
        Screen.tap(this, "**** 4821")
        Screen.settle(1_000)
    }

    private fun card(id: String = "CRD-1001"): JsonObject = JsonParser.parseString(bank.card(id)).asJsonObject

    /** The Compose nodes the screen shows, in screen order. */
    private fun Activity.nodes(): List<SemanticsNode> {
        fun roots(v: View): List<ViewRootForTest> = (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return roots(window.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
    }

    /** Flips the [index]th switch the screen shows (in screen order) and lets the bank answer. */
    private fun Activity.flip(index: Int) {
        val switches = nodes().filter { it.config.contains(SemanticsProperties.ToggleableState) }
        switches[index].config[SemanticsActions.OnClick].action!!.invoke()
        Screen.settle(3_000)
    }

    /** The help page the activity opened: its title and address. */
    private fun Activity.openedPage(): Pair<String?, String?> {
        val page = shadowOf(this).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        return page.getStringExtra("TITLE") to page.getStringExtra("URL")
    }

    @Test
    fun j71_chooseCardListsTheCustomersActiveCardsAndOpensTheOneChosen() {
        val cards = cards()
        assertEquals(listOf("Everyday Current Account", "**** 4821", "Card active", "Everyday Credit Card", "**** 7788", "Card active", "Choose card", "Help"), Screen.texts(cards))
        Screen.tap(cards, "**** 7788")
        Screen.settle(1_000)
        assertTrue(Screen.texts(cards).toString(), Screen.texts(cards).containsAll(listOf("Everyday Credit Card", "**** 7788", "Card freeze", "Manage card")))
    }

    @Test
    fun j72_theFreezeSwitchFreezesAndUnfreezesTheCardAtTheBank() {
        val cards = debitCard()
        cards.flip(0)
        assertEquals("1", card()["restrictAllFlag"].asString)
        assertTrue(Screen.texts(cards).containsAll(listOf("Card frozen", "Your card is frozen and cannot be used for purchases. To find out more, go to 'Help'.")))
        cards.flip(0)
        assertEquals("0", card()["restrictAllFlag"].asString)
        assertTrue(Screen.texts(cards).contains("Card active"))
    }

    @Test
    fun j73_aCardControlBlocksThatKindOfPaymentAtTheBank() {
        val cards = debitCard()
        Screen.tap(cards, "Card controls")
        Screen.settle(1_000)
        cards.flip(4)
        assertEquals("1", card()["atmRestrictFlag"].asString)
        assertEquals("0", card()["ecommRestrictFlag"].asString)
        assertTrue(Screen.texts(cards).contains("You're blocking all withdrawals from ATMs (cash machines)."))
    }

    @Test
    fun j74_gamblingIsBlockedAndALiftedBlockStaysOnThroughTheCoolingOffPeriod() {
        val cards = debitCard()
        Screen.tap(cards, "Card controls")
        Screen.settle(1_000)
        Screen.tap(cards, "Gambling")
        Screen.settle(1_000)
        cards.flip(0)
        assertEquals("1", card()["gamblingRestrictFlag"].asString)
        assertTrue(Screen.texts(cards).contains("You're blocking card payments to most gambling businesses."))
        cards.flip(0)
        assertEquals("0", card()["gamblingRestrictFlag"].asString)
        assertEquals("48", card()["gamblingCloRemaining"].asString)
        assertTrue(Screen.texts(cards).toString(), Screen.texts(cards).any { it.startsWith("Card payments to gambling businesses are still blocked during a 48-hour cooling off period.") })
    }

    @Test
    fun j75_reportingAStolenCardOpensTheStolenCardPage() {
        val cards = debitCard()
        Screen.tap(cards, "Lost, stolen or replacement card")
        Screen.settle(1_000)
        Screen.tap(cards, "Stolen card")
        assertEquals("Stolen card" to "https://www.bank.example/card/stolen-card/help", cards.openedPage())
    }

    @Test
    fun j76_pinReminderOpensThePinReminderPage() {
        val cards = debitCard()
        Screen.tap(cards, "PIN reminder")
        assertEquals("PIN reminder" to "https://www.bank.example/card/pin-reminder/help", cards.openedPage())
    }

    /** Help opens the cards help page; a card whose freeze state the bank does not give offers to contact us. */
    @Test
    fun j77_helpOpensTheCardsHelpPageAndAnUnavailableCardOffersToContactUs() {
        bank.setCardDetail("CRD-1001", "restrictAllFlag", "")
        // Taps as a finger's: in keyboard mode the sheet's focused drag handle shows a tooltip whose popup polls every frame.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        val cards = cards()
        Screen.tap(cards, "Help")
        assertEquals("Choose card" to "https://www.bank.example/cards/choose-card/help-webview", cards.openedPage())

        Screen.tap(cards, "**** 4821")
        Screen.settle(1_000)
        val box = cards.nodes().first { "Card status unavailable. You'll need to contact us." in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.joinToString() }
        (box.config.getOrNull(SemanticsActions.OnClick)?.action ?: throw AssertionError("the contact-us box takes no tap")).invoke()
        Screen.settle(1_000)
        val sheet = Screen.texts(ShadowDialog.getLatestDialog().window!!.decorView)
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Call us for advice", "Lines are open 8am to 6pm Monday to Friday, 9am to 5pm Saturday and Sunday.")))
    }
}
