/*
 * Fills an AnalyticsDataModel for the statements modal and can round-trip itself through an
 * Android Parcel. The constructor fixes the page, the product and an optional error message or CTA
 * interaction. populatePageAnalyticsData then picks its fields by currentPageName and, for
 * STATEMENTS, by whether an error message or a CTA type is present. Each branch builds
 * sitesection4 from the page string, using the map from getReplacementValues, whose [eVar72] entry
 * holds the lowercased product name. writeToParcel and CREATOR must write and read the fields in
 * the same order.
 */
package com.meldenia.coopcore.analytics_playbook.statements

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsModalPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage

/**
 * pageErrorMessage defaults to empty, which selects the no-error paths, and type defaults to null,
 * which leaves the popup fields unset.
 */
class StatementsModalAnalyticsPage(
    override val page: AnalyticsEventInterface,
    private val currentPageName: AnalyticsPage,
    private val productName: String,
    private val productCategory: String,
    private val pageErrorMessage: String = "",
    private val type: StatementsCtaInteraction? = null
) : AnalyticsModalPage(page) {

    /**
     * Starts from the parent's map and adds [eVar72], so a productName of "Savings" maps to
     * "savings". Each branch below calls this again when it builds sitesection4.
     */
    override fun getReplacementValues(): MutableMap<String, String> {
        val analyticsData = super.getReplacementValues()
        analyticsData["[eVar72]"] = productName.lowercase()
        return analyticsData
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Pages other than STATEMENTS and NO_PAPERLESS_STATEMENTS fall to the empty else and leave
        // the model untouched.
        when (currentPageName) {
            AnalyticsPage.STATEMENTS -> {
                // A non-empty error message takes precedence over type, so when there is an error
                // the popup fields are skipped even if type is set.
                if (pageErrorMessage.isEmpty()) {
                    // With a CTA type, the popup view fields are added on top of the common button
                    // fields; the position comes from the enum entry, while the total is fixed at
                    // two.
                    if (type != null) {
                        model.sitesection3 = productName.lowercase()
                        model.sitesection4 = AnalyticsPage.STATEMENTS.getPageString(getReplacementValues())
                        model.interactionelementtype = "buttons"
                        model.interactionelementdetails = "statement preferences"
                        model.viewedelementtype = "popup"
                        model.viewedelementdetails = type.details
                        model.viewedelementposition = type.position
                        model.viewedelementtotalpositions = "2"
                        model.viewedelementstate = "visible"
                        model.elementctainteraction = "yes"
                        model.elementviewpopup = "yes"
                        model.productcategory = productCategory.lowercase()
                        model.productname = productName.lowercase()
                        model.servicejourneylaststep = "yes"
                    } else {
                        model.sitesection3 = productName.lowercase()
                        model.sitesection4 = AnalyticsPage.STATEMENTS.getPageString(getReplacementValues())
                        model.interactionelementtype = "buttons"
                        model.interactionelementdetails = "statement preferences"
                        model.elementctainteraction = "yes"
                        model.productcategory = productCategory.lowercase()
                        model.productname = productName.lowercase()
                        model.servicejourneylaststep = "yes"
                    }
                } else {
                    // Error path: the same button fields as the no-type path, plus the error
                    // message as given, not lowercased.
                    model.sitesection3 = productName.lowercase()
                    model.sitesection4 = AnalyticsPage.STATEMENTS.getPageString(getReplacementValues())
                    model.interactionelementtype = "buttons"
                    model.interactionelementdetails = "statement preferences"
                    model.elementctainteraction = "yes"
                    model.pageerrormessage = pageErrorMessage
                    model.productcategory = productCategory.lowercase()
                    model.productname = productName.lowercase()
                    model.servicejourneylaststep = "yes"
                }
            }

            AnalyticsPage.NO_PAPERLESS_STATEMENTS -> {
                model.sitesection3 = productName.lowercase()
                model.sitesection4 = AnalyticsPage.NO_PAPERLESS_STATEMENTS.getPageString(getReplacementValues())
                model.interactionelementtype = "buttons"
                model.interactionelementdetails = "statement preferences"
                model.productcategory = productCategory.lowercase()
                model.productname = productName.lowercase()
                model.elementctainteraction = "yes"
                // This page sets servicejourneylaststepb rather than servicejourneylaststep.
                model.servicejourneylaststepb = "yes"
            }

            else -> {}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the contract with createFromParcel. Enums travel by name, so
     * renaming an AnalyticsPage or StatementsCtaInteraction entry makes valueOf throw on parcels
     * written before the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(page, flags)
        dest.writeString(currentPageName.name)
        dest.writeString(productName)
        dest.writeString(productCategory)
        dest.writeString(pageErrorMessage)
        // A 0/1 flag records whether type is present, because a null name could not be passed to
        // valueOf.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatementsModalAnalyticsPage> =
            object : Parcelable.Creator<StatementsModalAnalyticsPage> {
                override fun createFromParcel(source: Parcel): StatementsModalAnalyticsPage {
                    // Reads in the order writeToParcel writes; each !! throws if the page or a
                    // string comes back null.
                    return StatementsModalAnalyticsPage(
                        page = source.readParcelable(
                            StatementsModalAnalyticsPage::class.java.classLoader
                        )!!,
                        currentPageName = AnalyticsPage.valueOf(source.readString()!!),
                        productName = source.readString()!!,
                        productCategory = source.readString()!!,
                        pageErrorMessage = source.readString()!!,
                        type = if (source.readInt() == 0) {
                            null
                        } else {
                            // A flag of 1 means an enum name follows.
                            StatementsCtaInteraction.valueOf(source.readString()!!)
                        }
                    )
                }

                // The array factory Parcelable.Creator requires; every slot starts as null.
                override fun newArray(size: Int): Array<StatementsModalAnalyticsPage?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
