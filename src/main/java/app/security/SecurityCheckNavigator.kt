/*
 * Opens the security check failed screen with the given extras, then finishes this activity and
 * those below it with the same affinity. A context that is not an AppCompatActivity does nothing.
 */
package app.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcomponents.open_banking.malformed_error.SecurityCheckFailedActivity

class SecurityCheckNavigator(private val context: Context) {
    fun launchSecurityCheck(bundle: Bundle) {
        val intent = Intent(context, SecurityCheckFailedActivity::class.java)
        intent.putExtras(bundle)
        (context as? AppCompatActivity)?.apply {
            startActivity(intent)
            finishAffinity()
        }
    }
}
