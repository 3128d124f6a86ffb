package app.payment.edit

import android.os.Parcel
import android.os.Parcelable

class PaymentConfirmEditState(
    val isEditCallback: Boolean,
    val paymentConfirmEditType: PaymentEditField
) :
    Parcelable {

    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int = 0

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order must match the read order in createFromParcel: the Int first, then the
        // String.
        dest.run {
            // Written as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (isEditCallback) 1 else 0)
            // The enum is stored by name, not ordinal. Reordering constants keeps old parcels
            // readable, but renaming one makes enumValueOf throw when reading them.
            writeString(paymentConfirmEditType.name)
        }
    }

    /**
     * Compares both fields; hashCode below must use the same fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentConfirmEditState) return false

        if (isEditCallback != other.isEditCallback) return false
        if (paymentConfirmEditType != other.paymentConfirmEditType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isEditCallback.hashCode()
        result = 31 * result + paymentConfirmEditType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PaymentConfirmEditState(isEditCallback=$isEditCallback, paymentConfirmEditType=$paymentConfirmEditType)"
    }

    /**
     * Named CREATOR so that Parcelable finds it as the class's static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<PaymentConfirmEditState> {
        override fun createFromParcel(parcel: Parcel): PaymentConfirmEditState {
            return with(parcel) {
                // A null name fails at the !! and an unknown name fails in enumValueOf.
                PaymentConfirmEditState(
                    readInt() != 0,
                    enumValueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<PaymentConfirmEditState?> {
            return arrayOfNulls(size)
        }
    }
}
