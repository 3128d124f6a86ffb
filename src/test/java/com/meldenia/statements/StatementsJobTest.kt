package com.meldenia.statements

import com.meldenia.coopcomponents.pdf.PdfDisplayActivity
import android.widget.RadioButton
import com.meldenia.mainapp.R
import com.meldenia.statements.preferences.StatementPreferencesActivity
import com.meldenia.statements.state.StatementsStateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.meldenia.coopdashboard.Steps
import com.meldenia.main.features.products.ProductScreens
import com.meldenia.coopdashboard.accounts.AccountsActivity
import host.BankTest
import host.Journey
import host.Screen
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The statements jobs, from the account screen's Statements action, signed in as the seeded customer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StatementsJobTest : BankTest() {

    @Before
    fun begin() {
        // Going paperless stays at the bank: each test starts from the seed.
        Steps.freshBank()
        Journey.begin()
    }

    /** The statements screen for the account tapped on the accounts tab, as its Statements action starts it. */
    private fun statements(account: String = "EVERYDAY CURRENT ACCOUNT"): StatementsActivity {
        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { account in Screen.texts(accounts) }
        Steps.tap(accounts, account, settle = 10_000) { "Statements" in Screen.texts(accounts) }
        Steps.forgetStarted()
        Steps.tap(accounts, "Statements")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val started = app.nextStartedActivityForResult?.intent ?: app.nextStartedActivity
        return Robolectric.buildActivity(StatementsActivity::class.java, started).setup().get().also { Screen.settle(5000) }
    }

    /**
     * The current account's statements, newest first under their year, as the bank produced them, and the credit
     * card's; the bar offers no account information here.
     */
    @Test
    fun j47_theAccountsStatementsAreListed() {
        val screen = statements()
        // The list stands below the bar.
        ProductScreens.assertInOrder(screen, "Statements", "Statement preferences")

        val produced = listOf(5L, 36L, 66L).map { LocalDate.now(ZoneOffset.UTC).minusDays(it).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)) }
        val texts = Screen.texts(screen)
        assertEquals(texts.toString(), produced, texts.filter { it in produced })
        assertTrue(texts.toString(), LocalDate.now(ZoneOffset.UTC).minusDays(5).year.toString() in texts)
        assertTrue(texts.toString(), "Account information" !in texts)

        val card = Screen.texts(statements("EVERYDAY CREDIT CARD"))
        assertTrue(card.toString(), LocalDate.now(ZoneOffset.UTC).minusDays(13).format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)) in card)
    }

    /** A tapped statement is the bank's PDF of that period, shown in the PDF screen. */
    @Test
    fun j48_aStatementIsDownloadedAndShown() {
        val screen = statements()
        val newest = LocalDate.now(ZoneOffset.UTC).minusDays(5)
        Steps.forgetStarted()
        Steps.tap(screen, newest.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK)), settle = 3000)
        // The screen opens the PDF a moment after it is downloaded.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

        val viewer = Robolectric.buildActivity(PdfDisplayActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            .setup().get()
        Screen.settle(5000) { viewer.pdfFile != null }
        val text = viewer.pdfFile!!.readText()
        assertTrue(text.startsWith("%PDF") && "TRAINLINE" in text && "ALICE BROWN RENT FLAT 2" in text && "CORNER SHOP" !in text)
    }

    /** The notice the statements screen opens for an account still on paper, as the app starts it. */
    private fun paperlessNotice(): Pair<StatementsActivity, StatementsStateActivity> {
        val screen = statements()
        val notice = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
            ?: throw AssertionError("no paperless notice")
        return screen to Robolectric.buildActivity(StatementsStateActivity::class.java, notice.intent).setup().get().also {
            Screen.settle(2000)
            // The bar's title, then the notice's heading, then its link.
            ProductScreens.assertInOrder(it, "Paperless statements", "Statement preferences", "Learn more about paperless statements")
        }
    }

    /** The statement preferences screen, on its own, showing the choice the bank holds for the account. */
    private fun preferences(): StatementPreferencesActivity =
        Robolectric.buildActivity(StatementPreferencesActivity::class.java).setup().get().also { Screen.settle(5000) }

    /** The notice's "learn more" explains paperless statements. */
    @Test
    fun j49_paperlessStatementsAreExplained() {
        val (_, notice) = paperlessNotice()

        Steps.tap(notice, "Learn more about paperless statements")

        // The title, its description, the info box, then each heading above its own text.
        ProductScreens.assertInOrder(notice, "Paperless statements", "Get your statements online instead of by post.",
            "Your paperless statements will be available in Online Banking.", "Joint accounts",
            "For joint accounts, all account holders will get paperless statements.", "Changing your mind",
            "You can switch back to paper statements at any time.")
    }

    /** Going paperless from the notice is the bank's state for the account, and the statements screen thanks the user. */
    @Test
    fun j50_theAccountGoesPaperless() {
        val (screen, notice) = paperlessNotice()

        Steps.tap(notice, "Go paperless", settle = 5000) { notice.isFinishing }
        val answer = shadowOf(notice)
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult?.intent ?: notice.intent, answer.resultCode, answer.resultIntent)
        Screen.settle(1000)

        assertTrue(answer.resultIntent.getBooleanExtra(StatementsActivity.DATA_INTENT_KEY, false))
        assertTrue(preferences().requireViewById<RadioButton>(R.id.paperlessOption).isChecked)
    }

    /** The statement preferences show the account on paper, and a change to paperless is saved at the bank. */
    @Test
    fun j51_thePreferenceIsSaved() {
        val screen = statements()
        Steps.forgetStarted()
        Steps.tap(screen, "Statement preferences", settle = 2000)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivityForResult
        val prefs = Robolectric.buildActivity(StatementPreferencesActivity::class.java, started.intent).setup().get()
        Screen.settle(5000) { prefs.requireViewById<RadioButton>(R.id.paperOption).isChecked }
        assertTrue(prefs.requireViewById<RadioButton>(R.id.paperOption).isChecked)

        prefs.requireViewById<RadioButton>(R.id.paperlessOption).performClick()
        Steps.tap(prefs, "Save", settle = 5000) { prefs.isFinishing }

        assertTrue(shadowOf(prefs).resultIntent.getBooleanExtra(StatementsActivity.DATA_INTENT_KEY, false))
        assertTrue(preferences().requireViewById<RadioButton>(R.id.paperlessOption).isChecked)
    }
}
