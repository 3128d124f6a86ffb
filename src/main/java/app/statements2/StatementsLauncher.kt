/*
 * Starts the statements state screen for a result, passing the optional previous page name as a
 * parcelable extra under "previousPageName" along with the caller's request code.
 */
package app.statements2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.statements.state.StatementsStateActivity

class StatementsLauncher(private val context: Context, private val requestCode: Int,
                         private val previousPageName: AnalyticsPageName?
) {

    /**
     * The context is cast to AppCompatActivity, so launch needs an activity context and throws
     * ClassCastException otherwise.
     */
    fun launch() {
        val bundle = Bundle()
        bundle.putParcelable("previousPageName", previousPageName)
        val intent = Intent(context, StatementsStateActivity::class.java)
        intent.putExtras(bundle)
        (context as AppCompatActivity).startActivityForResult(intent, requestCode)
    }
}
