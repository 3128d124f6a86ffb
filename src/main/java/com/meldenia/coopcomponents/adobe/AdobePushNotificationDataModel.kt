/*
 * Holds push payload fields as a Parcelable. Gson names map the underscored and custom keys onto
 * Kotlin properties, and type has no default, so every construction must pass it.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/*
* DataModel for push notifications
* */

@kotlinx.android.parcel.Parcelize
data class AdobePushNotificationDataModel(
    @SerializedName("_dId")
    var dId: String? = null,

    @SerializedName("_mId")
    var mId: String? = null,

    var body: String? = null,

    var category: String? = null,

    @SerializedName("custom_key_1")
    var customKey1: String? = null,

    @SerializedName("custom_key_2")
    var customKey2: String? = null,

    @SerializedName("custom_key_3")
    var customKey3: String? = null,

    @SerializedName("url")
    var url: String? = null,

    var sound: String? = null,

    var title: String? = null,

    var uri: String? = null,

    var badge: Int? = null,

    var type: NotificationTypeEnum?
) : Parcelable {

    /**
     * Valid only when type, title and body are all non-null. Empty strings still pass, and the
     * other fields are optional.
     */
    fun isValid(): Boolean {
        return (type != null) && (title != null) && (body != null)
    }
}
