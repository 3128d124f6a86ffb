/*
 * Defines a closed set of error outcomes for REST resource calls, each a Throwable so it can be
 * thrown or passed on as a failure value. Most variants are data classes carrying an optional
 * RequestAndStatusModel. Because the set is sealed, a `when` over it can be exhaustive without an
 * else branch.
 */
package com.meldenia.cooprest.models.response

import com.meldenia.coopcore.model.RequestAndStatusModel

/**
 * Subclasses pass no argument here, so the base property stays null and reads go to each
 * subclass's override. Throwable() gets no message or cause.
 */
sealed class CoopResourceError(open val requestStatus: RequestAndStatusModel? = null) : Throwable() {
    /**
     * As a data class, two instances with equal requestStatus compare equal, including when both
     * are null.
     */
    data class GLOBAL_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class GLOBAL_BAD_REQUEST_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class GLOBAL_INTERNET_CHECK_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class GLOBAL_GO_BACK_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class NO_CONTENT(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class SERVER_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class LOCAL_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class SavingsProductsV2WebviewError(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class SavingsProductsWebviewError(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class OB_ORY_HYDRA_UNAVAILABLE_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class OB_TPP_REDIRECT_MISSING_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class OB_LOGIN_REJECT(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class OB_CONSENT_REJECT(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    data class NON_RECOVERABLE_SYSTEM_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()

    /**
     * Does not override requestStatus, so it always reads null; only messageErrorKey carries
     * detail.
     */
    data class DailyPaymentLimitReached(val messageErrorKey: String) : CoopResourceError()

    /**
     * One shared instance with no data; its requestStatus is always null.
     */
    object IrretrievableContentRestrictions : CoopResourceError()

    data class I18_APP_UPDATE_VERSION_MISSING_ERROR(override val requestStatus: RequestAndStatusModel? = null) :
        CoopResourceError()
}
