/*
 * Builds the analytics page data for open banking dashboard screens and lets an instance travel
 * between Android components as a Parcelable. The inherited journey fills the fields shared by
 * every dashboard page, and populatePageAnalyticsData then sets the fields for the page given by
 * currentPageName. For the stopped-sharing and sharing-history pages, currentPath and
 * previousPageName rebuild the path from the previous pages, cut at the sharing screen that leads
 * to them; other pages use the AnalyticsEventInterface defaults. writeToParcel and CREATOR must
 * read and write the fields in the same order, and each nullable enum is written as an int flag
 * followed by its constant name.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_dashboard

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * All state comes from the constructor and is held in private read-only properties, so one
 * instance always describes the same page and provider.
 */
class OpenBankingDashboardAnalyticsPages(private val currentPageName: AnalyticsPage,
                             private val previousPages: AnalyticsPageName,
                             private val journeyType: ObieJourneyType? = null,
                             private val tppTradingName: String? = null,
                             private val tppId: String? = null,
                             private val tppAgentTradingName: String? = null,
                             private val currentlySharingElementDetails: SharingElementDetails? = null,
                             private val pastSharingElementDetails: SharingElementDetails? = null,
                             private val viewedElementDetails: String? = null,
                             private val productHoldings: String? = null) : OpenBankingDashboardAnalyticsJourney(), AnalyticsEventInterface {

    /** The form the stopped-sharing screen builds it in. */
    constructor(
        title: AnalyticsPage,
        pageName: AnalyticsPageName,
        obieJourneyType: ObieJourneyType?,
        tppName: String?,
        navigationStep: String?,
        productHolding: String?,
    ) : this(title, pageName, obieJourneyType, tppName, tppAgentTradingName = navigationStep, productHoldings = productHolding)

    /**
     * Uses the AnalyticsEventInterface implementation, naming that supertype explicitly because
     * the class also extends OpenBankingDashboardAnalyticsJourney.
     */
    override fun getAnalyticsModel(): AnalyticsDataModel {
        return super<AnalyticsEventInterface>.getAnalyticsModel()
    }

    /**
     * Returns the page passed to the constructor unchanged.
     */
    override val currentPage: AnalyticsPage get() {
        return this.currentPageName
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return super<AnalyticsEventInterface>.currentPagePreviousPath
    }

    /**
     * Only the stopped-sharing and the two history pages get a custom path; every other page falls
     * through to the interface default.
     */
    override val currentPath: AnalyticsPageName get() {
        return when (this.currentPageName) {
            AnalyticsPage.STOPPED_SHARING,
            AnalyticsPage.CURRRENT_SHARING_HISTORY -> {
                // The previous path is modified with CURRENTLY_SHARING as the designated last
                // item, and then the current page is appended, so the path ends on the sharing
                // screen followed by this page.
                val currentPagePath = getModifiedPreviousPath(AnalyticsPage.CURRENTLY_SHARING) + currentPage
                AnalyticsPageName(currentPagePath, getReplacementValues())
            }
            AnalyticsPage.PAST_SHARING_HISTORY -> {
                // Same as above, but the path is anchored on PAST_SHARING, the screen that leads
                // to the past history page.
                val currentPagePath = getModifiedPreviousPath(AnalyticsPage.PAST_SHARING) + currentPage
                AnalyticsPageName(currentPagePath, getReplacementValues())
            }
            else -> super<AnalyticsEventInterface>.currentPath
        }
    }

    /**
     * Both getModifiedPreviousPath overloads pass straight through to the interface, so the
     * path-cutting rules live there.
     */
    override fun getModifiedPreviousPath(skipLastItemCount: Int): Array<AnalyticsPage> {
        return super<AnalyticsEventInterface>.getModifiedPreviousPath(skipLastItemCount)
    }

    override fun getModifiedPreviousPath(designatedLastItem: AnalyticsPage, pages: Array<AnalyticsPage>): Array<AnalyticsPage> {
        return super<AnalyticsEventInterface>.getModifiedPreviousPath(designatedLastItem, pages)
    }

    /**
     * On any other page tppTradingName is ignored even when set. For example, a base name "a>b" on
     * PAST_SHARING with trading name "T" gives "a>b>T".
     */
    override val pageName: String get() {
        var pageName = super<AnalyticsEventInterface>.pageName
        // The past and currently sharing pages get the name appended only when it is non-null.
        if (tppTradingName != null && (currentPageName == AnalyticsPage.PAST_SHARING || currentPageName == AnalyticsPage.CURRENTLY_SHARING)) {
            pageName += ">$tppTradingName"
        }
        return pageName
    }

    /**
     * Builds the same anchored path as currentPath but without appending the current page, so the
     * previous name is the current path minus its last step.
     */
    override val previousPageName: String get() {
        return when (this.currentPageName) {
            AnalyticsPage.STOPPED_SHARING,
            AnalyticsPage.CURRRENT_SHARING_HISTORY -> {
                AnalyticsPageName(getModifiedPreviousPath(AnalyticsPage.CURRENTLY_SHARING), getReplacementValues()).pageName
            }
            AnalyticsPage.PAST_SHARING_HISTORY -> {
                AnalyticsPageName(getModifiedPreviousPath(AnalyticsPage.PAST_SHARING), getReplacementValues()).pageName
            }
            else -> super<AnalyticsEventInterface>.previousPageName
        }
    }

    /**
     * Returns the constructor value as it was passed in, with no anchoring, unlike
     * previousPageName.
     */
    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override fun getReplacementValues(): MutableMap<String, String> {
        return super<AnalyticsEventInterface>.getReplacementValues()
    }

    /**
     * Only the fields each branch names are written; a page that matches no branch leaves the
     * model as the common journey data set it.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (this.currentPageName) {
            AnalyticsPage.OPEN_BANKING_CONNECTIONS -> {
                // Both subsections are cleared so that the connections page reports no section
                // below "open banking".
                model.sitesection4 = null
                model.sitesection5 = null
            }
            AnalyticsPage.CURRENTLY_SHARING,
            AnalyticsPage.PAST_SHARING,
            AnalyticsPage.STOPPED_SHARING -> {
                model.sitesection5 = this.currentPageName.page
                model.productholdings = this.productHoldings
                when (this.currentPageName) {
                    AnalyticsPage.STOPPED_SHARING -> {
                        model.servicejourneycomplete = "yes"
                        // tpptype is the lowercased constant name, e.g. AISP becomes "aisp", and
                        // it stays null when journeyType is null.
                        model.tpptype = this.journeyType?.name?.lowercase()
                        model.tpptradingname = tppTradingName
                        model.tppagenttradingname = tppAgentTradingName
                        model.tppid = tppId
                        // Any value other than AISP, including a null journeyType, is reported as
                        // funds check with the CBPII type.
                        if (this.journeyType == ObieJourneyType.AISP) {
                            model.sitesection4 = "account information"
                            model.journeytype = ObieJourneyType.AISP.type
                        } else {
                            model.sitesection4 = "funds check"
                            model.journeytype = ObieJourneyType.CBPII.type
                        }
                    }
                    AnalyticsPage.CURRENTLY_SHARING,
                    AnalyticsPage.PAST_SHARING -> {
                        model.viewedelementdetails = this.viewedElementDetails
                        if (this.currentPageName == AnalyticsPage.CURRENTLY_SHARING) {
                            model.viewedelementtype = "access type"
                            model.servicejourneystep1 = "yes"
                        } else {
                            model.viewedelementtype = "status"
                        }
                        // Unlike the stopped-sharing branch, a null journeyType here leaves
                        // journeytype null rather than defaulting to CBPII.
                        model.journeytype = this.journeyType?.type
                        model.tpptype = this.journeyType?.name?.lowercase()
                        model.tpptradingname = tppTradingName
                        model.tppagenttradingname = tppAgentTradingName
                        model.tppid = tppId
                        if (this.journeyType == ObieJourneyType.AISP) {
                            model.sitesection4 = "account information"
                        } else {
                            model.sitesection4 = "funds check"
                        }
                    }
                    else -> {}
                }
            }
            AnalyticsPage.CURRRENT_SHARING_HISTORY,
            AnalyticsPage.PAST_SHARING_HISTORY -> {
                // Both history pages always report the funds check subsection, whatever
                // journeyType holds.
                model.sitesection4 = "funds check"
                model.sitesection5 = this.currentPageName.page
                model.journeytype = this.journeyType?.type
                model.tpptype = this.journeyType?.name?.lowercase()
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId

                // On the history pages a non-null viewedElementDetails is treated as a popup
                // error, and the same text is sent as both the viewed detail and the error
                // message.
                if (viewedElementDetails != null) {
                    model.viewedelementtype = "popup"
                    model.viewedelementdetails = viewedElementDetails
                    model.pageerrormessage = viewedElementDetails
                    model.pageerror = "yes"
                }
            }

            AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP -> {
                model.sitesection4 = this.currentPageName.page
            }
            AnalyticsPage.ACCOUNT_INFORMATION,
            AnalyticsPage.FUNDS_CHECK -> {
                // ACCOUNT_INFORMATION gets a fixed label, while FUNDS_CHECK uses its own page
                // value.
                model.sitesection4 = if (this.currentPageName == AnalyticsPage.ACCOUNT_INFORMATION) "account information" else this.currentPageName.page
                model.viewedelementtype = "sharing status"
                model.servicejourneypreamble = "yes"
                model.journeytype = this.journeyType?.type
                // A missing detail becomes an empty string but the separator stays. For example,
                // types "a" and null give "a, ", and two nulls give ", ".
                model.viewedelementdetails = "${currentlySharingElementDetails?.type ?: ""}, ${pastSharingElementDetails?.type ?: ""}"
            }
            else -> {}
        }
    }

    /**
     * Sending is left entirely to the interface default.
     */
    override fun send() {
        super<AnalyticsEventInterface>.send()
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in CREATOR; changing one without the other makes
     * every later field read the wrong value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The page is stored by enum constant name, so renaming an AnalyticsPage constant breaks
        // parcels written before the rename.
        dest.writeString(this.currentPageName.name)
        // The previous path writes itself inline and is read back with AnalyticsPageName.CREATOR
        // at the same position.
        this.previousPages.writeToParcel(dest, flags)

        val hasJourneyType = this.journeyType != null
        // The 0 or 1 flag comes first so the reader knows whether a name string follows.
        if (!hasJourneyType) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.journeyType!!.name)
        }

        // writeString accepts null, so the plain optional strings need no presence flag.
        dest.writeString(this.tppTradingName)
        dest.writeString(this.tppId)
        dest.writeString(this.tppAgentTradingName)

        val hasCurrentlySharingElementDetails = this.currentlySharingElementDetails != null
        if (!hasCurrentlySharingElementDetails) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.currentlySharingElementDetails!!.name)
        }

        val hasPastSharingElementDetails = this.pastSharingElementDetails != null
        if (!hasPastSharingElementDetails) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(this.pastSharingElementDetails!!.name)
        }

        dest.writeString(this.viewedElementDetails)
        dest.writeString(this.productHoldings)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenBankingDashboardAnalyticsPages> = object : Parcelable.Creator<OpenBankingDashboardAnalyticsPages> {
            override fun createFromParcel(parcel: Parcel): OpenBankingDashboardAnalyticsPages {
                // An unknown page or enum name makes valueOf throw IllegalArgumentException rather
                // than return null.
                return OpenBankingDashboardAnalyticsPages(
                    AnalyticsPage.valueOf(parcel.readString()!!),
                    AnalyticsPageName.CREATOR.createFromParcel(parcel),
                    journeyType = parcel.readInt().let { hasJourneyType ->
                        if (hasJourneyType != 0) {
                            // Once the flag is non-zero a name must follow; if it is null, the !!
                            // throws NullPointerException.
                            val journeyType = parcel.readString()!!
                            ObieJourneyType.valueOf(journeyType)
                        } else {
                            null
                        }
                    },
                    tppTradingName = parcel.readString(),
                    tppId = parcel.readString(),
                    tppAgentTradingName = parcel.readString(),
                    currentlySharingElementDetails = parcel.readInt().let { hasCurrentlySharingDetails ->
                        if (hasCurrentlySharingDetails != 0) {
                            // Same flag-then-name decoding as journeyType, using the
                            // SharingElementDetails constant name.
                            val currentlySharingElementDetails = parcel.readString()!!
                            SharingElementDetails.valueOf(currentlySharingElementDetails)
                        } else {
                            null
                        }
                    },
                    pastSharingElementDetails = parcel.readInt().let { hasPastElementDetails ->
                        if (hasPastElementDetails != 0) {
                            // Decoded the same way as the currently-sharing details, and read
                            // after them to match the write order.
                            val pastSharingElementDetails = parcel.readString()!!
                            SharingElementDetails.valueOf(pastSharingElementDetails)
                        } else {
                            null
                        }
                    },
                    viewedElementDetails = parcel.readString(),
                    productHoldings = parcel.readString()
                )
            }

            // Returns an array of nulls for Android to fill with parcelled instances.
            override fun newArray(size: Int): Array<OpenBankingDashboardAnalyticsPages?> {
                return arrayOfNulls(size)
            }
        }
    }
}
