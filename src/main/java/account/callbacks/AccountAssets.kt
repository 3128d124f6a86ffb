/*
 * Holds six translated strings, each looked up by a fixed i18n key through Translator.translate
 * with the constructor's context.
 */
package account.callbacks

import android.content.Context
import app.format.Translator

class AccountAssets(context: Context): Translator {


    /**
     * Each value is translated on first read and then reused, so building this class does no
     * lookups, and the lambdas keep the context until they run.
     */
    val chooseAccount by lazy {translate("i18n.common.accountpicker.choose_an_account", context)}
    val chooseCreditCard by lazy {translate("i18n.common.account_picker.choose_a_credit_card", context)}
    val creditCardPaymentMessage by lazy {translate("i18n.common.move_money.credit_card_payment.select_account_modal_message.text", context)}
    val selectFromAccountMessage by lazy {translate("i18n.common.move_money.select_from_account_modal_message.text", context)}
    val selectToAccountMessage by lazy {translate("i18n.common.move_money.select_to_account_modal_message.text", context)}
    val selectToCreditCardMessage by lazy {translate("i18n.common.move_money.select_to_credit_card_modal_message.text", context)}

}
