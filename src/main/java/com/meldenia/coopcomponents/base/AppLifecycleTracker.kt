/*
 * Detects when the app as a whole moves between background and foreground by counting started
 * activities, and reacts when it returns to the foreground. A count of zero in onActivityStarted
 * means no activity was visible, so the first start after that counts as a return; the last stop
 * brings the count back to zero. launchPending tells a fresh activity creation apart from a true
 * return, so OpenBankingActivity gets onReturnFromBackground only when no activity was created
 * since the app went to the background.
 */
package com.meldenia.coopcomponents.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.common.AppConfig
import app.common.Logger2
import app.payments.PaymentsRestrictionState.INSTANCE as PaymentsRestrictionState
import com.meldenia.coopcomponents.open_banking.OpenBankingActivity
import java.util.concurrent.atomic.AtomicInteger

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {
  private var startedCount: AtomicInteger = AtomicInteger(0)
  private var resumed: Boolean = false
  private var launchPending: Boolean = true

  @Override
  override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    AppConfig.instance.applyScreenSecurity(activity.window)
    // Any newly created activity marks the next foreground start as a launch rather than a return.
    launchPending = true
  }

  @Override
  override fun onActivityDestroyed(activity: Activity) {}

  @Override
  override fun onActivityPaused(activity: Activity) {
      resumed = false
  }

  @Override
  override fun onActivityResumed(activity: Activity) {
      resumed = true
  }

  @Override
  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

  @Override
  override fun onActivityStarted(activity: Activity) {
    // Checked before the increment below, so only the first activity started after the count
    // reached zero sees zero.
    if (startedCount.get() == 0) {
      Logger2.logVerbose("AppLifecycleTracker", activity.javaClass.simpleName + " FROM BACKGROUND")

      if (activity is OpenBankingActivity) {
        // A pending restriction takes priority: it is cleared and handled once as a
        // push-notification arrival instead of a plain return.
        if (PaymentsRestrictionState.isRestricted) {
          PaymentsRestrictionState.isRestricted = false
          activity.handleObPushNotificationReceived()
        } else {
          if(!launchPending) {
            activity.onReturnFromBackground()
          }
        }
      }

      launchPending = false

      if (PaymentsRestrictionState.isContactless) {
          PaymentsRestrictionState.isContactless = false
      }
    }

    startedCount.getAndIncrement()
  }

  @Override
  override fun onActivityStopped(activity: Activity) {
    startedCount.getAndDecrement()

    if (startedCount.get() == 0) {
      Logger2.logVerbose("AppLifecycleTracker", activity.javaClass.simpleName + " TO BACKGROUND")
      launchPending = false
    }
  }
}
