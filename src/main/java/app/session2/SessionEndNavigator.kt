package app.session2

import android.content.Context
import android.content.Intent
import com.meldenia.coopcomponents.open_banking.session_end.SessionEndActivity
import decimal.findActivity

class SessionEndNavigator(private val context: Context) {

    fun navigateToSessionEnd() {
        val intent = Intent(context, SessionEndActivity::class.java)
        
        // The activity behind the context (a Hilt fragment's context wraps it); nothing happens without one.
        val activity = context.findActivity()
        activity?.let {
            it.startActivity(intent)
            // Also finishes the activities below this one in its task.
            it.finishAffinity()
        }
    }

    fun navigate() = navigateToSessionEnd()
}
