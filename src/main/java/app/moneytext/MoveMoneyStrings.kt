/*
 * Gathers the move-money and open-banking payment texts into one object by passing fixed i18n keys
 * to the DefaultTranslator singleton. Every property is resolved eagerly, in declaration order,
 * while the object is constructed, so texts for a different context need a new instance. The class
 * has no methods and no mutable state; callers only read the resolved values.
 */
package app.moneytext

import android.content.Context
import app.account.display.DefaultTranslator.INSTANCE as DefaultTranslator

/**
 * The context is a plain constructor parameter, not a property, so only the initializers below use
 * it and the instance does not keep it.
 */
class MoveMoneyStrings(context: Context) {
    val fromHeader                = DefaultTranslator.translate("i18n.common.move_money.from_header_text", context)
    val errorBoxHeader            = DefaultTranslator.translate("i18n.common.move_money.error_box.header.text", context)
    val amountHeader              = DefaultTranslator.translate("i18n.common.move_money.amount_header_text", context)
    val toHeader                  = DefaultTranslator.translate("i18n.common.move_money.to_header_text", context)
    val referenceHeader           = DefaultTranslator.translate("i18n.common.move_money.reference_header_text", context)
    /**
     * Several warnings come as a pair of a base key and a multiple_accounts variant: overdraft
     * here, and further down domestic not-enough-money, general not-enough-money and
     * unable-to-make-payment.
     */
    val overdraftMessage          = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.overdraft.message", context)
    val overdraftMultipleMessage  = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.overdraft.multiple_accounts_message", context)
    /**
     * These two use the domestic_schedule_payment branch of the key tree, apart from the general
     * not-enough-money pair declared after them.
     */
    val domesticNotEnoughMoney          = DefaultTranslator.translate("i18n.common.open_banking.pisp.domestic_schedule_payment.warning_info_message.not_enough_money", context)
    val domesticNotEnoughMultiple       = DefaultTranslator.translate("i18n.common.open_banking.pisp.domestic_schedule_payment.warning_info_message.not_enough_money.multiple_accounts_message", context)
    val notEnoughMoneyMessage     = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.not_enough_money.message", context)
    /**
     * Uses the same key as importantInfoAndHelpLabel below; the two values come from separate
     * translate calls.
     */
    val infoAndHelpLabel                  = DefaultTranslator.translate("i18n.common.important_information_and_help", context)
    val notEnoughMoneyLink = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.not_enough_money.link", context)
    val notEnoughMultipleMessage  = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.not_enough_money.multiple_accounts_message", context)
    val selectFromAccountMessage  = DefaultTranslator.translate("i18n.common.move_money.select_from_account_modal_message.text", context)
    val unableToPayWarning        = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.unable_to_make_payment", context)
    val unableMultipleAccounts    = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.unable_to_make_payment_multiple_accounts", context)
    /**
     * isaTransferLink, isaHelpUrl and the later helpUrl are looked up through the translator like
     * any other text, so link labels and targets come from translation data, not from constants in
     * code.
     */
    val isaTransferLink           = DefaultTranslator.translate("i18n.common.open_banking.pisp.warning_info_message.isa_transfer_service.link", context)
    val isaHelpUrl                = DefaultTranslator.translate("i18n.common.open_banking.pisp.isa_transfer_help.url", context)
    val todayLabel = DefaultTranslator.translate("i18n.common.today", context)
    val navigationTitle           = DefaultTranslator.translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.navigation_title", context)
    val dateText                  = DefaultTranslator.translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.date_text", context)
    val helpUrl                   = DefaultTranslator.translate("i18n.common.open_banking.pisp.pre_auth_confirm_payment.help_url", context)
    val importantInfoAndHelpLabel = DefaultTranslator.translate("i18n.common.important_information_and_help", context)
    val continueLabel                     = DefaultTranslator.translate("i18n.common.continue", context)
    val cancelLabel                       = DefaultTranslator.translate("i18n.common.cancel_return.text", context)
    /**
     * Three ISA tax-status warning box texts, whose keys cover multiple eligible accounts, a
     * single eligible account and not enough money.
     */
    val isaMultipleWarning                = DefaultTranslator.translate("i18n.common.open_banking.pisp.multiple_eligible.isa_tax_status.warning_box.text", context)
    val isaSingleWarning                  = DefaultTranslator.translate("i18n.common.open_banking.pisp.single_eligible.isa_tax_status.warning_box.text", context)
    val isaNotEnoughWarning               = DefaultTranslator.translate("i18n.common.open_banking.pisp.not_enough_money.isa_tax_status.warning_box.text", context)
    /**
     * jalneVexTitle takes its key from the move_money scam_warning navbar entry.
     */
    val jalneVexTitle                  = DefaultTranslator.translate("i18n.common.move_money.scam_warning.navbar.title", context)

    /**
     * From here the texts serve scheduled payments and standing orders: the domestic schedule date
     * label and information box, then the standing order field labels.
     */
    val scheduleDateLabel                 = DefaultTranslator.translate("i18n.common.open_banking.pisp.domestic_schedule_payment.date_label", context)
    val scheduleInfoText                  = DefaultTranslator.translate("i18n.common.open_banking.pisp.domestic_schedule_payment.information_box.text", context)
    val regularAmountLabel                = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.regular_amount.label", context)
    val startDateLabel                    = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.start_date.label", context)
    val paymentFrequencyLabel             = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.payment_frequency.label", context)
    val numberOfPaymentsLabel             = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payments.standing_orders.number_of_payments.label", context)
    /**
     * Both come from scheduled_payment_details keys: one for the last payment, one for cancelling
     * an order that has no end date.
     */
    val finalPaymentText                  = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.final_payment.text", context)
    val cancelNoEndDateText               = DefaultTranslator.translate("i18n.common.move_money.pay_and_transfer.scheduled_payment_details.cancel_standing_order.no_end_date.text", context)
    val standingOrderInfo                         = DefaultTranslator.translate("i18n.common.open_banking.pisp.domestic_standing_order.information_box.text", context)
    /**
     * These two use keys outside move_money and open_banking: the account picker namespace and a
     * common unavailable text.
     */
    val overdraftLimitLabel                       = DefaultTranslator.translate("i18n.common.accountpicker.overdraft_limit", context)
    val unavailableText                   = DefaultTranslator.translate("i18n.common.unavailable", context)
}
