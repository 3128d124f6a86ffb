package com.meldenia.coopauthentication.registration.confirm_existing_customer

import android.os.Bundle
import androidx.navigation.NavDirections
import com.meldenia.coopauthentication.AuthResourceIds
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/** The existing-customer screen's way on: the preamble, told which page the customer came from. */
object ConfirmExistingCustomerFragmentDirections {
    fun actionConfirmExistingCustomerFragmentToPreambleInformationFragment(previousPageName: AnalyticsPageName?): NavDirections =
        object : NavDirections {
            override val actionId = AuthResourceIds.action_confirmExistingCustomerFragment_to_preambleInformationFragment
            override val arguments = Bundle().apply { putParcelable("previousPageName", previousPageName) }
        }
}
