/*
 * Turns a possibly null SharingDetail into display text for a data-sharing detail screen. Label
 * getters translate again on every read. Values taken from the detail are null whenever the detail
 * or the field is null. Dates go through formatDate to DateFormatter2's formatDisplayDate. The
 * account-details, transactions and regular-payments labels are chosen by product type and account
 * type, and are null for any product type other than AISP.
 */
package sharing

import android.content.Context
import app.common.UiHelper
import app.format.DateFormatter2
import app.format.Translator
import account.PathfinderChecker
import com.meldenia.cooprest.enums.ObieConsentStatus
import com.meldenia.cooprest.models.response.open_banking.SharingDetail
import sharing.status.ProductTypeEnum
import app.format.DateFormatter2.DateFormatHelpers.formatSplitDashes
import app.format.DateFormatter2.DateFormatHelpers.toTitleCase

class SharingDetailFormatter(
        private val sharingDetail: SharingDetail?,
        private val context: Context) : DateFormatter2, Translator {

    val activeStatusLabel get() = translate("i18n.common.open_banking.open_banking_connections.accessibility.status_active_text", context)
    val expiredStatusLabel get() = translate("i18n.common.open_banking.open_banking_connections.accessibility.status_expired_text", context)
    val cancelledStatusLabel get() = translate("i18n.common.open_banking.open_banking_connections.accessibility.status_cancelled_text", context)

    val dataYouAreSharingLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.data_you_are_sharing", context)
    val dataYouSharedLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.data_you_shared", context)

    val ongoingPermissionLabel get() = translate("i18n.common.ongoing_permission.text", context)
    val viewFundsLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.view_funds_check", context)

    val permissionGivenLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.permission_given_on", context)
    /**
     * The isExpired flag picks between two keys, "permission_expired_on" and "permission_expires".
     */
    fun getPermissionExpiryLabel(isExpired: Boolean) = if (isExpired) {
        translate("i18n.common.open_banking.sharing_or_shared_with.permission_expired_on", context)
    } else {
        translate("i18n.common.permission_expires.text", context)
    }

    val permissionCancelledLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.permission_cancelled_on", context)
    val lastDateSharedLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.last_date_shared_on", context)

    val statusLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.status", context)
    val stopSharingLabel get() = translate("i18n.common.open_banking.sharing_or_shared_with.stop_sharing", context)

    /**
     * A missing detail or date yields null, not empty text.
     */
    val formattedPermissionDate get() = sharingDetail?.permissionDate?.let { formatDate(it) }
    val formattedExpiryDate get() = sharingDetail?.expiryDate?.let { formatDate(it) }
    val formattedRevokeDate get() = sharingDetail?.revokeDate?.let { formatDate(it) }
    /**
     * This is the only date formatted with isLastAccess set to true.
     */
    val lastAccessDateFormatted get() = sharingDetail?.lastAccessDate?.let { formatDate(it, true) }
    /**
     * The raw identifier is masked with UiHelper.maskCreditCard, whereas accountNumber below is
     * returned unchanged.
     */
    val formattedRawIdValue get() = sharingDetail?.identifier?.rawIdValue?.let { UiHelper.maskCreditCard(it) }
    val accountNumber get() = sharingDetail?.identifier?.accountNumber
    /**
     * The sort code is passed through formatSplitDashes before display.
     */
    val formattedSortCode get() = sharingDetail?.identifier?.sortCode?.let { formatSplitDashes(it) }
    val accountType get() = sharingDetail?.identifier?._type
    /**
     * This gives the same result as formattedPermissionDate.
     */
    val permissionDateText get() = sharingDetail?.permissionDate?.let { formatDate(it) }
    /**
     * A null sharingDetail gives false, because a null status never equals REVOKED.
     */
    val isRevokedWithoutDate get() = sharingDetail?.status == ObieConsentStatus.REVOKED && sharingDetail?.revokeDate == null

    fun formatDate(consentDate: String, isLastAccess: Boolean = false) = formatDisplayDate(consentDate, isLastAccess)

    /**
     * For AISP every account type gets a label: "CreditCard" has its own key, while "Current",
     * "Savings" and any other type, null included, share the current-and-savings key.
     */
    fun getAccountDetailsLabel(obieDashboardType: ProductTypeEnum) = if (obieDashboardType == ProductTypeEnum.AISP) {
        when (accountType) {
            "CreditCard" -> {
                translate("i18n.common.open_banking.data_sharing.credit_card_account_details", context)
            }
            "Current" -> {
                translate("i18n.common.open_banking.data_sharing.current_and_savings_account_details", context)
            }
            "Savings" -> {
                translate("i18n.common.open_banking.data_sharing.current_and_savings_account_details", context)
            }
            else -> {
                translate("i18n.common.open_banking.data_sharing.current_and_savings_account_details", context)
            }
        }
    } else {
        null
    }

    fun getTransactionsLabel(obieDashboardType: ProductTypeEnum) = if (obieDashboardType == ProductTypeEnum.AISP) {
        translate("i18n.common.open_banking.data_sharing.account_transactions", context)
    } else {
        null
    }

    /**
     * For AISP, "Current" always gets the regular-payments key, and "Savings" gets it only when
     * PathfinderChecker accepts accountName. Every other type returns null. For example, a Savings
     * account that fails the check yields null.
     */
    fun getRegularPaymentsLabel(obieDashboardType: ProductTypeEnum, accountName: String) = if (obieDashboardType == ProductTypeEnum.AISP) {
        when (accountType) {
            "Current" -> {
                translate("i18n.common.open_banking.data_sharing.current_account_regular_payments", context)
            }
            "Savings" -> {
                val isPathfinder = PathfinderChecker().isPathfinder(accountName)
                if (isPathfinder) {
                    translate("i18n.common.open_banking.data_sharing.current_account_regular_payments", context)
                } else null
            }
            else -> null
        }
    } else {
        null
    }

    /**
     * The match is exact and case-sensitive, and a null accountType gives false.
     */
    fun isCreditCard() = accountType == "CreditCard"

    /**
     * The product name is converted to title case, or is null when absent.
     */
    fun formattedProductName() = sharingDetail?.productName?.let {toTitleCase(it)}

}
