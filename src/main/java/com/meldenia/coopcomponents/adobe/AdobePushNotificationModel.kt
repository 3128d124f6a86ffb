/*
 * Wraps push envelope fields around an optional data model.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcelable

/*
* DataModel for push notifications
* */

@kotlinx.android.parcel.Parcelize
data class AdobePushNotificationModel(
    val collapseKey: String? = null,
    val priority: String? = null,
    val to: String? = null,
    val data: AdobePushNotificationDataModel? = null
) : Parcelable {

    /**
     * An envelope without data is invalid. Otherwise, validity is the data model's own check.
     */
    fun isValid(): Boolean {
        return data?.isValid() ?: false
    }
}
