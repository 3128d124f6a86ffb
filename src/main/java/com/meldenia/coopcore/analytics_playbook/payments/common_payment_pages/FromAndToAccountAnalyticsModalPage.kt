/*
 * Builds analytics data and page paths for an account-picker modal in the payments journey. It
 * picks one of three variants from an integer that is compared with TransferDirection ordinals.
 * populatePageAnalyticsData and currentPage branch on the same value, so the site sections and the
 * page name stay in step. currentPath appends that page either to getModifiedPreviousPath(1) or to
 * currentPagePreviousPath, depending on the dropout flag. CREATOR reads the fields back in the
 * same order that writeToParcel writes them.
 */
package com.meldenia.coopcore.analytics_playbook.payments.common_payment_pages

import android.os.Parcel
import android.os.Parcelable

import app.common.TransferDirection

import com.meldenia.coopcore.analytics_playbook.common.AnalyticsDataModel
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsEventInterface
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPage
import com.meldenia.coopcore.analytics_playbook.common.AnalyticsPageName
import com.meldenia.coopcore.analytics_playbook.payments.PayAndTransferAnalyticsJourney

/**
 * isFromAccount holds a TransferDirection ordinal, not a yes/no flag. FROM selects the
 * payment-from variant and CREDIT_CARD_TO the credit-card variant. Any other value, including one
 * outside the enum's range, selects payment-to. Ordinals follow declaration order, so reordering
 * the enum changes which variant a stored or parcelled value picks.
 */
class FromAndToAccountAnalyticsModalPage(
    val previousPages: AnalyticsPageName,
    private val isFromAccount: Int,
    private val isDropoutRequired: Boolean = false
) : PayAndTransferAnalyticsJourney(), AnalyticsEventInterface {
    override fun populatePageAnalyticsData(model: AnalyticsDataModel) {
        model.sitesection3 = "funnel"
        model.journeytype = "payments"
        // For example, TransferDirection.FROM.ordinal sets sitesection4 to "payment from" and sets
        // servicejourneystep1b, leaving sitesection5 untouched. The other two branches set
        // sitesection5 and servicejourneystep1c instead.
        when (isFromAccount) {
            TransferDirection.FROM.ordinal -> {
                model.sitesection4 = "payment from"
                model.servicejourneystep1b = "yes"
            }
            TransferDirection.CREDIT_CARD_TO.ordinal -> {
                model.sitesection4 = "credit card payment"
                model.sitesection5 = "choose credit card"
                model.servicejourneystep1c = "yes"
            }
            else -> {
                model.sitesection4 = "transfer between accounts"
                model.sitesection5 = "payment to"
                model.servicejourneystep1c = "yes"
            }
        }
    }

    override val currentPage: AnalyticsPage get() {
        return when (isFromAccount) {
            TransferDirection.FROM.ordinal -> {
                AnalyticsPage.PAYMENT_FROM
            }
            TransferDirection.CREDIT_CARD_TO.ordinal -> {
                AnalyticsPage.CHOOSE_CREDIT_CARD
            }
            else -> {
                AnalyticsPage.PAYMENT_TO
            }
        }
    }

    override val previousPath: AnalyticsPageName get() {
        return previousPages

    }

    override val currentPath: AnalyticsPageName get() {
        // When the dropout flag is true, the prefix comes from getModifiedPreviousPath(1) instead
        // of currentPagePreviousPath before the current page is appended.
        return if (isDropoutRequired) {
            AnalyticsPageName(
                getModifiedPreviousPath(1) + currentPage,
                replacementValues = getReplacementValues()
            )
        } else {
            AnalyticsPageName(
                currentPagePreviousPath + currentPage,
                replacementValues = getReplacementValues()
            )
        }

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            previousPages.writeToParcel(this, flags)
            writeInt(isFromAccount)
            writeInt(if (isDropoutRequired) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FromAndToAccountAnalyticsModalPage> {
        override fun createFromParcel(parcel: Parcel): FromAndToAccountAnalyticsModalPage {
            return FromAndToAccountAnalyticsModalPage(
                AnalyticsPageName.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<FromAndToAccountAnalyticsModalPage?> {
            return arrayOfNulls(size)
        }
    }
}
