/*
 * Lets a registering user pick email or mobile for receiving a one-time code, or move on to the
 * call-us screen. Contact details and the allowed method come from nav args in onCreate and are
 * copied into the view model in onViewCreated; bindUI then shows only the options that method
 * allows. highlightMethod records the choice in emailSelected, and continue calls sendOTP with
 * that contact and the postcode from the activity's shared view model. Two LiveData observers
 * react to the result: a send result navigates to code entry, and an error leads to the
 * account-locked screens or one of three alert paths in handleErrorCode.
 */
package com.meldenia.coopauthentication.registration.choose_verification_method

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import brimetix.state.AddressFormViewModel
import api.ErrorCode
import app.alert.AlertDialogHelper
import app.common.CoopError
import app.common.TextUtils2
import app.fragment.handleBackPress
import app.navargs.ChooseVerificationMethodFragmentArgs
import app.navargs.ChooseVerificationMethodViewModel
import app.navargs.ChooseVerificationMethodViewModelFactory
import app.network2.BankingRequestService
import app.network2.SendOTPNetworkDataSource
import app.resources2.ViewIds
import com.meldenia.coopauthentication.AuthenticationActivity
import com.meldenia.coopauthentication.databinding.FragmentChooseVerificationMethodBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common_events.NonRecoverableErrorType
import com.meldenia.coopcore.analytics_playbook.registration.VerificationCodeAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.registration.VerificationCodeCTAAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.registration.VerificationCodeType
import com.meldenia.coopcore.model.FeatureToggleEnum
import com.meldenia.coopcore.model.VerificationCodeMethodEnum
import decimal.fragmentBinding
import repository.SendOtpRepository
import ui2.AlertDialogHost

class ChooseVerificationMethodFragment : BaseCoroutineFragment<ChooseVerificationMethodViewModel>() {

    /**
     * Activity-level view model shared across registration; only its postcode is read here, when
     * the code is sent.
     */
    private lateinit var sharedViewModelForRegistration: AddressFormViewModel
    override lateinit var viewModel: ChooseVerificationMethodViewModel
    private var binding: FragmentChooseVerificationMethodBinding by fragmentBinding()

    /**
     * Decides which channel the continue button uses; it starts false, so until highlightMethod
     * runs, onContinueClicked takes the mobile branch.
     */
    private var emailSelected: Boolean = false
    private lateinit var verificationMethod: VerificationCodeMethodEnum

    override var hideCloseButton = true
    override fun onCloseItemClicked() {}

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Builds the page from the previous page name in the safe args, falling back to the base
        // class when there is none; trackCtaClick and the navigation calls reuse this value.
        return getPreviousPageNameFromSafeArgs()?.let {
            VerificationCodeAnalyticsPage(it)
        } ?: return super.getPageAnalyticsData()
    }

    /**
     * Lazy, so requireContext is only called once the repository is first needed in onViewCreated,
     * when the fragment is attached.
     */
    private val sendOtpRepository by lazy { SendOtpRepository(SendOTPNetworkDataSource(requireContext(), BankingRequestService())) }
    private var userEmail: String = ""
    private var userPhone: String = ""

    private fun trackCtaClick(type: VerificationCodeType) {
        getPageAnalyticsData()?.let { pageAnalyticsData ->
            VerificationCodeCTAAnalyticsModalPage(pageAnalyticsData, type).send()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are read in onCreate so they are ready before the view model exists; if arguments
        // is null, toString on the null result gives the text "null" rather than an empty string.
        userEmail = arguments?.let { ChooseVerificationMethodFragmentArgs.fromBundle(it).emailAddress }.toString()
        userPhone = arguments?.let { ChooseVerificationMethodFragmentArgs.fromBundle(it).mobilePhone }.toString()
        // A missing bundle falls back to NONE_AVAILABLE, which hides both options in bindUI.
        verificationMethod = arguments?.let { ChooseVerificationMethodFragmentArgs.fromBundle(it).verificationMethod } ?: VerificationCodeMethodEnum.NONE_AVAILABLE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentChooseVerificationMethodBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ChooseVerificationMethodViewModelFactory(requireContext(), sendOtpRepository)
        viewModel = ViewModelProvider(this, viewModelFactory)[ChooseVerificationMethodViewModel::class.java]
        // The cast requires the host to be AuthenticationActivity; any other activity makes it
        // throw ClassCastException.
        sharedViewModelForRegistration = (activity as AuthenticationActivity).viewModel

        // Configure viewModel values
        viewModel.apply {
            lastEmailId = userEmail
            lastMobileNumber = userPhone
            // The label is needed because inside apply a bare verificationMethod names the view
            // model's own property, so the assignment would copy that property onto itself.
            verificationMethod = this@ChooseVerificationMethodFragment.verificationMethod
        }

        // Order matters: translateText sets the default body text, which bindUI then overrides per
        // method, and setAccessibility reads lastMobileNumber, which is set just above.
        translateText()
        bindUI()
        setClickListeners()
        setAccessibility()
    }

    override fun onResume() {
        super.onResume()
        showToolBarTitle(showTitle = true, toolBarTitle = viewModel.assets.toolbarTitle, needOvalBackButton = false)
        handleBackPress(true)
    }

    private fun bindUI() {
        binding.apply {
            infoBox.setInfoBoxHtml(viewModel.assets.infoBoxHtml)
            viewTopOption.optionValue.text = viewModel.lastEmailId
            viewBottomOption.optionValue.text = viewModel.lastMobileNumber

            // Only the single-method cases preselect a channel through highlightMethod, which also
            // enables submit; with EMAIL_OR_MOBILE the user must tap an option first, and
            // NONE_AVAILABLE hides both options, leaving only call us.
            when (verificationMethod) {
                VerificationCodeMethodEnum.EMAIL_OR_MOBILE -> {
                    verificationBodyText.text = viewModel.assets.defaultText
                    verifyUsernameOrOtherText.isVisible = true
                }
                VerificationCodeMethodEnum.EMAIL_ONLY -> {
                    highlightMethod(emailSelected = true, mobileSelected = false)
                    verificationBodyText.text = viewModel.assets.emailOnlyText
                    verifyUsernameOrOtherText.isVisible = false
                    viewBottomOption.root.isVisible = false
                }
                VerificationCodeMethodEnum.MOBILE_ONLY -> {
                    infoBox.isVisible = true
                    verifyUsernameOrOtherText.isVisible = false
                    highlightMethod(emailSelected = false, mobileSelected = true)
                    verificationBodyText.text = viewModel.assets.mobileOnlyText
                    viewTopOption.root.isVisible = false
                }
                VerificationCodeMethodEnum.NONE_AVAILABLE -> {
                    verificationBodyText.text = viewModel.assets.defaultText
                    verifyUsernameOrOtherText.isVisible = false
                    viewTopOption.root.isVisible = false
                    viewBottomOption.root.isVisible = false
                }
            }

            // Navigates to code entry only when contentIfNotHandled yields content, passing
            // emailSelected so the next screen knows which channel was used, along with both
            // contacts and the method.
            viewModel.sendOtpResult.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let {
                    findNavController().navigate(
                        VerificationCodeFragmentDirections.toInputVerificationCode(
                            emailSelected,
                            viewModel.lastEmailId,
                            viewModel.lastMobileNumber,
                            viewModel.verificationMethod,
                            getCurrentPageName()
                        )
                    )
                }
            }

            viewModel.repositoryDisplayError.observe(viewLifecycleOwner) { coopError ->
                coopError?.let { error ->
                    if (error.message == ErrorCode.ERROR_CODE_401.code) {
                        val pageAnalyticsData = getPageAnalyticsData()
                        viewModel.setLoading(false)
                        if (FeatureToggleEnum.SIM_SWAP.isEnabled(requireContext())) {
                            findNavController().navigate(VerificationCodeFragmentDirections.toAccountLockedSimSwap(pageAnalyticsData))
                        } else {
                            findNavController().navigate(VerificationCodeFragmentDirections.toAccountLocked(pageAnalyticsData))
                        }
                    } else {
                        viewModel.setLoading(false)
                        handleErrorCode(error.message)
                    }
                }
            }
        }
    }

    private fun setAccessibility() {
        // The spoken description is built by TextUtils2.insertSeparatorAfterDigits with a space
        // separator, while the visible number stays unchanged.
        binding.viewBottomOption.optionValue.contentDescription = TextUtils2.insertSeparatorAfterDigits(viewModel.lastMobileNumber, " ")
    }

    private fun translateText() {
        with(binding) {
            subtitle.text = viewModel.assets.subtitleText
            verifyUsernameOrOtherText.text = viewModel.assets.bodyText
            viewTopOption.optionTitle.text = viewModel.assets.topOptionLabel
            viewBottomOption.optionTitle.text = viewModel.assets.bottomOptionLabel
            verificationBodyText.text = viewModel.assets.defaultText
            viewTopOption.optionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), ViewIds.emailIcon))
            viewBottomOption.optionIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), ViewIds.mobileIcon))
            submitButton.text = viewModel.assets.submitButtonText
            callUsButton.text = viewModel.assets.actionButtonText
        }
    }

    private fun setClickListeners() {
        with(binding) {
            // These method references fit View.OnClickListener because each handler takes a single
            // View.
            viewTopOption.root.setOnClickListener(::onEmailOptionClicked)
            viewBottomOption.root.setOnClickListener(::onMobileOptionClicked)
            callUsButton.setOnClickListener(::onCallUsClicked)
            submitButton.setOnClickListener(::onContinueClicked)
        }
    }

    private fun onEmailOptionClicked(view: View) {
        highlightMethod(emailSelected = true, mobileSelected = false)
    }

    private fun onMobileOptionClicked(view: View) {
        highlightMethod(emailSelected = false, mobileSelected = true)
    }

    private fun onCallUsClicked(view: View) {
        this.findNavController().navigate(
            VerificationCodeFragmentDirections.toCallUs(
                getPageAnalyticsData(),
                this.viewModel.verificationMethod
            )
        )
    }

    private fun onContinueClicked(view: View) {
        // Exactly one contact is sent and the other is blank, and the analytics type is recorded
        // before the request; e.g. with mobile selected it tracks TEXT and sends lastMobileNumber
        // with emailAddress empty.
        if (emailSelected) {
            trackCtaClick(VerificationCodeType.EMAIL)
            viewModel.sendOTP(mobileAddress = "", emailAddress = viewModel.lastEmailId, postcode = sharedViewModelForRegistration.postcode)
        } else {
            trackCtaClick(VerificationCodeType.TEXT)
            viewModel.sendOTP(mobileAddress = viewModel.lastMobileNumber, emailAddress = "", postcode = sharedViewModelForRegistration.postcode)
        }
    }

    /**
     * Only emailSelected is stored, because every call passes the two flags as opposites; e.g.
     * onMobileOptionClicked stores false, gives the top option the unselected background and the
     * bottom one the selected background, and enables submit.
     */
    private fun highlightMethod(emailSelected: Boolean, mobileSelected: Boolean) {
        val colourDesaturated: Int = ViewIds.selectedOptionBackground
        val colourLightGrey: Int = ViewIds.unselectedOptionBackground
        this.emailSelected = emailSelected
        with(binding) {
            submitButton.isEnabled = true
            viewTopOption.root.setBackgroundResource(if (emailSelected) colourDesaturated else colourLightGrey)
            viewBottomOption.root.setBackgroundResource(if (mobileSelected) colourDesaturated else colourLightGrey)
        }
    }

    /**
     * A null or unmatched code falls to the else branch, which sends non-recoverable analytics and
     * shows the matching dialog.
     */
    private fun handleErrorCode(code: String?) {
        when {
            // A 503 is treated as recoverable: its analytics are sent, then a dialog opens whose
            // confirm pops back past the verify-username screen.
            code == ErrorCode.ERROR_CODE_503.code -> {
                val errorTitle = viewModel.assets.recoverableTitle
                val errorMessage = viewModel.assets.recoverableMessage
                sendRecoverableErrorAnalyticsData(errorTitle, errorMessage)
                showAlertDialogWithCallback(
                    CoopError(errorTitle),
                    requireContext(),
                    errorTitle,
                    errorMessage,
                    viewModel.assets.dialogButtonText,
                    object : AlertDialogHost.AlertCallback {
                        override fun onConfirm() {
                            findNavController().navigate(
                                VerificationCodeFragmentDirections.popIncludingVerifyUsername(null, getCurrentPageName())
                            )
                        }
                    }
                )
            }
            // No internet shows a generic alert only and sends no analytics.
            code == ErrorCode.ERROR_CODE_NO_INTERNET.code -> {
                AlertDialogHelper.showNoInternetAlert(requireContext())
            }
            else -> {
                val errorTitle = viewModel.assets.nonRecoverableTitle
                val errorMessage = viewModel.assets.nonRecoverableMessage
                sendNonRecoverableErrorAnalyticsData(NonRecoverableErrorType.REGISTRATION, errorTitle, errorMessage)
                CoopError(errorTitle).showAlertDialogWithBackButtonDefaults(requireContext())
            }
        }
    }
}
