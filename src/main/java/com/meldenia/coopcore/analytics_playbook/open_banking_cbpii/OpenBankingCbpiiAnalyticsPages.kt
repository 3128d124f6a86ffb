package com.meldenia.coopcore.analytics_playbook.open_banking_cbpii

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * One class serves several CBPII pages, chosen by currentPageName. The tpp, element and holdings
 * fields are optional and stay null when not given.
 */
class OpenBankingCbpiiAnalyticsPages(
    private val currentPageName: AnalyticsPage,
    private val previousPages: AnalyticsPageName,
    private val tppTradingName: String? = null,
    private val tppId: String? = null,
    private val tppAgentTradingName: String? = null,
    private val viewedElementDetails: String? = null,
    private val productHoldings: String? = null
) : OpenBankingCbpiiAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * Only RETURN_TO_TPP gets its own path, built from CBPII_CONSENT. Other pages use the
     * AnalyticsEventInterface default, named explicitly through the qualified super.
     */
    override val currentPath: AnalyticsPageName get() = when (currentPageName) {
        AnalyticsPage.RETURN_TO_TPP -> AnalyticsPageName(
            path = getModifiedPreviousPath(AnalyticsPage.CBPII_CONSENT)
                .plus(currentPage),
            replacements = getReplacementValues()
        )
        else -> super<AnalyticsEventInterface>.currentPath
    }

    /**
     * Matches getCurrentPath: for RETURN_TO_TPP this is the same CBPII_CONSENT-based path without
     * this page added.
     */
    override val previousPageName: String get() = when (currentPageName) {
        AnalyticsPage.RETURN_TO_TPP -> AnalyticsPageName(
            path = getModifiedPreviousPath(AnalyticsPage.CBPII_CONSENT),
            replacements = getReplacementValues()
        ).pageName
        else -> super<AnalyticsEventInterface>.previousPageName
    }

    override val previousPath: AnalyticsPageName get() = previousPages

    override val currentPage: AnalyticsPage get() = currentPageName

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            // Only these two pages add page fields. Any other page gets just the common journey
            // data. Null tpp or holdings values are copied onto the model as null.
            when (currentPageName) {
                AnalyticsPage.SETUP_FUNDS_CHECK -> {
                    sitesection3 = "cbpii consent"
                    sitesection4 = "funnel"
                    sitesection5 = currentPageName.page
                    viewedelementtype = "access type"
                    viewedelementdetails = viewedElementDetails
                    journeytype = "cbpii consent"
                    productholdings = productHoldings
                    servicejourneylaststep = "yes"
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                }
                // Unlike SETUP_FUNDS_CHECK, the failure page sets no viewed element fields and no
                // last-step flag.
                AnalyticsPage.FUNDS_CHECK_SETUP_FAILED -> {
                    sitesection3 = "cbpii consent"
                    sitesection4 = "funnel"
                    sitesection5 = currentPageName.page
                    journeytype = "cbpii consent"
                    productholdings = productHoldings
                    tpptradingname = tppTradingName
                    tppagenttradingname = tppAgentTradingName
                    tppid = tppId
                }
                else -> {}
            }
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by its name. The remaining fields must be written in exactly the
        // order createFromParcel reads them.
        dest.writeString(currentPageName.name)
        previousPages.writeToParcel(dest, flags)
        dest.writeString(tppTradingName)
        dest.writeString(tppId)
        dest.writeString(tppAgentTradingName)
        dest.writeString(viewedElementDetails)
        dest.writeString(productHoldings)
    }

    class Creator : Parcelable.Creator<OpenBankingCbpiiAnalyticsPages> {
        /**
         * The !! holds because writeToParcel always writes a non-null name. valueOf throws for a
         * name that is no longer in AnalyticsPage. Nullable strings come back as null.
         */
        override fun createFromParcel(parcel: Parcel): OpenBankingCbpiiAnalyticsPages =
            OpenBankingCbpiiAnalyticsPages(
                currentPageName = AnalyticsPage.valueOf(parcel.readString()!!),
                previousPages = AnalyticsPageName.CREATOR.createFromParcel(parcel),
                tppTradingName = parcel.readString(),
                tppId = parcel.readString(),
                tppAgentTradingName = parcel.readString(),
                viewedElementDetails = parcel.readString(),
                productHoldings = parcel.readString()
            )

        override fun newArray(size: Int): Array<OpenBankingCbpiiAnalyticsPages?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpenBankingCbpiiAnalyticsPages> = Creator()
    }
}
