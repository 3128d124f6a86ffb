/*
 * Parcelable title and URL pair, with @Parcelize generating the parcel code.
 */
package pdf

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PdfModel(
    val title: String,
    val url: String
):Parcelable
