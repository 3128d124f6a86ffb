/*
 * Holds one category's display and action rules, read from JSON by the SerializedName labels and
 * passed between Android components as a Parcelable. Writing sends the four strings, then the
 * number of actions, then each action through its own writeToParcel. Reading takes the same items
 * in the same order, so the two methods must be changed together.
 */
package account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PcmViewObject(
        @SerializedName("ProductCatCode") val productCatCode: String,
        @SerializedName("Carousel") val carousel: String,
        @SerializedName("List") val list: String,
        @SerializedName("Summary") val summary: String,
        @SerializedName("AccountAction") val accountAction: List<AccountAction>
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun toString(): String =
            "PCMViewObject(productCatCode=$productCatCode, carousel=$carousel, list=$list, summary=$summary, accountAction=$accountAction)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCatCode)
        parcel.writeString(carousel)
        parcel.writeString(list)
        parcel.writeString(summary)
        // This count tells createFromParcel how many AccountAction records follow the four
        // strings.
        parcel.writeInt(accountAction.size)
        accountAction.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<PcmViewObject> {
        override fun createFromParcel(parcelIn: Parcel): PcmViewObject {
            // A parcel holding null at any of the four string places makes the matching !! throw.
            return PcmViewObject(
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readString()!!,
                    parcelIn.readInt().let { size ->
                        ArrayList<AccountAction>(size).apply {
                            repeat(size) {
                                add(AccountAction.CREATOR.createFromParcel(parcelIn))
                            }
                        }
                    })
        }

        override fun newArray(size: Int): Array<PcmViewObject?> {
            return arrayOfNulls(size)
        }

    }
}
