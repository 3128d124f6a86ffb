/*
 * Starts OnboardingActivity from any Context. NEW_TASK allows a non-activity context, and
 * CLEAR_TASK removes the activities already in that task first.
 */
package com.meldenia.cooponboarding

import android.content.Context
import android.content.Intent

/**
 * Launches [OnboardingActivity] in a new, cleared task.
 */
class OnboardingLauncher(private val context: Context) {

    fun launch() {
        val intent = Intent(context, OnboardingActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(intent)
    }
}
