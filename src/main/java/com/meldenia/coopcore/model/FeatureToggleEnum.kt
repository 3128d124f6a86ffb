/*
 * Decides whether each app feature is on, using one of two sources. Entries with a blank key read
 * an in-memory map shared by all entries, which setLocalFeatureToggle fills at runtime. Any other
 * entry passes its key to translate and reads the result either as a flag or as a minimum app
 * version, checked against the running version. isEnabled is the single entry point that picks the
 * source, and mapToEnumElement turns display text back into an entry.
 */
package com.meldenia.coopcore.model

import android.content.Context
import app.common.AppConfig
import app.format.Translator
import decimal.spaceString
import net.swiftzer.semver.SemVer

/**
 * i18Key is both the translation key and the source selector: a blank key means the value is
 * local, anything else means remote.
 */
enum class FeatureToggleEnum(val i18Key: String) : Translator {
    CARD_NAVIGATION_ICON("i18n.feature_toggle_card_navigation_icon_MSNR-16219"),
    CARD_FREEZE("i18n.feature_toggle_card_freeze_MSNR-16219"),
    CARD_TRANSACTION_CONTROLS("i18n.feature_toggle_transaction_controls_MSNR-16219"),
    CARD_GAMBLING_BLOCKS("i18n.feature_toggle_gambling_blocks_MSNR-16219"),
    CARD_PAYMENT_LIMIT("i18n.feature_toggle_payment_limit_MSNR-16219"),
    CARD_LOST_STOLEN_REPLACEMENT("i18n.feature_toggle_lost_stolen_replacement_MSNR-16219"),
    CARD_PIN_REMINDER("i18n.feature_toggle_pin_reminder_MSNR-16219"),

    CREDIT_CARD_FORM("i18n.v2_2_0.feature_toggle_credit_cards_MSNR-1913"),
    ONLINE_SAVER_FORM("i18n.v2_2_0.feature_toggle_online_saver_MSNR-140"),
    SUSTAINABILITY("i18n.v2_2_0.feature_toggle_sustainability_MSNR-439"),
    GIVE_YOUR_FEEDBACK("i18n.v2_2_0.feature_toggle_give_your_feedback_MSNR-439"),

    PAYMENT_CONTROL("i18n.v2_2_0.common.feature_toggle.payment_control"),

    PIN_REMINDER("i18n.v2_2_0.common.feature_toggle_pin_reminder"),

    FREEZE_CARD("i18n.v2_2_0.freezecard.featureToggleDIGM-1443.config"),

    VERIFIED_BY_VISA("i18n.v2_2_0.manage_VBV.featureToggleMP-357.config"),
    CARD_MANAGEMENT("i18n.v2_2_0.feature_toggle_card_management_DIGM-2920"),
    INAPP_REVIEW("i18n.v2_2_0.feature_toggle_android_play_store_review_MSNR-2078"),

    PRODUCT_DASHBOARD_LIST("i18n.v2_2_0.feature_toggle_product_dashboard_MSNR-580"),

    OPEN_BANKING_FEATURE("i18n.v2_2_0.feature_toggle_open_banking_MSPR-83"),

    SCO_MOBILE_ONBOARDING("i18n.feature_toggle_SCO_Mobile_Onboarding_SALD-656"),

    OPEN_BANKING_CONNECTIONS("i18n.v2_2_0.feature_toggle_open_banking_connections_MSPR-136"),

    FRAUD_AND_SECURITY("i18n.v2_5_0.feature_toggle_fraud_and_security_MSNR-8795"),

    SEARCH_AND_FILTER("i18n.feature_toggle_search_filter_MSNR-10164"),

    ACCOUNT_DASHBOARD_REDESIGN("i18n.feature_toggle_account_dashboard_MSNR-12196"),

    INTERNAL_BILL_PAYMENTS("i18n.feature_toggle_internal_bill_payments_MSNR-12661"),

    CIAM_ENABLED("i18n.feature_toggle_CIAM_MSNR-18788"),

    PROFILE_NAVIGATION_ICON("i18n.feature_toggle_Account_Profile_MSNR-17103"),

    SAVINGS_HUB_COOKIE_TESTING("i18n.feature_toggle_savings_hub_cookie_testing_MSNR-19278"),
    PRODUCT_HUB_COOKIE_TESTING("i18n.feature_toggle_product_hub_cookie_testing_MSNR-20380"),

    SAVINGS_HUB_REDESIGN("i18n.feature_toggle_new_savings_hub_MSNR-19623"),

    ISA_PISP_WARNINGS("i18n.feature_toggle_OB_PISP_ISA_withdrawal_warning_MSNR-13953"),

    PROFANITY_CHECKER("i18n.feature_toggle_profanity_checker_IKS_ONLY_MSNR-13255"),

    // Toggles with an empty key are controlled locally
    OTP_VIA_EMAIL(""),
    SIM_SWAP("i18n.feature_toggle_sim_swap_MSNR_14318"),
    SEARCH_BY_TYPE("i18n.feature_toggle_search_filter_optimisation_MSNR-12417"),
    CHANGE_OF_ADDRESS("i18n.feature_toggle_change_of_address_MSNR-14054"),
    DISABLE_SCREEN_SECURITY(""),
    DISABLE_TALRATIA(""),
    ENABLE_LOCAL_I18(""),
    SEARCH_BY_DATE("i18n.feature_toggle_search_filter_optimisation_date_MSNR-12417"),
    EXISTING_PAYEE_FUTURE_DATED_PAYMENTS("i18n.feature_toggle_Existing_Payee_FD_Payments_MSNR-17858"),
    NEW_PAYEE_FUTURE_DATED_PAYMENTS("i18n.feature_toggle_New_Payee_FD_Payments_MSNR-18374"),
    TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS("i18n.feature_toggle_Between_Accounts_FD_Payments_MSNR-18375"),
    EXISTING_PAYEE_STANDING_ORDERS("i18n.feature_toggle_Existing_Payee_Standing_Orders_MSNR-17859"),

    SKIP_LOGIN_JOURNEY(""),
    SCO_FRANCHISEONLINESAVER(""),

    CARD_CONTROLS_CTA_NEW_LABEL("i18n.feature_toggle_card-controls-cta-new-label_MSNR-21603"),
    ;

    companion object {
        /**
         * Shared by every entry and held only in memory, so local values start unset (read as
         * false) each time the process starts.
         */
        private val localFeatureToggles: MutableMap<FeatureToggleEnum, Boolean> = mutableMapOf()
        /**
         * Replaces each underscore in an entry name with String.spaceString() and compares it to
         * key ignoring case. The first match in declaration order wins, and a key matching no
         * entry returns null.
         */
        fun mapToEnumElement(key: String): FeatureToggleEnum? {
            for (value in entries) {
                if (value.name.replace("_", String.spaceString()).equals(key, true)) return value
            }
            return null
        }
    }

    /**
     * Read once for each entry when the enum is initialised, so all remote version checks compare
     * against that one value.
     */
    private val versionName: SemVer? = AppConfig.instance.getVersionInfo()

    private fun isLocalFeatureToggleEnabled(): Boolean {
        return localFeatureToggles[this] ?: false
    }

    // Remote value is either "true"/"false" or a minimum app version in the form ">=x.y.z"
    private fun isRemoteFeatureToggleEnabled(context: Context): Boolean {
        // The result of translate is expected to be "true", "false" or a ">=" version rule, and
        // any other text counts as disabled.
        val translation = this.translate(i18Key, context)

        // The prefix test lets text such as "true " into this branch, but only an exact "true"
        // enables the feature.
        return if (translation.startsWith("true") || translation.startsWith("false")) {
            translation == "true"
        } else if (translation.startsWith(">=")) {
            // For example, ">= 2.5.0" with app version 2.6.1 compares positive and is enabled, and
            // with 2.5.0 it compares zero and is also enabled. When the app version is null, the
            // result is false.
            val versionToCheck = versionName?.compareTo(parseI18Version(translation))
            if (versionToCheck == null) false else versionToCheck >= 0
        } else {
            false
        }
    }

    /**
     * Strips the ">=" prefix and every space, so ">= 2.5.0" becomes "2.5.0" before SemVer.parse.
     * The parameter shadows the versionName property.
     */
    private fun parseI18Version(versionName: String): SemVer {
        val content = versionName.substringAfter(">=")
        val sb = StringBuilder()
        for (i in 0 until content.length) {
            val c = content[i]
            if (c != ' ') sb.append(c)
        }
        return SemVer.parse(sb.toString())
    }

    /**
     * isBlank also routes whitespace-only keys to the local map. Context is used only on the
     * remote path.
     */
    fun isEnabled(context: Context): Boolean =
        if (i18Key.isBlank()) {
            isLocalFeatureToggleEnabled()
        } else {
            isRemoteFeatureToggleEnabled(context)
        }

    /**
     * Works on any entry, but isEnabled reads the stored value only for entries whose key is
     * blank.
     */
    fun setLocalFeatureToggle(enabled: Boolean) {
        localFeatureToggles[this] = enabled
    }
}
