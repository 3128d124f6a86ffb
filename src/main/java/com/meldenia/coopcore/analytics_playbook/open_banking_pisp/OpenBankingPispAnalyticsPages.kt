/*
 * Represents one analytics page event in the open banking domestic payment journey, and can be
 * passed between Android components as a Parcelable. Each instance holds the page, the path that
 * led to it, and optional provider and payment details. populatePageAnalyticsData copies into an
 * AnalyticsDataModel only the details that page uses, while the inherited
 * populateCommonAnalyticsData supplies the journey-wide ones. For the return-to-provider page, the
 * current and previous paths are rebuilt around the CBPII consent step. writeToParcel and CREATOR
 * must use one fixed field order.
 */
package com.meldenia.coopcore.analytics_playbook.open_banking_pisp

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * Only currentPageName and previousPages are required; every other argument defaults to null and
 * is copied into the model on the pages that use it.
 */
class OpenBankingPispAnalyticsPages constructor(
    private val currentPageName: AnalyticsPage,
    private val previousPages: AnalyticsPageName,
    private val tppTradingName: String? = null,
    private val tppId: String? = null,
    private val tppAgentTradingName: String? = null,
    private val viewedElementDetails: String? = null,
    private val amount: String? = null,
    private val productCategory: String? = null
) : OpenBankingPispAnalyticsJourney(), AnalyticsEventInterface, Parcelable {

    override val currentPage = currentPageName

    override val previousPath = previousPages

    /**
     * For RETURN_TO_TPP, currentPage is appended to getModifiedPreviousPath(CBPII_CONSENT), and
     * the result is built into an AnalyticsPageName with getReplacementValues(); every other page
     * uses the AnalyticsEventInterface default.
     */
    override val currentPath: AnalyticsPageName
        get() =
            if (currentPageName == AnalyticsPage.RETURN_TO_TPP) {
                AnalyticsPageName(
                    getModifiedPreviousPath(
                        AnalyticsPage.CBPII_CONSENT
                    ) + currentPage, getReplacementValues()
                )
            } else super<AnalyticsEventInterface>.currentPath

    /**
     * For RETURN_TO_TPP this uses the same CBPII_CONSENT path as currentPath but without the
     * current page appended, so the current path extends the previous one.
     */
    override val previousPageName: String
        get() =
            if (currentPageName == AnalyticsPage.RETURN_TO_TPP) {
                AnalyticsPageName(
                    getModifiedPreviousPath(AnalyticsPage.CBPII_CONSENT), getReplacementValues()
                ).pageName
            } else super<AnalyticsEventInterface>.previousPageName

    /**
     * Only the listed pages write page fields; any other AnalyticsPage falls to else and leaves
     * the model's page-level values unchanged.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (currentPageName) {
            // Here and for IMPORTANT_INFORMATION_AND_HELP, the journey label goes in sitesection2
            // and open banking in sitesection5, the reverse of the other pages; this case also
            // uses a fixed sitesection4 label rather than the page name.
            AnalyticsPage.PRE_CONFIRM_PAYMENT -> {
                model.sitesection2 = "pisp - domestic payment"
                model.sitesection3 = "funnel"
                model.sitesection4 = "confirm payment details"
                model.sitesection5 = "open banking"
                model.amount = amount
                model.servicejourneystep1 = "yes"
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
            }
            // This is the only case that reports a popup and passes productCategory through to the
            // model.
            AnalyticsPage.CONFIRM_PAYMENT -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.viewedelementtype = "popup"
                model.viewedelementdetails = viewedElementDetails
                // viewedElementDetails feeds both the viewed element details and the page error
                // message, so a null here sets both fields to null.
                model.pageerrormessage = viewedElementDetails
                model.amount = amount
                model.productcategory = productCategory
                model.servicejourneystep3d = "yes"
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
            }
            AnalyticsPage.IMPORTANT_INFORMATION_AND_HELP -> {
                model.sitesection2 = "pisp - domestic payment"
                model.sitesection3 = "funnel"
                model.sitesection4 = currentPageName.page
                model.sitesection5 = "open banking"
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
            }
            // Step flags tell the pages apart: step1 for pre-confirm, 3b here, 3c for choosing an
            // account, 3d for confirm, 4 for the scam selection, and laststep for each specific
            // scam warning.
            AnalyticsPage.ACCOUNT_NOT_ELIGIBLE_FOR_PAYMENT -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.servicejourneystep3b = "yes"
            }
            AnalyticsPage.CHOOSE_AN_ACCOUNT -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.servicejourneystep3c = "yes"
            }
            AnalyticsPage.SCAM_WARNING_SELECTION -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                // The scam warning pages set amount and product category to empty strings instead
                // of the constructor values, so any value passed in for those is not reported.
                model.amount = ""
                model.productcategory = ""
                model.servicejourneystep4 = "yes"
            }
            // This case and the four scam warning cases after it write identical fields; only the
            // page name in sitesection5 differs.
            AnalyticsPage.SCAM_WARNING_FRIEND_OR_FAMILY -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.amount = ""
                model.productcategory = ""
                model.servicejourneylaststep = "yes"
            }
            AnalyticsPage.SCAM_WARNING_A_PURCHASE -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.amount = ""
                model.productcategory = ""
                model.servicejourneylaststep = "yes"
            }
            AnalyticsPage.SCAM_WARNING_INVOICE_OR_BILL -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.amount = ""
                model.productcategory = ""
                model.servicejourneylaststep = "yes"
            }
            AnalyticsPage.SCAM_WARNING_YOUR_ACCOUNT_OR_CARD -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.amount = ""
                model.productcategory = ""
                model.servicejourneylaststep = "yes"
            }
            AnalyticsPage.SCAM_WARNING_INVESTMENT -> {
                model.sitesection2 = "open banking"
                model.sitesection3 = "pisp - domestic payment"
                model.sitesection4 = "funnel"
                model.sitesection5 = currentPageName.page
                model.tpptradingname = tppTradingName
                model.tppagenttradingname = tppAgentTradingName
                model.tppid = tppId
                model.amount = ""
                model.productcategory = ""
                model.servicejourneylaststep = "yes"
            }
            else -> Unit
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This order is the parcel format: createFromParcel reads the fields in exactly this sequence,
     * so adding or moving a field needs the same change in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currentPageName.name)
        // AnalyticsPageName writes its own fields inline at this point and is read back by its own
        // CREATOR at the same position.
        previousPages.writeToParcel(dest, flags)
        writeString(tppTradingName)
        writeString(tppId)
        writeString(tppAgentTradingName)
        writeString(viewedElementDetails)
        writeString(amount)
        writeString(productCategory)
    }


    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling it.
     */
    companion object CREATOR : Parcelable.Creator<OpenBankingPispAnalyticsPages> {
        override fun createFromParcel(parcel: Parcel): OpenBankingPispAnalyticsPages {
            // A null page name fails the !! with a NullPointerException, and a name that matches
            // no AnalyticsPage constant makes valueOf throw an IllegalArgumentException.
            return OpenBankingPispAnalyticsPages(
                currentPageName = AnalyticsPage.valueOf(parcel.readString()!!),
                previousPages = AnalyticsPageName.CREATOR.createFromParcel(parcel),
                tppTradingName = parcel.readString(),
                tppId = parcel.readString(),
                tppAgentTradingName = parcel.readString(),
                viewedElementDetails = parcel.readString(),
                amount = parcel.readString(),
                productCategory = parcel.readString(),
            )
        }

        /**
         * Returns a null-filled array of the requested size, which Parcel uses when reading arrays
         * of this type.
         */
        override fun newArray(size: Int): Array<OpenBankingPispAnalyticsPages?> {
            return arrayOfNulls(size)
        }
    }
}
