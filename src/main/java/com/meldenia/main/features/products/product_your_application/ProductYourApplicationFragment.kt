/*
 * Shows the customer's name, address and email, taken from the ProductsActivity shared view model,
 * so the user can confirm or edit them before continuing. onViewCreated builds an
 * AccountSummaryViewModel, hands it the shared customer details, fills in the fixed labels, binds
 * the customer fields, then registers a navigator. The confirm and edit buttons call the view
 * model, which calls back through that navigator to move to the input or update-details
 * destination. Errors show a dialog that can only be closed by popping back. Every cast assumes
 * the host activity is ProductsActivity.
 */
package com.meldenia.main.features.products.product_your_application

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.accounts3.AccountSummaryNavigator
import app.accounts3.AccountSummaryViewModel
import app.accounts3.AccountSummaryViewModelFactory
import accounts.ProductYourApplicationFragmentArgs
import binding.ProductYourApplicationFragmentBinding
import closeable.ProductsCloseable
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.products.ProductsCreditCardAnalyticsPages
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.displayText
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import app.common.CoopError

class ProductYourApplicationFragment :
	BaseCoroutineFragment<AccountSummaryViewModel>(),
	ProductsCloseable {

	/**
	 * Assigned in onViewCreated, so reading it before then throws
	 * UninitializedPropertyAccessException.
	 */
	override lateinit var viewModel: AccountSummaryViewModel

	override var hideCloseButton: Boolean = false

	// Retrieves the product from the arguments
	private val product by lazy {
		// Lazy, so the arguments are first read when a navigator callback runs; requireArguments
		// throws if the fragment has none.
		ProductYourApplicationFragmentArgs.fromBundle(requireArguments()).product
	}

	// Binding for the fragment
	private var binding: ProductYourApplicationFragmentBinding by fragmentBinding()

	// Shared view model within this flow to access the customerDetails held by ProductsActivity
	private lateinit var productsSharedViewModel: ProductsDateViewModel

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		viewModel = ViewModelProvider(
			this,
			AccountSummaryViewModelFactory(requireContext())
		).get(AccountSummaryViewModel::class.java)
		// A host activity other than ProductsActivity throws ClassCastException here.
		productsSharedViewModel = (activity as ProductsActivity).productsViewModel
		// Copies the activity's customer details into this screen's view model before the buttons
		// are wired.
		viewModel.setCustomerDetails(
			productsSharedViewModel.customerDetails
		)

		// Must run after both view models are assigned above, because these steps read from them.
		populateViews()
		bindUI()
		setupListeners()
	}

	private fun populateViews() {
		(activity as ProductsActivity).supportActionBar?.title = viewModel.title
		binding.thirdText.text = viewModel.correctDetailsText
		binding.valueText.text = viewModel.placeText
		binding.firstText.text = viewModel.emailPrefix
		binding.footerButton.text = viewModel.fenlaRelText
		binding.rowButton.text = viewModel.confirmText

		// Content description for accessibility
		binding.thirdText.contentDescription = viewModel.correctDetailsText
		binding.valueText.contentDescription = viewModel.placeText
		binding.firstText.contentDescription = viewModel.emailPrefix
		binding.footerButton.contentDescription = viewModel.fenlaRelText
		binding.rowButton.contentDescription = viewModel.confirmText
	}

	private fun setupListeners() {
		// The navigator is set before the click listeners, so a confirm or edit click always finds
		// one.
		viewModel.setNavigator(object : AccountSummaryNavigator {
			override fun onSummaryConfirmed(
				context: Context,
				customerDetailsResModel: FullCustomerDetailsResModel
			) {
				// Passes an empty string and false as fixed arguments; when recentTransactions is
				// null, both array arguments are null.
				findNavController().navigate(
					ProductYourApplicationDirections.actionToInput(currentPageName, "", productsSharedViewModel.customerDetails, viewModel.toAccountModels(LoginUserData.recentTransactions)?.toTypedArray(), false, product, LoginUserData.recentTransactions?.toTypedArray())
				)
			}

			override fun onEditDetails(context: Context) {
				// Sends the literal "isCreditCard" together with the current page name and the
				// product.
				findNavController().navigate(
					ProductYourApplicationDirections.actionToMiteTraUpdateDetails("isCreditCard", currentPageName, product)
				)
			}

		})
		// Confirms the shown details
		binding.rowButton.setOnClickListener {
			viewModel.onConfirmClicked(it)
		}
		// Handles the secondary action of the screen
		binding.footerButton.setOnClickListener {
			viewModel.onEditClicked(it)
		}
	}

	/**
	 * With null customerDetails, String.format writes "null null" into the name label, while the
	 * address and email views receive null.
	 */
	private fun bindUI() {
		// Sets the name based upon the customer details in the shared view model
		binding.labelText.text = String.format(
			"%s %s",
			productsSharedViewModel.customerDetails?.forename,
			productsSharedViewModel.customerDetails?.surname
		)
		// Sets the address based upon the customer details in the shared view model
		binding.addressText.text = productsSharedViewModel.customerDetails?.presentAddress?.displayText()
		// Sets the emailText based upon the customer details in the shared view model
		binding.secondText.text = productsSharedViewModel.customerDetails?.emailAddress
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
	): View {
		// Sets the binding for the fragment
		binding = ProductYourApplicationFragmentBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	/**
	 * The dialog cannot be cancelled, so tapping the back button is the only way out, and it also
	 * pops this fragment.
	 */
	override fun onDisplayError(error: CoopError) {
		AlertDialog.Builder(
			context
		).apply {
			setTitle(viewModel.errorText)
			setMessage(error.message)
			setCancelable(false)
			setPositiveButton(
				viewModel.backText
			) {
					dialog, _ ->
				dialog.dismiss()
				findNavController().popBackStack()
			}
		}.create().show()
	}

	override fun getPageAnalyticsData(): AnalyticsEventInterface? {
		// Uses the credit card page data only when a previous page name exists; otherwise it falls
		// back to the parent's data. A missing isDropoutRequired argument counts as false.
		return getPreviousPageNameFromSafeArgs()?.let {
			ProductsCreditCardAnalyticsPages(
				AnalyticsPage.CONFIRM_YOUR_DETAILS,
				previousPages = it,
				isDropoutRequired = arguments?.getBoolean("isDropoutRequired") ?: false,
			)
		} ?: super.getPageAnalyticsData()
	}

	/**
	 * Sets the title again each time the fragment returns to the foreground, because populateViews
	 * sets it only once.
	 */
	override fun onResume() {
		super.onResume()
		(activity as ProductsActivity).supportActionBar?.title = viewModel.title
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// A result code of 10, or any result for request code 20 or 30, closes the whole products
		// screen.
		if (resultCode == 10 || requestCode == 20 || requestCode == 30) {
			(activity as ProductsActivity).closeScreen()
		}
	}

	/**
	 * Delegates to handleClose with this page's analytics data.
	 */
	override fun onCloseItemClicked() {
		handleClose(activity as ProductsActivity, pageAnalyticsData)
	}

}
