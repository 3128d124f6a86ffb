/*
 * Shows a product-application dropout screen with the age dropout text and one button, all looked
 * up by localisation key. The button posts a "Dropout" notification with object "Accounts" on the
 * shared NotificationCenter and then closes the screen. Back presses are swallowed.
 */
package com.meldenia.main.features.products.product_your_application.dropouts

import android.os.Bundle
import app.common.NotificationCenter
import com.meldenia.coopcomponents.base.SessionTimeoutActivity
import app.binding.ToolbarFormBinding
import decimal.getLocalizedText

class ProductUnderAgeActivity: SessionTimeoutActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    with(ToolbarFormBinding.inflate(layoutInflater)) {
      setWindowInsets(root)
      setContentView(root)

      setSupportActionBar(toolbar)
      supportActionBar?.setDisplayShowTitleEnabled(false)

      toolbar.title = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.title"
      )

      titleText.text = getLocalizedText(
          applicationContext, "i18n.common.productApplication.dropout.age.text"
      )
      actionButton.text = getLocalizedText(
          applicationContext, "i18n.common.move_money.return_to_my_accounts.button.title"
      )
      actionButton.setOnClickListener {
        NotificationCenter.sharedInstance.postNotification(
            notification = "Dropout",
            `object` = "Accounts"
        )
        finish()
      }
    }
  }

  /**
   * With no call to super, the back key neither closes this screen nor returns to the screen
   * behind it.
   */
  override fun onBackPressed() {
    //block user from going back
  }
}
