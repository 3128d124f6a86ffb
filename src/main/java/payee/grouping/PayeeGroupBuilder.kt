package payee.grouping

import com.meldenia.coopcore.model.PayeeModel

/**
 * Builds the payee picker's rows: header rows (count 0) and payee rows (count 1).
 */
interface PayeeGroupBuilder {
    fun buildGroupedList(beneficiariesList: List<PayeeModel>): List<PayeeRow?>
}
