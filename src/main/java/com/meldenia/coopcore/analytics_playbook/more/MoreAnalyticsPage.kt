/*
 * Describes one analytics page in the more area. The constructor picks the page, and
 * populatePageAnalyticsData writes that page's section, journey and flag fields onto a shared
 * AnalyticsDataModel, next to the common fields inherited from MoreAnalyticsJourney. The path
 * properties report where the user came from and where they are now, with a modified previous path
 * when dropOutRequired is set. The four constructor values are parcelled and read back in one
 * fixed order.
 */
package com.meldenia.coopcore.analytics_playbook.more

import android.os.Parcel
import android.os.Parcelable
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

/**
 * preferences is copied into the model only for MARKETING_PREFERENCES, and dropOutRequired affects
 * only currentPath.
 */
class MoreAnalyticsPage(
        private val previousPages: AnalyticsPageName,
        private val currentPageName: AnalyticsPage,
        private val preferences: String = "",
        private val dropOutRequired: Boolean = false
) : MoreAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * Each branch sets only its own fields, so any field it leaves out keeps whatever value the
     * model already held. Pages without a branch fall to the empty else and add nothing here.
     */
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        when (currentPageName) {
            AnalyticsPage.MORE -> {
                with(model) {
                    sitesection2 = "more"
                }
            }
            AnalyticsPage.ABOUT -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "about"
                }
            }
            // The settings landing page marks the first step of the service journey. The update
            // screens below mark the last step, and the confirmation screens mark completion.
            AnalyticsPage.MY_SETTINGS_AND_DETAILS -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    journeytype = "setting and details"
                    macrojourneytype = "setting and details"
                    servicejourneystep1 = "yes"
                }
            }
            AnalyticsPage.PERSONAL_DETAILS -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "personal details"
                    journeytype = "personal details"
                    macrojourneytype = "setting and details"
                }
            }
            AnalyticsPage.UPDATE_PHONE_NUMBERS -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "funnel"
                    sitesection5 = "update phone numbers"
                    journeytype = "personal details"
                    macrojourneytype = "setting and details"
                    servicejourneylaststep = "yes"
                }
            }
            AnalyticsPage.PHONE_NUMBERS_UPDATED -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "funnel"
                    sitesection5 = "phone numbers updated"
                    journeytype = "personal details"
                    macrojourneytype = "setting and details"
                    servicejourneycomplete = "yes"
                }
            }
            AnalyticsPage.UPDATE_EMAIL_ADDRESS -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "funnel"
                    sitesection5 = "update email address"
                    journeytype = "personal details"
                    macrojourneytype = "setting and details"
                    servicejourneylaststep = "yes"
                }
            }
            AnalyticsPage.EMAIL_UPDATED -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "funnel"
                    sitesection5 = "email updated"
                    journeytype = "personal details"
                    macrojourneytype = "setting and details"
                    servicejourneycomplete = "yes"
                }
            }
            // Opening the preferences screen counts as a popup view. The caller's preferences
            // string is recorded as given, and it is an empty string by default.
            AnalyticsPage.MARKETING_PREFERENCES -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "marketing preferences"
                    journeytype = "marketing preferences"
                    macrojourneytype = "setting and details"
                    elementviewpopup = "yes"
                    servicejourneylaststep = "yes"
                    marketingpreferences = preferences
                }
            }
            // Notifications records the settings button as the interaction rather than any journey
            // step.
            AnalyticsPage.NOTIFICATIONS -> {
                with(model) {
                    sitesection2 = "more"
                    sitesection3 = "my setting and details"
                    sitesection4 = "notifications"
                    interactionelementtype = "button"
                    interactionelementdetails = "notification settings"
                }
            }
            else -> {
            }
        }
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages
    }

    override val currentPage: AnalyticsPage get() {
        return currentPageName
    }

    /**
     * Both branches append currentPage to a base path and carry getReplacementValues(). Only the
     * base differs: getModifiedPreviousPath(1) when dropOutRequired is true, otherwise
     * currentPagePreviousPath.
     */
    override val currentPath: AnalyticsPageName get() {
        return if (dropOutRequired) {
            AnalyticsPageName(this.getModifiedPreviousPath(1).plus(this.currentPage), this.getReplacementValues())
        } else {
            AnalyticsPageName(this.currentPagePreviousPath.plus(this.currentPage), this.getReplacementValues())
        }
    }

    /**
     * Writes previousPages first, then the enum name, the preferences string and the flag as 1 or
     * 0. createFromParcel reads in exactly this order, so the two must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        previousPages.writeToParcel(parcel, flags)
        // The enum is stored by name and restored with valueOf, so renaming a constant makes
        // parcels written with the old name fail to restore.
        parcel.writeString(currentPageName.name)
        parcel.writeString(preferences)
        parcel.writeInt(if (dropOutRequired) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<MoreAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): MoreAnalyticsPage {
            // The non-null assertions hold because writeToParcel always writes a non-null name and
            // preferences string. readInt() != 0 turns the stored 1 or 0 back into the flag.
            return MoreAnalyticsPage(
                    AnalyticsPageName.CREATOR.createFromParcel(parcel),
                    AnalyticsPage.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MoreAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
