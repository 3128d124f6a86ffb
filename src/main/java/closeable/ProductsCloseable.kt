package closeable

import app.products.dialog.LeaveAppDialogContract
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.main.features.products.ProductsActivity

/**
 * A products screen whose close button asks before leaving the application: [handleClose] is
 * [LeaveAppDialogContract.showLeaveAppDialog] under the name the credit card application screen calls.
 */
interface ProductsCloseable : LeaveAppDialogContract {
    fun handleClose(activity: ProductsActivity, pageAnalyticsData: AnalyticsEventInterface?) =
        showLeaveAppDialog(activity, pageAnalyticsData)
}
