/*
 * Shows a list of scheduled payments passed in through navigation arguments and opens a details
 * screen when one is tapped. onCreate reads the array from the arguments. onViewCreated then
 * creates the view model, copies the array into it as an ArrayList, and builds the adapter from
 * that list, so the view model's list must be set before setupRecyclerView runs. Each onResume
 * sets the toolbar title from the view model and hides the bottom bar.
 */
package com.meldenia.cooppayments.payments_hub.scheduled_payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.scheduled_payments.pages.ScheduledPaymentsAnalyticsPage
import com.meldenia.cooppayments.payments_hub.QuaveTroActivity
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.ScheduledPaymentsModel
import app.binding3.RecyclerBinding
import app.payments.scheduled.ScheduledPaymentsAdapter
import decimal.fragmentBinding
import scheduledpayments.ScheduledPaymentsFragmentArgs
import scheduledpayments.ScheduledPaymentsViewModel
import scheduledpayments.ScheduledPaymentsViewModelFactory

class ScheduledPaymentsFragment : BaseCoroutineFragment<ScheduledPaymentsViewModel>() {

    override lateinit var viewModel: ScheduledPaymentsViewModel

    private var binding: RecyclerBinding by fragmentBinding()
    override var hideCloseButton = true

    private lateinit var finalSchedulePaymentsList: Array<ScheduledPaymentsModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null arguments bundle falls back to an empty array, so the lateinit list is always
        // initialised before onViewCreated reads it.
        finalSchedulePaymentsList = arguments?.let {
            ScheduledPaymentsFragmentArgs.fromBundle(it).scheduledPaymentsList
        } ?: arrayOf()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = ScheduledPaymentsViewModelFactory(requireContext())
        // The view model is scoped to this fragment, and its factory needs requireContext(), so it
        // is obtained here once the fragment is attached.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ScheduledPaymentsViewModel::class.java)

        // Runs on every view creation and replaces whatever list the view model already held with
        // a fresh copy of the arguments.
        viewModel.scheduledPayments = finalSchedulePaymentsList.toCollection(ArrayList())

        setupRecyclerView()
    }

    private fun setupUI() {
        (activity as? QuaveTroActivity)?.apply {
            // If the host is not QuaveTroActivity the title is left unchanged, but the bottom
            // bar is still hidden.
            supportActionBar?.title = viewModel.toolbarTitle
        }
        setBottomBarVisibility(false)
    }

    override fun onResume() {
        super.onResume()
        // This runs after onViewCreated has set viewModel, so reading toolbarTitle in setupUI does
        // not hit an uninitialised lateinit.
        setupUI()
    }

    private fun setupRecyclerView() {
        binding.itemList.adapter = ScheduledPaymentsAdapter(
            requireContext(),
            viewModel.scheduledPayments,
            object : ScheduledPaymentsAdapter.ItemClickListener {
                override fun onItemClick(view: View, scheduledPaymentsLocalModel: ScheduledPaymentsModel) {
                    // The tapped item and this page's name are passed together as arguments to the
                    // details destination.
                    safeNavigate(
                        ScheduledPaymentsFragmentDirections.actionToScheduledPaymentDetails(
                            scheduledPaymentsLocalModel,
                            currentPageName
                        )
                    )
                }
            }
        )
    }

    /**
     * The scheduled-payments analytics page is used only when the arguments carry a previous page
     * name; otherwise the base class supplies the data.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface {
        val previousPageName: AnalyticsPageName? = getPreviousPageNameFromSafeArgs()
        if (previousPageName != null) {
            return ScheduledPaymentsAnalyticsPage(previousPageName)
        } else {
            return super.getPageAnalyticsData()
        }
    }

    /**
     * Empty override, so tapping close on this screen triggers no action here.
     */
    override fun onCloseItemClicked() {}
}
