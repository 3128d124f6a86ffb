package options

import android.view.View
import com.meldenia.cooppayments.payments_hub.pay_and_transfer.model.TransferPaymentOptionsModel

/** Told which payment option row of the pay-and-transfer list was tapped. */
interface OptionListener {
    fun onOptionSelected(view: View, selectedOption: TransferPaymentOptionsModel, type: String)
}
