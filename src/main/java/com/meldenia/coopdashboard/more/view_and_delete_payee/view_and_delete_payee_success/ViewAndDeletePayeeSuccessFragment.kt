package com.meldenia.coopdashboard.more.view_and_delete_payee.view_and_delete_payee_success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.alert.AlertDialogHelper
import app.common.CoopError
import app.common.UiHelper
import app.format.DateFormatter
import app.network2.BankingRequestService
import app.network2.ListOfBeneficiariesDataSource
import resources.R
import com.meldenia.coopdashboard.databinding.FragmentViewAndDeletePayeeSuccessBinding
import api.ErrorCode
import app.resources.NavIds
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.ViewAndDeletePayeeAnalyticsPage
import decimal.fragmentBinding
import payees2.PayeeDeleteSuccessViewModel
import payees2.PayeeViewModelFactory
import repository.ListOfBeneficiariesRepository
import ui2.AlertDialogHost.AlertCallback

/**
 * Fragment screen for view and delete payee success fragment.
 */
class ViewAndDeletePayeeSuccessFragment : BaseCoroutineFragment<PayeeDeleteSuccessViewModel>(), DateFormatter {

    override var hideCloseButton: Boolean = true

    private var binding: FragmentViewAndDeletePayeeSuccessBinding by fragmentBinding()

    /**
     * Lazy, so requireContext() runs only on first use in onViewCreated, once the fragment is
     * attached.
     */
    private val beneficiariesRepository by lazy {
        ListOfBeneficiariesRepository(
            ListOfBeneficiariesDataSource(
                requireContext(),
                BankingRequestService()
            )
        )
    }

    override lateinit var viewModel: PayeeDeleteSuccessViewModel


    /**
     * onCreateView of the fragment
     *
     * @param inflater the inflater object
     * @param container the container view
     * @param savedInstanceState the saved instance state
     *
     * We inflate the layout and return the root view of the fragment.
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewAndDeletePayeeSuccessBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * onViewCreated of the fragment
     *
     * @param view the view to be inflated
     * @param savedInstanceState the saved instance state
     *
     * initialise the view model and bind the UI.
     * We set the error handler which handles the error response.
     * Set the UI texts, the back navigation and accessibility.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onResume reads viewModel, so this lateinit must be assigned here, before the fragment
        // resumes.
        viewModel = ViewModelProvider(
            this,
            PayeeViewModelFactory(
                requireContext(),
                beneficiariesRepository
            )
        )[PayeeDeleteSuccessViewModel::class.java]

        bindUI()
        translateText()
        handleBackNavigation()
        setAccessibility()
    }

    /**
     * Set toolbar title and hide bottom bar.
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toolbar title and hidden bottom bar are restored after
        // returning from a dialog or another screen.
        showToolBarTitle(true, viewModel.toolbarTitle, false)
        setBottomBarVisibility(false)
    }

    /**
     * Observes the beneficiaries response, which navigates back to the payees list,
     * and the repository errors.
     */
    private fun bindUI() {
        // Any emitted beneficiaries list, even an unchanged one, clears loading and navigates to
        // the payee list, passing this page's name as the previous page.
        viewModel.getListOfBeneficiaries().observe(viewLifecycleOwner, Observer {
            viewModel.setLoading(false)
            it.beneficiariesSet
            findNavController().navigate(
                ViewAndDeletePayeeSuccessFragmentDirections.actionViewAndDeletePayeeSuccessFragmentToViewAndDeletePayeeFragment(pageName)
            )
        })
        // Null errors are ignored. Only a non-null error clears loading and shows a dialog.
        viewModel.getRepositoryError().observe(viewLifecycleOwner, Observer { error ->
            error?.let {
                viewModel.setLoading(false)
                showError(it.message)
            }
        })
    }

    /**
     * Show error dialog for the given error code.
     * On a 503 error the user is logged out when the dialog is confirmed.
     */
    private fun showError(errorMessage: String?) {
        // The error message is compared with error code strings. On 503, confirming logs the user
        // out only when the host activity is a SessionTimeoutActivity. Otherwise the dialog simply
        // closes.
        if (errorMessage == ErrorCode.ERROR_CODE_503.code) {
            CoopError(viewModel.logoutErrorTitle).also {
                showAlertDialogWithCallback(
                    it,
                    requireContext(),
                    viewModel.logoutErrorTitle,
                    viewModel.loggedOutInfo,
                    viewModel.returnToLoginText,
                    object : AlertCallback {
                        override fun onConfirm() {
                            if (activity is SessionTimeoutActivity) {
                                (activity as SessionTimeoutActivity).logoutUser()
                            }
                        }
                    }
                )
            }
            // Return so the generic dialog below is not shown as well.
            return
        }
        if (errorMessage == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
            AlertDialogHelper.showNoInternetAlert(requireContext())
            return
        }
        // Any other message, including null, gets the no-internet title and description with a
        // confirm that does nothing.
        CoopError(viewModel.noInternetTitle).also {
            showAlertDialogWithCallback(
                it,
                requireContext(),
                viewModel.noInternetTitle,
                viewModel.noInternetDescription,
                viewModel.okButtonTitle,
                object : AlertCallback {
                    override fun onConfirm() {}
                }
            )
        }
    }

    /**
     * Set the button and message texts from the view model.
     */
    private fun translateText() {
        binding.primaryButton.text = viewModel.returnButtonTitle
        binding.secondaryButton.text=viewModel.returnToPayeeListText
        binding.titleView.text= viewModel.successMessage
    }

    /**
     * The return button and back navigation go to the More tab,
     * the payee list button fetches the beneficiaries again.
     */
    private fun handleBackNavigation() {
        binding.primaryButton.setOnClickListener { setSelectedItem(NavIds.MORE_NAV_ID) }
        binding.secondaryButton.setOnClickListener { viewModel.fetchBeneficiaries() }
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. System back
        // goes to the More tab instead of popping back to the delete screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            setSelectedItem(NavIds.MORE_NAV_ID)
        }
    }

    /**
     * As we need this fragment screen accessible
     * we need to elaborate actual text for some screen elements.
     */
    private fun setAccessibility() {
        binding.iconView.contentDescription = resources.getString(R.string.info)
    }

    /**
     * Analytics data recorded for this page.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        // Without a previous page name in the arguments, the base class analytics data is used.
        val list = getPreviousPageNameFromSafeArgs()
        val pageInfo = if (list != null) {
            ViewAndDeletePayeeAnalyticsPage(list, AnalyticsPage.PAYEE_DELETED)
        } else {
            super.getPageAnalyticsData()
        }
        return pageInfo
    }

    /**
     * Close clicks are ignored on this screen.
     */
    override fun onCloseItemClicked() {
    }

    /**
     * Sent to the payee list as its previous page, so its analytics record this screen as brand,
     * app, more.
     */
    private val pageName: AnalyticsPageName
        get() = AnalyticsPageName(
            arrayOf(
                AnalyticsPage.BRAND,
                AnalyticsPage.APP,
                AnalyticsPage.MORE
            )
        )

}
