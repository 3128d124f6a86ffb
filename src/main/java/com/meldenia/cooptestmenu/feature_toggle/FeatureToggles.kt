/*
 * Maps each FeatureToggleEnum i18Key to its label text. The text is read from string resources
 * through the given Context when an instance is built. The class also offers a separate map of
 * default on/off values, keyed by that label text. Toggle states live in a companion-level map, so
 * every instance and every caller of getToggleStates shares the same entries for the life of the
 * process. resetToggles joins the two by walking this instance's label keys and writing false into
 * the shared map.
 */
package com.meldenia.cooptestmenu.feature_toggle

import android.content.Context
import com.meldenia.coopcore.model.FeatureToggleEnum

class FeatureToggles(private val context: Context) {

    /**
     * Keyed by i18Key and valued by the resolved label string. If two enum entries shared an
     * i18Key, the later assignment in populateLabels would replace the earlier one.
     */
    private val i18nLabels = HashMap<String, String>()

    /**
     * Each line pairs an enum's i18Key with the matching resource string. The text is resolved in
     * the Context's locale at that moment, and nothing here resolves it again later.
     */
    private fun populateLabels(){
        i18nLabels[FeatureToggleEnum.CARD_NAVIGATION_ICON.i18Key] = context.getString(app.labels.R.string.card_navigation_icon)
        i18nLabels[FeatureToggleEnum.CARD_FREEZE.i18Key] = context.getString(app.labels.R.string.card_freeze)
        i18nLabels[FeatureToggleEnum.CARD_TRANSACTION_CONTROLS.i18Key] = context.getString(app.labels.R.string.card_transaction_controls)
        i18nLabels[FeatureToggleEnum.CARD_CONTROLS_CTA_NEW_LABEL.i18Key] = context.getString(app.labels.R.string.card_controls_cta_new_label)
        i18nLabels[FeatureToggleEnum.CARD_GAMBLING_BLOCKS.i18Key] = context.getString(app.labels.R.string.card_gambling_blocks)
        i18nLabels[FeatureToggleEnum.CARD_PAYMENT_LIMIT.i18Key] = context.getString(app.labels.R.string.card_payment_limit)
        i18nLabels[FeatureToggleEnum.CARD_LOST_STOLEN_REPLACEMENT.i18Key] = context.getString(app.labels.R.string.card_lost_stolen_replacement)
        i18nLabels[FeatureToggleEnum.CARD_PIN_REMINDER.i18Key] = context.getString(app.labels.R.string.card_pin_reminder)
        i18nLabels[FeatureToggleEnum.SCO_MOBILE_ONBOARDING.i18Key] = context.getString(app.labels.R.string.sco_mobile_onboarding)
        i18nLabels[FeatureToggleEnum.ACCOUNT_DASHBOARD_REDESIGN.i18Key] = context.getString(app.labels.R.string.account_dashboard_redesign)
        i18nLabels[FeatureToggleEnum.INTERNAL_BILL_PAYMENTS.i18Key] = context.getString(app.labels.R.string.internal_bill_payments)
        i18nLabels[FeatureToggleEnum.CIAM_ENABLED.i18Key] = context.getString(app.labels.R.string.ciam_enabled)
        i18nLabels[FeatureToggleEnum.SAVINGS_HUB_COOKIE_TESTING.i18Key] = context.getString(app.labels.R.string.savings_hub_cookie_testing)
        i18nLabels[FeatureToggleEnum.PRODUCT_HUB_COOKIE_TESTING.i18Key] = context.getString(app.labels.R.string.product_hub_cookie_testing)
        i18nLabels[FeatureToggleEnum.SAVINGS_HUB_REDESIGN.i18Key] = context.getString(app.labels.R.string.savings_hub_redesign)
        i18nLabels[FeatureToggleEnum.ISA_PISP_WARNINGS.i18Key] = context.getString(app.labels.R.string.isa_pisp_warnings)
        i18nLabels[FeatureToggleEnum.PROFANITY_CHECKER.i18Key] = context.getString(app.labels.R.string.profanity_checker)
        i18nLabels[FeatureToggleEnum.SIM_SWAP.i18Key] = context.getString(app.labels.R.string.sim_swap)
        i18nLabels[FeatureToggleEnum.SEARCH_BY_TYPE.i18Key] = context.getString(app.labels.R.string.search_by_type)
        i18nLabels[FeatureToggleEnum.SEARCH_BY_DATE.i18Key] = context.getString(app.labels.R.string.search_by_date)
        i18nLabels[FeatureToggleEnum.CHANGE_OF_ADDRESS.i18Key] = context.getString(app.labels.R.string.change_of_address)
        i18nLabels[FeatureToggleEnum.EXISTING_PAYEE_FUTURE_DATED_PAYMENTS.i18Key] = context.getString(app.labels.R.string.existing_payee_future_dated_payments)
        i18nLabels[FeatureToggleEnum.NEW_PAYEE_FUTURE_DATED_PAYMENTS.i18Key] = context.getString(app.labels.R.string.new_payee_future_dated_payments)
        i18nLabels[FeatureToggleEnum.TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS.i18Key] = context.getString(app.labels.R.string.transfer_between_accounts_future_dated_payments)
        i18nLabels[FeatureToggleEnum.EXISTING_PAYEE_STANDING_ORDERS.i18Key] = context.getString(app.labels.R.string.existing_payee_standing_orders)
        i18nLabels[FeatureToggleEnum.PROFILE_NAVIGATION_ICON.i18Key] = context.getString(app.labels.R.string.profile_navigation_icon)

    }

    /**
     * Returns the live map rather than a copy, so a caller that edits it also changes the keys
     * that resetToggles iterates over.
     */
    fun getLabels(): HashMap<String, String>{
        return i18nLabels
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block runs
     * after i18nLabels is assigned. Moving it above that property would leave the map unassigned
     * when populateLabels writes to it.
     */
    init {
        populateLabels()
    }

    companion object{
        /**
         * Because it sits in the companion, this map outlives any one FeatureToggles instance and
         * is shared by all of them. Within this class only resetToggles writes to it.
         */
        private val toggleStates = HashMap<String, Boolean>()

        /**
         * Returns the shared mutable map itself, so a caller's writes are seen by every other
         * reader.
         */
        fun getToggleStates(): HashMap<String, Boolean>{
            return toggleStates
        }
    }

    /**
     * Builds a new map on every call, keyed by label text rather than by i18Key. It includes keys
     * with no entry in i18nLabels, such as payment_type_display and the filter and badge entries.
     */
    fun buildToggleMap(): Map<String, Boolean>{

        // hashMapOf keeps the last pair for a repeated key, so if two resources resolved to the
        // same text, only the later default would survive. For example, the bill_filter text maps
        // to true while the card_freeze text maps to false.
        return hashMapOf(
            context.getString(app.labels.R.string.card_navigation_icon) to false,  // CARD_NAVIGATION_ICON
            context.getString(app.labels.R.string.card_freeze) to false,  // CARD_FREEZE
            context.getString(app.labels.R.string.card_transaction_controls) to false,  // CARD_TRANSACTION_CONTROLS
            context.getString(app.labels.R.string.card_controls_cta_new_label) to false,  // CARD_CONTROLS_CTA_NEW_LABEL
            context.getString(app.labels.R.string.card_gambling_blocks) to false,  // CARD_GAMBLING_BLOCKS
            context.getString(app.labels.R.string.card_payment_limit) to false,  // CARD_PAYMENT_LIMIT
            context.getString(app.labels.R.string.card_lost_stolen_replacement) to false,  // CARD_LOST_STOLEN_REPLACEMENT
            context.getString(app.labels.R.string.card_pin_reminder) to false,  // CARD_PIN_REMINDER
            context.getString(app.labels.R.string.sco_mobile_onboarding) to false,  // SCO_MOBILE_ONBOARDING
            context.getString(app.labels.R.string.existing_payee_future_dated_payments) to false,  // EXISTING_PAYEE_FUTURE_DATED_PAYMENTS
            context.getString(app.labels.R.string.existing_payee_standing_orders) to false,  // EXISTING_PAYEE_STANDING_ORDERS
            context.getString(app.labels.R.string.new_payee_future_dated_payments) to false,  // NEW_PAYEE_FUTURE_DATED_PAYMENTS
            context.getString(app.labels.R.string.transfer_between_accounts_future_dated_payments) to false,  // TRANSFER_BETWEEN_ACCOUNTS_FUTURE_DATED_PAYMENTS
            context.getString(app.labels.R.string.internal_bill_payments) to false,  // INTERNAL_BILL_PAYMENTS
            context.getString(app.labels.R.string.ciam_enabled) to false,  // CIAM_ENABLED
            context.getString(app.labels.R.string.savings_hub_cookie_testing) to false,  // SAVINGS_HUB_COOKIE_TESTING
            context.getString(app.labels.R.string.product_hub_cookie_testing) to false,  // PRODUCT_HUB_COOKIE_TESTING
            context.getString(app.labels.R.string.savings_hub_redesign) to false,  // SAVINGS_HUB_REDESIGN
            context.getString(app.labels.R.string.account_dashboard_redesign) to false,  // ACCOUNT_DASHBOARD_REDESIGN
            context.getString(app.labels.R.string.isa_pisp_warnings) to false,  // ISA_PISP_WARNINGS
            context.getString(app.labels.R.string.profanity_checker) to false,  // PROFANITY_CHECKER
            context.getString(app.labels.R.string.payment_type_display) to false,
            context.getString(app.labels.R.string.sim_swap) to false,  // SIM_SWAP
            context.getString(app.labels.R.string.search_by_type) to false,  // SEARCH_BY_TYPE
            context.getString(app.labels.R.string.search_by_date) to false,  // SEARCH_BY_DATE
            context.getString(app.labels.R.string.change_of_address) to false,  // CHANGE_OF_ADDRESS
            /*These two default to true*/
            context.getString(app.labels.R.string.spending_filter) to true,
            context.getString(app.labels.R.string.bill_filter) to true,
            context.getString(app.labels.R.string.dashboard_filter) to false,
            context.getString(app.labels.R.string.dashboard_message_badge) to false,
            context.getString(app.labels.R.string.bill_message_badge) to false,
            context.getString(app.labels.R.string.profile_navigation_icon) to false  // PROFILE_NAVIGATION_ICON
        )
    }

    /**
     * Touches only keys present in i18nLabels. States stored under other keys, including the
     * label-text keys that buildToggleMap uses, are left as they are.
     */
    fun resetToggles() {
        // Turn off the stored state of every labelled toggle
        i18nLabels.entries.forEach {
            // Missing keys are inserted, so after the loop every labelled i18Key is present with
            // the value false.
            toggleStates[it.key] = false
        }
    }

}
