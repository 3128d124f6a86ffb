/*
 * Shows the confirmation after sharing has stopped. onViewCreated copies the TPP_NAME,
 * TPP_AGENT_NAME and PRODUCT_HOLDINGS arguments into the view model and the journey type into a
 * field, then sets the texts and click handlers. One button follows a navigation action; the other
 * leaves the journey for the accounts activity and closes this one. getPageAnalyticsData reuses
 * the stored arguments, so it only reports them after onViewCreated has run.
 */
package com.meldenia.openbanking.openbankingconnections

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.format.DateFormatter2
import com.meldenia.coopcomponents.base.BottomNavActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.ObieJourneyType
import com.meldenia.coopcore.analytics_playbook.open_banking_dashboard.OpenBankingDashboardAnalyticsPages
import com.meldenia.openbanking.R
import com.meldenia.openbanking.databinding.FragmentPermissionCancelledBinding
import decimal.fragmentBinding
import openbanking2.RevokeAccessViewModel
import openbanking2.RevokeAccessViewModelFactory
import ui2.TextFormatter

/**
 * Permission Cancelled screen.
 */
class PermissionCancelledFragment : CoopBaseFragment<RevokeAccessViewModel>() , TextFormatter,
    DateFormatter2{
 /**
  * Assigned in initViews; onViewCreated writes the argument values into it.
  */
 override lateinit var viewModel: RevokeAccessViewModel
    private var binding: FragmentPermissionCancelledBinding by fragmentBinding()

    /**
     * Stays null when there are no arguments or when the stored value is not an ObieJourneyType.
     */
    private var journeyType: ObieJourneyType? = null

    override fun initViews() {
        viewModel = ViewModelProvider(
            this,
            RevokeAccessViewModelFactory(requireContext())
        )[RevokeAccessViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments at all, all three view-model values become null.
        viewModel.sharingStatus = arguments?.getString("TPP_NAME")
        viewModel.dateText = arguments?.getString("TPP_AGENT_NAME")
        viewModel.accountName = arguments?.getString("PRODUCT_HOLDINGS")
        journeyType = arguments?.let {
            // API 33+ uses the typed lookup; older versions use the deprecated untyped one with a
            // safe cast, so a value of the wrong type yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("OBIE_JOURNEY_TYPE", ObieJourneyType::class.java)
            } else {
                @Suppress("DEPRECATION")
                (it.getSerializable("OBIE_JOURNEY_TYPE") as? ObieJourneyType)
            }
        }

        translateText()
        setupClickListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentPermissionCancelledBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    private fun translateText() {
        binding.secondButton.text = viewModel.assets.secondButtonText
        binding.firstButton.text = viewModel.assets.firstButtonText
        // The message is built from sharingStatus, which holds the TPP_NAME argument.
        binding.messageText.text = viewModel.formatStoppedSharingWith(viewModel.sharingStatus)
    }

    private fun setupClickListeners() {


        binding.secondButton.setOnClickListener {
            findNavController().navigate(R.id.secondButtonAction)
        }

        // Leave the journey and open the accounts dashboard
        binding.firstButton.setOnClickListener {
            // Sets BottomNavActivity's navigating-away flag before the new activity is started.
            BottomNavActivity.setNavigatingAway(true)

            // Names the target activity by a class-name string instead of a class reference.
            val intent = Intent()
            context?.let {
                intent.setClassName(
                    it,
                    "com.meldenia.coopdashboard.accounts.AccountsActivity"
                )
            }
            startActivity(intent)
            // Finishes this activity so the journey's screens do not stay on the back stack.
            activity?.finish()
        }
    }
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        // Only when a previous page name was passed in are the journey details reported; note that
        // navigationStep is given dateText, the TPP_AGENT_NAME argument.
        val previousPageName = getPreviousPageNameFromSafeArgs()
        return if (previousPageName != null) {
            OpenBankingDashboardAnalyticsPages(
                title = AnalyticsPage.STOPPED_SHARING,
                pageName = previousPageName,
                obieJourneyType = journeyType,
                tppName = viewModel.sharingStatus,
                navigationStep = viewModel.dateText,
                productHolding = viewModel.accountName
            )
        } else {
            super.getPageAnalyticsData()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the toolbar title is restored after returning to this screen.
        updateToolbar(true, viewModel.assets.toolbarTitle, false)
    }
}
