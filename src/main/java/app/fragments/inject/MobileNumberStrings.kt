/*
 * Supplies localized registration and contact texts from the injected ResourceProvider, each
 * looked up by key on first read and then cached, plus one combined call-to-action phrase.
 */
package app.fragments.inject

import app.common.ResourceProvider
import com.meldenia.coopcomponents.base.ConsentRedirectionViewModel

class MobileNumberStrings(private val resourceWrapper: ResourceProvider) : ConsentRedirectionViewModel() {
    /**
     * Lazy delegation means the provider is queried once per property, and only when that text is
     * first read.
     */
    val title by lazy { resourceWrapper.getString("i18n.common.registration.mobile_number_required.title") }
    val subheadingText by lazy { resourceWrapper.getString("i18n.common.registration.mobile_number_required.subheading") }
    val descriptionText by lazy { resourceWrapper.getString("i18n.common.registration.mobile_number_required.description") }
    val linesOpenText by lazy { resourceWrapper.getString("i18n.common.registration.lines_open.text") }
    val callUsCtaText by lazy { resourceWrapper.getString("i18n.v3_10_0.registration.call_us.cta") }
    val endingCtaText by lazy { resourceWrapper.getString("i18n.v3_10_0.registration.on_phone_number_ending_212.cta") }
    val cydaVoText by lazy { resourceWrapper.getString("i18n.common.call_charges") }
    val advicePhoneText by lazy { resourceWrapper.getString("i18n.common.move_money.scam_warning.cancel_payment.call_us_for_advice.phone_number") }
    /**
     * Computed on each read by joining the two cached call-to-action texts with a single space.
     */
    val callUsPhrase: String
        get() = "$callUsCtaText $endingCtaText"
}
