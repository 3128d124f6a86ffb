/*
 * Shows the confirmation step of a credit card payment and submits it. onCreate reads the payment
 * response and decoded payee data from the navigation arguments, and onViewCreated hands them to
 * the screen's view model before the button and observers are wired. The three detail cards are
 * filled from the activity-scoped PaymentFlowViewModel. Confirm either creates the payment at once
 * or first launches AuthenticateActivity for step-up authentication, and onActivityResult resumes
 * the payment on success. Observers on the view model's live data navigate to the sent screen, pop
 * back with an error, or show an already-paid dialog.
 */
package com.meldenia.cooppayments.payments_hub.credit_card_payment.payment_confirm

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopcomponents.auth.AuthComponentFactory
import com.meldenia.coopcomponents.auth.AuthResults
import com.meldenia.coopcomponents.auth.AuthStatus
import com.meldenia.coopcomponents.auth.AuthViewModel
import com.meldenia.coopcomponents.auth.AuthenticateActivity
import com.meldenia.coopcomponents.base.BaseDashboardV2Activity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.credit_card_payment.pages.CreditCardConfirmDetailsAnalyticsPage
import com.meldenia.coopcore.authutil.DecodedPayeeData
import com.meldenia.cooppayments.databinding.FragmentCreditCardConfirmPaymentBinding
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.CreateDomesticPaymentResModel
import app.common.CoopError
import app.common.NotificationCenter
import app.common.UiHelper
import decimal.fragmentBinding
import ui2.AlertDialogHost
import ui2.DialogFactory
import app.payment.args.CreditCardConfirmPaymentFragmentArgs
import app.payment.args.CreditCardConfirmPaymentViewModel
import paymentconfirm.CreditCardConfirmPaymentViewModelFactory
import app.payments2.PaymentFlowViewModel

class CreditCardConfirmPaymentFragment : CoopBaseFragment<CreditCardConfirmPaymentViewModel>(),
    DialogFactory {

    /**
     * Assigned only in initViews, so initViews must have run before onViewCreated, onResume or a
     * click reads it.
     */
    override lateinit var viewModel: CreditCardConfirmPaymentViewModel

    private var binding: FragmentCreditCardConfirmPaymentBinding by fragmentBinding()

    /**
     * Empty defaults that stay in place when the fragment has no arguments; onCreate replaces
     * both.
     */
    private var paymentRequest = CreateDomesticPaymentResModel()
    private var payeeData = DecodedPayeeData()

    /**
     * Scoped to the host activity, so it is the same instance the other screens of the payment
     * flow see, and it supplies the account, card and reference shown here.
     */
    lateinit var quaveTroSharedViewModel: PaymentFlowViewModel
    /**
     * Scoped to this fragment; the confirm button writes the step-up code and password into it
     * before launching AuthenticateActivity.
     */
    lateinit var stepUpAuthViewModel: AuthViewModel

    override fun initViews() {
        val componentsFactory = CreditCardConfirmPaymentViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, componentsFactory)[CreditCardConfirmPaymentViewModel::class.java]
        // Using the activity as owner is what makes this instance shared across fragments instead
        // of private to this one.
        quaveTroSharedViewModel = ViewModelProvider(activity as AppCompatActivity)[PaymentFlowViewModel::class.java]
        val authViewModelFactory = AuthComponentFactory.INSTANCE.newComponent()
        stepUpAuthViewModel = ViewModelProvider(this, authViewModelFactory)[AuthViewModel::class.java]
    }

    override val hideCloseButton: Boolean = false

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // With no previous page name in the safe args, the base class's analytics data is used;
        // otherwise the page event carries that name, the payee reference and the logged-in
        // account's product name.
        return when(val previousPageName: AnalyticsPageName? = getPreviousPageNameFromSafeArgs()) {
                null -> super.getPageAnalyticsData()
                else ->  CreditCardConfirmDetailsAnalyticsPage(previousPageName,quaveTroSharedViewModel.payeeReference,LoginUserData.account?.product?.name.toString())
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only AUTHENTICATION_REQUEST_CODE is handled; any other request code returns without
        // doing anything.
        when (requestCode) {
            AUTHENTICATION_REQUEST_CODE -> {
                if (data != null) {
                    val results =
                        if (Build.VERSION.SDK_INT >= 33) {
                            data.getParcelableExtra(
                                "auth_response",
                                AuthResults::class.java
                            )
                        } else {
                            data.getParcelableExtra<AuthResults>("auth_response")
                        }
                    // A missing or unparcelable "auth_response" extra, or any status other than
                    // success or failure, ends without action, so the user stays on this screen.
                    if (results != null) {
                        when (results.response) {
                            AuthStatus.AuthSuccess -> {
                                // Rebuilds the request from the response and payee data stored in
                                // onViewCreated, the same call the button makes when no second
                                // factor is needed.
                                viewModel.createDomesticPayment(
                                    viewModel.buildPaymentRequest(
                                        viewModel.paymentResponse,
                                        viewModel.payeeData
                                    )
                                )
                            }

                            // A failed step-up shows the dashboard activity's logout error dialog
                            // instead of paying.
                            AuthStatus.AuthFailed -> {
                                (activity as BaseDashboardV2Activity).showLogoutErrorDialog(
                                    requireContext()
                                )
                                return
                            }

                            else -> {}
                        }
                    }
                    return
                }
            }

            else -> {
                return
            }
        }
    }

    /**
     * The positive command posts a "Dropout" notification under "Accounts" and then returns to the
     * dashboard home; only the positive click is overridden here.
     */
    override fun onCloseItemClicked() {
        val dialog = buildYesNoDialog(
            context = requireContext(),
            title = "",
            message = viewModel.cancelDialogMessage,
            positiveText = viewModel.backToPaymentText,
            negativeText = viewModel.cancelPaymentText,
            commands = object : DialogFactory.DialogCommands {
                override fun onPositiveClick() {
                    NotificationCenter.sharedInstance.postNotification("Dropout", "Accounts")

                    (activity as BaseDashboardV2Activity).navigateToHome()
                }
            }
        )
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments bundle is parsed once for each field; with no bundle, each field gets a
        // new empty instance.
        paymentRequest = arguments?.let {
            CreditCardConfirmPaymentFragmentArgs.fromBundle(
                it
            ).createDomesticPaymentResModel
        } ?: CreateDomesticPaymentResModel()
        payeeData = arguments?.let {
            CreditCardConfirmPaymentFragmentArgs.fromBundle(
                it
            ).decodeData
        } ?: DecodedPayeeData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The fragmentBinding delegate holds the inflated binding that translateText and
        // setupConfirmButton read later.
        binding = FragmentCreditCardConfirmPaymentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        // Set on every resume, so the title comes back after another screen has changed the action
        // bar.
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title =
            viewModel.title
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These must be set before the button is wired, because both the direct path and the
        // auth-result path build the request from these view model fields.
        viewModel.paymentResponse = paymentRequest
        viewModel.payeeData = payeeData
        translateText()
        setupConfirmButton()
        bindUI()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again when it is recreated.
     */
    private fun bindUI() {
        // Observe Payment Created
        viewModel.resource.observe(
            viewLifecycleOwner
        ) { handlePaymentCreated(it) }

        // Observe Payment Error
        viewModel.errorMessage.observe(
            viewLifecycleOwner
        ) { navigateToPaymentError(it) }

        // Observe Completion Dialog
        viewModel.warningShown.observe(
            viewLifecycleOwner
        ) { isShown -> showCompletionDialog(isShown) }
    }

    private fun handlePaymentCreated(resource: CoopResource<CreateDomesticPaymentResModel>) {
        // The token returned with the created payment is saved before leaving, so later calls can
        // use it.
        UiHelper.saveAuthToken(resource.data?.token?.token_type, resource.data?.token?.access_token)
        // Passes the current page name so the sent screen can report where it came from.
        findNavController().navigate(
            CreditCardPaymentConfirmFragmentDirections.actionToPaymentSent(
                currentPageName
            )
        )

    }

    private fun navigateToPaymentError(errorMessage: String) {
        // Pops back out of the credit card payment flow and passes this page's name as a string
        // together with the error message.
        findNavController().navigate(
            CreditCardPaymentConfirmFragmentDirections.actionPopIncludingCreditCardPayment(
                AnalyticsPageName.getPageNameAsString(pageName)
            ).setPaymentError(errorMessage)
        )
    }

    private fun showCompletionDialog(isShown: Boolean) {
        // A false value from the live data shows nothing.
        if (isShown) {
            val title = viewModel.alreadyPaidTitle
            val message = viewModel.alreadyPaidText

            showAlertDialogWithCallback(
                error = CoopError(title), context = requireContext(),
                title = title,
                message = message,
                positiveCTA = viewModel.returnToAccountsText,
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        (activity as BaseDashboardV2Activity).navigateToHome()
                    }
                })
        }
    }

    private fun setupConfirmButton() {
        binding.actionButton.setOnClickListener { view ->
            if (viewModel.requiresTwoFactor()) {
                // Two-factor path: the code taken from tfld and a fixed password value go into the
                // shared auth view model, and the outcome comes back through onActivityResult
                // under AUTHENTICATION_REQUEST_CODE.
                val submitIntent = Intent(context, AuthenticateActivity::class.java)
                stepUpAuthViewModel.enteredCode =
                    viewModel.paymentResponse.serviceIdentifierResponseData?.tfld.toString()
                stepUpAuthViewModel.enteredPassword = "IN002"
                startActivityForResult(submitIntent, AUTHENTICATION_REQUEST_CODE)
                return@setOnClickListener
            } else {
                viewModel.createDomesticPayment(
                    viewModel.buildPaymentRequest(
                        viewModel.paymentResponse,
                        viewModel.payeeData
                    )
                )
            }
        }
    }

    /**
     * Sets the labels, then fills the cards: the header "from" card shows the shared account, the
     * "to" card shows fromAccount with a masked card number, and the amount card shows
     * payeeReference in its balance slot.
     */
    private fun translateText() {
        binding.firstDetails.setHeaderTitle(viewModel.fromHeaderText)
        binding.thirdDetails.setHeaderTitle(viewModel.toHeaderText)
        binding.secondDetails.setHeaderTitle(viewModel.amountHeaderText)
        binding.actionButton.text = viewModel.confirmAndPayText
        binding.infoBox.setInfoBoxMessage(viewModel.creditCardInfoText)
        val paymentFrom = quaveTroSharedViewModel.account
        binding.firstDetails.bindDetails(
            value = paymentFrom?.accountHolderName,
            balance = "",
            sortCode = paymentFrom?.sortCode,
            accountNumber = paymentFrom?.accountNumber,
            overdraft = "",
            nickname = null,
            showEdit = false
        )
        val paymentTo = quaveTroSharedViewModel.fromAccount
        binding.thirdDetails.bindDetails(
            value = paymentTo?.accountHolderName,
            balance = "",
            sortCode = "",
            accountNumber = UiHelper.maskCreditCard(paymentTo?.creditCardNumber.toString()),
            overdraft = "",
            nickname = null,
            showEdit = false
        )
        val paymentReference = quaveTroSharedViewModel.payeeReference
        binding.secondDetails.bindDetails(
            value = "",
            balance = paymentReference,
            sortCode = "",
            accountNumber = "",
            overdraft = "",
            nickname = null,
            showEdit = false
        )
    }

    /**
     * A new page name is built on each access from the same four segments: brand, app, pay and
     * transfer, credit card payment.
     */
    private val pageName: AnalyticsPageName
        get() = AnalyticsPageName(
            arrayOf(
                AnalyticsPage.BRAND,
                AnalyticsPage.APP,
                AnalyticsPage.PAY_AND_TRANSFER,
                AnalyticsPage.CREDIT_CARD_PAYMENT
            )
        )

    companion object {
        // onActivityResult matches on this value to recognise the result coming back from
        // AuthenticateActivity.
        private const val AUTHENTICATION_REQUEST_CODE = 292
    }
}
