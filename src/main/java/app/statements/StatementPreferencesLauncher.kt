/*
 * Opens StatementPreferencesActivity for a result, passing the previous analytics page name in the
 * extras under the "previousPageName" key.
 */
package app.statements

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.statements.preferences.StatementPreferencesActivity

class StatementPreferencesLauncher(
    private val context: Context,
    private val requestCode: Int,
    private val previousPageName: AnalyticsPageName?
) {

    /**
     * context must be an AppCompatActivity, or the cast throws before launch; requestCode comes
     * back in that activity's onActivityResult.
     */
    fun openStatementPreferences() {
        val bundle = Bundle()
        bundle.putParcelable("previousPageName", previousPageName)

        val intent = Intent(context, StatementPreferencesActivity::class.java)
        intent.putExtras(bundle)
        (context as AppCompatActivity).startActivityForResult(intent, requestCode)
    }
}
