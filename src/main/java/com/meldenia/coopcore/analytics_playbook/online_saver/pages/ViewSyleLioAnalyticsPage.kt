/*
 * Models the important documents step of the online saver journey for analytics. It builds its
 * current path from the previous pages and fills page fields of an AnalyticsDataModel on top of
 * the journey-wide ones from MiteTraAnalyticsJourney. The dropout flag and count decide the
 * argument given to getModifiedPreviousPath, and all three constructor values are carried through
 * a Parcel.
 */
package com.meldenia.coopcore.analytics_playbook.online_saver.pages

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.online_saver.MiteTraAnalyticsJourney

/**
 * isDropoutRequired has a default but comes before dropoutCount, which has none, so callers that
 * skip the flag must pass dropoutCount by name.
 */
class ViewSyleLioAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val isDropoutRequired: Boolean = false,
    private val dropoutCount: Int
) : MiteTraAnalyticsJourney(), AnalyticsEventInterface {

    /**
     * For example, isDropoutRequired = true with dropoutCount = 2 calls
     * getModifiedPreviousPath(2). When the flag is false, the count is ignored and 0 is passed.
     */
    override val currentPath: AnalyticsPageName get() = if (isDropoutRequired) AnalyticsPageName(
        path = getModifiedPreviousPath(dropoutCount)
            .plus(currentPage),
        replacementValues = getReplacementValues()
    ) else AnalyticsPageName(
        path = getModifiedPreviousPath(0)
            .plus(currentPage),
        replacementValues = getReplacementValues()
    )

    override val previousPath: AnalyticsPageName get() = previousPages

    override val currentPage: AnalyticsPage get() = AnalyticsPage.IMPORTANT_DOCUMENTS

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.apply {
            sitesection3 = "funnel"
            sitesection4 = "online saver"
            sitesection5 = "important documents"
            journeytype = "online saver application"
            productcategory = "savings"
            productname = "online saver"
            elementctainteraction = "yes"
        }
    }

    override fun describeContents(): Int = 0
    /**
     * The write order is path, then the flag as 1 or 0, then the count. createFromParcel reads the
     * same sequence, and any mismatch would shift every later value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeInt(if (isDropoutRequired) 1 else 0)
        dest.writeInt(dropoutCount)
    }

    class Creator : Parcelable.Creator<ViewSyleLioAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): ViewSyleLioAnalyticsPage =
            ViewSyleLioAnalyticsPage(
                previousPages = AnalyticsPageName.CREATOR.createFromParcel(parcel),
                isDropoutRequired = parcel.readInt() != 0,
                dropoutCount = parcel.readInt()
            )

        override fun newArray(size: Int): Array<ViewSyleLioAnalyticsPage?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewSyleLioAnalyticsPage> = Creator()
    }
}
