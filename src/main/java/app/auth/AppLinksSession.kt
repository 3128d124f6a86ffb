/*
 * Holds, in one process-wide object, the in-memory state of an OpenID Connect login and consent
 * flow started by an app link. setAppLinks records the deeplink only when it is a VIEW intent for
 * the expected path. Each call to getDataParams decodes the link's Base64 data parameter again,
 * and most queries take those parameters as their default input: scope, journey type, payment
 * data, step-up, validation, redirect and auth URL. Login and consent challenges are taken from
 * URLs, while the login response, session value and the two cookie pairs are set by callers and
 * read back later. clearSession resets the deeplink, challenges, login response and cookies before
 * a new flow.
 */
package app.auth

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.analytics.AnalyticsPageRegistry
import app.common.AppConfig
import app.common.Logger2
import app.format.DateFormatter2.DateFormatHelpers.parseOffsetDateTime
import app.format.TppNameProvider
import com.meldenia.coopcore.model.CookiesPair
import com.meldenia.cooprest.models.response.open_banking.GetLoginResModel
import decimal.UrlDecoder
import java.nio.charset.StandardCharsets
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID

/**
 * This class is responsible of handling OpenId connect session and data through the authentication
 * process.
 */

object AppLinksSession : TppNameProvider {

    // Deeplink values
    private var intentAction: String? = null
    /**
     * The path the stored link was matched against, kept so that isCurrentAppLink can run the same
     * check again on the stored values.
     */
    private var appLinksUri: Uri? = null
    private var appLinksPath: String? = null

    // Transient values (in-memory only)
    private var loginResponse: GetLoginResModel? = null
    /**
     * The challenges change only through the store methods, which keep the old value when a URL
     * carries none.
     */
    private var loginChallenge: String? = null
    private var consentChallenge: String? = null
    private var sessionValue: String? = null

    /**
     * Cookie string and URL for the login step and the consent step. storeCookies and setCookieUrl
     * update these pairs in place, and clearSession swaps them for new empty pairs.
     */
    private var cookies: CookiesPair = CookiesPair()
    private var consentCookies: CookiesPair = CookiesPair()

    // Helper: Parse query parameters from URI
    private fun parseQueryParameters(uri: Uri?): Map<String, String> {
        // Keeps only the first value of each key, so "a=1&a=2" gives a=1. A null URI, or one with
        // no query, yields an empty map.
        val params = mutableMapOf<String, String>()
        uri?.queryParameterNames?.forEach { key ->
            val values = uri.getQueryParameters(key)
            if (values != null && values.isNotEmpty()) {
                params[key] = values[0]
            }
        }
        return params
    }

    // region Session methods
    fun clearSession() {
        intentAction = null
        appLinksUri = null
        appLinksPath = null
        loginChallenge = null
        consentChallenge = null
        loginResponse = null
        cookies = CookiesPair()
        consentCookies = CookiesPair()
    }

    // The forms in which the callers read the members of this session.
    @JvmField val instance: AppLinksSession = this

    val isCurrentAppLink: Boolean @JvmName("isCurrentAppLinkValue") get() = isCurrentAppLink()

    val clientId: String? @JvmName("clientIdValue") get() = getClientId()

    val clientOwner: String? @JvmName("clientOwnerValue") get() = getClientOwner()

    fun getClientName(includeOwner: Boolean = false): String = getTppName(includeOwner)

    fun getConsentScope(): ConsentScope? = getScope()

    fun consentScope(): ConsentScope? = getScope()

    fun clientName(): String = getClientName()

    /** The client's name, or the generic label when the session names none. */
    fun getClientNameOrDefault(): String = getClientName()

    fun displayName(): String = getClientName()

    fun getPaymentType(): PaymentType? = getPispJourneyType()

    /** The payment type that the app link's data names. */
    fun getAppLinksData(): PaymentType? = getPispJourneyType()

    /** The "Return To" target of the analytics: the client, after a space. */
    fun returnPage(): String = " " + getClientName(true)

    /**
     * These read the response set by setLoginResponse, so each gives null until it is set and
     * again after clearSession.
     */
    fun getClientId(): String? = loginResponse?.client?.client_id

    fun getClientOwner(): String? = loginResponse?.client?.owner

    fun getOidcDisplay(): String? = loginResponse?.oidc_context?.display

    fun getTppName(includeOwner: Boolean = false): String =
        getTppName(loginResponse?.client?.client_name, loginResponse?.client?.owner, includeOwner)

    fun getScopeNames(params: Map<String, String> = getDataParams()): List<String>? =
        getScope(params)?.scopes

    /**
     * Builds the label from the scope enum's name. For a standing-order journey a suffix is added,
     * so PISP gives "PISP-StandingOrder"; any other journey gives the bare name.
     */
    fun getScopeLabel(): String? {
        val params = getDataParams()
        val scope = getScope(params)
        val pispJourneyType = getPispJourneyType(params)
        return when (pispJourneyType) {
            PaymentType.DOMESTIC_STANDING_ORDER -> scope?.name + "-StandingOrder"
            else -> scope?.name
        }
    }

    /**
     * The stored string is split on "; ", so "a=1; b=2" gives ["a=1", "b=2"]. A null or blank
     * string gives an empty list.
     */
    fun getCookieList(type: CookieType): List<String> {
        return when (type) {
            CookieType.LOGIN_COOKIES -> {
                Logger2.logVerbose("AppLinksSession", "Retrieve auth cookies")
                splitCookies(cookies.cookies)
            }

            CookieType.CONSENT_COOKIES -> {
                Logger2.logVerbose("AppLinksSession", "Retrieve consent cookies")
                splitCookies(consentCookies.cookies)
            }
        }
    }

    fun getCookieUrl(type: CookieType): String? {
        return when (type) {
            CookieType.LOGIN_COOKIES -> cookies.url
            CookieType.CONSENT_COOKIES -> consentCookies.url
        }
    }

    // Login
    fun storeLoginChallenge(url: String?): Boolean {
        // Only a non-blank value replaces the stored challenge and returns true. A null URL or a
        // missing or blank parameter returns false and leaves the previous challenge in place.
        val challenge = url.getQueryParam(AuthParam.LOGIN_CHALLENGE)?.takeIf { it.isNotBlank() }
        return if (challenge != null) {
            loginChallenge = challenge
            true
        } else {
            false
        }
    }

    fun getLoginChallenge(): String? = loginChallenge

    /** The login challenge, empty when there is none (the cannot-login screen's form). */
    fun getAuthChallenge(): String = getLoginChallenge().orEmpty()

    /**
     * Recomputed from the stored deeplink on every call, with nothing cached, so results follow
     * the latest link that setAppLinks accepted.
     */
    fun getDataParams(): Map<String, String> {
        val merged = mutableMapOf<String, String>()

        // Decode the Base64 data parameter of the deeplink URI
        appLinksUri?.getQueryParameter(AuthParam.DATA.value)?.let { dataParam ->
            try {
                // Example: a data parameter whose decoded text is "scope=x&state=y\n" loses the
                // trailing newline and becomes the query of a URI rebuilt from the link's scheme,
                // host and path, giving {scope=x, state=y}. Any decoding or parsing failure is
                // caught and adds nothing.
                val decoded = Base64.decode(dataParam, Base64.NO_WRAP)
                val rawData = String(decoded, StandardCharsets.UTF_8)
                val normalizedData = rawData.removeSuffix("\n")
                val constructedUri = Uri.parse(
                    "${appLinksUri?.scheme}://${appLinksUri?.host}${appLinksUri?.path}?$normalizedData"
                )
                merged.putAll(parseQueryParameters(constructedUri))
            } catch (_: Exception) {
                // Malformed data yields no parameters
            }
        }

        // Empty when there is no stored link or it has no data parameter.
        return merged.toMap()
    }

    /**
     * Null when buildAuthUri builds nothing or the data has no redirect parameter.
     */
    fun getRedirectUri(): String? = buildAuthUri()?.getQueryParameter(AuthParam.REDIRECT_URI.value)

    /**
     * Keeps only the keys that AuthParam.isKnownParam accepts, in the map's order, and re-encodes
     * their values with Uri.encode. Unknown keys are dropped, and the rest are appended as the
     * query of the configured public auth URL.
     */
    private fun buildAuthUri(): Uri? {
        val queryBuilder = StringBuilder()
        val data = getDataParams()

        for ((key, value) in data) {
            if (AuthParam.isKnownParam(key)) {
                if (queryBuilder.isNotEmpty()) queryBuilder.append("&")
                queryBuilder.append("$key=${Uri.encode(value)}")
            }
        }

        return try {
            // With no accepted key the result is null rather than the bare base URL, so getAuthUrl
            // and getRedirectUri give null too.
            if (queryBuilder.isNotEmpty()) {
                Uri.parse("${AppConfig.getInstance().oryPublicAuthUrl}?$queryBuilder")
            } else null
        } catch (_: Exception) {
            null
        }
    }

    fun setAppLinks(action: String?, uri: Uri?, appLinksPath: String) {
        // A link that does not match leaves the link stored earlier untouched.
        if (matchesAppLink(action, uri, appLinksPath)) {
            intentAction = action
            appLinksUri = uri
            this.appLinksPath = appLinksPath
        }
    }

    fun getAppLinksUri(): Uri? = appLinksUri

    /**
     * False after clearSession, since the stored action is then null.
     */
    fun isCurrentAppLink(): Boolean = matchesAppLink(intentAction, appLinksUri, appLinksPath)

    fun getAuthUrl(): String? = buildAuthUri()?.toString()

    fun setLoginResponse(login: GetLoginResModel?) {
        loginResponse = login
    }

    fun getLoginResponse(): GetLoginResModel? = loginResponse

    fun getSessionValue(): String? = sessionValue

    fun getSessionId(): String? = getSessionValue()

    fun setSessionValue(value: String?) {
        sessionValue = value
    }

    fun storeCookies(type: CookieType, cookieValue: String?) {
        when (type) {
            CookieType.LOGIN_COOKIES -> {
                Logger2.logVerbose("AppLinksSession", "Store auth cookies")
                cookies.cookies = cookieValue
            }

            CookieType.CONSENT_COOKIES -> {
                Logger2.logVerbose("AppLinksSession", "Store consent cookies")
                consentCookies.cookies = cookieValue
            }
        }
    }

    fun setCookieUrl(type: CookieType, url: String?) {
        when (type) {
            CookieType.LOGIN_COOKIES -> cookies.url = url
            CookieType.CONSENT_COOKIES -> consentCookies.url = url
        }
    }

    /**
     * The checks stop at the first failure. Because the size checks are exact, one extra or one
     * missing optional key rejects the request. Only the "code" response type and the "S256"
     * method pass, LOGIN_HINT must equal brand exactly, and DISPLAY must be a UUID in canonical
     * form.
     */
    fun isValidAuthRequest(params: Map<String, String> = getDataParams(), brand: String): Boolean {
        val requiredKeys = listOf(
            AuthParam.CLIENT_ID,
            AuthParam.REDIRECT_URI,
            AuthParam.RESPONSE_TYPE,
            AuthParam.SCOPE,
            AuthParam.STATE,
            AuthParam.LOGIN_HINT,
            AuthParam.DISPLAY,
            AuthParam.CODE_CHALLENGE,
            AuthParam.CODE_CHALLENGE_METHOD
        )

        // Validate mandatory keys
        if (!requiredKeys.all { params.containsKey(it.value) }) return false

        // Validate specific values
        if (!params[AuthParam.RESPONSE_TYPE.value].equals("code")) return false
        // A scope value that matches no ConsentScope entry fails here, before any size check.
        if (!hasScope(params)) return false
        if (!params[AuthParam.LOGIN_HINT.value].equals(brand)) return false
        if (!isValidUuid(params[AuthParam.DISPLAY.value].toString())) return false
        if (!params[AuthParam.CODE_CHALLENGE_METHOD.value].equals("S256")) return false

        // Scope-specific validation
        when (getScope(params)) {
            ConsentScope.AISP -> {
                // Step-up is checked against the deeplink data parameters
                if (isStepUpRequired()) {
                    // The counts come from AuthParam: a step-up request must carry exactly the
                    // step-up set and any other request exactly the base set.
                    if (params.size != AuthParam.countStepUpParams()) return false
                } else {
                    if (params.size != AuthParam.countBaseParams()) return false
                }
            }

            ConsentScope.CBPII -> if (params.size != AuthParam.countCoreParams()) return false
            ConsentScope.PISP -> {
                if (!params.containsKey(AuthParam.PISP_JOURNEY_TYPE.value)) return false
                if (!isValidPispJourneyType(params[AuthParam.PISP_JOURNEY_TYPE.value])) return false
                // Each payment journey needs its own keys, payment data that parses, and an exact
                // key count. A valid journey type that is none of these three passes with no
                // further check.
                when (params[AuthParam.PISP_JOURNEY_TYPE.value]) {
                    PaymentType.DOMESTIC_PAYMENT.type -> {
                        if (!params.containsKey(AuthParam.PISP_AMOUNT.value)) return false
                        if (!params.containsKey(AuthParam.PISP_BENEFICIARY_NAME.value)) return false
                        if (getPaymentData(params) == null) return false
                        if (params.size != AuthParam.countPisParams()) return false
                    }

                    PaymentType.DOMESTIC_SCHEDULED_PAYMENT.type -> {
                        if (!params.containsKey(AuthParam.PISP_AMOUNT.value)) return false
                        if (!params.containsKey(AuthParam.PISP_BENEFICIARY_NAME.value)) return false
                        if (!params.containsKey(AuthParam.PISP_PAYMENT_DATE.value)) return false
                        if (getPaymentData(params) == null) return false
                        if (params.size != AuthParam.countPisParamsWithDate()) return false
                    }

                    PaymentType.DOMESTIC_STANDING_ORDER.type -> {
                        if (params.size != AuthParam.countJourneyParams()) return false
                    }

                    else -> {
                        // Nothing to do
                    }
                }
            }

            else -> return false
        }

        return true
    }

    /**
     * True when some PaymentType's type equals the string; a null or unknown string gives false.
     */
    private fun isValidPispJourneyType(journeyType: String?): Boolean =
        PaymentType.entries.firstOrNull { it.type == journeyType } != null

    fun hasScope(params: Map<String, String> = getDataParams()): Boolean = getScope(params) != null

    /**
     * An exact, case-sensitive match on ConsentScope.value; a missing key or an unknown value
     * gives null.
     */
    fun getScope(params: Map<String, String> = getDataParams()): ConsentScope? =
        if (params.containsKey(AuthParam.SCOPE.value)) {
            params[AuthParam.SCOPE.value]?.let { scope ->
                ConsentScope.entries.find { it.value == scope }
            }
        } else {
            null
        }

    /**
     * Stores the consent challenge query parameter of [url], if present.
     */
    fun storeConsentChallenge(url: String?): Boolean {
        // Same rule as storeLoginChallenge: a blank or missing challenge returns false and keeps
        // the earlier one.
        val challenge = url.getQueryParam(AuthParam.CONSENT_CHALLENGE)?.takeIf { it.isNotBlank() }
        return if (challenge != null) {
            consentChallenge = challenge
            true
        } else {
            false
        }
    }

    fun getConsentChallenge(): String? = consentChallenge

    fun getPispJourneyType(params: Map<String, String> = getDataParams()): PaymentType? {
        val journeyType = params[AuthParam.PISP_JOURNEY_TYPE.value]
        return PaymentType.entries.firstOrNull { it.type == journeyType }
    }

    /** The app link's payment data, or consent data with no payment details when it carries none. */
    fun getAuthConstants(): AuthConstants = getPaymentData() ?: EmptyConsentData()

    /** Today's date in London, as the consent screens write dates. */
    fun getCurrentDate(): String = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.UK).format(LocalDate.now(ZoneId.of("Europe/London")))

    /**
     * Null when the amount is not a plain decimal, the beneficiary is blank, or for a scheduled
     * payment the date does not parse. toBigDecimalOrNull accepts "12.50" but gives null for
     * "12,50". A standing order gets empty consent data.
     */
    fun getPaymentData(
        params: Map<String, String> = getDataParams(),
    ): AuthConstants? =
        when (val paymentType = params[AuthParam.PISP_JOURNEY_TYPE.value]) {
            PaymentType.DOMESTIC_PAYMENT.type -> {
                if (isValidPispJourneyType(paymentType)) {
                    val amount = params[AuthParam.PISP_AMOUNT.value]?.toBigDecimalOrNull()
                    val beneficiary = params[AuthParam.PISP_BENEFICIARY_NAME.value]
                    if (amount != null && !beneficiary.isNullOrBlank()) {
                        PISPDomesticPaymentData(
                            amount = amount,
                            beneficiaryName = beneficiary
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            PaymentType.DOMESTIC_SCHEDULED_PAYMENT.type -> {
                if (isValidPispJourneyType(paymentType)) {
                    val amount = params[AuthParam.PISP_AMOUNT.value]?.toBigDecimalOrNull()
                    val beneficiary = params[AuthParam.PISP_BENEFICIARY_NAME.value]
                    val paymentDate =
                        params[AuthParam.PISP_PAYMENT_DATE.value]?.let { dateStr ->
                            AnalyticsPageRegistry.parseOffsetDateTime(dateStr)
                        }
                    if (amount != null && !beneficiary.isNullOrBlank() && paymentDate != null) {
                        PISPDomesticScheduledPaymentData(
                            amount = amount,
                            beneficiaryName = beneficiary,
                            paymentDate = paymentDate
                        )
                    } else {
                        null
                    }
                } else {
                    null
                }
            }

            PaymentType.DOMESTIC_STANDING_ORDER.type -> {
                if (isValidPispJourneyType(paymentType)) {
                    EmptyConsentData()
                } else {
                    null
                }
            }

            else -> null
        }

    /**
     * Gives true or null and never false, so callers test it with == true, as isAispStepUpRequired
     * does.
     */
    fun isAispScope(params: Map<String, String> = getDataParams()): Boolean? =
        if (getScope(params) == ConsentScope.AISP) true else null

    fun isPispScope(params: Map<String, String> = getDataParams()): Boolean = getScope(params) == ConsentScope.PISP

    /**
     * Step-up counts as asked for only when the step-up parameter matches
     * ConsentRequirement.REQUIRE; a missing or unknown value counts as not required.
     */
    fun isStepUpRequired(params: Map<String, String> = getDataParams()): Boolean =
        getStepUpType(params) == ConsentRequirement.REQUIRE

    /** Whether the third party's request asks for the consent step-up (the request's consent requirement flag). */
    fun hasConsentFlag(): Boolean = isStepUpRequired()

    fun isAispStepUpRequired(params: Map<String, String> = getDataParams()): Boolean? =
        if (isAispScope(params) == true && isStepUpRequired(params)) true else null

    /** An AISP step-up request: the consent is authorised again without choosing accounts. */
    fun isAuthRequestValid(): Boolean = isAispStepUpRequired() == true

    /**
     * Both sides are URL-decoded before comparing, and the test is a prefix match: the callback
     * URL followed by a query string matches, and so does any longer path that starts with it.
     */
    fun matchesRedirectUri(uri: String?): Boolean {
        val redirect = getRedirectUri()

        // Make sure redirect and url are not null or empty.
        if (redirect.isNullOrBlank() || uri.isNullOrBlank()) return false

        val decodedUri = UrlDecoder.urlDecode(uri)
        val decodedRedirect = UrlDecoder.urlDecode(redirect)

        return decodedUri.startsWith(decodedRedirect)
    }

    // endregion

    // region Helper methods
    fun String?.getQueryParam(param: AuthParam): String? =
        this?.let { Uri.parse(it).getQueryParameter(param.value) }

    /**
     * The round trip demands canonical form. UUID.toString writes lowercase, fully padded groups,
     * so an uppercase UUID or a short form like "1-2-3-4-5" parses but is rejected.
     */
    fun isValidUuid(stringUUID: String): Boolean =
        try {
            UUID.fromString(stringUUID).toString() == stringUUID
        } catch (_: Exception) {
            false
        }

    /**
     * All three must hold: the action is VIEW, the expected path is non-blank, and the URI path
     * equals it exactly, so a path differing only by a trailing slash fails.
     */
    private fun matchesAppLink(action: String?, uri: Uri?, appLinksPath: String?): Boolean =
        action == Intent.ACTION_VIEW &&
            !appLinksPath.isNullOrBlank() &&
            uri?.path == appLinksPath

    private fun splitCookies(cookieString: String?): List<String> = cookieString?.takeIf { it.isNotBlank() }
        ?.split("; ")
        ?: emptyList()

    /**
     * Null when the step-up key is absent or its value matches no ConsentRequirement type.
     */
    fun getStepUpType(params: Map<String, String>): ConsentRequirement? {
        val value: String = params[AuthParam.AISP_STEPUP.value] ?: return null
        return ConsentRequirement.entries.firstOrNull { it.type == value }
    }
    // endregion
}
