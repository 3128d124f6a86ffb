/*
 * Records analytics for the support actions reached from card controls: the call-us and
 * call-charges screens, and the help and gambling-support exit buttons, chosen by the page enum.
 * previousPath, currentPage, currentPagePreviousPath, currentPath and populatePageAnalyticsData
 * each branch on that value, so a new constant has to be handled in each of them. The call screens
 * mostly defer to the parent journey class. The two button types build their own path from
 * getModifiedPreviousPath(1). Parceling stores the enum name, the product name and an optional
 * previous path, with no description field.
 */
package com.meldenia.coopcore.analytics_playbook.card_control.card_controls

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.card_control.CardControlAnalyticsJourney
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import decimal.emptyString

class WelveMexSupportInteractionAnalyticsPage(private val page: AnalyticsWelveMexSupportPageType, private val pageNameProductName: String?, private val previousPages: AnalyticsPageName?) : CardControlAnalyticsJourney(), AnalyticsEventInterface, Parcelable {
    override val previousPath: AnalyticsPageName get() {
        return when (page) {
            // The call screens return previousPages unchanged, keeping its own replacement values.
            // The button types rebuild that path with this page's product name. Both fall back to
            // an empty path when previousPages is null.
            AnalyticsWelveMexSupportPageType.CALL_CHARGES, AnalyticsWelveMexSupportPageType.CALL_US -> previousPages ?: AnalyticsPageName(emptyArray())
            AnalyticsWelveMexSupportPageType.HELP, AnalyticsWelveMexSupportPageType.SUPPORT_WITH_GAMBLING -> AnalyticsPageName(previousPages?.path
                    ?: AnalyticsPageName(emptyArray()).path, getReplacementValues())
        }
    }

    override val currentPage: AnalyticsPage get() {
        return when (page) {
            AnalyticsWelveMexSupportPageType.CALL_US -> AnalyticsPage.CALL_US
            AnalyticsWelveMexSupportPageType.CALL_CHARGES -> AnalyticsPage.CALL_CHARGES
            // HELP reports the card-controls page as its current page, so its path ends at card
            // controls.
            AnalyticsWelveMexSupportPageType.HELP -> AnalyticsPage.CARD_CONTROLS
            AnalyticsWelveMexSupportPageType.SUPPORT_WITH_GAMBLING -> AnalyticsPage.GAMBLING
        }
    }

    override val currentPagePreviousPath: Array<AnalyticsPage> get() {
        return when (page) {
            // Only the call-charges screen replaces the inherited previous-path array, using
            // getModifiedPreviousPath(1) in its place.
            AnalyticsWelveMexSupportPageType.CALL_CHARGES -> getModifiedPreviousPath(1)
            else -> super.currentPagePreviousPath
        }
    }

    override val currentPath: AnalyticsPageName get() {
        return when (page) {
            // The button types skip the inherited currentPath and append currentPage to
            // getModifiedPreviousPath(1). As a result HELP ends in the card-controls page and
            // SUPPORT_WITH_GAMBLING ends in the gambling page.
            AnalyticsWelveMexSupportPageType.HELP, AnalyticsWelveMexSupportPageType.SUPPORT_WITH_GAMBLING -> AnalyticsPageName(getModifiedPreviousPath(1) + currentPage, getReplacementValues())
            AnalyticsWelveMexSupportPageType.CALL_US, AnalyticsWelveMexSupportPageType.CALL_CHARGES -> super.currentPath
        }
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (page) {
            AnalyticsWelveMexSupportPageType.CALL_US -> {
                model.sitesection4 = "call us"
            }
            AnalyticsWelveMexSupportPageType.CALL_CHARGES -> {
                model.sitesection4 = "call charges"
            }
            AnalyticsWelveMexSupportPageType.HELP -> {
                model.sitesection4 = "card controls"
                model.interactionelementtype = "exit button"
                model.interactionelementdetails = "help"
                model.elementctainteraction = "yes"
            }
            // This branch leaves sitesection4 as the model already held it, while the other three
            // branches set it.
            AnalyticsWelveMexSupportPageType.SUPPORT_WITH_GAMBLING -> {
                model.interactionelementtype = "exit button"
                model.interactionelementdetails = "support with gambling"
                model.elementctainteraction = "yes"
            }
        }
    }

    override fun getReplacementValues(): MutableMap<String, String> {
        return AnalyticsPageName.defaultReplacements.apply {
            // A null product name falls back to emptyString(), so the [productName] placeholder is
            // always replaced.
            this["[productName]"] = pageNameProductName ?: String.emptyString()
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WelveMexSupportInteractionAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): WelveMexSupportInteractionAnalyticsPage {
                // Reads the enum name, then the product name, then the presence flag and optional
                // path, matching the order used by writeToParcel below.
                return WelveMexSupportInteractionAnalyticsPage(
                        AnalyticsWelveMexSupportPageType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AnalyticsPageName.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<WelveMexSupportInteractionAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(page.name)
        dest.writeString(pageNameProductName)
        // The flag tells createFromParcel whether an AnalyticsPageName follows; nothing is written
        // after it.
        if (previousPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            previousPages.writeToParcel(dest, flags)
        }
    }
}
