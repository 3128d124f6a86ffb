/*
 * Base activity that sets up edge-to-edge drawing, routes push-notification intents and drives the
 * Adobe Mobile SDK lifecycle. onCreate applies edge-to-edge before super.onCreate, then hands any
 * push data to Adobe Messaging and, behind the NOTIFICATIONS flag, to NotificationRouter. onPause
 * and onResume pause and restart Adobe lifecycle tracking only while isBiometricsEnabled is true.
 * Hosted fragments call focusToolbar to move accessibility focus to the toolbar, and
 * setWindowInsets lets subclasses turn system bar insets into margins.
 */
package com.meldenia.coopcomponents.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import app.common.AppConfig
import app.common.TextUtils2
import app.common.setOneShotClickListener
import app.resources2.AppColors
import app.ui.extensions.getSubtitleView
import app.ui.extensions.getTitleView
import app.ui.extensions.getViewForFocus
import com.adobe.marketing.mobile.MobileCore
import com.meldenia.coopcomponents.R
import com.meldenia.coopcomponents.data.LoginUserData
import com.meldenia.coopcomponents.notifications.NotificationRouter
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsValues as AnalyticsValuesCore
import decimal.isLanguageSet
import feature.AlwaysOnFeatureToggles
import feature.flags.FeatureFlag
import java.util.HashMap

open class CoopBaseActivity : AppCompatActivity() {

  private fun applyEdgeToEdge(activity: ComponentActivity) {

    // Bar background color
    val barColor = getPrimaryThemeColor(activity)

    // Configure status bar
    activity.enableEdgeToEdge(statusBarStyle = SystemBarStyle.dark(barColor))
  }

  /**
   * Picks the status bar colour: AppColors.primary when isLanguageSet() returns true, otherwise
   * AppColors.secondary.
   */
  private fun getPrimaryThemeColor(activity: ComponentActivity): Int {
    val colorId: Int = if (activity.isLanguageSet()) {
      AppColors.primary
    } else {
      AppColors.secondary
    }
    return getColor(colorId)
  }

  /**
   * set focus for a11y when transitioning from one fragment to another.
   */

  fun focusToolbar(view: View?) {
    // Nothing happens unless an accessibility service is active.
    if (TextUtils2.isAccessibilityServiceActive(this)) {
      view?.clearFocus()
      val toolbar = findViewById<Toolbar>(R.id.toolbar) ?: return
      if (toolbar.isVisible) {
        val toolbarView = toolbar.getViewForFocus()
        // Posted to the view's message queue so it runs after the pending layout pass; the focus
        // view is fetched again when the runnable runs rather than reusing toolbarView.
        toolbarView?.post {
          val child = toolbar.getViewForFocus()
          if (child is AppCompatImageButton) {
            val title = toolbar.getTitleView()
            val subtitle = toolbar.getSubtitleView()
            val titleText = title?.contentDescription ?: title?.text ?: ""
            val subText = subtitle?.contentDescription ?: subtitle?.text ?: ""
            // contentDescription is preferred over visible text; for example, a title of Payments
            // with no subtitle gives "Payments --  -- Navigate Up".
            val description = "$titleText -- $subText -- Navigate Up"
            child.contentDescription = description
            // After going back, focus is announced again on the up button if the toolbar still has
            // one.
            child.setOneShotClickListener {
              onBackPressed()
              if (toolbar.getViewForFocus() is AppCompatImageButton) {
                toolbar.getViewForFocus()
                  ?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
              }
            }
          }
          child?.requestFocus()
          child?.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
        }
      }
    }
  }

  val toolbar: Toolbar? get() = findViewById(R.id.toolbar)

  override fun onCreate(savedInstanceState: Bundle?) {

    // Called before super.onCreate so the status bar style is set before the window is set up.
    applyEdgeToEdge(this)
    super.onCreate(savedInstanceState)

    if (this.intent.getBooleanExtra("INTENT_FROM_PUSH", false)) {
      // The stored intent is passed to Adobe Messaging and then cleared, so the same notification
      // response is handled only once.
      val intent = LoginUserData.intent
      if (intent != null) {
        com.adobe.marketing.mobile.Messaging.handleNotificationResponse(intent, true, null)
      }
      LoginUserData.intent = null
    }

    if (AlwaysOnFeatureToggles.isEnabled(FeatureFlag.NOTIFICATIONS)) {
     NotificationRouter().checkIntentForNotificationData(this, getIntent()?.getExtras())
    }
  }

  override fun onPause() {
    super.onPause()

    val biometricsEnabled = AppConfig.instance.isBiometricsEnabled

    if (biometricsEnabled) {
      com.adobe.marketing.mobile.MobileCore.lifecyclePause()
    }
  }

  override fun onResume() {
    super.onResume()

    val biometricsEnabled = AppConfig.instance.isBiometricsEnabled

    if (biometricsEnabled) {
      // Re-registers the application and starts Adobe lifecycle tracking with context data:
      // customerid only when a customer ID is known, and native_test_id always.
      com.adobe.marketing.mobile.MobileCore.setApplication(application)

      val biometricsVariables: MutableMap<String, String> = HashMap()

      val customerID = AnalyticsValuesCore.customerID
      if (customerID != null) {
        biometricsVariables["customerid"] = customerID
      }
      biometricsVariables["native_test_id"] = "A0000002"

      MobileCore.lifecycleStart(biometricsVariables)
    }
    // Runs on every resume, whatever the biometrics setting.
    NotificationRouter().openExternalBrowser(this)
  }

  protected fun setWindowInsets(view: View) {
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
      val innerPadding = insets.getInsets(WindowInsetsCompat.Type.systemBars())
      // Assumes the view's layout params are MarginLayoutParams; any other type throws
      // ClassCastException here.
      val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
      layoutParams.leftMargin = innerPadding.left
      layoutParams.bottomMargin = innerPadding.bottom
      layoutParams.rightMargin = innerPadding.right
      layoutParams.topMargin = innerPadding.top
      v.layoutParams = layoutParams
      // Returning CONSUMED stops the insets from reaching the view's children.
      WindowInsetsCompat.CONSUMED
    }
  }

  /**
   * The JvmName keeps this extension from clashing with the method above, since both would
   * otherwise compile to setWindowInsets(View).
   */
  @JvmName("setWindowInsetsOnView")
  protected fun View.setWindowInsets() = setWindowInsets(this)
}
