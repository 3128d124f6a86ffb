/*
 * Parcelable wrapper around a Message; isValid checks the same three payload fields, reached
 * through message.android.data.
 */
package com.meldenia.coopcomponents.adobe

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AJOPushNotificationModel(
	val message: Message
) : Parcelable {
	fun isValid(): Boolean {
		return message.android.data.adb_title != null &&
				message.android.data.adb_body != null &&
				message.android.data.adb_a_type != null
	}
}
