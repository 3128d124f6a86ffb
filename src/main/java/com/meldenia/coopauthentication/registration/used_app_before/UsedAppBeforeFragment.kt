/*
 * Presents a choice screen with a message and two buttons, one leading to the existing-customer
 * confirmation step and the other to username verification. onViewCreated builds the view model
 * through its factory and only then fills the layout, so every text on the screen comes from the
 * view model. The toolbar state and back handling are reapplied in onResume each time the screen
 * returns. Analytics use a fixed brand, app and registration trail whenever a previous page name
 * arrived through safe args.
 */
package com.meldenia.coopauthentication.registration.used_app_before

import app.fragment.handleBackPress
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.meldenia.coopauthentication.databinding.FragmentUsedAppBeforeBinding
import com.meldenia.coopcomponents.base.BaseCoroutineFragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.registration.PreviousAppUserAnalyticsPage
import app.common.AppConfig
import app.resources2.AccountReviewConstants
import usedappbefore.UsedAppBeforeViewModel
import usedappbefore.UsedAppBeforeViewModelFactory
import decimal.fragmentBinding

class UsedAppBeforeFragment : BaseCoroutineFragment<UsedAppBeforeViewModel>() {

    private var binding: FragmentUsedAppBeforeBinding by fragmentBinding()
    override lateinit var viewModel: UsedAppBeforeViewModel

    override var hideCloseButton = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedState: Bundle?): View {
        binding = FragmentUsedAppBeforeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is created here rather than in onCreate, so this must come before
        // translateText, which reads the three strings from it.
        viewModel = ViewModelProvider(
            this,
            UsedAppBeforeViewModelFactory(requireContext())).get(UsedAppBeforeViewModel::class.java)

        setupUI()
        translateText()
        setupClickListeners()
    }

    private fun setupUI() {
        with(binding){
            // Exactly one of the two flavour views is made visible: the coop view when the
            // configured theme equals coopFlavor, and the default view for any other theme.
            if (AppConfig.instance.theme == AppConfig.instance.coopFlavor) {
                innerLayout.coopFlavorView.visibility = View.VISIBLE
            } else {
                innerLayout.defaultFlavorView.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun translateText(){
        with(binding) {

            messageText.text = viewModel.getMessageText()
            firstButton.text = viewModel.getExistingCustomerButtonText()
            secondButton.text = viewModel.getVerifyUsernameButtonText()
        }
    }

    private fun setupClickListeners() {
        with(binding) {
            secondButton.setOnClickListener {
                // Both destinations receive currentPageName; verifyUsername also gets null for its
                // first argument.
                findNavController().navigate(
                    UsedAppBeforeFragmentDirections.verifyUsername(null, currentPageName))
            }

            firstButton.setOnClickListener {
                findNavController().navigate(UsedAppBeforeFragmentDirections.confirmExistingCustomer(currentPageName))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so returning from either destination restores this
        // toolbar state and the back-press handling.
        showToolBarTitle(false, "",false, AccountReviewConstants.toolbarBackgroundColor, AccountReviewConstants.toolbarContentColor)
        handleBackPress(true)
    }

    override fun onCloseItemClicked() {
    }

    override fun getPageAnalyticsData(): AnalyticsEventInterface? {
        return when {
            // Only the presence of the safe-args page name is checked and its value is not used,
            // so the reported trail is always brand, app, registration.
            previousPageNameFromSafeArgs != null  -> PreviousAppUserAnalyticsPage(
                previousPages = AnalyticsPageName(
                    arrayOf(
                        AnalyticsPage.BRAND,
                        AnalyticsPage.APP,
                        AnalyticsPage.REGISTRATION
                    )
                )
            )

            else -> {
                super.getPageAnalyticsData()
            }
        }
    }

}
