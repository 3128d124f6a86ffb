/*
 * Records analytics for interactions on the gambling support screen: the help and gambling-support
 * exit buttons, and an information panel being viewed. The page path is the caller's previousPages
 * plus the gambling page, with the product name in place of [productName].
 * populatePageAnalyticsData chooses which model fields to fill from pageType. The Parcelable code
 * stores pageType by enum name, the product name, an optional previous path behind a presence
 * flag, and the description.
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

class GamblingInteractionInfoAnalyticsPage(private val pageType: AnalyticsGamblingSupportInfoPageType, private val pageNameProductName: String?, private val previousPages: AnalyticsPageName?, private val description: String? = null) : CardControlAnalyticsJourney(), AnalyticsEventInterface, Parcelable {
    override val previousPath: AnalyticsPageName get() {
        // With no previousPages an empty path is used, so the page still gets a path, and in
        // either case the path is paired with this page's replacement values.
        return AnalyticsPageName(previousPages?.path ?: AnalyticsPageName(emptyArray()).path, getReplacementValues())
    }

    override val currentPage: AnalyticsPage get() {
        return AnalyticsPage.GAMBLING
    }

    override val currentPath: AnalyticsPageName get() {
        return AnalyticsPageName(currentPagePreviousPath + currentPage, getReplacementValues())
    }

    override fun getReplacementValues(): MutableMap<String, String> {
        return AnalyticsPageName.defaultReplacements.apply {
            // A null product name falls back to emptyString(), so [productName] is always
            // replaced.
            this["[productName]"] = pageNameProductName ?: String.emptyString()
        }
    }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        // Set for every page type, unlike the matching types in
        // WelveMexSupportInteractionAnalyticsPage.
        model.sitesection4 = "card controls"
        // HELP and SUPPORT_WITH_GAMBLING both record a call-to-action tap on an exit button and
        // differ only in the details text, while INFO_PANEL records a viewed pop-up instead.
        when(pageType) {
            AnalyticsGamblingSupportInfoPageType.HELP -> {
                model.elementctainteraction = "yes"
                model.interactionelementdetails = "help"
                model.interactionelementtype = "exit button"
            }
            AnalyticsGamblingSupportInfoPageType.SUPPORT_WITH_GAMBLING -> {
                model.elementctainteraction = "yes"
                model.interactionelementdetails = "support with gambling"
                model.interactionelementtype = "exit button"
            }
            AnalyticsGamblingSupportInfoPageType.INFO_PANEL -> {
                model.elementviewpopup = "yes"
                model.viewedelementtype = "information panel"
                // When no description was given, viewedelementdetails keeps whatever value the
                // model already had.
                description?.let {
                    model.viewedelementdetails = it
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(pageType.name)
        dest.writeString(pageNameProductName)
        // A 0 or 1 flag marks whether a previous path follows, because AnalyticsPageName is
        // written inline and createFromParcel must read the flag before deciding whether to parse
        // one.
        if (previousPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            previousPages.writeToParcel(dest, flags)
        }
        // description is written last, after the optional path, and createFromParcel reads it last
        // as well.
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GamblingInteractionInfoAnalyticsPage> {
            override fun createFromParcel(parcel: Parcel): GamblingInteractionInfoAnalyticsPage {
                // Reads fields in the order writeToParcel wrote them: enum name, product name,
                // flag with optional path, then description. The !! expects that a pageType name
                // was written.
                return GamblingInteractionInfoAnalyticsPage(
                        AnalyticsGamblingSupportInfoPageType.valueOf(parcel.readString()!!),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else AnalyticsPageName.CREATOR.createFromParcel(parcel),
                        parcel.readString()
                    )
            }

            override fun newArray(size: Int): Array<GamblingInteractionInfoAnalyticsPage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
