/*
 * Collects a new email address, checks it, and sends it as a customer update that needs a step-up
 * authentication round before it is applied. Tapping Continue validates the address, resets
 * authSuccessCount and sends buildUpdateRequest(false). While the counter is zero, the
 * updateResult observer launches AuthenticateActivity. On success, onActivityResult resends with
 * buildUpdateRequest(true) and raises the counter, so the next result loads full customer details
 * instead. Those details are stored in the shared products view model and navigation moves on
 * according to pageName. onCreate reads pageName and product from the arguments, and onViewCreated
 * copies them and the stored email into the view model before the views and observers are set up.
 */
package com.meldenia.main.features.products.online_saver_update_details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.common.UiHelper
import app.common.highlight
import app.common.listeners.ValidatedInputView
import app.format.KeyboardController
import app.productupdate.MiteTraUpdateDetailsViewModel
import app.productupdate.MiteTraViewModelFactory
import app.productupdate.UpdateDetailsArgs
import app.products.dialog.LeaveAppDialogContract
import app.resources2.AppColors
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BaseDashboardActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.UpdateEmailAnalyticsPage
import com.meldenia.coopcore.model.ValidationResult
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel
import com.meldenia.cooprest.models.response.Product
import com.meldenia.cooprest.models.response.UpdateCustomerResModel
import com.meldenia.main.databinding.FragmentMiteTraUpdateDetailsBinding
import com.meldenia.main.features.products.ProductsActivity
import com.meldenia.main.features.products.ProductsDateViewModel
import decimal.fragmentBinding
import webview.WebViewLauncher

class MiteTraUpdateDetailsFragment :
    CoopBaseFragment<MiteTraUpdateDetailsViewModel>(), KeyboardController,
    LeaveAppDialogContract {
    /**
     * Backs hideCloseButton and starts false.
     */
    private var closeButtonHidden = false
    /**
     * Counts successful step-up authentications since the last Continue; zero sends the next
     * update result into authentication, and nonzero sends it to the token and details branch.
     */
    private var authSuccessCount = 0
    override lateinit var viewModel: MiteTraUpdateDetailsViewModel
    private lateinit var productsSharedViewModel: ProductsDateViewModel
    private var binding: FragmentMiteTraUpdateDetailsBinding by fragmentBinding()
    /**
     * Filled in onCreate from the arguments and copied into the view model in onViewCreated;
     * without arguments they stay "" and an empty Product.
     */
    private var pageName = ""
    private var product = Product()
    private lateinit var stepUpAuthViewModel: AuthViewModel
    private fun handleUpdateResult(updateResult: CoopResource<*>?) {
        // Acts only while the view is RESUMED and the result is non-null, so results that arrive
        // in any other view state are dropped here.
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && updateResult != null) {
            val response = updateResult.data as UpdateCustomerResModel?
            viewModel.serviceCode = response?.serviceIdentifierResponseData?.tfld.toString()

            // No successful step-up authentication yet: authenticate before the update is applied
            if (viewModel.isZero(authSuccessCount)) {
                val intent = Intent(context, AuthenticateActivity::class.java)
                intent.putExtra(
                    "previousPageName",
                    AnalyticsPage.UPDATE_EMAIL_ADDRESS
                )
                val result = updateResult.data as UpdateCustomerResModel?
                stepUpAuthViewModel.enteredCode = result?.serviceIdentifierResponseData?.tfld.toString()
                stepUpAuthViewModel.enteredPassword = "IN002"
                // onActivityResult matches the same request code 292.
                startActivityForResult(intent, 292)
            } else {

                // This is the second pass, after a successful authentication: the token from the
                // response is shown, then the full details are requested, and
                // handleCustomerDetailsResult takes over.
                val tokenResponse = (updateResult.data as UpdateCustomerResModel?)?.token
                UiHelper.showMessage(tokenResponse?.token_type, tokenResponse?.access_token)

                viewModel.loadCustomerFullDetails()
            }
        }
    }

    private fun handleCustomerDetailsResult(customerDetailsResult: CoopResource<*>) {
        if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            // Storing the details in the shared view model is what lets onViewCreated prefill the
            // email from customerDetails the next time this screen is shown.
            productsSharedViewModel.customerDetails = customerDetailsResult.data as FullCustomerDetailsResModel?

            val customerDetails = customerDetailsResult.data as FullCustomerDetailsResModel?
            UiHelper.showMessage(customerDetails?.token?.token_type, customerDetails?.token?.access_token)


            // viewModel.pageName is set from the argument in onViewCreated. "MiteTra" goes
            // to the confirm-details screen, and any other value pops back carrying the product.
            if (viewModel.pageName == "MiteTra") {
                // Both destinations set dropoutRequired to true.
                findNavController()
                    .navigate(
                        MiteTraUpdateDetailsDirections.toConfirmYourDetails(currentPageName).setDropoutRequired(
                            true
                        )
                    )
            } else
                findNavController()
                    .navigate(
                        MiteTraUpdateDetailsDirections.toPopIncludingProduct(
                            currentPageName,
                            viewModel.product
                        ).setDropoutRequired(true)
                    )
        }

    }

    private fun bindUI() {
        // The observers are tied to viewLifecycleOwner and need viewModel to be set first, which
        // initViews does.
        viewModel.updateResult.observe(viewLifecycleOwner) { handleUpdateResult(it) }

        viewModel.customerDetails.observe(viewLifecycleOwner) { handleCustomerDetailsResult(it) }
        viewModel.getErrorVisible().observe(viewLifecycleOwner) { showNameError(it) }
    }

    private fun showNameError(visible: Boolean?) {
        // An empty trimmed email gets the blank message, and anything else gets the format
        // message.
        if (viewModel.email.trim().isEmpty()) {
            binding.inputOutline.setErrorText(viewModel.emailBlankError)
            return
        }
        binding.inputOutline.setErrorText(viewModel.emailError)
    }

    private fun setupListeners() {
        binding.inputOutline.setListener(object : ValidatedInputView {
            override fun showError(result: String) {}
            override fun showHint(hintMessage: String) {}
            override fun setText(result: String, validState: Boolean) {
                // Each text callback writes the trimmed field into viewModel.email. The blank
                // check comes before isEmailValid so that an empty field shows the blank message,
                // and a valid address clears the error.
                viewModel.email = binding.inputOutline.textInputEditText.text.toString().trim()
                if (viewModel.email.trim().isEmpty()) {
                    binding.inputOutline.setErrorText(viewModel.emailBlankError)
                    return
                }
                if (!viewModel.isEmailValid()) {
                    binding.inputOutline.setErrorText(viewModel.emailError)
                    return
                }
                binding.inputOutline.setErrorText(null)
            }

            override fun showValidation(result: ValidationResult) {}
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        binding.howToUpdateNameTextView.setOnClickListener { v: View -> openHelpDialog(v) }
        binding.actionButton.setOnClickListener { v: View -> onContinueClicked(v) }
    }

    private fun openHelpDialog(view: View) {
        WebViewLauncher(
            activity as ProductsActivity,
            viewModel.helpTitle,
            viewModel.helpUrl
        ).launch()
    }

    private fun onContinueClicked(view: View) {
        hideKeyboard(this)
        refreshItemList()
    }

    private fun refreshItemList() {
        // validateEmail returns the list of messages; a non-empty list shows the error box and
        // scrolls to the top instead of sending anything.
        val errors = viewModel.validateEmail()

        if (errors.isNotEmpty()) {
            binding.errorBox.visibility = View.VISIBLE
            binding.errorBox.showErrors(viewModel.errorHeader, errors)
            binding.scrollView.fullScroll(View.FOCUS_UP)
        } else {
            binding.errorBox.visibility = View.GONE
            // Before the first, unauthenticated request goes out, serviceCode is cleared and the
            // counter is set to zero, so handleUpdateResult treats the coming result as the first
            // pass.
            viewModel.serviceCode = ""
            viewModel.updateCustomer(viewModel.buildUpdateRequest(false))
            authSuccessCount = 0
        }
    }

    private fun translateText() = with(binding) {
        descriptionView.text = viewModel.infoTitle
        inputOutline.setTitleText(viewModel.emailTitle)
        footerView.text = viewModel.addressText
        // The "\n%s" format puts a line break before each label text.
        emailView.text = String.format("\n%s", viewModel.getFenlaRelAddressText())
        nameView.text = String.format("\n%s", viewModel.getFenlaRelLoginText())
        secondLabel.text = String.format("\n%s", viewModel.nameText)
        firstLabel.text = String.format("\n%s", viewModel.faqText)
        howToUpdateNameTextView.text = viewModel.howToUpdateNameText
        actionButton.text = viewModel.saveEmailCta
        inputOutline.textInputEditText.imeOptions = EditorInfo.IME_ACTION_DONE
        inputOutline.textInputEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        // Because the 70-character filter is set before setText, a stored email longer than 70
        // characters is cut to 70 when it is prefilled.
        inputOutline.textInputEditText.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter((70))
        )
        inputOutline.textInputEditText.setText(viewModel.email)
        // The highlight colour covers the whole text of the help link.
        val highlighted: Int = ContextCompat.getColor(requireContext(), AppColors.highlight)
        howToUpdateNameTextView.highlight(howToUpdateNameTextView.text.toString(), highlighted)
    }


    override fun initViews() {
        // The screen view model is scoped to this fragment, while productsSharedViewModel comes
        // from the host activity, so the host must be a ProductsActivity or the cast throws.
        val viewModelFactory = MiteTraViewModelFactory(requireContext())
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(
                MiteTraUpdateDetailsViewModel::class.java
            )
        productsSharedViewModel =
            (activity as ProductsActivity).productsViewModel
        val viewModelProvider = ViewModelProvider(
            this,
            AuthComponentFactory.INSTANCE.newComponent()
        )
        stepUpAuthViewModel = viewModelProvider.get(AuthViewModel::class.java)
    }

    override val hideCloseButton: Boolean get() {
        return closeButtonHidden
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = previousPageNameFromSafeArgs
        // Uses UpdateEmailAnalyticsPage when the safe args hold a previous page name, and the base
        // class page otherwise.
        return previousPageName?.let { UpdateEmailAnalyticsPage(it) } ?: super.getPageAnalyticsData()
    }


    fun closeFlow(activity: ProductsActivity, analyticsPage: AnalyticsEventInterface?) {
        // The super<LeaveAppDialogContract> form names the interface's default showLeaveAppDialog
        // explicitly.
        super<LeaveAppDialogContract>.showLeaveAppDialog(activity, analyticsPage)
    }


    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Results for other request codes, or results with no data intent, are ignored.
        if (requestCode == 292 && intent != null) {
            val response: AuthResults?
            response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "auth_response",
                    AuthResults::class.java
                )
            } else {
                intent.getParcelableExtra<Parcelable>("auth_response") as AuthResults?
            }

            if (response != null) {
                when (response.response) {
                    // Success resends the update with the authenticated flag and raises the
                    // counter, so the following update result takes the token branch. Failure
                    // shows the logout error through the host, which is cast to
                    // BaseDashboardActivity, and any other status does nothing.
                    AuthStatus.AuthSuccess -> {
                        viewModel.updateCustomer(viewModel.buildUpdateRequest(true))
                        authSuccessCount++
                    }
                    AuthStatus.AuthFailed -> {
                        (activity as BaseDashboardActivity).showLogoutError(
                            requireContext()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onCloseItemClicked() {
        closeFlow(activity as ProductsActivity, getPageAnalyticsData())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both values come from the same argument bundle, and each falls back separately when
        // arguments are null.
        pageName = arguments?.let { UpdateDetailsArgs.fromBundle(it).pageName } ?: ""
        product =
            (if (arguments == null) null else UpdateDetailsArgs.fromBundle(requireArguments()).product) ?: Product()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching, because the returned root is added by the fragment
        // framework.
        binding = FragmentMiteTraUpdateDetailsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }


    override fun onResume() {
        super.onResume()
        // The toolbar title is applied again on every resume.
        setupToolbar(true, viewModel.toolbarTitle, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The email is prefilled from shared customer details, or empty if there are none. It has
        // to be set before translateText, which writes viewModel.email into the field.
        viewModel.email = productsSharedViewModel.customerDetails?.emailAddress.orEmpty()
        viewModel.pageName = pageName
        viewModel.product = product
        setHasOptionsMenu(true)
        translateText()
        bindUI()
        setupListeners()
    }
}
