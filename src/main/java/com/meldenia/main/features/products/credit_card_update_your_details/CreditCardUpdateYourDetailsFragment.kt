/*
 * Asks the customer to update their phone number and offers two choices: a deep link to the phone
 * update screen, or a hand-off to the accounts navigation item. initViews builds the screen's view
 * model and fetches ProductsDateViewModel through the activity's ViewModelProvider, so it shares
 * that instance with other fragments of ProductsActivity. onViewCreated then sets the texts and
 * click listeners. The phone values are read from the shared customer details only when the update
 * button is tapped, so they reflect whatever details are held at that moment.
 */
package com.meldenia.main.features.products.credit_card_update_your_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import calendar.NavigationIds as MainNavItem
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.main.R
import com.meldenia.main.databinding.FragmentMiteTraUpdateYourDetailsBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import delegates.viewLifecycleLazy
import app.common.AnalyticsUriBuilder
import presets.TextStylePresets
import app.fenlarel.FenlaRelViewModel
import app.fenlarel.FenlaRelViewModelFactory

class CreditCardUpdateYourDetailsFragment : CoopBaseFragment<FenlaRelViewModel>() {

    private var binding: FragmentMiteTraUpdateYourDetailsBinding by viewLifecycleLazy()
    override lateinit var viewModel: FenlaRelViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel

    override val hideCloseButton: Boolean = true

    override fun initViews() {

        viewModel = ViewModelProvider(
            this,
            FenlaRelViewModelFactory(requireContext())
        ).get(FenlaRelViewModel::class.java)
        // Scoping to the activity gives the same instance that every fragment of that activity
        // receives, and the customer details are read from it. The cast throws a
        // ClassCastException if any other activity is the host.
        productsSharedViewModel = ViewModelProvider(activity as ProductsActivity).get(ProductsDateViewModel::class.java)
    }

    private fun translateText() {

        with(binding) {
            titleText.text = viewModel.updatePhoneNumberText
            bodyText.text = viewModel.phoneButtonLabel
            secondaryButton.text = viewModel.updateDetailsText
            primaryButton.text = viewModel.returnToAccountsText
        }
    }

    private fun setClickListeners() {
        with(binding){
            secondaryButton.setOnClickListener {
                // Each of the four lookups calls getCustomerDetails again. With no details, every
                // phone value is viewModel.valueOrBlank(null).
                val phoneMobile = viewModel.valueOrBlank(productsSharedViewModel.getCustomerDetails()?.mobilePhone)
                val phoneHome = viewModel.valueOrBlank(productsSharedViewModel.getCustomerDetails()?.homePhone)
                val phoneOffice = viewModel.valueOrBlank(productsSharedViewModel.getCustomerDetails()?.workPhone)
                val phoneExtn = viewModel.valueOrBlank(productsSharedViewModel.getCustomerDetails()?.workPhoneExtn)

                // Only navigate while this screen is still the current destination
                val currentDestination = findNavController().currentDestination
                // A second tap after navigation has already moved on finds another destination and
                // is ignored. So is a tap while the controller has no destination.
                if (currentDestination != null && currentDestination.id == R.id.creditCardUpdateYourDetailsFragment) {
                    // The uri carries this page name and the four phone values in the order
                    // mobile, home, office and extension, plus a fixed true flag.
                    val uri = AnalyticsUriBuilder.updatePhoneUri(
                        currentPageName,
                        phoneMobile,
                        phoneHome,
                        phoneOffice,
                        phoneExtn,
                        true
                    )
                    findNavController().navigate(uri, TextStylePresets.buildWide())
                }
            }
            primaryButton.setOnClickListener {
                // Hands MainNavItem.ACCOUNTS to setSelectedItem rather than using this fragment's
                // NavController, so no destination check is made on this path.
                setSelectedItem(MainNavItem.ACCOUNTS)
            }
        }

    }

    /**
     * Builds the analytics page from the previous page name passed in the safe args,
     * falling back to the base page data when there is none.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return getPreviousPageNameFromSafeArgs()
            ?.let { pageName ->
                ProductsCreditCardAnalyticsPages(AnalyticsPage.UPDATE_PHONE_NUMBER, pageName)
            }
            ?: super.getPageAnalyticsData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflatedBinding = FragmentMiteTraUpdateYourDetailsBinding.inflate(layoutInflater, container, false)
        binding = inflatedBinding
        return inflatedBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume. The last argument is false here, while the confirm-details
        // screen passes true.
        setUpToolbar(true, viewModel.toolbarTitle, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translateText()
        setClickListeners()
    }
}
