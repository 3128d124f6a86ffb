package com.meldenia.coopcomponents.open_banking

import android.content.Context
import app.format.Translator

/** The texts of the funds-check set-up screen, translated once with the given context. */
class SetupSelriToTexts(context: Context) : Translator {
    val screenTitle = translate("i18n.common.open_banking.setup_funds_check.navigation_title", context)
    val messageTemplate = translate("i18n.common.open_banking.setup_funds_check.message", context)
    val detailTwoTemplate = translate("i18n.common.open_banking.setup_funds_check.detail_two", context)
    val detailThreeTemplate = translate("i18n.common.open_banking.setup_funds_check.detail_three", context)
    val firstButtonText = translate("i18n.common.open_banking.setup_funds_check.cancel_button", context)
    val secondButtonText = translate("i18n.common.open_banking.setup_funds_check.confirm_button", context)
    val footerWithExpiry = translate("i18n.common.open_banking.setup_funds_check.footer_with_expiry", context)
    val footerWithoutExpiry = translate("i18n.common.open_banking.setup_funds_check.footer_without_expiry", context)
    val expiryPrefix = translate("i18n.common.open_banking.setup_funds_check.expiry_prefix", context)
    val expirySuffix = translate("i18n.common.open_banking.setup_funds_check.expiry_suffix", context)
    val noExpiryDetail = translate("i18n.common.open_banking.setup_funds_check.no_expiry", context)
}
