/*
 * Hosts the Compose security-update screen inside a fragment and handles the screen's completion
 * action. onCreateView returns a ComposeView whose content is the themed SecurityUpdateScreen, and
 * the lambda passed to it resets analytics identities, clears the stored preferences and the
 * in-person payments flag, then navigates to terms and conditions.
 */
package com.meldenia.coopauthentication.ciam_security_update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.brand.AppTheme
import app.common.SharedPrefsHolder
import app.connectivity.connectionState
import app.injection2.InjectableFragment
import app.injection2.SecurityUpdateScreen
import app.injection2.SecurityUpdateViewModel
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import com.meldenia.coopcomponents.adobe.AdobeAPISetup
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

class SecurityUpdateFragment : InjectableFragment<SecurityUpdateViewModel>() {

    override val viewModel: SecurityUpdateViewModel by viewModels()
    /**
     * Nothing to set up, because viewModel is already provided by the viewModels() delegate.
     */
    override fun initViews() {
        // no-op
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Keeps the composition alive until the fragment's view lifecycle is destroyed, not
            // just until the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(connectionState(requireActivity())) {
                    // SecurityUpdateScreen decides when this lambda runs; the stored state is
                    // cleared before navigation starts.
                    SecurityUpdateScreen(viewModel) {
                        AdobeAPISetup.resetIdentities()

                        // Uses the compose view's context
                        SharedPrefsHolder
                            .getPreferences(context = context).clear()
                        PaymentsRestrictionState.setInPerson(false)
                        // The current page name goes to the terms destination as its argument.
                        val action =
                            SecurityUpdateFragmentDirections.actionToTermsAndCondition(AnalyticsPageName.getPageNameAsString(this@SecurityUpdateFragment.currentPageName))
                        findNavController().navigate(
                            action
                        )
                    }
                }
            }
        }
    }
}
