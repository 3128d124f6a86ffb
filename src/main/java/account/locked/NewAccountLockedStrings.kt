/*
 * Reads the strings for the new account-locked screen from a ResourceProvider. Each is read once,
 * at construction, by a fixed key and exposed as a value for the screen. Two of them stay private
 * because they are shown only joined in callUsLabel.
 */
package account.locked

import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class NewAccountLockedStrings(resourceWrapper: ResourceProvider) : ConsentRedirectionViewModel() {
    val toolbarTitle = resourceWrapper.getString("i18n.common.registration.new_account_locked.nav_bar_title.text")
    val lockedMessage = resourceWrapper.getString("i18n.common.registration.new_account_locked.we_have_locked_your_app.text")
    val callUsText = resourceWrapper.getString("i18n.common.registration.new_account_locked.to_unlock_account_call_us.text")
    val afterSpokenText = resourceWrapper.getString("i18n.common.registration.new_account_locked.after_you've_spoken.text")
    val unlockedText = resourceWrapper.getString("i18n.common.registration.new_account_locked.once_we've_unlocked.text")
    private val callUsCta = resourceWrapper.getString("i18n.v3_10_0.common.call_us.cta")
    val cydaVo = resourceWrapper.getString("i18n.common.call_charges")
    val callUsPhoneNumber = resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number")
    val continueButton = resourceWrapper.getString("i18n.common.registration.new_account_locked.continue.button")
    private val phoneEndingCta = resourceWrapper.getString("i18n.v3_10_0.registration.on_phone_number_ending_212.cta")

    /**
     * Rebuilt on each read by joining the two private texts with one space, so "Call us" and
     * "today" give "Call us today".
     */
    val callUsLabel
        get() = "$callUsCta $phoneEndingCta"
}
