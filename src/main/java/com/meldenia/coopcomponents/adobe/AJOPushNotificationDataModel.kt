/*
 * A Parcelable push payload; isValid requires the title, body and adb_a_type fields, while type
 * and url may be null.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AJOPushNotificationDataModel(
	val adb_a_type: String?,
	val adb_body: String?,
	val adb_title: String?,
	val type: String?,
    val url: String?
) : Parcelable {
	fun isValid(): Boolean {
		return adb_title != null && adb_body != null && adb_a_type != null
	}
}
