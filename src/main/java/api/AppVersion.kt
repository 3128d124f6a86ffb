/*
 * Holds four nullable version fields that compare by value and can be passed through Android
 * Parcels. ParcelCreator rebuilds an instance by reading the strings back in the same order
 * writeToParcel wrote them.
 */
package api

import android.os.Parcel
import android.os.Parcelable

class AppVersion(private val packageName: String? = "",
                 private var appVersion: String? = "",
                 var buildNumber: String? = "",
                 private val channel: String? = ""): Parcelable {
    class ParcelCreator : Parcelable.Creator<AppVersion> {
        override fun createFromParcel(parcel: Parcel): AppVersion {
            // The read order must match writeToParcel: packageName, appVersion, buildNumber,
            // channel. Reordering either side would silently swap fields.
            return AppVersion(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppVersion?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is AppVersion) {
            return this.packageName == other.packageName && this.buildNumber == other.buildNumber &&
                    this.appVersion == other.appVersion && this.channel == other.channel
        }
        return false
    }

    override fun hashCode(): Int {
        // Null fields count as 0, so an instance with all fields null hashes to 0. It uses the
        // same four fields as equals, so equal objects get equal hashes.
        var result = packageName?.hashCode() ?: 0
        result = 31 * result + (appVersion?.hashCode() ?: 0)
        result = 31 * result + (buildNumber?.hashCode() ?: 0)
        result = 31 * result + (channel?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(packageName)
            writeString(appVersion)
            writeString(buildNumber)
            writeString(channel)
        }
    }

    /**
     * With appVersion "2.1" and buildNumber "57" this yields "2.1/57". A null field is printed as
     * "null".
     */
    val versionString: String
        get() = "$appVersion/$buildNumber"

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * framework looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppVersion> = ParcelCreator()
    }
}
