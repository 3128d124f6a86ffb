/*
 * Shows a dropout screen whose title, texts and button all come from the update-details and phone
 * dropout localisation keys. The submit button closes the screen and posts a "Dropout"
 * notification with object "UpdateInfo" on the shared NotificationCenter. Back presses are
 * ignored.
 */
package com.meldenia.main.features.products.product_your_application.dropouts

import android.os.Bundle
import app.common.NotificationCenter
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding.ScrollFormBinding4
import decimal.getLocalizedText

class ProductUpdatePhoneActivity: SessionTimeoutActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(ScrollFormBinding4.inflate(layoutInflater)) {
      setWindowInsets(root)
      setContentView(root)

      setSupportActionBar(toolbar)
      supportActionBar?.setDisplayShowTitleEnabled(false)

      // Named arguments let key come first here; it is the same lookup the other dropout screens
      // make with positional arguments.
      toolbar.title = getLocalizedText(
          key = "i18n.common.productApplication.dropout.update.details",
          context = applicationContext
      )

      subtitleText.text = getLocalizedText(
          key = "i18n.common.productApplication.dropout.phone.text",
          context = applicationContext
      )
      headerText.text = getLocalizedText(
          key = "i18n.common.productApplication.dropout.phone.desc",
          context = applicationContext
      )
      submitButton.text = getLocalizedText(
          key = "i18n.common.productApplication.dropout.phone.button",
          context = applicationContext
      )

      submitButton.setOnClickListener {
        // finish() only marks the activity to close, so the notification below still goes out
        // within this click.
        finish()
        NotificationCenter.sharedInstance.postNotification(
            notification = "Dropout",
            `object` = "UpdateInfo"
        )
      }
    }
  }

  override fun onBackPressed() {
    //block user from going back
  }
}
