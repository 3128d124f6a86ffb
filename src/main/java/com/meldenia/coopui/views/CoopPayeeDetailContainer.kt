/*
 * Shows a payee's verified details in a LinearLayout. On construction, outside edit mode, it
 * inflates InputFormBinding into itself and fills the fixed label texts and their content
 * descriptions by key through getLocalizedText. bindPayeeDetails then fills the value views from a
 * TelvoTroResModel response together with the name, sort code and account number supplied by the
 * caller. bindPayeeDetails relies on the binding that construction creates.
 */
package com.meldenia.coopui.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding3.InputFormBinding
import com.meldenia.cooprest.models.response.TelvoTroResModel
import decimal.getLocalizedText
import app.format.Validator

class CoopPayeeDetailContainer : LinearLayout, Validator {

    /**
     * Assigned only in inflateLayout, so in edit mode it stays uninitialised and any access to it
     * throws.
     */
    internal lateinit var binding: InputFormBinding

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        // In the layout editor preview nothing is inflated or localised, so the view appears empty
        // there.
        if (!isInEditMode) {
            inflateLayout(context)
        }

    }

    @SuppressLint("SetTextI18n")
    private fun inflateLayout(context: Context) {
        binding = InputFormBinding.inflate(LayoutInflater.from(context), this, true).apply {
            helperText.text =
                getLocalizedText(context, "i18n.common.move_money.save_pay_new_payee.verify_payee.bank_text")
            titleText.text = getLocalizedText(context, "i18n.common.account_number")
            footerText.text = getLocalizedText(context, "i18n.common.sort_code")
            noteText.text = getLocalizedText(context, "i18n.common.productApplication.playback.name")

            helperText.contentDescription =
                getLocalizedText(context, "i18n.common.move_money.save_pay_new_payee.verify_payee.bank_text")
            titleText.contentDescription = getLocalizedText(context, "i18n.common.account_number")
            footerText.contentDescription = getLocalizedText(context, "i18n.common.sort_code")
            noteText.contentDescription = getLocalizedText(context, "i18n.common.productApplication.playback.name")
        }
    }

    fun bindPayeeDetails(
        telvoTroResponse: TelvoTroResModel,
        fullName: String,
        sortCode: String,
        accountNumber: String
    ) {
            binding.apply {
                // The name from the verification report wins whenever it is non-null, even if it
                // is empty; fullName is used only when data, verificationReport or name is null.
                if (telvoTroResponse.data?.verificationReport?.name != null) {
                    detailText.text = telvoTroResponse.data?.verificationReport?.name
                    detailText.contentDescription = telvoTroResponse.data?.verificationReport?.name

                } else {
                    detailText.text = fullName
                    detailText.contentDescription = fullName
                }
                actionText.text = formatSortCode(sortCode)
                subtitleText.text = accountNumber
                // If meta or respondingBankName is null, the text is set to null and the view
                // shows nothing.
                valueText.text = telvoTroResponse.meta?.respondingBankName

                actionText.contentDescription = formatSortCode(sortCode)
                // subSequence over the full length yields the whole string, and chunked(1) splits
                // it into single characters, so "12345678" becomes "1 2 3 4 5 6 7 8" and the
                // description spells it one character at a time.
                subtitleText.contentDescription =
                    accountNumber.subSequence(0, accountNumber.length).chunked(1).joinToString(" ")
                valueText.contentDescription = telvoTroResponse.meta?.respondingBankName
        }
    }
}
