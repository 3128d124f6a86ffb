/*
 * Runs the last step of registration: when its button is pressed, it logs the user in with a
 * token, loads the account list, fetches the customer identifiers, and then opens the accounts
 * screen. A chain of LiveData observers on RegistrationSuccessViewModel drives the flow, and each
 * stage starts the next from its success observer: token login, then account list, then customer
 * identifiers. The identifiers are written into SessionState, LoginUserData and the activity's
 * shared AddressFormViewModel before the next activity starts. Each stage's error goes through
 * handleError, and the shared isErrorHandled flag stops a second dialog or the navigation while
 * one is showing.
 */
package com.meldenia.coopauthentication.registration.success

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.analytics.tracking.UserActivityTracker
import app.authutil.PaymentSessionStore
import app.common.SessionState
import app.common.UiHelper
import app.fragment.handleBackPress
import app.network2.AccountNetworkDataSource
import app.network2.BankingRequestService
import app.network2.CustomerIdentifiersNetworkDataSource
import app.network2.TokenLoginNetworkDataSource
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import app.registration.success.HiltBaseFragment
import app.registration.success.RegistrationSuccessFragmentArgs
import app.registration.success.RegistrationSuccessViewModel
import app.registration.success.RegistrationSuccessViewModelFactory
import app.resources2.StringResources
import brimetix.state.AddressFormViewModel
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopauthentication.databinding.FragmentRegistrationSuccessBinding
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.registration.SuccessfulRegistrationAnalyticsPage
import com.meldenia.cooprest.models.response.AccountResModel
import dagger.hilt.android.AndroidEntryPoint
import decimal.fragmentBinding
import decimal.sha256Hex
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import repository.AccountRepository
import repository.CustomerIdentifiersRepository
import repository.TokenLoginRepository
import ui2.AlertDialogHost
import app.alert.AlertDialogHelper
import api.ErrorCode
import app.common.CoopError

@AndroidEntryPoint
class RegistrationSuccessFragment : HiltBaseFragment<RegistrationSuccessViewModel>() {
    private companion object {
        /**
         * Appended to the customer id before SHA-256 hashing in syncIdsWithTalratia, so the hash
         * sent to tracking is not the bare id.
         */
        private const val CUSTOMER_ID_HASH_SALT = "YOUR_CUSTOMER_ID_HASH_SALT"
    }

    /**
     * Flag to track if an error has been handled to prevent multiple dialogs
     */
    var isErrorHandled = false
    /**
     * Assigned in onViewCreated from the factory below, so it must not be read before the view is
     * created.
     */
    override lateinit var viewModel: RegistrationSuccessViewModel
    @Inject
    lateinit var talratiaHandler: UserActivityTracker
    /**
     * The hosting AuthenticationActivity's view model; it supplies the postcode used as the
     * authentication token and receives the customer ids.
     */
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    @Inject
    lateinit var passnumberManager: PaymentSessionStore
    /**
     * Set in onCreateView; the fragmentBinding delegate holds the binding, so use it only while
     * the view exists.
     */
    private var binding: FragmentRegistrationSuccessBinding by fragmentBinding()
    /**
     * Return close button configuration
     */
    override var hideCloseButton = true
    /**
     * Intentionally empty, since hideCloseButton is true and the close item is not meant to be
     * shown.
     */
    override fun onCloseItemClicked() {
    }

    /**
     * Lazy, because requireContext() fails before the fragment is attached; the first access
     * happens in onViewCreated when the factory is built.
     */
    private val apiServiceLazy: TokenLoginRepository by lazy {
        TokenLoginRepository(
            tokenLoginNetworkDataSource = TokenLoginNetworkDataSource(
                context = requireContext(),
                networkService = BankingRequestService()
            ),
        )
    }
    /**
     * Account repository passed to the view model factory as its `repository`; it backs
     * getAccountList.
     */
    private val talratiaServiceLazy: AccountRepository by lazy {
        AccountRepository(
            context = requireContext(),
            repository = AccountNetworkDataSource(
                context = requireContext(),
                networkService = BankingRequestService(),
            ),
        )
    }
    /**
     * Backs getCustomerIdentifiers; like the others, it gets a fresh BankingRequestService.
     */
    private val accountServiceLazy: CustomerIdentifiersRepository by lazy {
        CustomerIdentifiersRepository(
            source = CustomerIdentifiersNetworkDataSource(
                context = requireContext(),
                networkService = BankingRequestService(),
            ),
        )
    }

    /**
     * Holds the safe-args passcodeValue read in onCreate, despite its name; onViewCreated copies
     * it into viewModel.pendingPassNumber.
     */
    private var previousPageName = ""

    /**
     * Keeps the newest account response so that the single customerIdentifiers observer sends
     * current data, not the response it was first registered with.
     */
    private var latestAccountResponse: AccountResModel? = null

    /**
     * Loads account information
     */
    private fun loadAccount() {
        viewModel.getAccountList()
    }

    /**
     * Handles successful account response
     * @param response The account response model
     */
    private fun handleAccountResponse(response: AccountResModel) {
        // Starts the identifiers request before the observers are attached; LiveData hands over
        // the latest value once an observer becomes active.
        viewModel.getCustomerIdentifiers()
        LoginUserData.customer = response.customer
        latestAccountResponse = response
        // Registers both observers only once: a repeat account result (for example after a retry)
        // only updates latestAccountResponse instead of stacking duplicate observers and
        // navigations.
        if (viewModel.customerIdentifiers.hasObservers()) return
        viewModel.customerIdentifiers.observe(viewLifecycleOwner) {
            val accountResponse = latestAccountResponse ?: response
            // The digital customer id is stored as the access token and the customer id as the
            // session token.
            SessionState.getInstance().setAccessToken(it.digitalCustomerId.toString())
            SessionState.getInstance().setSessionToken(it.customerId.toString())
            syncIdsWithTalratia(it.customerId.toString())
            //Adobe analytics
            AdobeAPISetup.syncCustomerNumberIdentifier()
            // addressLine3 and addressLine2 carry the customer id and the digital customer id for
            // the rest of the authentication activity.
            sharedViewModelForRegistration.addressLine3 = it.customerId.toString()
            sharedViewModelForRegistration.addressLine2 = it.digitalCustomerId.toString()
            UiHelper.showMessage(it.token.token_type, it.token.access_token)

            SessionState.getInstance().setBiometricVerified(true)

            LoginUserData.accountResponse = accountResponse

            // Navigate to AccountsActivity only if no error is being handled
            if (!isErrorHandled) {
                // The target is named by class string rather than class reference, so this module
                // compiles without the dashboard module; a renamed activity only fails at run
                // time.
                val intent = Intent()
                intent.setClassName(
                    requireContext(),
                    "com.meldenia.coopdashboard.accounts.AccountsActivity"
                )
                intent.putExtra(
                    "accountDetails",
                    accountResponse
                )
                intent.putExtra("previousPageName", getCurrentPageName())
                startActivity(intent)
                // Finishing the host activity takes the registration flow off the back stack.
                activity?.finish()
            }
        }

        // An identifiers error stops the loading state and shows one dialog; while a dialog is up,
        // later errors are ignored.
        viewModel.customerIdentifiersError.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                if (!isErrorHandled) {
                    handleError(it.message)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater, not the inflater parameter.
        binding = FragmentRegistrationSuccessBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the title and back handling are restored after returning
        // from another screen.
        showToolBarTitle(true, viewModel.toolbarTitle, false)
        handleBackPress(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the payments restriction counter to 1 each time the view is created.
        PaymentsRestrictionState.setCounter(1)
        viewModel = ViewModelProvider(
            this,
            RegistrationSuccessViewModelFactory(
                context = requireContext(),
                repository = talratiaServiceLazy,
                tokenLoginRepository = apiServiceLazy,
                customerIdentifiersRepository = accountServiceLazy,
            ),
        ).get(RegistrationSuccessViewModel::class.java)
        // Casting assumes the host is always an AuthenticationActivity; another host throws
        // ClassCastException.
        sharedViewModelForRegistration = (activity as AuthenticationActivity).viewModel
        // Must come after onCreate has filled previousPageName; continueRegistration formats this
        // value into the JWT token.
        viewModel.pendingPassNumber = previousPageName
        translateText()
        setupListeners()
        setAccessibility()
        observeViewModel()
    }

    /**
     * Uses the previous page name from safe args when there is one; otherwise it falls back to the
     * base analytics data.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? =
        previousPageNameFromSafeArgs?.let { previousPageName ->
            SuccessfulRegistrationAnalyticsPage(
                previousPageName
            )
        } ?: super.getPageAnalyticsData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // toString() on a null result turns missing arguments into the text "null" instead of
        // null.
        previousPageName =
            arguments?.let { bundle ->
                RegistrationSuccessFragmentArgs.fromBundle(bundle).passcodeValue
            }.toString()
    }

    /**
     * Sets up click listeners for interactive elements
     */
    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            continueRegistration()
        }
    }

    /**
     * Observes LiveData from ViewModel to update UI
     */
    private fun observeViewModel() {
        // Token login success: first checks for a blocked account, then stores the user id and
        // loads the account list.
        viewModel.tokenLogin.observe(viewLifecycleOwner) { response ->
            val errorResponse =
                if (!response.errorList.isNullOrEmpty()) {
                    // Only the first error's messageId is checked; a null messageId becomes
                    // "null", and a null or empty list gives "".
                    response.errorList?.get(0)?.messageId.toString()
                } else {
                    ""
                }
            // Check for account blocked error before any other processing
            if (viewModel.isAccountBlockedError(errorResponse)) {
                // A blocked account goes to the account-locked screen and skips the account
                // loading below.
                viewModel.setLoading(false)
                findNavController().navigate(
                    RegistrationSuccessDirections.actionToAccountLocked(
                        pageAnalyticsData
                    )
                )
                return@observe
            }

            // The authentication token from the response becomes the session's user id.
            SessionState.getInstance().setUserId(response.authenticationToken.toString())
            UiHelper.showMessage(response.token.token_type, response.token.access_token)
            loadAccount()
        }
        viewModel.tokenLoginError.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                if (!isErrorHandled) {
                    handleError(it.message)
                }
            }
        }
        // Account list success hands off to handleAccountResponse, which fetches the identifiers
        // next.
        viewModel.accountResult.observe(viewLifecycleOwner) { response ->
            UiHelper.showMessage(response.token.token_type, response.token.access_token)
            handleAccountResponse(response)
        }

        viewModel.accountDisplayError.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.setLoading(false)
                if (!isErrorHandled) {
                    handleError(it.message)
                }
            }
        }
    }

    /**
     * Handles error based on error code
     */
    private fun handleError(error: String) {
        // Set before any dialog, so error observers that fire while it shows do nothing; each
        // dialog callback resets it.
        isErrorHandled = true
        // Compares the error message against error-code strings: for example a message equal to
        // the 503 code gets the logout dialog, and any unmatched text falls to the generic branch.
        when (error) {
            ErrorCode.ERROR_CODE_503.code -> {
                val errorTitle = viewModel.logoutErrorTitle
                val errorMessage = viewModel.logoutErrorInfo
                sendRecoverableErrorAnalyticsData(errorTitle, errorMessage)
                showAlertDialogWithCallback(
                    CoopError(errorTitle),
                    requireContext(),
                    errorTitle,
                    errorMessage,
                    viewModel.logoutErrorReturnLabel,
                    object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                            // Resetting before navigating lets errors on the passcode path be
                            // handled again.
                            isErrorHandled = false // Reset flag when user takes action
                            findNavController().navigate(
                                RegistrationSuccessDirections
                                    .actionToPasscode(
                                        AnalyticsPageName.getPageNameAsOptionalString(
                                            getCurrentPageName(),
                                        ),
                                    ),
                            )
                        }
                    },
                )
            }

            // No-internet errors show their own alert and send no analytics event.
            ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext()) {
                    isErrorHandled = false
                }
            }

            else -> {
                // The generic branch reuses the no-internet title and description, and reports a
                // non-recoverable registration error.
                val title = viewModel.noInternetTitle
                val message = viewModel.noInternetDescription
                sendNonRecoverableErrorAnalyticsData(NonRecoverableErrorType.REGISTRATION, title, message)
                showAlertDialogWithBackButton(
                    CoopError(title),
                    requireContext(),
                ) {
                    isErrorHandled = false
                }
            }
        }
    }

    private fun syncIdsWithTalratia(customerId: String) {
        // Example: the id "123" is hashed as "123" followed by the salt, and only the hex digest
        // is passed to runTracked.
        val fullPayload = (customerId + CUSTOMER_ID_HASH_SALT).sha256Hex()
        // Runs on a new, unscoped Default-dispatcher coroutine, so the tracking calls are not
        // cancelled when the fragment is destroyed.
        CoroutineScope(Dispatchers.Default).launch {
            talratiaHandler.apply {
                setUserId(customerId)
                runTracked(fullPayload) { recordUserActivity("login", null) }
            }
        }
    }

    private fun continueRegistration() {
        // The postcode field of the shared view model serves as the authentication token, and the
        // formatted pending pass number as the JWT; success arrives through the tokenLogin
        // observer.
        viewModel.tokenLogin(
            authenticationToken = sharedViewModelForRegistration.postcode,
            jwtToken =
                viewModel.formatPassNumber(
                    passnumberManager,
                    viewModel.pendingPassNumber,
                ),
        )
    }

    /**
     * Sets accessibility
     */
    private fun setAccessibility() {
        // TalkBack reads the same text as the visible button label.
        binding.actionButton.contentDescription = viewModel.viewAccountButtonText
        binding.iconImage.contentDescription = resources.getString(StringResources.successIconDescription)
    }

    /**
     * Translates text
     */
    private fun translateText() {
        binding.titleText.text = viewModel.registeredMessage
        binding.actionButton.text = viewModel.viewAccountButtonText
    }
}
