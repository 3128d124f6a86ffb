package account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PcmViewData() : Parcelable {

    @field:SerializedName("PCM-View")
    var items: List<PcmViewObject> = emptyList()
        private set


    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeList(items)
    }

    /**
     * The creator reads back the int and the items list that writeToParcel writes and returns
     * a populated instance, so the two must stay in step.
     */
    class PcmViewDataCreator : Parcelable.Creator<PcmViewData> {
        override fun createFromParcel(parcel: Parcel): PcmViewData {
            parcel.readInt()
            val list = ArrayList<PcmViewObject>()
            parcel.readList(list, PcmViewObject::class.java.classLoader)
            return PcmViewData().apply { items = list }
        }

        override fun newArray(size: Int): Array<PcmViewData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PcmViewData> = PcmViewDataCreator()
    }
}
