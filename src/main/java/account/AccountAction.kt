/*
 * Pairs a product code with its action flag string, read from JSON by the SerializedName labels,
 * and copies it through an Android Parcel as two strings in a fixed order.
 */
package account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountAction(
        @SerializedName("ProductCode") val productCode: String,
        @SerializedName("Action") val action: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productCode)
        parcel.writeString(action)
    }

    companion object CREATOR : Parcelable.Creator<AccountAction> {
        /**
         * Reads the two strings in the order writeToParcel wrote them; a null string at either
         * place makes the !! throw.
         */
        override fun createFromParcel(source: Parcel): AccountAction {
            return AccountAction(
                    source.readString()!!,
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<AccountAction?> {
            return arrayOfNulls(size)
        }

    }
}
