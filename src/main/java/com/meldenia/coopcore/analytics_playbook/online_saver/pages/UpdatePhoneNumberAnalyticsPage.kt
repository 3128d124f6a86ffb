/*
 * Describes the update phone number step of the online saver journey for analytics. It builds the
 * current and previous page paths and fills the page's own fields of an AnalyticsDataModel, while
 * the inherited MiteTraAnalyticsJourney supplies the journey-wide ones. The page passes between
 * Android components as a Parcelable: it writes its previous-page path and dropout flag, and
 * CREATOR restores them in the same order.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

class UpdatePhoneNumberAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val isDropoutRequired: Boolean = false
) : MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * The path is always rebuilt from getModifiedPreviousPath anchored at CHECK_ELIGIBILITY, with
     * currentPage appended, so isDropoutRequired has no effect here.
     */
    override val currentPath: AnalyticsPageName get() = AnalyticsPageName(
        path = getModifiedPreviousPath(AnalyticsPage.CHECK_ELIGIBILITY)
            .plus(currentPage),
        replacementValues = getReplacementValues()
    )

    override val previousPath: AnalyticsPageName get() = previousPages

    /**
     * When isDropoutRequired is true, the name comes from getModifiedPreviousPath(1). Otherwise it
     * reuses the path passed in as previousPages. Both branches pair the path with
     * getReplacementValues().
     */
    override val previousPageName: String get() = if (isDropoutRequired) AnalyticsPageName(
        path = getModifiedPreviousPath(1),
        replacementValues = getReplacementValues()
    ).pageName else AnalyticsPageName(
        path = previousPath.path,
        replacementValues = getReplacementValues()
    ).pageName

    override val currentPage: AnalyticsPage get() = AnalyticsPage.UPDATE_PHONE_NUMBER

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "update phone number"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
            productjourneystep3b = "yes"
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The flag is stored as an int after the path, 1 for true and 0 for false. Creator reads in
     * this exact order, so any new field must be added to both at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeInt(if (isDropoutRequired) 1 else 0)
    }

    class Creator : Parcelable.Creator<UpdatePhoneNumberAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): UpdatePhoneNumberAnalyticsPage =
            UpdatePhoneNumberAnalyticsPage(
                previousPages = AnalyticsPageName.CREATOR.createFromParcel(parcel),
                isDropoutRequired = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<UpdatePhoneNumberAnalyticsPage?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePhoneNumberAnalyticsPage> = Creator()
    }
}
