/*
 * Starts AuthenticationActivity from any context, passing the origin, pass number and previous
 * analytics page name as intent extras.
 */
package com.meldenia.coopauthentication

import android.content.Context
import android.content.Intent

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * Provides an interface to the [AuthenticationActivity].
 */
class AuthenticationLauncher(
    private val context: Context,
    private val from: String,
    private val passNumber: String,
    private val previousPageName: AnalyticsPageName?
) {

    fun start() {
        val intent = Intent(context, AuthenticationActivity::class.java).apply {
            putExtra("from", from)
            putExtra("pass_number", passNumber)
            putExtra("previousPageName", previousPageName)
            // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK, which works
            // only with NEW_TASK, clears the task so this activity becomes its root.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }

}
