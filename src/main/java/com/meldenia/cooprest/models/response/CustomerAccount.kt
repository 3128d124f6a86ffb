package com.meldenia.cooprest.models.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One account of the customer as the account lists carry it (JSON names are the field names). Flags are text
 * ("true"/"false"), as the mappers from [Account] write them.
 */
@Parcelize
data class CustomerAccount(
    val productCategoryCode: String? = "",
    val accountType: String? = "",
    val type: String? = "",
    val accountTypeCode: String? = "",
    val accountStatus: String? = null,
    val status: String? = "",
    val forecastUnclearedBalance: String? = "",
    val name: String? = "",
    val productCode: String? = "",
    val hasCard: String? = null,
    val availableBalance: String? = "",
    val eligibleForOverdraft: Boolean = false,
    val isPrimary: String? = null,
    val isJointAccount: String? = null,
    val isExternal: String? = null,
    val accountOpeningDate: String? = "",
    val overdraftLimit: String? = "",
    val accountNumber: String? = "",
    val sortCode: String? = "",
    val canDoBillPayment: String? = "",
    val creditCardNumber: String = "",
    val availableToSpend: String = "",
    val currentBalance: String = "",
    val creditLimit: String = "",
    val fullRepaymentAmount: String = "",
    val minimumRepaymentAmount: String = "",
    val isDetailAvailable: Boolean = true,
    val dueDate: String? = null,
    val statementDate: String = "",
    val canDoOTPTransfer: String? = null,
    val canDoFundTransfer: String? = null,
    val canDoPlannedPayments: String? = null,
    val canCreateStandingOrder: String? = null
) : Parcelable
