/*
 * Defines a closed set of failure payloads for consent and authentication journeys, which Gson
 * serializes under snake_case names such as error_description. Fixed cases are singleton objects
 * that pass their error, description and debug text by position. The two data classes take their
 * status code from a RequestAndStatusModel through helper functions, and TemporarySystemError also
 * takes its debug text that way. Because the class is sealed, a when over its type can be
 * exhaustive.
 */
package com.meldenia.cooprest.models.request.open_banking

import com.meldenia.coopcore.model.RequestAndStatusModel
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModelKt.getErrorDebugFromRequest
import com.meldenia.cooprest.models.request.open_banking.SolriNexReqModelKt.getStatusCodeFromRequest
import com.google.gson.annotations.SerializedName

/**
 * Positional arguments fill error, errorDescription and errorDebug in that order. Objects
 * therefore keep errorHint as an empty string rather than null, and statusCode as 0.
 */
sealed class SolriNexReqModel(
	@field:SerializedName("error")
	val error: String? = null,

	@field:SerializedName("error_description")
	val errorDescription: String? = null,

	@field:SerializedName("error_debug")
	val errorDebug: String? = null,

	@field:SerializedName("error_hint")
	val errorHint: String? = "",

	@field:SerializedName("status_code")
	val statusCode: Int = 0,

	open val requestStatus: RequestAndStatusModel? = null,
) {

	object NotRegistered : SolriNexReqModel(
		"Not mobile registered user",
		"Mobile - user not registered",
		"Register your device - cancel and return",
	)

	object ConsentAccountNotFound : SolriNexReqModel(
		"Account not found",
		"User account details supplied do not meet criteria",
		"Funds check setup failed - cancel and return",
	)

	object AISPConsentNoEligibleAccounts : SolriNexReqModel(
		"No eligible accounts",
		"User has no eligible accounts",
		"Data sharing setup failed - cancel and return"
	)

	object AuthenticationUserExitOnIncorrectAttempts : SolriNexReqModel(
		"Authentication failed",
		"User unable to authenticate",
		"Incorrect log in details - cancel and return",
	)

	object ICantLogin : SolriNexReqModel(
		"User action - exit",
		"User exited journey",
		"I can’t log in - cancel and return",
	)

	object AppUpdateRequired : SolriNexReqModel(
		"Obsolete app version",
		"App update required",
		"Update your app - cancel and return",
	)

	object AuthenticationUserExitOnPassNumber : SolriNexReqModel(
		"Authentication declined",
		"User declined authentication",
		"6 Digit Passnumber authentication - cancel and return",
	)

	/**
	 * Shares its error and description with AISPConsentNoEligibleAccounts and differs only in
	 * debug text, so the two cases must be told apart by type, not by message.
	 */
	object PISPConsentNoEligibleAccountsWithoutTPP : SolriNexReqModel(
		"No eligible accounts",
		"User has no eligible accounts",
		"Account not eligible for payment - cancel and return",
	)
	
	object PISPPaymentLimitExceeded : SolriNexReqModel(
		"Payment limit exceeded",
		"User has exceeded their payment limit",
		"User has exceeded their payment limit",
		statusCode = 0,
	)

	object PISPConsentNoEligibleAccounts : SolriNexReqModel(
		"Account not found",
		"User account details supplied do not meet criteria",
		"Account not eligible for payment - cancel and return",
	)

	object PISPSolriNexModel : SolriNexReqModel(
		"Cancelled payment",
		"User cancelled payment",
		"Confirm payment Pre-Authentication - cancel and return",
	)

	/**
	 * Readers see the overriding requestStatus, while the base constructor still receives its null
	 * default. Equality and hashing depend only on requestStatus.
	 */
	data class TemporarySystemError(
        override val requestStatus: RequestAndStatusModel?,
    ) : SolriNexReqModel(
        "Temporary System Error",
        "Unknown Temporary Error",
        getErrorDebugFromRequest(requestStatus),
        statusCode = getStatusCodeFromRequest(requestStatus),
    )

	/**
	 * Unlike TemporarySystemError, the debug text is fixed and only the status code comes from the
	 * request status.
	 */
	data class I18Failed(
		override val requestStatus: RequestAndStatusModel?
	) : SolriNexReqModel(
		"Temporary system error",
		"App currently unavailable – user exited journey",
		"Post - user/app-config/i18",
		statusCode = getStatusCodeFromRequest(requestStatus)
	)
}
