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

    /**
     * Every text comes from the view model's assets. Runs after onCreateView has set the binding.
     */
    private fun bindUI() = binding.run {
        binding.statusText.text = viewModel.assets.status
        titleText.text = viewModel.assets.title
        infoBox.setInfoBox(message = viewModel.assets.infoMessage)
        dateText.text = viewModel.assets.date
        amountText.text = viewModel.assets.amount
        noteText.text = viewModel.assets.note
        subtitleText.text = viewModel.assets.subtitle
    }

    override fun initViews() {
        val factory = PaperlessViewModelFactory(requireContext())
        viewModel = ViewModelProvider(this, factory).get(PaperlessViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InfoDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Set on every resume so the toolbar title is restored when coming back to this screen.
     */
    override fun onResume() = super.onResume().also { setupToolbar(true, viewModel.assets.navigationTitle, true) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindUI()
        hideCloseButton = false
    }
}
