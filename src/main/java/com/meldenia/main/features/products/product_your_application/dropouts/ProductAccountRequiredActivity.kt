/*
 * Shows a dropout screen telling the user that a product application needs existing accounts, with
 * all text looked up by localisation key. Both buttons close the screen. The primary button also
 * posts a "Dropout" notification with object "Accounts" through the shared NotificationCenter.
 * Back presses are ignored.
 */
package com.meldenia.main.features.products.product_your_application.dropouts

import android.os.Bundle
import app.common.NotificationCenter
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding.ToolbarScrollBinding
import decimal.getLocalizedText

class ProductAccountRequiredActivity: SessionTimeoutActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(ToolbarScrollBinding.inflate(layoutInflater)) {
      setWindowInsets(root)
      setContentView(root)

      setSupportActionBar(toolbar)
      supportActionBar?.setDisplayShowTitleEnabled(false)

      toolbar.title = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.title"
      )

      subtitleText.text = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.must.have.desc"
      )
      titleText.text = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.must.have.accounts"
      )

      primaryButton.text = getLocalizedText(
          applicationContext, "i18n.common.move_money.return_to_my_accounts.button.title"
      )
      secondaryButton.text = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.view.products"
      )

      primaryButton.setOnClickListener {
        // finish() only schedules the close, so the notification below is still posted in this
        // same click.
        finish()
        NotificationCenter.sharedInstance.postNotification(
            notification = "Dropout",
            `object` = "Accounts"
        )
      }
      secondaryButton.setOnClickListener {
        finish()
      }
    }
  }

  override fun onBackPressed() {
    //block user from going back
  }

  companion object
}
