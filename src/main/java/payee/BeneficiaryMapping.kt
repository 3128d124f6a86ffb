/*
 * Converts one beneficiaries response item into a PayeeModel by copying six fields by name, one to
 * one, with no changes or checks.
 */
package payee

import com.meldenia.coopcore.model.PayeeModel
import com.meldenia.cooprest.models.response.BeneficiariesDataResModel

fun BeneficiariesDataResModel.toPayeeModel(): PayeeModel {
    return PayeeModel(
        digitalBeneficiaryId = digitalBeneficiaryId,
        benSortcode = benSortcode,
        benAccountNum = benAccountNum,
        benAccountType = benAccountType,
        beneficiaryName = beneficiaryName,
        beneficiaryReference = beneficiaryReference,
    )
}
