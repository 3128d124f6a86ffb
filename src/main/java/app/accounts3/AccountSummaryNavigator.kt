package app.accounts3

import android.content.Context
import com.meldenia.cooprest.models.response.FullCustomerDetailsResModel

/** Where the application summary goes next: on to the form with the customer's details, or to editing them. */
interface AccountSummaryNavigator {
    fun onSummaryConfirmed(context: Context, customerDetailsResModel: FullCustomerDetailsResModel)

    fun onEditDetails(context: Context)
}
