/*
 * Shows which data an account shares for review and reacts to updates of the consent. Account type
 * and name come from the fragment arguments in onCreate and are pushed into
 * AISPReviewDataViewModel in onViewCreated. There they drive the toolbar title and the texts built
 * in translateText. A second view model, AISPUpdateConsentViewModel, is observed for its state,
 * which is forwarded with its error to onUpdateConsentState.
 */
package com.meldenia.openbanking.aisp.review_data

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.meldenia.coopcomponents.base.BaseOpenBankingFragment
import com.meldenia.coopcomponents.base.CloseableActivity
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModel
import com.meldenia.coopcomponents.open_banking.AISPUpdateConsentViewModelFactory
import com.meldenia.openbanking.databinding.FragmentAispReviewDataBinding
import decimal.fragmentBinding
import reviewdata.AISPReviewDataViewModel
import reviewdata.AISPReviewDataViewModelFactory
import ui2.TextFormatter

class AISPReviewDataFragment : BaseOpenBankingFragment<AISPReviewDataViewModel>(), TextFormatter {

    override var hideCloseButton = false
    /**
     * Null when the argument is missing or holds another type.
     */
    private var reviewAccountType: AISPReviewDataEnum? = null
    private var accountName: String? = null
    /**
     * Readable from outside but only set in initViews; null until then.
     */
    var openBankingViewModel: AISPUpdateConsentViewModel? = null
        private set

    private var binding by fragmentBinding<FragmentAispReviewDataBinding>()
    override lateinit var viewModel: AISPReviewDataViewModel

    override fun initViews() {
        (activity as? SessionTimeoutActivity)?.setupTimeoutCallback(this)

        viewModel = ViewModelProvider(
            this,
            AISPReviewDataViewModelFactory(requireContext())
        )[AISPReviewDataViewModel::class.java]

        openBankingViewModel = ViewModelProvider(
            this,
            AISPUpdateConsentViewModelFactory(requireContext())
        )[AISPUpdateConsentViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reviewAccountType =
                    it.getSerializable("account_type", AISPReviewDataEnum::class.java)
            } else {
                // As on the API 33 path, a missing argument leaves the type null.
                reviewAccountType =
                    it.getSerializable("account_type") as? AISPReviewDataEnum
            }
        }

        // Any?.toString() turns a missing name into the text "null", so accountName is never null
        // after this line.
        accountName = arguments?.getString("account_name").toString()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAispReviewDataBinding.inflate(layoutInflater, container, false)
        binding.root
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on initViews having set viewModel, since reading the lateinit property before
        // that throws.
        viewModel.updateAccountType(reviewAccountType)
        viewModel.updateAccountName(accountName)
        translateText()
        setupOpenBanking()
    }

    override fun setupOpenBanking(obiRequestUri: String?) {
        super.setupOpenBanking(obiRequestUri)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so no
        // callback touches a released binding.
        openBankingViewModel?.state?.observe(viewLifecycleOwner, Observer {
            onUpdateConsentState(
                it,
                openBankingViewModel?.error
            )
        })
    }

    private fun translateText() {
        (activity as? CloseableActivity)?.supportActionBar?.title = viewModel.reviewTexts().toolbarTitle()
        // If hintText returns null the whole text becomes null; otherwise the hint and suffix are
        // joined by one space, so "Your data" and "is shared" give "Your data is shared".
        binding.hintText.text =
            viewModel.hintText(requireContext())?.let {
                String.format("%s %s", it, viewModel.reviewTexts().hintSuffix())
            }
        // A null title or subtitle hides its view instead of leaving it blank.
        viewModel.titleText(requireContext())?.let {
            binding.titleText.text =
                formatBoldTags(requireContext(), it, false)
        } ?: run {
            binding.titleText.visibility = View.GONE
        }
        viewModel.subtitleText(requireContext())?.let {
            binding.subtitleText.text =
                formatBoldTags(requireContext(), it, false)
        } ?: run {
            binding.subtitleText.visibility = View.GONE
        }
        // The footer has no null branch and is always formatted and shown.
        binding.footerText.text =
            formatBoldTags(requireContext(), viewModel.footerText(requireContext()), false)
    }
}
