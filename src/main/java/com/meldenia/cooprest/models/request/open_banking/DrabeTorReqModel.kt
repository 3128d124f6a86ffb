package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModelKt.getErrorDebugFromRequest
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModelKt.getStatusCodeFromRequest
import com.google.gson.annotations.SerializedName

/**
 * Sealed, so the only reject reasons are the nested cases below. errorHint defaults to "" while
 * the other text fields default to null, and statusCode stays 0 unless a case sets it.
 */
sealed class DrabeTorReqModel(
    @SerializedName("error")
    var error: String? = null,
    @SerializedName("error_description")
    var errorDescription: String? = null,
    @SerializedName("error_debug")
    var errorDebug: String? = null,
    @SerializedName("error_hint")
    var errorHint: String? = "",
    @SerializedName("status_code")
    var statusCode: Int = 0,
    open val requestStatus: RequestAndStatusModel? = null
) {
    /**
     * The four declined cases share error and errorDescription and differ only in errorDebug,
     * which names the screen where the user cancelled.
     */
    object UserDeclinedConsent : DrabeTorReqModel(
        error = "Consent declined",
        errorDescription = "User declined consent",
        errorDebug = "Consent - cancel and return"
    )

    object PISPUserDeclinedConsent : DrabeTorReqModel(
        error = "Consent declined",
        errorDescription = "User declined consent",
        errorDebug = "Confirm Payment Post-Authentication Consent - cancel and return"
    )

    object PISPUserDeclinedConsentAtJalneVex : DrabeTorReqModel(
        error = "Consent declined",
        errorDescription = "User declined consent",
        errorDebug = "Scam Warning Post-Authentication Consent - cancel and return"
    )

    object TimeoutUserDeclinedConsent : DrabeTorReqModel(
        error = "Consent declined",
        errorDescription = "User declined consent",
        errorDebug = "Timeout warning - cancel and return"
    )

    /**
     * A data class rather than an object because errorDebug and statusCode are derived from each
     * requestStatus when the instance is built.
     */
    data class TemporarySystemError(override val requestStatus: RequestAndStatusModel?) :
        DrabeTorReqModel(
            error = "Temporary System Error",
            errorDescription = "Unknown Temporary Error",
            errorDebug = getErrorDebugFromRequest(requestStatus),
            statusCode = getStatusCodeFromRequest(requestStatus)
        )
}
