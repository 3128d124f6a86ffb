/*
 * Hosts a navigation graph for finding an address. The country list and a flag from the launching
 * intent become the graph's start arguments. A destination hands back its choice through
 * returnAddress, which sets result code 100 with the Address and finishes the activity.
 */
package com.meldenia.main.features.products.product_address_finder

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.customview.widget.Openable
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import app.binding.ToolbarBinding
import app.resources.ResourceIds
import app.resources.StringRes
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.cooprest.models.response.Address
import com.meldenia.cooprest.models.response.CountryList

class BrimeTixActivity: SessionTimeoutActivity() {

    /**
     * Lazy, so it reads the intent on first use; API 33 and above needs the typed overload. The
     * result is null if the extra is absent.
     */
    private val countryList by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ){
            intent.getParcelableArrayListExtra("COUNTRY_LIST", CountryList::class.java)
        }else{
            intent.getParcelableArrayListExtra<CountryList>("COUNTRY_LIST")
        }
    }

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ToolbarBinding.inflate(layoutInflater)

        setWindowInsets(binding.root)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Must follow setContentView, because the nav host is looked up in the inflated layout.
        navController = findNavController(ResourceIds.navHostFragment)

        // isPasscodeSearch is always false here, while isMiteTra is copied from the intent and
        // defaults to false.
        val args: Bundle = bundleOf("COUNTRY_LIST" to countryList, "isPasscodeSearch" to false)

        args.putParcelable("previousPageName", previousPageNameFromSafeArgs)
        args.putBoolean("isMiteTra", intent.getBooleanExtra("isMiteTra", false))

        navController.setGraph(StringRes.stringId, args)

        setupActionBarWithNavController(navController)
    }

    /**
     * Passing a null Openable means there is no drawer to close, so up just pops the back stack.
     */
    override fun onNavigateUp(): Boolean = NavigationUI.navigateUp(navController, null as Openable?)

    fun returnAddress(address: Address?) {
        // A null address finishes without setting a result, so the caller gets the default
        // RESULT_CANCELED.
        if (address != null) {
            val returnIntent = Intent()
            returnIntent.putExtra("ADDRESS", address)
            setResult(100, returnIntent)
        }

        finish()
    }

    companion object
}
