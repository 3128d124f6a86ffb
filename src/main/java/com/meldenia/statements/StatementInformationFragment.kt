/*
 * Shows paperless-statements information text taken from PaperlessViewModel's assets. bindUI fills
 * the text views and the info box after the view is created, and onResume sets the toolbar title
 * to the same title asset. The close button is hidden twice: once by the property override and
 * again in onViewCreated.
 */
package com.meldenia.statements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.CoopBaseFragment
import decimal.fragmentBinding
import binding.InfoDetailBinding
import statements.PaperlessViewModel
import statements.PaperlessViewModelFactory

class StatementInformationFragment : CoopBaseFragment<PaperlessViewModel>() {
    private var binding: InfoDetailBinding by fragmentBinding()
    override lateinit var viewModel: PaperlessViewModel
    override var hideCloseButton = true

    /**
     * Each view is filled by position, and the view names do not describe the text they get: for
     * example, statusText receives the title and dateText the joint-accounts title.
     */
    private fun bindUI() = binding.run {
        binding.statusText.text = viewModel.getAssets().getTitle()
        titleText.text = viewModel.getAssets().getDescription()
        infoBox.setInfoBox(message = viewModel.getAssets().getOnlineBankingInfo())
        dateText.text = viewModel.getAssets().getJointAccountsTitle()
        amountText.text = viewModel.getAssets().getJointAccountsDescription()
        noteText.text = viewModel.getAssets().getOptOutTitle()
        subtitleText.text = viewModel.getAssets().getOptOutDescription()
    }

    override fun initViews() {
        val factory = PaperlessViewModelFactory(requireContext())
        // viewModel is lateinit and is assigned only here, so bindUI and onResume need this to
        // have run first.
        viewModel = ViewModelProvider(this, factory).get(PaperlessViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The toolbar is set after super.onResume on each resume, reusing the same title asset that
     * bindUI puts in statusText.
     */
    override fun onResume() = super.onResume().also { setupToolbar(true, viewModel.getAssets().getTitle(), true) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        hideCloseButton = true
    }
}
