/*
 * Converts between the REST Account and CustomerAccount response types and the core AccountModel
 * by copying fields into a new object. Where the target wants text, it turns booleans and nullable
 * values into strings. An Account can become an AccountModel directly, or a CustomerAccount with
 * flags the caller supplies. CustomerAccount and AccountModel convert to each other. No function
 * keeps state; each reads only its receiver and arguments.
 */
package account.callbacks

import com.meldenia.coopcore.model.AccountModel
import com.meldenia.cooprest.models.response.Account
import com.meldenia.cooprest.models.response.CustomerAccount

/**
 * The unnamed arguments fill the slots that toAccountModelWithReference fills with typeCode,
 * reference, isActive and isPrimary; here they are null, null, true and false. Money fields that
 * are null become "0.0" and a null statementDate becomes "". creditCardNumber is always "" and
 * canDoBillPayment null, while forecastUnclearedBalance stays null through ?.toString().
 */
fun Account.toAccountModel(): AccountModel {
    return AccountModel(
        productCategoryCode = product.productCat,
        accountType = _accountType,
        accountTypeCode = identifier.accountType,
        canDoBillPayment = null,
        overdraftLimit = overdraftLimit,
        accountNumber = identifier.accountNumber,
        type = identifier._type,
        null,
        sortCode = identifier.sortCode,
        availableBalance = availableBalance,
        forecastUnclearedBalance = forecastUnclearedBalance?.toString(),
        productCode = product.productCode,
        name = product.name,
        status = accountStatus,
        accountOpeningDate = accountOpeningDate,
        null,
        true,
        false,
        creditCardNumber = "",
        currentBalance = currentBalance ?: "0.0",
        availableToSpend = availableToSpend ?: "0.0",
        creditLimit = creditLimit ?: "0.0",
        fullRepaymentAmount = fullRepaymentAmount ?: "0.0",
        minimumRepaymentAmount = minimumRepaymentAmount ?: "0.0",
        isDetailAvailable = isDetailAvailable,
        dueDate = dueDate,
        statementDate = statementDate ?: ""
    )
}

/**
 * Unlike toAccountModel, nullable fields here go through plain toString(), so a null
 * availableToSpend or forecastUnclearedBalance becomes the text "null" rather than "0.0". The
 * flags are stored as "true"/"false", and isPrimary also fills canDoBillPayment. creditCardNumber
 * comes from identifier.rawIdValue, and accountNumber and sortCode are not set.
 */
fun Account.toCustomerAccountWithFlags(isJoint:Boolean,isPrimary:Boolean):CustomerAccount {
    return CustomerAccount(
        productCategoryCode = product.productCat,
        accountType = _accountType,
        type = identifier._type,
        accountTypeCode = identifier.accountType,
        accountStatus = accountStatus,
        forecastUnclearedBalance = forecastUnclearedBalance.toString(),
        name = product.name,
        productCode = product.productCode,
        hasCard = hasCard.toString(),
        availableBalance = availableBalance,
        eligibleForOverdraft = product.eligibleForOverdraft,
        isJointAccount = isJoint.toString(),
        isPrimary = isPrimary.toString(),
        accountOpeningDate = accountOpeningDate,
        overdraftLimit = overdraftLimit,
        canDoBillPayment = isPrimary.toString(),
        creditCardNumber = identifier.rawIdValue.toString(),
        availableToSpend = availableToSpend.toString(),
        currentBalance = currentBalance.toString(),
        creditLimit = creditLimit.toString(),
        fullRepaymentAmount = fullRepaymentAmount.toString(),
        minimumRepaymentAmount = minimumRepaymentAmount.toString(),
        isDetailAvailable = isDetailAvailable,
        dueDate = dueDate,
        statementDate = statementDate.toString()
    )
}

/**
 * Copies every shared field and lets the caller fill the four extra slots. Called with no
 * arguments on an account whose name is X, it gives typeCode X, reference "", isActive true and
 * isPrimary false. CustomerAccount-only flags such as hasCard are not passed.
 */
fun CustomerAccount.toAccountModelWithReference(
    typeCode:String? = this.name,
    isActive:Boolean = true,
    isPrimary:Boolean = false,
    reference:String = ""):AccountModel {

    return AccountModel(
        productCategoryCode = this.productCategoryCode,
        accountType = this.accountType,
        accountTypeCode = this.accountTypeCode,
        canDoBillPayment = this.canDoBillPayment,
        overdraftLimit = this.overdraftLimit,
        accountNumber = this.accountNumber,
        type = this.type,
        typeCode,
        sortCode = this.sortCode,
        availableBalance = this.availableBalance,
        forecastUnclearedBalance = this.forecastUnclearedBalance,
        productCode = this.productCode,
        name = this.name,
        status = this.status,
        accountOpeningDate = this.accountOpeningDate,
        reference,
        isActive,
        isPrimary,
        creditCardNumber = this.creditCardNumber,
        currentBalance = this.currentBalance,
        availableToSpend = this.availableToSpend,
        creditLimit = this.creditLimit,
        fullRepaymentAmount = this.fullRepaymentAmount,
        minimumRepaymentAmount = this.minimumRepaymentAmount,
        isDetailAvailable = this.isDetailAvailable,
        dueDate = this.dueDate,
        statementDate = this.statementDate
    )

}

/**
 * Carries back only the shared fields, so the four extra slots set by toAccountModelWithReference
 * are lost on a round trip. CustomerAccount parameters that are not named here, such as hasCard or
 * isPrimary, take their declared defaults.
 */
fun AccountModel.toCustomerAccount():CustomerAccount {
    return CustomerAccount(
        productCategoryCode = this.productCategoryCode,
        accountType = this.accountType,
        accountTypeCode = this.accountTypeCode,
        forecastUnclearedBalance = this.forecastUnclearedBalance,
        name = this.name,
        status = this.status,
        productCode = this.productCode,
        availableBalance = this.availableBalance,
        type = this.type,
        accountOpeningDate = this.accountOpeningDate,
        overdraftLimit = this.overdraftLimit,
        accountNumber = this.accountNumber,
        sortCode = this.sortCode,
        canDoBillPayment = this.canDoBillPayment,
        creditCardNumber = this.creditCardNumber,
        currentBalance = this.currentBalance,
        availableToSpend = this.availableToSpend,
        creditLimit = this.creditLimit,
        fullRepaymentAmount = this.fullRepaymentAmount,
        minimumRepaymentAmount = this.minimumRepaymentAmount,
        isDetailAvailable = this.isDetailAvailable,
        dueDate = this.dueDate,
        statementDate = this.statementDate
    )
}

/**
 * accountNumber and sortCode are read through accountID?, so a null accountID or null field is
 * stored as the string "null". isJoint, isPrimary and isExternal each fill two fields, and
 * isLinked alone sets canDoBillPayment. Balance and credit-card fields are left at their defaults.
 */
fun Account.toCustomerAccountDetailed(isJoint:Boolean,isPrimary:Boolean,isLinked:Boolean,isExternal:Boolean):CustomerAccount {
    return CustomerAccount(
        productCategoryCode = product.productCat,
        accountType = _accountType,
        type = identifier._type,
        accountStatus = accountStatus,
        forecastUnclearedBalance = forecastUnclearedBalance.toString(),
        name = product.name,
        productCode = product.productCode,
        hasCard = hasCard.toString(),
        availableBalance = availableBalance,
        eligibleForOverdraft = product.eligibleForOverdraft,
        isExternal = isExternal.toString(),
        isJointAccount = isJoint.toString(),
        accountTypeCode = identifier.accountType,
        isPrimary = isPrimary.toString(),
        accountOpeningDate = accountOpeningDate,
        overdraftLimit = overdraftLimit,
        accountNumber = accountID?.accountNumber.toString(),
        sortCode = accountID?.sortCode.toString(),
        canDoBillPayment = isLinked.toString(),
        // MoveMoneyRules passes the planned-payment, fund-transfer and standing-order flags in
        // the other three slots; the account pickers filter on them.
        canDoPlannedPayments = isJoint.toString(),
        canDoFundTransfer = isPrimary.toString(),
        canCreateStandingOrder = isExternal.toString()
    )
}
