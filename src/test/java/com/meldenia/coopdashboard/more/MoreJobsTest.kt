package com.meldenia.coopdashboard.more

import android.app.AlertDialog
import android.content.Intent
import android.provider.Settings
import android.view.View
import app.network2.BankingRequestService
import app.network2.ListOfBeneficiariesDataSource
import com.meldenia.coopcomponents.webview.WebViewActivity
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import payees2.PayeeDeleteSuccessViewModel
import payees2.PayeeViewModelFactory
import repository.ListOfBeneficiariesRepository
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.meldenia.coopdashboard.more.mysettings_and_details.marketingpreference.MarketingPreferencesFragment
import app.api.ApiServiceHolder
import app.settings.preferences.MySettingsAndDetailsViewModel
import app.settings.preferences.MySettingsAndDetailsViewModelFactory
import com.meldenia.coopcomponents.address_finder_v2.BrimeTixV2Activity
import com.meldenia.coopcomponents.adobe.banner.BannerDeepLinkDestination
import com.meldenia.coopdashboard.accounts.AccountsActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import app.customerprofile.CustomerProfileNetworkDataSource
import app.customerprofile.CustomerProfileRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meldenia.coopdashboard.Steps
import com.meldenia.main.features.products.ProductScreens
import com.meldenia.cooprest.models.response.GetCustomerProfileResponseModel
import com.meldenia.mainapp.R
import host.BankTest
import host.Journey
import host.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The More tab's jobs, from MoreActivity as the bottom bar starts it, signed in as the seeded customer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MoreJobsTest : BankTest() {

    @Before
    fun begin() {
        // A step-up swaps the device's token at the bank: each test starts from the seed.
        Steps.freshBank()
        Journey.begin()
    }

    /** The customer as the bank now holds them, read through the app's own profile call. */
    private fun profile(): GetCustomerProfileResponseModel = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        CustomerProfileRepository(CustomerProfileNetworkDataSource(context, ApiServiceHolder().getApiService())).getCustomerProfile().data!!
    }

    private fun personalDetails(): MoreActivity {
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "My settings and details") { "Personal details" in Screen.texts(more) }
        Steps.tap(more, "Personal details")
        return more
    }

    /** The More tab opens on its rows, with settings and payees first and log out last, its tab checked. */
    @Test
    fun j78_theMoreTabListsItsRows() {
        val more = Journey.start(MoreActivity::class.java)

        val texts = Screen.texts(more)
        assertEquals(listOf("My settings and details", "View and delete payees"), texts.subList(1, 3))
        assertEquals("Log out", texts[texts.size - 2])
        assertEquals(R.id.navigation_more, more.requireViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
    }

    /** My settings show the bank's user name, and the personal details its email, address and phones. */
    @Test
    fun j79_thePersonalDetailsAreTheBanks() {
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "My settings and details") { "Personal details" in Screen.texts(more) }
        assertTrue(Screen.texts(more).toString(), "jsmith2024" in Screen.texts(more))
        Steps.tap(more, "Personal details")

        val texts = Screen.texts(more)
        assertTrue(texts.toString(), "james.smith@example.com" in texts && "07700900123" in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Mr James  Smith,\n14 Oak Avenue,") })
        // One "Edit" under each of email, address and phones.
        assertEquals(texts.toString(), 3, texts.count { it == "Edit" })
    }

    /** A new email address, approved with the passnumber, is the bank's, and the screen says so. */
    @Test
    fun j80_j83_theEmailAddressIsChanged() {
        val more = personalDetails()
        Steps.tap(more, "Edit")
        Steps.fields(more).single().setText("jim.smith@example.org")
        Steps.forgetStarted()
        Steps.tap(more, "Save")

        Steps.stepUp(more)

        Steps.await(more, "We'll use your new email address from now on.")
        assertEquals("jim.smith@example.org", profile().emailAddress)
        Steps.tap(more, "Return to my accounts")
        assertEquals(AccountsActivity::class.java.name, shadowOf(more).nextStartedActivity.component!!.className)
    }

    /** The home address found by its postcode, approved with the passnumber, is the bank's. */
    @Test
    fun j82_theHomeAddressIsChangedByPostcode() {
        val more = personalDetails()
        Steps.forgetStarted()
        Steps.tap(more, "Edit", nth = 2)
        val finder = Robolectric.buildActivity(BrimeTixV2Activity::class.java, Steps.startedForResult()).setup().get()
        Screen.settle(1000)
        Steps.typeNode(finder, "LS1 4AP")
        Steps.tapNode(finder, "Search") { "5 Mill Lane" in Screen.texts(finder).joinToString() }
        Steps.tapNode(finder, Screen.texts(finder).first { it.startsWith("5 Mill Lane") })
        Steps.tapNode(finder, "Save address")

        Steps.stepUp(finder)

        Steps.await(finder, "You've successfully changed your address.")
        Steps.tapNode(finder, "Return to my accounts")
        assertTrue(finder.isFinishing)
        with(profile()) { assertEquals(listOf("5 Mill Lane", "Leeds", "LS1 4AP"), listOf(addressLine1, addressLine2, postCode)) }
    }

    /** A new mobile number, approved with the passnumber, is the bank's. */
    @Test
    fun j81_thePhoneNumberIsChanged() {
        val more = personalDetails()
        Steps.tap(Steps.views(more, "Edit").last())
        Steps.fields(more).single { it.contentDescription == "Mobile number" }.setText("07700900456")
        Steps.forgetStarted()
        Steps.tap(more, "Save")

        Steps.stepUp(more)

        Steps.await(more, "We'll use your new phone numbers from now on.")
        assertEquals("07700900456", profile().contactNumber1)
    }

    /** Marketing choices made on the screen are the bank's. */
    @Test
    fun j84_marketingChoicesAreSaved() = choosePhoneThenThirdParties()

    /** A choice made before the marketing screen's view is rebuilt stays the bank's after a later choice. */
    @Test
    fun marketingChoicesSurviveTheViewBeingRebuilt() = choosePhoneThenThirdParties { more ->
        fun find(fm: FragmentManager): Fragment? =
            fm.fragments.firstNotNullOfOrNull { it as? MarketingPreferencesFragment ?: find(it.childFragmentManager) }
        val screen = find(more.supportFragmentManager)!!
        screen.parentFragmentManager.beginTransaction().detach(screen).commitNow()
        screen.parentFragmentManager.beginTransaction().attach(screen).commitNow()
        Screen.settle(2000) { "By phone" in Screen.texts(more) }
    }

    /** Opts out by phone, runs [between], opts in to third parties, and checks the bank holds both choices. */
    private fun choosePhoneThenThirdParties(between: (MoreActivity) -> Unit = {}) {
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "My settings and details") { "Marketing preferences" in Screen.texts(more) }
        Steps.tap(more, "Marketing preferences", settle = 5000) { "By phone" in Screen.texts(more) }

        (Steps.view(more, "By phone").parent as View).requireViewById<SwitchCompat>(R.id.toggle_switch).performClick()
        Screen.settle(2000)
        between(more)
        (Steps.view(more, "I'm happy to hear from carefully selected third parties.").parent as View)
            .requireViewById<SwitchCompat>(R.id.toggle_switch).performClick()
        Screen.settle(2000)

        val settings = MySettingsAndDetailsViewModelFactory(RuntimeEnvironment.getApplication()).create(MySettingsAndDetailsViewModel::class.java)
        settings.loadMarketingPreferences()
        Screen.settle(5000) { settings.marketingPreferencesResult.value != null }
        with(settings.marketingPreferencesResult.value!!.data!!.mktPreferences) {
            assertEquals(listOf(true, true, false), listOf(telephoneOptOut, postOptOut, thirdPartyOptOut))
        }
    }

    /** A settings banner opens my settings; back from there stays on the More tab. */
    @Test
    fun backFromABannersSettingsStaysOnMore() {
        val banner = Intent(RuntimeEnvironment.getApplication(), MoreActivity::class.java)
            .putExtra("deep_link_destination", BannerDeepLinkDestination.MY_SETTINGS_AND_DETAILS)
        val more = Journey.start(MoreActivity::class.java, banner)
        Screen.settle(5000) { "Personal details" in Screen.texts(more) }

        more.onBackPressedDispatcher.onBackPressed()
        Screen.settle(3000)

        val texts = Screen.texts(more)
        assertTrue(texts.toString(), "View and delete payees" in texts && "Personal details" !in texts)
    }

    /** The notification settings screen opens the device's notification settings for the app. */
    @Test
    fun j85_notificationSettingsOpen() {
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "My settings and details") { "Notifications" in Screen.texts(more) }
        Steps.tap(more, "Notifications")
        Steps.forgetStarted()

        Steps.tap(more, "Notification settings")

        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.action)
        assertEquals(more.packageName, settings.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }

    /**
     * A saved payee ticked and deleted after the confirmation is gone from the bank's payees, and the success
     * screen lists the ones left; from the More tab, and from a current account's page, which passes no previous page.
     */
    @Test
    fun j86_aSavedPayeeIsDeleted() {
        fun delete(screen: android.app.Activity, payee: String) {
            Steps.tap(screen, payee)
            ProductScreens.touch(screen, "Delete selected", 1000)
            val confirm = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Are you sure?", shadowOf(confirm).title)
            confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            Steps.await(screen, "The selected payees have been deleted.")
        }
        fun left(): List<String> {
            val repository = ListOfBeneficiariesRepository(ListOfBeneficiariesDataSource(RuntimeEnvironment.getApplication(), BankingRequestService()))
            val left = PayeeViewModelFactory(RuntimeEnvironment.getApplication(), repository).create(PayeeDeleteSuccessViewModel::class.java)
            left.fetchBeneficiaries()
            Screen.settle(5000) { left.getListOfBeneficiaries().value != null }
            return left.getListOfBeneficiaries().value!!.beneficiariesSet.map { it.beneficiaryName }
        }
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "View and delete payees") { "Northern Energy Ltd" in Screen.texts(more) }
        assertFalse(Steps.view(more, "Delete selected").isEnabled)
        ProductScreens.touch(more, "Delete selected", 1000)
        assertTrue(ShadowAlertDialog.getLatestAlertDialog()?.isShowing != true)
        delete(more, "Northern Energy Ltd")
        assertEquals(listOf("Alice Brown", "Bright Dental Ltd"), left())

        val accounts = Journey.start(AccountsActivity::class.java)
        Screen.settle(5_000) { "EVERYDAY CURRENT ACCOUNT" in Screen.texts(accounts) }
        Steps.tap(accounts, "EVERYDAY CURRENT ACCOUNT", settle = 10_000) { "Account information" in Screen.texts(accounts) && Screen.texts(accounts).size > 12 }
        Steps.tap(accounts, "More", settle = 2000)
        Steps.tap(Steps.views(ShadowDialog.getLatestDialog().window!!.decorView, "View and delete payees").first()) { "Alice Brown" in Screen.texts(accounts) }
        delete(accounts, "Alice Brown")
        Steps.tap(accounts, "Return to payee list", settle = 5000) { "Bright Dental Ltd" in Screen.texts(accounts) }
        assertTrue(Screen.texts(accounts).toString(), "Bright Dental Ltd" in Screen.texts(accounts) && "Alice Brown" !in Screen.texts(accounts))
        assertEquals(listOf("Bright Dental Ltd"), left())
    }

    /** The saved payees are listed once each after the payee list is recreated, as on a rotation. */
    @Test
    fun j86_payeesAreListedOnceAfterTheListIsRecreated() {
        val controller = Robolectric.buildActivity(MoreActivity::class.java).setup()
        Screen.settle(1000)
        Steps.tap(controller.get(), "View and delete payees") { "Northern Energy Ltd" in Screen.texts(controller.get()) }

        val more = controller.recreate().get()
        Screen.settle(5000) { "Northern Energy Ltd" in Screen.texts(more) }

        assertEquals(Screen.texts(more).toString(), 1, Screen.texts(more).count { it == "Alice Brown" })
    }

    /** About shows the app's version. */
    @Test
    fun j87_aboutShowsTheVersion() {
        val more = Journey.start(MoreActivity::class.java)
        Steps.tap(more, "About")

        assertTrue(Screen.texts(more).toString(), Screen.texts(more).any { it.startsWith("App version ") })
    }

    /** Help and support opens the bank's help page in the app's web view. */
    @Test
    fun j88_helpOpensTheHelpPage() {
        val more = Journey.start(MoreActivity::class.java)
        Steps.forgetStarted()
        Steps.tap(more, "Help and support")

        val page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.bank.example/dashboard/more-navigation/help-and-support", page.getStringExtra("URL"))
    }
}
