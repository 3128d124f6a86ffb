/*
 * Supplies a payee picker screen. Its title and warning text are translated once, when the view
 * model is built. Its rows come from grouping the given payees, and a tap is passed on to the
 * listener, which has to be set beforehand; while it is null, taps do nothing.
 */
package payee

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModel
import app.format.Translator
import com.meldenia.coopcore.model.PayeeModel
import payee.grouping.PayeeGroupUtil
import payee.grouping.PayeeRow

class ElvoRioViewModel(
    private val context: Context,
    beneficiariesList: List<PayeeModel>
) : ViewModel(), Translator {
    var listener: PayeeLauncher? = null
    private val beneficiaries = beneficiariesList

    val title: String = translate("i18n.common.accountpicker.choose_a_payee", context)

    val warningMessage: String = translate("i18n.common.elvorio.warning_info_message", context)

    fun getPickerItems(): List<PayeeRow>  {
        // An empty payee list skips the group builder and gives no rows; null rows returned by the
        // builder are dropped.
        return if (beneficiaries.isNotEmpty()) {
            PayeeGroupUtil.groupBuilderOrDefault.buildGroupedList(beneficiaries).filterNotNull()
        } else {
            emptyList()
        }
    }

    fun onPayeeClick(view: View, payeeModel: PayeeModel) {
        listener?.let { listener -> listener.launch(view.context, payeeModel) }
    }
}
