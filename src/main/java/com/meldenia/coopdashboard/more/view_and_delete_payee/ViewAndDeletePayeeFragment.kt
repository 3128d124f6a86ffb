/*
 * Shows the user's saved payees and lets them tick several and delete them after a confirmation
 * dialog. The view model is created in initViews, and onViewCreated hides the content, starts the
 * load, then observes three streams: the payee list, the removal result and errors. The list
 * result either shows an info box when empty or builds the recycler, whose adapter reports each
 * checkbox change back through onValueChanged. That callback keeps the view model's checked states
 * and selected ids in step, and the delete dialog sends those ids for removal.
 */
package com.meldenia.coopdashboard.more.view_and_delete_payee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.alert.AlertDialogHelper
import app.common.CoopError

import app.format.DateFormatter2
import app.listener.OnValueChangedListener
import app.ui.extensions.hide
import app.ui.extensions.show
import api.ErrorCode
import beneficiaries.BeneficiaryAdapter
import com.meldenia.coopcomponents.base.BaseActivity
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.more.DeletePayeeInteraction
import com.meldenia.coopcore.analytics_playbook.more.DeletePayeePopupAnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.more.ViewAndDeletePayeeAnalyticsPage
import com.meldenia.coopdashboard.databinding.FragmentViewAndDeletePayeeBinding
import com.meldenia.cooprest.models.request.DigitalBeneficiaryId
import com.meldenia.cooprest.models.response.CoopResource
import com.meldenia.cooprest.models.response.ListOfBeneficiariesResModel
import com.meldenia.cooprest.models.response.RemoveBeneficiaryResModel
import decimal.fragmentBinding
import payees.PayeeViewModelFactory
import payees.ViewAndDeletePayeeViewModel
import app.resources.ThemeResources
import ui2.AlertDialogHost
import ui2.DialogFactory

class ViewAndDeletePayeeFragment : CoopBaseFragment<ViewAndDeletePayeeViewModel>(), DateFormatter2, DialogFactory, OnValueChangedListener {

    private var binding: FragmentViewAndDeletePayeeBinding by fragmentBinding()
    override lateinit var viewModel: ViewAndDeletePayeeViewModel

    override val hideCloseButton: Boolean = true

    override fun initViews() {
        val factory = PayeeViewModelFactory(requireContext())
        // Scoped to this fragment, so the view model and its selection state outlive view
        // re-creation within the fragment's lifetime.
        viewModel = ViewModelProvider(this@ViewAndDeletePayeeFragment, factory)[ViewAndDeletePayeeViewModel::class.java]
    }

    private fun bindUI() {
        // Any emitted removal result leads to the success screen through handleTokenResource; the
        // resource's content is not inspected here.
        viewModel.getRemoveResult().observe(viewLifecycleOwner, Observer {
            this.handleTokenResource(it)
        })

        viewModel.getListResult().observe(viewLifecycleOwner) { data: ListOfBeneficiariesResModel ->
            viewModel.beneficiaryArray = data.beneficiariesSet.toTypedArray()
            binding.run {
                if (data.beneficiariesSet.isEmpty()) {
                    beneficiaryInfoBox.show()
                    viewDeletePayeeRecyclerView.hide()
                    deleteSelectedBtn.hide()
                    // The page view is sent from here only when the list comes back empty; the
                    // non-empty path sends none.
                    this@ViewAndDeletePayeeFragment.sendPageView()
                } else {
                    beneficiaryInfoBox.hide()
                    this@ViewAndDeletePayeeFragment.setUpRecycler()
                }
                // Undoes the hide done in hideContentAndLoad, so content appears only once a list
                // has arrived.
                root.show()
            }
        }

        viewModel.displayError.observe(viewLifecycleOwner) {
            if (it != null) {
                // Loading is cleared before the dialog so the spinner does not stay under the
                // error.
                viewModel.setLoading(false)
                this.showError(it.message)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.title = viewModel.toolbarTitle
        // Applied on every resume, so the title and hidden bottom bar are restored after returning
        // from another screen.
        this.setBottomBarVisibility(false)
    }

    private fun hideContentAndLoad() {
        binding.root.hide()
        viewModel.loadBeneficiaries()
    }

    private fun sendPageView() {
        previousPageNameFromSafeArgs?.let {
            ViewAndDeletePayeeAnalyticsPage(it, AnalyticsPage.VIEW_AND_DELETE_PAYEES, true).send() }
    }

    private fun sendDeletePopupAnalytics(interaction: DeletePayeeInteraction) {
        // Sends nothing when no page data is available.
        getPageAnalyticsData()?.let { DeletePayeePopupAnalyticsModalPage(it, interaction).send() }
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        val previousPageName = previousPageNameFromSafeArgs
        // Differs from sendPageView only in the last flag passed; with no previous page name it
        // falls back to the base class data.
        return if (previousPageName != null) ViewAndDeletePayeeAnalyticsPage(previousPageName, AnalyticsPage.VIEW_AND_DELETE_PAYEES, false) else super.getPageAnalyticsData()
    }

    private fun setUpRecycler() {
        // Copied into a new ArrayList, so grouping works on a fresh list rather than the stored
        // array.
        viewModel.filteredList = viewModel.beneficiaryArray.toCollection(ArrayList())
        val list = viewModel.filteredList
        list?.let {viewModel.beneficiaries = viewModel.groupBeneficiaries(it) }

        binding.viewDeletePayeeRecyclerView.apply {
            setItemViewCacheSize(10000)
            // The fragment is passed as the listener, so checkbox toggles land in onValueChanged
            // with a position into viewModel.beneficiaries.
            adapter = BeneficiaryAdapter(viewModel.beneficiaries, requireContext(), this@ViewAndDeletePayeeFragment)
        }
    }

    private fun setUpDeleteButton() {
        binding.run {
            deleteSelectedBtn.setOnClickListener {
                showDeleteConfirmationDialog(it)
            }
        }
    }

    private fun showDeleteConfirmationDialog(view: View) {
        buildYesNoDialog(
            requireContext(),
            viewModel.dialogTitle,
            viewModel.dialogMessage,
            viewModel.deleteLabel,
            viewModel.cancelLabel,
            ThemeResources.POSITIVE_BUTTON_STYLE,
            ThemeResources.NEGATIVE_BUTTON_STYLE,
            object : DialogFactory.DialogCommands {
                // The positive callback only records the cancel interaction and removes nothing.
                override fun onPositiveClick() {
                    sendDeletePopupAnalytics(DeletePayeeInteraction.CANCEL_DELETE)
                }

                // The negative callback records the delete interaction and sends the ids currently
                // held in selectedIds.
                override fun onNegativeClick() {
                    sendDeletePopupAnalytics(DeletePayeeInteraction.DELETE_PAYEE)
                    viewModel.removeBeneficiaries(viewModel.selectedIds)
                }
            }
        ).show()
    }

    private fun handleTokenResource(it: CoopResource<RemoveBeneficiaryResModel>) {
        // Only act while the view is in the foreground
        if (viewLifecycleOwner.lifecycle.currentState !== Lifecycle.State.RESUMED) return

        // Passes this page's name so the success screen knows where it came from.
        findNavController().navigate(ViewAndDeletePayeeFragmentDirections.actionViewAndDeletePayeeFragmentToViewAndDeletePayeeSuccessFragment(currentPageName))
    }

    private fun showError(it: String?) {
        // A 503 shows a dialog whose confirm turns loading on and logs the user out, and returns
        // before the other checks.
        if (it == ErrorCode.ERROR_CODE_503.code) {
            return this@ViewAndDeletePayeeFragment.showAlertDialogWithCallback(
                CoopError(viewModel.loggedOutTitle),
                requireContext(),
                viewModel.loggedOutTitle,
                viewModel.loggedOutMessage,
                viewModel.returnToLoginLabel,
                object : AlertDialogHost.AlertCallback {
                    override fun onConfirm() {
                        viewModel.setLoading(true)
                        (activity as BaseActivity).logoutUser()
                    }
                }
            )
        }
        if (it == ErrorCode.ERROR_CODE_NO_INTERNET.code) {
            return AlertDialogHelper.showNoInternetAlert(requireContext())
        }
        // Any code other than 503 or no-internet falls through to this dialog, which offers
        // closing the activity.
        this@ViewAndDeletePayeeFragment.showAlertDialogWithCloseActivityOption(
            CoopError(viewModel.noInternetTitle),
            requireContext(),
            viewModel.noInternetTitle,
            viewModel.noInternetDescription,
            viewModel.backLabel
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, since the fragment system adds the returned
        // root itself.
        val viewBinding = FragmentViewAndDeletePayeeBinding.inflate(layoutInflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load starts before the observers are attached; observing afterwards still receives a
        // value the live data already holds.
        this.hideContentAndLoad()
        this.bindUI()
        this.translateText()
        this.setUpDeleteButton()
    }

    private fun translateText() {
        binding.run {
            deleteSelectedBtn.text = viewModel.deleteSelectedLabel
            beneficiaryInfoBox.setInfoBoxIcon(viewModel.infoMessage, ThemeResources.INFO_BOX_COLOR)
        }
    }

    override fun onValueChanged(checked: Boolean, position: Int) {
        // Cleared first and rebuilt below from every checked item, so ids never repeat however
        // many toggles happen.
        viewModel.selectedIds.clear()

        viewModel.checkedStates.put(position, checked)
        viewModel.beneficiaries[position].isChecked = checked

        // Rebuild the selected ids from every checked beneficiary
        viewModel.selectedIds.addAll(viewModel.beneficiaries.filter { it.isChecked }.map { DigitalBeneficiaryId(it.digitalBeneficiaryId) })
        // Enabled while any stored state is true. Example: check 0, check 2, uncheck 2 leaves
        // position 0 true, so the button stays enabled and selectedIds holds only item 0's id.
        binding.deleteSelectedBtn.isEnabled = viewModel.checkedStates.indexOfValue(true) >= 0
    }
}
