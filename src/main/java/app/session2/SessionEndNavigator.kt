package app.session2

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.meldenia.coopcomponents.open_banking.session_end.SessionEndActivity

class SessionEndNavigator(private val context: Context) {

    fun navigateToSessionEnd() {
        val intent = Intent(context, SessionEndActivity::class.java)
        
        // Nothing happens unless context is an AppCompatActivity.
        val activity = context as? AppCompatActivity
        activity?.let {
            it.startActivity(intent)
            // Also finishes the activities below this one in its task.
            it.finishAffinity()
        }
    }

    fun navigate() = navigateToSessionEnd()
}
