package com.meldenia.coopcomponents.call_us

import android.app.Activity
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface

/** The analytics page of the screen that opened call us, handed on under "inheritPage". */
private fun Bundle.inheritPage(): AnalyticsEventInterface? =
    if (Build.VERSION.SDK_INT >= 33) getParcelable("inheritPage", AnalyticsEventInterface::class.java)
    else @Suppress("DEPRECATION") getParcelable("inheritPage")

val Activity.inheritPageFromIntent: AnalyticsEventInterface?
    get() = intent.extras?.inheritPage()

val Fragment.inheritPageFromSafeArgs: AnalyticsEventInterface?
    get() = arguments?.inheritPage()
