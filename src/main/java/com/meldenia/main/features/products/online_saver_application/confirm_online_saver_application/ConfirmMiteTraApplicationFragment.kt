/*
 * Shows the collected online saver answers as a list for the user to confirm, then submits them.
 * onViewCreated asks ConfirmMiteTraViewModel to build the detail items. The observed list is
 * handed to ConfirmDetailsAdapter together with this fragment as its Callback. onCompleted starts
 * the submission, and the submit result observer takes the user to the completion screen. The view
 * model is created in initViews and must already be assigned when onViewCreated uses it.
 */
package com.meldenia.main.features.products.online_saver_application.confirm_online_saver_application

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding.FragmentMiteTraApplictaionBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.online_saver.pages.ConfirmApplicationAnalyticsPage
import com.meldenia.cooprest.models.request.MiteTraApplicationSubmissionDetails
import com.meldenia.main.features.products.ProductsActivity
import app.common.SessionState
import app.common.UiHelper
import app.products.dialog.LeaveAppDialogContract
import decimal.fragmentBinding
import app.callback.ConfirmMiteTraViewModel
import app.callback.ConfirmMiteTraViewModelFactory
import app.callback.Callback
import qi.ConfirmDetailsAdapter
import app.model.ConfirmDetailItem
import app.common.listeners.DividerItemDecoration

class ConfirmMiteTraApplicationFragment : CoopBaseFragment<ConfirmMiteTraViewModel>(),
    LeaveAppDialogContract, Callback {
    private var binding by fragmentBinding<FragmentMiteTraApplictaionBinding>()
    /**
     * Set in initViews with a factory that needs the context. Because it is lateinit, reading it
     * before that assignment throws.
     */
    override lateinit var viewModel: ConfirmMiteTraViewModel
    override var hideCloseButton: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMiteTraApplictaionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    /**
     * Reapplies the toolbar title on every resume, for example when the user comes back from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title =
            viewModel.toolbarTitle
        setBottomBarVisibility(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // The items are built before bindUI registers its observer. The list on screen comes only
        // from what detailItems delivers to that observer.
        viewModel.buildDetailItems()
        bindUI()
    }

    private fun bindUI() {
        // The observation is tied to the view lifecycle, so it stops when the view is destroyed.
        // Each delivered list builds a new adapter.
        viewModel.detailItems.observe(viewLifecycleOwner) { items ->
            setupRecyclerView(items)
        }
    }

    private fun setupRecyclerView(items: ArrayList<ConfirmDetailItem>) {
        binding.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext()))
            // The fragment is passed as the adapter's Callback, so the adapter can call back into
            // onCompleted.
            adapter = ConfirmDetailsAdapter(items, this@ConfirmMiteTraApplicationFragment)
        }
    }

    private fun setupUI() {
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each submit result stores the application number it carries, clears the shared application details
        // and moves to the completion screen. The steps run in that order, so the details are
        // cleared only after the response has been read.
        viewModel.submitResult.observe(viewLifecycleOwner) { result ->
            val submitApplicationResult = result.data
            // The token type and access token are passed on as they are. Either can be null when
            // the result carries no data or no token.
            UiHelper.showMessage(
                submitApplicationResult?.token?.token_type,
                submitApplicationResult?.token?.access_token
            )
            // Left unchanged when the result has no application number.
            submitApplicationResult?.applicationNumber?.let { SessionState.instance.phoneNumber = it }

            MiteTraApplicationSubmissionDetails.clearAll()

            // The completion route receives false as its first argument, along with this page's
            // name.
            val action = ConfirmMiteTraApplicationNavDirections.toApplicationComplete(false, currentPageName)
            findNavController().navigate(action)
        }
    }

    override fun initViews() {
        val factory = ConfirmMiteTraViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory)[ConfirmMiteTraViewModel::class.java]
    }

    override fun onCloseItemClicked() {
        showLeaveAppDialog(activity as ProductsActivity, getPageAnalyticsData())
    }

    /**
     * Reached through the Callback given to ConfirmDetailsAdapter. The outcome arrives later
     * through submitResult in observeViewModel.
     */
    override fun onCompleted() {
        viewModel.submitMiteTraApplication()
    }

    /**
     * When the safe args hold a previous page name, the confirm page event is built with it.
     * Otherwise the base class's analytics data is used.
     */
    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val prevPage = previousPageNameFromSafeArgs
        return if (prevPage != null) {
            ConfirmApplicationAnalyticsPage(prevPage)
        } else {
            super.getPageAnalyticsData()
        }
    }

}
