/*
 * Opens CydaVoActivity from an activity context and asks for its result under request code 10001,
 * which the caller's result handling has to match.
 */
package app.cydavo

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcomponents.call_charges.CydaVoActivity

/**
 * Launches call charges activity
 */
class CydaVoLauncher(
    private val context: Context
) {

    /**
     * Launches call charges activity
     */
    fun launchCydaVo() {
        // The context must be an AppCompatActivity. Any other Context makes this cast throw
        // ClassCastException before anything is launched.
        val intent = Intent(context, CydaVoActivity::class.java)
        (context as AppCompatActivity).startActivityForResult(intent, 10001)
    }
}
