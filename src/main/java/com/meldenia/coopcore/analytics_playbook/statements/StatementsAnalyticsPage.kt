/*
 * Describes one page of the statements journey for analytics, with the page type, product name and
 * category chosen by the caller rather than fixed in the class. Its current path joins a previous
 * path to this page, and isDropoutRequired picks which previous path. The product name is added to
 * the replacement values used to render every page string here. populatePageAnalyticsData sets
 * fields by page type, and the whole state goes to and from a Parcel in one fixed order.
 */
package com.meldenia.coopcore.analytics_playbook.statements

import android.os.Parcel
import android.os.Parcelable

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName

import java.util.Locale

class StatementsAnalyticsPage(
    private val previousPages: AnalyticsPageName,
    private val currentPageName: AnalyticsPage,
    private val productName: String,
    private val productCategory: String,
    private val isDropoutRequired: Boolean = false
) : StatementsAnalyticsJourney(),
    AnalyticsEventInterface {

    override val previousPath: AnalyticsPageName
        get() = previousPages

    override val currentPage: AnalyticsPage
        get() = currentPageName

    // A dropout page drops the last step of the previous path before appending itself
    override val currentPath: AnalyticsPageName
        get() {
            if (isDropoutRequired) {
                return AnalyticsPageName(getModifiedPreviousPath(1) + currentPage, getReplacementValues())
            }
            // Without dropout, the inherited currentPagePreviousPath is used as is. Both branches
            // pass the same replacement values, so path strings can include the product name.
            return AnalyticsPageName(currentPagePreviousPath + currentPage, getReplacementValues())
        }

    override fun getReplacementValues(): MutableMap<String, String>
        {
            // Starts from the default map of AnalyticsEventInterface, named explicitly, then adds
            // the product name under the "[eVar72]" key. Each getPageString call in this class
            // takes its values from here.
            val values = super<AnalyticsEventInterface>.getReplacementValues()
            // Locale.ROOT keeps the lowercasing the same on every device locale, e.g. "Current
            // Account" becomes "current account".
            values["[eVar72]"] = productName.lowercase(Locale.ROOT)
            return values
        }

    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {

        // Each handled page type writes the lowercased product name to sitesection3 and its own
        // page string to sitesection4, then its own flags. STATEMENTS marks the last step and the
        // preferences button, and STATEMENTS_PREFERENCES and STATEMENTS_PDF mark the journey
        // complete. Any other page type leaves the model untouched.
        when (currentPageName) {
            AnalyticsPage.STATEMENTS_PREFERENCES -> {
                model.apply {
                    sitesection3 = productName.lowercase(Locale.ROOT)
                    sitesection4 = AnalyticsPage.STATEMENTS_PREFERENCES.getPageString(
                        getReplacementValues()
                    )

                    elementctainteraction = "yes"
                    productcategory = productCategory.lowercase(Locale.ROOT)

                    productname = productName.lowercase(Locale.ROOT)

                    servicejourneycomplete = "yes"
                }
            }

            AnalyticsPage.STATEMENTS -> {
                model.apply {
                    sitesection3 = productName.lowercase(Locale.ROOT)
                    sitesection4 = AnalyticsPage.STATEMENTS.getPageString(
                        getReplacementValues()
                    )

                    interactionelementtype = "buttons"
                    interactionelementdetails = "statement preferences"
                    elementctainteraction = "yes"
                    productcategory = productCategory.lowercase(Locale.ROOT)
                    productname = productName.lowercase(Locale.ROOT)
                    servicejourneylaststep = "yes"
                }
            }

            AnalyticsPage.STATEMENTS_PDF -> {
                model.apply {
                    sitesection3 = productName.lowercase(Locale.ROOT)
                    sitesection4 = AnalyticsPage.STATEMENTS_PDF.getPageString(
                        getReplacementValues()
                    )
                    productcategory = productCategory.lowercase(Locale.ROOT)
                    productname = productName.lowercase(Locale.ROOT)
                    servicejourneycomplete = "yes"
                }
            }

            AnalyticsPage.STATEMENTS_NOTICE -> {
                model.apply {
                    sitesection3 = productName.lowercase(Locale.ROOT)
                    sitesection4 = AnalyticsPage.STATEMENTS_NOTICE.getPageString(
                        getReplacementValues()
                    )
                    elementctainteraction = "yes"
                    productcategory = productCategory.lowercase(Locale.ROOT)
                    productname = productName.lowercase(Locale.ROOT)
                }
            }

            else -> {}
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order is the read order in createFromParcel, so changing one without the other
     * misreads every later field. The page type is stored by its enum name and the Boolean as 1 or
     * 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        previousPages.writeToParcel(dest, flags)
        dest.writeString(currentPageName.name)
        dest.writeString(productName)
        dest.writeString(productCategory)
        dest.writeInt(if (isDropoutRequired) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StatementsAnalyticsPage> {
        override fun createFromParcel(parcel: Parcel): StatementsAnalyticsPage {
            // Fields are read in the order writeToParcel wrote them. A null string makes !! throw,
            // and a name that matches no AnalyticsPage constant makes valueOf throw
            // IllegalArgumentException.
            return StatementsAnalyticsPage(
                previousPages = AnalyticsPageName.CREATOR.createFromParcel(parcel),
                currentPageName = AnalyticsPage.valueOf(parcel.readString()!!),
                productName = parcel.readString()!!,
                productCategory = parcel.readString()!!,
                isDropoutRequired = (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<StatementsAnalyticsPage?> {
            return arrayOfNulls(size)
        }
    }

}
