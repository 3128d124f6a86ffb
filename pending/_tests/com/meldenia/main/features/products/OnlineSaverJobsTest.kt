package com.meldenia.main.features.products

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import app.callback.ConfirmMiteTraViewModel
import app.callback.ConfirmMiteTraViewModelFactory
import app.common.AppConfig
import app.config2.RetailConfig
import app.network2.BankingRequestService
import app.savings.viewmodel.MiteTraEligibilityViewModel
import app.savings.viewmodel.ViewModelFactory
import com.google.gson.JsonParser
import com.meldenia.cooprest.models.request.ClientContext
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.cooprest.models.request.TokenLoginReqModel
import com.meldenia.cooprest.models.response.CoopResourceStatus
import com.meldenia.main.features.products.product_address_finder.postcode_lookup.PostCodeLookUpViewModel
import host.BankTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import postcode.PostcodeLookupViewModelFactory

/**
 * The Online Saver application's server jobs through the view models and factories its screens
 * build, against the bank stand-in after signing in with the seeded device.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnlineSaverJobsTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        val seed = javaClass.classLoader!!.getResourceAsStream("bankstub/seed.json")!!.reader().use { JsonParser.parseReader(it) }
        val device = seed.asJsonObject.getAsJsonArray("devices")[0].asJsonObject
        val login = BankingRequestService().validateToken(
            TokenLoginReqModel(ClientContext("coop"), device["token"].asString, device["deviceId"].asString)
        )
        assertEquals(200, login.statusCode)
    }

    private fun <T> LiveData<T>.await(): T {
        var value: T? = null
        observeForever { if (value == null) value = it }
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return value ?: throw AssertionError("no value delivered")
    }

    /** J111: a postcode search lists the addresses the bank holds at that postcode. */
    @Test
    fun aPostcodeSearchListsTheAddressesAtThatPostcode() {
        val viewModel = PostcodeLookupViewModelFactory(context).create(PostCodeLookUpViewModel::class.java)

        viewModel.postCode = "m20 2ab"
        viewModel.performPostCodeLookUp()

        val items = viewModel.resource.await().data!!.results.Items
        assertEquals(3, items.size)
        assertTrue(items.all { it.itemText.endsWith("M20 2AB") })
    }

    /** J115, then J117 and J118: eligibility loads the customer and the answer lists; the answers are submitted. */
    @Test
    fun anEligibleCustomerAnswersTheQuestionsAndSubmitsTheApplication() {
        val eligibility = ViewModelFactory(context).create(MiteTraEligibilityViewModel::class.java)
        eligibility.loadCustomerFullDetails()
        val customer = eligibility.fullDetailsResult.await()
        assertEquals(CoopResourceStatus.SUCCESS, customer.status)
        assertEquals("QQ123456C", customer.data!!.niNumber)
        eligibility.loadCustomerReferenceData()
        val lists = eligibility.staticDataResult.await().data!!

        MiteTraApplicationSubmissionDetails.customerDetails = customer.data
        MiteTraApplicationSubmissionDetails.empStatus = lists.employmentStatusList!![0]
        MiteTraApplicationSubmissionDetails.maritalStatus = lists.maritalStatusList!![1]
        MiteTraApplicationSubmissionDetails.numberOfDependants = lists.dependantList!![0]
        MiteTraApplicationSubmissionDetails.residentialStatus = lists.residentialStatusList!![0]
        MiteTraApplicationSubmissionDetails.countryOfNationalityKey = "GBR"
        val confirm = ConfirmMiteTraViewModelFactory(context).create(ConfirmMiteTraViewModel::class.java)
        confirm.submitMiteTraApplication()

        val submitted = confirm.submitResult.await()
        assertEquals(CoopResourceStatus.SUCCESS, submitted.status)
        assertTrue(submitted.data!!.applicationNumber!!.startsWith("APP"))
    }
}
