/*
 * Turns one screen of the open banking login journey into analytics data. Each instance holds a
 * page, the path before it, the third-party provider's names and id, and three optional journey
 * enums. `populatePageAnalyticsData` copies a page-specific set of these into the shared
 * `AnalyticsDataModel`, and `send` hands off to the interface's default. The two path overrides
 * make the can't-log-in page report a path built around the passcode page. Instances travel as
 * Parcelables, so `writeToParcel` and `CREATOR` must keep the same field order and the same
 * presence flags.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_login_journey

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * All constructor values are fixed at creation; every optional one defaults to null, and a null
 * enum is written to the model as a null string through its `?.type`. The secondary constructors
 * below only remap their arguments onto these parameters.
 */
class OpenBankingLoginJourneyAnalyticsPages(
    private val currentPageName: AnalyticsPage,
    private val previousPages: AnalyticsPageName,
    private val tppTradingName: String? = null,
    private val tppId: String? = null,
    private val tppAgentTradingName: String? = null,
    private val viewedElementDetails: String? = null,
    private val pageErrorMessage: String? = null,
    private val journeyType: ObieLoginJourneyType? = null,
    private val macroJourneyType: ObieLoginMacroJourneyType? = null,
    private val tppType: ObieLoginTppType? = null,
) : OpenBankingLoginJourneyAnalyticsJourney(),
    AnalyticsEventInterface {

    /** The form the terms screen builds it in. */
    constructor(
        presentPageName: AnalyticsPage,
        previousPageName: AnalyticsPageName,
        sessionId: String?,
        clientId: String?,
        clientOwner: String?,
        obieLoginJourneyType: ObieLoginJourneyType?,
        obieLoginMacroJourneyType: ObieLoginMacroJourneyType?,
        obieLoginTppType: ObieLoginTppType?,
    ) : this(
        presentPageName, previousPageName, tppId = clientId, tppAgentTradingName = clientOwner,
        journeyType = obieLoginJourneyType, macroJourneyType = obieLoginMacroJourneyType, tppType = obieLoginTppType
    )

    /** The form the cannot-login screen builds it in; the pages have no field for the transaction id. */
    constructor(
        currentPage: AnalyticsPage,
        previousPage: AnalyticsPageName,
        externalTransactionId: String?,
        externalClientId: String?,
        externalClientTppName: String?,
        macroJourneyType: ObieLoginMacroJourneyType?,
        subJourneyType: ObieLoginTppType?,
        openBankingLoginJourneyType: ObieLoginJourneyType?,
    ) : this(
        currentPage, previousPage, tppTradingName = externalClientTppName, tppId = externalClientId,
        journeyType = openBankingLoginJourneyType, macroJourneyType = macroJourneyType, tppType = subJourneyType
    )


    override val currentPage: AnalyticsPage
        get() = currentPageName

    override val previousPath: AnalyticsPageName
        get() = previousPages

    // The can't-log-in page is tracked as if it follows the passcode page
    override val currentPath: AnalyticsPageName
        get() = if (currentPageName == AnalyticsPage.OB_CANT_LOG_IN) AnalyticsPageName(getModifiedPreviousPath(AnalyticsPage.PASSCODE) + currentPage, getReplacementValues()) else super<AnalyticsEventInterface>.currentPath

    /**
     * Uses the same `getModifiedPreviousPath(PASSCODE)` result as `currentPath`, but without the
     * current page appended, so the two values agree for the can't-log-in page; every other page
     * falls back to the interface default.
     */
    override val previousPageName: String
        get() = if (currentPageName == AnalyticsPage.OB_CANT_LOG_IN) AnalyticsPageName(getModifiedPreviousPath(AnalyticsPage.PASSCODE), getReplacementValues()).pageName else super<AnalyticsEventInterface>.previousPageName

    /**
     * Chooses a branch by `currentPageName` and only assigns fields, so any model field that a
     * branch does not assign keeps whatever value it already held. Pages without a branch leave
     * the model unchanged.
     */
    override fun populatePageAnalyticsData(analyticsModel: AnalyticsDataModel) {
        when (currentPageName) {
            AnalyticsPage.APP_OPEN -> {
                with(analyticsModel) {
                    sitesection2 = currentPageName.page
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    // Only APP_OPEN uses plain PISP. CBPII marks step 1, PISP marks the preamble,
                    // and PISP_DOMESTIC_PAYMENT or null marks neither.
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> servicejourneystep1 = "yes"
                        ObieLoginJourneyType.PISP -> servicejourneypreamble = "yes"
                        else -> {}
                    }
                }
            }
            AnalyticsPage.TERMS_AND_CONDITIONS -> {
                with(analyticsModel) {
                    sitesection2 = currentPageName.page
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                }
            }
            // The two security-check popups share one branch, and it is the only one that writes
            // `viewedElementDetails` and `pageErrorMessage`; for any other page those constructor
            // values have no effect.
            AnalyticsPage.INSECURE_DEVICE,
            AnalyticsPage.MALFORMED_REQUEST -> {
                with(analyticsModel) {
                    sitesection4 = currentPageName.page
                    sitesection2 = "open banking"
                    sitesection3 = "security check failed"
                    viewedelementtype = "popup"
                    viewedelementdetails = viewedElementDetails
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    pageerrormessage = pageErrorMessage
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                }
            }
            AnalyticsPage.THERE_BEEN_AN_ERROR -> {
                with(analyticsModel) {
                    sitesection3 = "there's been an error"
                    sitesection2 = "open banking"
                    journeytype = "login"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                }
            }
            // `sitesection2` is set only for CBPII and PISP_DOMESTIC_PAYMENT; for PISP or a null
            // journey type it keeps its earlier value. The extra last-step marker below also
            // applies to CBPII only.
            AnalyticsPage.OB_CANT_LOG_IN -> {
                with(analyticsModel) {
                    sitesection4 = "forgotten passnumber"
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> sitesection2 = "login"
                        ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT -> sitesection2 = "pisp - domestic payment"
                        else -> {}
                    }
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    elementctainteraction = "yes"
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    if (journeyType == ObieLoginJourneyType.CBPII) {
                        servicejourneylaststepb = "yes"
                    }
                }
            }
            // FACE_ID and TOUCH_ID write identical fields. `sitesection2` is fixed to "login" and
            // the last-step marker is set whatever the journey type.
            AnalyticsPage.FACE_ID -> {
                with(analyticsModel) {
                    sitesection4 = currentPageName.page
                    sitesection2 = "login"
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    servicejourneylaststep = "yes"
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                }
            }
            AnalyticsPage.TOUCH_ID -> {
                with(analyticsModel) {
                    sitesection4 = currentPageName.page
                    sitesection2 = "login"
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    servicejourneylaststep = "yes"
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                }
            }
            // The same pattern as PASSCODE. For PISP_DOMESTIC_PAYMENT, `sitesection2` and
            // `journeytype` both become "pisp - domestic payment" and `servicejourneystep2` is
            // "yes"; for CBPII, `sitesection2` and `journeytype` are "login" and
            // `servicejourneylaststep` is "yes".
            AnalyticsPage.FINGERPRINT -> {
                with(analyticsModel) {
                    sitesection4 = currentPageName.page
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> sitesection2 = "login"
                        ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT -> sitesection2 = "pisp - domestic payment"
                        else -> {}
                    }
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> servicejourneylaststep = "yes"
                        ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT -> servicejourneystep2 = "yes"
                        else -> {}
                    }
                }
            }
            // `sitesection4` uses the literal "passnumber" rather than `currentPageName.page`, so
            // a change to this page's enum text does not alter the reported section.
            AnalyticsPage.PASSCODE -> {
                with(analyticsModel) {
                    sitesection4 = "passnumber"
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> sitesection2 = "login"
                        ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT -> sitesection2 = "pisp - domestic payment"
                        else -> {}
                    }
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    when(journeyType) {
                        ObieLoginJourneyType.CBPII -> servicejourneylaststep = "yes"
                        ObieLoginJourneyType.PISP_DOMESTIC_PAYMENT -> servicejourneystep2 = "yes"
                        else -> {}
                    }
                }
            }
            // Marks the whole service journey complete, with `sitesection2` fixed to "login"
            // regardless of `journeyType`.
            AnalyticsPage.SUCCESS -> {
                with(analyticsModel) {
                    sitesection4 = "success"
                    sitesection2 = "login"
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    servicejourneycomplete = "yes"
                }
            }
            // The PISP counterpart of a completed step: `sitesection2` is fixed to "pisp -
            // domestic payment" and step 3 is marked.
            AnalyticsPage.AUTHENTICATION_SUCCESSFUL -> {
                with(analyticsModel) {
                    sitesection4 = "authentication successful"
                    sitesection2 = "pisp - domestic payment"
                    sitesection3 = "funnel"
                    sitesection5 = "open banking"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                    macrojourneytype = macroJourneyType?.type
                    journeytype = journeyType?.type
                    tpptype = tppType?.type
                    servicejourneystep3 = "yes"
                }
            }
            else -> {}
        }
    }

    /**
     * Names `AnalyticsEventInterface` explicitly so the interface's default `send` is the one that
     * runs.
     */
    override fun send() = super<AnalyticsEventInterface>.send()

    /**
     * The `type` strings are what reach the model; the constant names are what the parcel stores,
     * so renaming a constant changes the parcel format.
     */
    enum class ObieLoginMacroJourneyType(val type: String) {
        CBPII("open banking login"),
        PISP("open banking pisp"),
    }
    /**
     * Most `when` branches above test only CBPII and PISP_DOMESTIC_PAYMENT, so a PISP journey gets
     * no `sitesection2` or step markers on the login-funnel pages.
     */
    enum class ObieLoginJourneyType(val type: String) {
        CBPII("login"),
        PISP("pisp"),
        PISP_DOMESTIC_PAYMENT("pisp - domestic payment"),
    }
    enum class ObieLoginTppType(val type: String) {
        CBPII("cbpii"),
        PISP("pisp"),
    }

    /**
     * Returns 0 because nothing written to the parcel is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is a contract with `createFromParcel`: page name, previous path, then five
     * nullable strings in constructor order, then three flagged enums. Inserting or reordering a
     * field on one side only shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stored by enum name and restored with `valueOf`, which throws `IllegalArgumentException`
        // if no constant has that name.
        parcel.writeString(currentPageName.name)
        previousPages.writeToParcel(parcel, flags)
        parcel.writeString(tppTradingName)
        parcel.writeString(tppId)
        parcel.writeString(tppAgentTradingName)
        parcel.writeString(viewedElementDetails)
        parcel.writeString(pageErrorMessage)
        // Each nullable enum is preceded by a flag: 0 alone means null, and 1 is followed by the
        // constant's name. For example, journeyType null, macroJourneyType PISP and tppType null
        // write 0, 1, "PISP", 0.
        if (journeyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(journeyType.name)
        }
        if (macroJourneyType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(macroJourneyType.name)
        }
        if (tppType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(tppType.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenBankingLoginJourneyAnalyticsPages> = object : Parcelable.Creator<OpenBankingLoginJourneyAnalyticsPages> {
            // Reads positionally into the primary constructor, so the five `readString` calls map
            // in order to tppTradingName, tppId, tppAgentTradingName, viewedElementDetails and
            // pageErrorMessage. A swapped pair would go unnoticed because all five are `String?`.
            // Each enum flag is read before its name, matching the writes.
            override fun createFromParcel(parcel: Parcel): OpenBankingLoginJourneyAnalyticsPages {
                return OpenBankingLoginJourneyAnalyticsPages(
                    AnalyticsPage.valueOf(parcel.readString()!!),
                    AnalyticsPageName.CREATOR.createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ObieLoginJourneyType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ObieLoginMacroJourneyType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) null else ObieLoginTppType.valueOf(parcel.readString()!!),
                )
            }

            // Returns an array of nulls of the requested length, as the Creator contract expects
            // for typed array allocation.
            override fun newArray(size: Int): Array<OpenBankingLoginJourneyAnalyticsPages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
