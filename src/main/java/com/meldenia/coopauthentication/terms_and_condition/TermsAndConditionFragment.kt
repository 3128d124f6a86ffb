/*
 * Shows the terms and conditions in one of two modes chosen by the fromSafeArgs argument: a
 * read-only view when it is true, or an accept flow when it is false. In the accept flow the
 * button is enabled only after the text is scrolled to its bottom. Tapping it records whether a
 * JWT token is stored, saves the accepted terms version and routes onward. viewModel is assigned
 * in initViews, and onViewCreated then copies the mode into viewModel.accepted before building the
 * text and listeners. Analytics depend on whether an app link session is active and, if so, on its
 * consent scope.
 */
package com.meldenia.coopauthentication.terms_and_condition

import app.fragment.handleBackPress
import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.AuthResourceIds
import com.meldenia.coopauthentication.databinding.FragmentTermsAndConditionBinding
import com.meldenia.coopcomponents.base.CoopBaseFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.more.TermsAndConditionsAnalyticsPage
import com.meldenia.coopcore.analytics_playbook.open_banking_login_journey.OpenBankingLoginJourneyAnalyticsPages
import app.common.SharedPrefsHolder.Factory
import app.common.setMargins as applyMargins
import app.ui.font.BoldTextFormatter
import app.auth.AppLinksSession
import app.auth.ConsentScope
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import termsandcondition.TermsAndConditionFragmentArgs
import app.termsconditions.TermsAndConditionsViewModel
import app.termsconditions.TermsAndConditionsViewModelFactory
import decimal.fragmentBinding

class TermsAndConditionFragment : CoopBaseFragment<TermsAndConditionsViewModel>() {

    private var binding: FragmentTermsAndConditionBinding by fragmentBinding()
    override lateinit var viewModel: TermsAndConditionsViewModel
    override var hideCloseButton = true
    /**
     * This defaults to false, and missing arguments also give false, so a fragment opened without
     * arguments shows the accept flow.
     */
    private var fromSafeArgs = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fromSafeArgs = arguments?.let { TermsAndConditionFragmentArgs.fromBundle(it).fromSafeArgs } ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTermsAndConditionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before translateText, which hides the button, caption and image when
        // accepted is true; onResume and setupUI read it later.
        viewModel.accepted = fromSafeArgs
        translateText()
        bindUI()
        setupClickListeners()
    }

    private fun setupClickListeners() {
        with(binding) {
            binding.button.setOnClickListener {
                // The preferences are read on each tap, so a token stored after the screen opened
                // is still seen.
                val sharedPref = requireContext().getSharedPreferences(
                    "mobile.bankingApp",
                    Context.MODE_PRIVATE
                )
                // There are three outcomes: no stored key, or a key with an empty value, both set
                // in-person to false; a non-empty token sets it to true and also records that a
                // JWT token exists.
                if (sharedPref != null && sharedPref.contains("JWTTokenKey")) {
                    val jwtTokenValue: String = sharedPref.getString("JWTTokenKey", "")!!
                    if (jwtTokenValue.isNotEmpty()) {
                        PaymentsRestrictionState.setInPerson(true)
                        Factory
                            .getPreferences(requireContext()).setHasJwtToken(true)
                    } else {
                        PaymentsRestrictionState.setInPerson(false)
                    }
                } else {
                    PaymentsRestrictionState.setInPerson(false)
                }

                // The version is saved on every accept, before either navigation branch runs.
                Factory.getPreferences(requireActivity()).setTermsVersion(viewModel.newVersionText)

                // Example: with no stored token, in-person is false, so the route depends only on
                // isEditedAlready; true goes to termsAcceptedDestination and false goes to the
                // used-app-before screen.
                if (PaymentsRestrictionState.isInPerson() || Factory.getPreferences(requireActivity()).isEditedAlready()!!) {
                    val bundle = Bundle().apply {
                        // The destination receives an empty from value, plus the page names from
                        // safe args under previousPageName.
                        putString("from", "")
                        putParcelable("previousPageName", previousPageNameFromSafeArgs)
                    }

                    findNavController().navigate(
                        AuthResourceIds.termsAcceptedDestination,
                        bundle
                    )
                } else {
                    findNavController().navigate(
                        TermsAndConditionFragmentDirections.actionTermsAndConditionFragmentToUsedAppBeforeFragment(previousPageNameFromSafeArgs)
                    )
                }
            }
        }
    }

    // The accept button is enabled once the terms have been scrolled to the bottom
    private fun bindUI() {
        with(binding) {
            scrollView.viewTreeObserver.addOnScrollChangedListener {
                // The bottom is reached when the content left below the viewport is exactly zero,
                // e.g. a content height of 2000 with an 800 px viewport scrolled to 1200. Once
                // reached, the button stays enabled and the caption stays gone; scrolling back up
                // only restores the image alpha.
                if (contentLayout.height - (scrollView.height + scrollView.scrollY) == 0) {
                    imageView.alpha = 0f
                    captionText.visibility = View.GONE
                    divider.visibility = View.VISIBLE
                    button.isEnabled = true
                } else {
                    imageView.alpha = 1f
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setupUI()
        setBottomBarVisibility(false)
        // Back-press handling is applied only in the accept flow; in read-only mode it is not
        // called.
        if (!viewModel.accepted)
            handleBackPress(true)
    }

    override fun onCloseItemClicked() {
    }

    private fun setupUI() {
        showToolBarTitle(true, viewModel.toolbarTitle, true)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(viewModel.accepted)
    }

    private fun translateText() {
        with(binding) {
            button.text = viewModel.acceptCtaText
            captionText.text = viewModel.readConfirmationText
            titleText.text = BoldTextFormatter.applyBoldTags(requireContext(), viewModel.contentText)

            if (viewModel.accepted) {
                // In read-only mode the bottom padding becomes 24 dp (e.g. 48 px at density 2.0),
                // the scroll margins are zeroed and the accept controls are hidden.
                contentLayout.setPadding(
                    0,
                    0,
                    0,
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        24f,
                        requireContext().resources.displayMetrics
                    ).toInt()

                )
                scrollView.applyMargins(0, 0, 0, 0)
                button.visibility = View.GONE
                captionText.visibility = View.GONE
                imageView.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        // onViewCreated reads viewModel right away, so this must have run before it.
        viewModel = ViewModelProvider(
            this,
            TermsAndConditionsViewModelFactory(requireContext())
        )[TermsAndConditionsViewModel::class.java]
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return when {
            // Outside an app link session the page is always reported with a brand and app trail;
            // inside one, a missing previous page falls back to the base class.
            AppLinksSession.instance.isCurrentAppLink() -> {
                val previousPageName = previousPageNameFromSafeArgs
                if(previousPageName != null) {
                    // Only the CBPII and PISP scopes produce an event, and the two differ only in
                    // their journey, macro journey and TPP type values; any other scope returns
                    // null.
                    when (AppLinksSession.instance.getConsentScope()) {
                        ConsentScope.CBPII -> {
                            return OpenBankingLoginJourneyAnalyticsPages(
                                presentPageName = AnalyticsPage.TERMS_AND_CONDITIONS,
                                previousPageName = previousPageName,
                                sessionId = AppLinksSession.instance.getSessionId(),
                                clientId = AppLinksSession.instance.getClientId(),
                                clientOwner = AppLinksSession.instance.getClientOwner(),
                                obieLoginJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.CBPII,
                                obieLoginMacroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.CBPII,
                                obieLoginTppType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.CBPII
                            )
                        }
                        ConsentScope.PISP -> {
                            return OpenBankingLoginJourneyAnalyticsPages(
                                presentPageName = AnalyticsPage.TERMS_AND_CONDITIONS,
                                previousPageName = previousPageName,
                                sessionId = AppLinksSession.instance.getSessionId(),
                                clientId = AppLinksSession.instance.getClientId(),
                                clientOwner = AppLinksSession.instance.getClientOwner(),
                                obieLoginJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginJourneyType.PISP,
                                obieLoginMacroJourneyType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginMacroJourneyType.PISP,
                                obieLoginTppType = OpenBankingLoginJourneyAnalyticsPages.ObieLoginTppType.PISP
                            )
                        }
                        else -> null
                    }
                } else {
                    super.getPageAnalyticsData()
                }
            }
            else -> {
                TermsAndConditionsAnalyticsPage(AnalyticsPageName(arrayOf(AnalyticsPage.BRAND, AnalyticsPage.APP)))
            }
        }
    }

}
