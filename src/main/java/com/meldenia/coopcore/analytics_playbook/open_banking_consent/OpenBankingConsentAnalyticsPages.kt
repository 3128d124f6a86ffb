/*
 * Builds a Parcelable analytics event for an open banking consent screen, carrying the page, the
 * path that led to it and optional third-party provider details. The common fields come from the
 * inherited journey method. This class reports the current and previous paths, and rewrites both
 * when a CBPII consent returns to the provider. It sets page-specific model fields for three pages
 * only. The nested enums hold the strings written for the journey, provider and macro journey
 * types.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_consent

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

import kotlinx.parcelize.Parcelize

@Parcelize
class OpenBankingConsentAnalyticsPages(
    private val currentPageName: AnalyticsPage,
    private val previousPages: AnalyticsPageName,
    private val tppTradingName: String? = null,
    private val tppId: String? = null,
    private val tppAgentTradingName: String? = null,
    private val productHoldings: String? = null,
    private val journeyType: ObieConsentJourneyType? = null,
    private val macroJourneyType: ObieConsentMacroJourneyType? = null,
    private val tppType: ObieConsentTppType? = null
) : OpenBankingConsentAnalyticsJourney(), AnalyticsEventInterface {

    /** The form the cannot-login screen builds it in; the pages have no field for the transaction id. */
    constructor(
        currentPage: AnalyticsPage,
        previousPage: AnalyticsPageName,
        externalTransactionId: String?,
        externalClientId: String?,
        externalClientTppName: String?,
        macroJourneyType: ObieConsentMacroJourneyType?,
        subJourneyType: ObieConsentTppType?,
        openBankingConsentJourneyType: ObieConsentJourneyType?,
    ) : this(
        currentPage, previousPage, tppTradingName = externalClientTppName, tppId = externalClientId,
        journeyType = openBankingConsentJourneyType, macroJourneyType = macroJourneyType, tppType = subJourneyType
    )

    override val currentPage: AnalyticsPage
        get() = currentPageName

    override val previousPath: AnalyticsPageName
        get() = previousPages

    /**
     * Any page or provider type other than the case below falls through to the interface's default
     * path.
     */
    override val currentPath: AnalyticsPageName
        get() {
            // A CBPII return to the TPP is reported as following the CBPII consent page
            if (
                currentPageName == AnalyticsPage.RETURN_TO_TPP &&
                tppType == ObieConsentTppType.CBPII
            ) {
                // The previous path is passed through getModifiedPreviousPath with CBPII_CONSENT,
                // the current page is appended, and the replacement values are applied to the
                // result.
                return AnalyticsPageName(
                    getModifiedPreviousPath(AnalyticsPage.CBPII_CONSENT).plus(
                        currentPage
                    ),
                    getReplacementValues()
                )
            }
            return super.currentPath
        }

    /**
     * Mirrors currentPath. In the same CBPII return case, the name comes from the same modified
     * path but without the return page appended.
     */
    override val previousPageName: String
        get() {
            if (
                currentPageName == AnalyticsPage.RETURN_TO_TPP &&
                tppType == ObieConsentTppType.CBPII
            ) {
                return AnalyticsPageName(
                    getModifiedPreviousPath(AnalyticsPage.CBPII_CONSENT),
                    getReplacementValues()
                ).pageName
            }
            return super.previousPageName
        }

    /**
     * Only ACCESS_CONFIRMED, RETURN_TO_TPP and CANCEL_AND_RETURN set fields here. For any other
     * page this method leaves the model as it was.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (currentPageName) {
            // Files the page under a funnel section, with the page's own name as sitesection5, and
            // marks the service journey complete.
            AnalyticsPage.ACCESS_CONFIRMED -> {
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.productholdings = productHoldings

                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.productholdings = productHoldings
                model.servicejourneycomplete = "yes"
                model.macrojourneytype = macroJourneyType?.type
                model.journeytype = journeyType?.type
                model.tpptype = tppType?.type
                // sitesection3 is set only for a known provider type. With a null tppType it keeps
                // whatever value the model already had.
                when (tppType) {
                    ObieConsentTppType.PISP -> {
                        model.sitesection3 = "pisp - domestic payment"
                    }
                    ObieConsentTppType.CBPII -> {
                        model.sitesection3 = "cbpii consent"
                    }
                    else -> {}
                }
            }

            // The return page is used as its own sitesection3 and flags a logout. Unlike the other
            // two pages, it sets no funnel section.
            AnalyticsPage.RETURN_TO_TPP -> {
                model.sitesection3 = currentPageName.page
                model.productholdings = productHoldings

                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.logout = "yes"
                model.macrojourneytype = macroJourneyType?.type
                model.tpptype = tppType?.type
                // journeytype is reported only for PISP. A CBPII return leaves it unset even when
                // journeyType was given.
                if (tppType == ObieConsentTppType.PISP) {
                    model.journeytype = journeyType?.type
                }
            }

            // Sets the same fields as ACCESS_CONFIRMED, but flags a logout and a last step instead
            // of a completed journey.
            AnalyticsPage.CANCEL_AND_RETURN -> {
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.productholdings = productHoldings

                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.logout = "yes"
                model.servicejourneylaststepb = "yes"
                model.macrojourneytype = macroJourneyType?.type
                model.journeytype = journeyType?.type
                model.tpptype = tppType?.type
                when (tppType) {
                    ObieConsentTppType.PISP -> {
                        model.sitesection3 = "pisp - domestic payment"
                    }
                    ObieConsentTppType.CBPII -> {
                        model.sitesection3 = "cbpii consent"
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    companion object {
        /** The form the consent screens call: the client is reported as the TPP; the URLs are not reported. */
        operator fun invoke(
            analyticsPageName: AnalyticsPage,
            previousScreenName: AnalyticsPageName,
            redirectUrl: String?,
            clientId: String?,
            clientName: String?,
            destinationUrl: String? = null,
            obieConsentType: ObieConsentJourneyType?,
            obieConsentMacroJourneyType: ObieConsentMacroJourneyType?,
            obieTppType: ObieConsentTppType?
        ) = OpenBankingConsentAnalyticsPages(analyticsPageName, previousScreenName, tppTradingName = clientName, tppId = clientId,
            journeyType = obieConsentType, macroJourneyType = obieConsentMacroJourneyType, tppType = obieTppType)
    }

    /**
     * Each enum holds the exact string written to the model. The CBPII journey type is reported as
     * "login", not as the provider name.
     */
    enum class ObieConsentJourneyType ( val type: String) { CBPII("login") , PISP_DOMESTIC_PAYMENT("pisp - domestic payment")}
    /**
     * Besides giving tpptype, this enum decides sitesection3 and whether journeytype is reported
     * on the return page.
     */
    enum class ObieConsentTppType (val type: String){ CBPII("cbpii"), PISP("pisp")}
    /**
     * Gives the macrojourneytype string, which differs between the CBPII and PISP journeys.
     */
    enum class ObieConsentMacroJourneyType (val type: String) {CBPII("open banking"), PISP("open banking pisp") }
}
