package callus

import android.content.Context
import android.content.Intent
import com.meldenia.coopcomponents.call_us.CallUsActivity
import com.meldenia.coopcomponents.call_us.CallUsEnum
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface

/** Opens the call-us screen on one topic; the page, when given, is the one its analytics inherit. */
class CallUs(
    private val context: Context,
    private val version: CallUsEnum,
    private val inheritPage: AnalyticsEventInterface?
) {
    fun a() {
        val intent = Intent(context, CallUsActivity::class.java).putExtra("version", version)
        inheritPage?.let { intent.putExtra("inheritPage", it) }
        context.startActivity(intent)
    }
}
