package com.meldenia.main.features.products

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.common.AppConfig
import app.config2.RetailConfig
import com.meldenia.mainapp.R
import host.BankTest
import host.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The products tab as the bottom bar starts it: the manifest's application, ProductsActivity and its graph. */
@RunWith(RobolectricTestRunner::class)
class ProductsScreenTest : BankTest() {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun View.find(text: String): View? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(text)?.let { return it }
        return null
    }

    private fun View.clickable(): View? {
        if (hasOnClickListeners()) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).clickable()?.let { return it }
        return null
    }

    /** J103 then J104: the hub lists the product ranges, and its credit-card row opens the credit-card list. */
    @Test
    fun theHubListsTheRangesAndOpensTheCreditCards() {
        AppConfig.getInstance().applyEnvironmentConfig(context, RetailConfig.instance, "Coop PROD-Card Controls")
        val activity = Robolectric.buildActivity(ProductsActivity::class.java, Intent(context, ProductsActivity::class.java)).setup().get()
        Screen.settle(2000)
        assertTrue(Screen.texts(activity).containsAll(listOf("Savings", "Credit cards", "Current accounts", "Mortgages")))

        var row = activity.window.decorView.find("Credit cards")!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.clickable()!!.performClick()
        Screen.settle(2000)

        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        assertEquals(R.id.productListFragment, host.navController.currentDestination!!.id)
        assertTrue("3 Year Fixed Rate Credit Card" in Screen.texts(activity))
    }
}
